package app.valrelin.view.H5;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.model.javabean.H5.WebPageBean;

import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.common.text.ViewTextFormatter;
import com.u1city.androidframe.framework.v1.BaseActivity;

import java.util.List;

/**
 * @description: 页头控制层
 */
public class WebPageTitleHolder {
    private TextView titleView;
    private TextView backView;
    private ImageView shareView;
    private View barView;
    private ImageView iconView;

    public View getBarView() {
        return barView;
    }

    public void setBarView(View barView) {
        this.barView = barView;
    }

    public WebPageTitleHolder(@NonNull List<View> views) {
        titleView = (TextView) views.get(0);
        backView = (TextView) views.get(1);
        shareView = (ImageView) views.get(2);
        barView = views.get(3);
        iconView = (ImageView) views.get(4);
    }

    /**
     * 绑定返回事件
     */
    public void bindBackButton(final BaseActivity targetActivity) {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetActivity.finishAnimation();
            }
        });
    }

    /**
     * 是否显示标题栏
     */
    public void setBarVisibility(int visibility) {
        barView.setVisibility(visibility);
    }

    /**
     * 更新标题
     */
    public void setTitle(String newTitle) {
        String newTitle2 = new ViewTextFormatter((ViewGroup) titleView.getParent(), titleView.getId()).format(newTitle);
        if (!TextUtil.isEmpty(newTitle2)) {
            titleView.setText(newTitle2);
        }
    }

    /**
     * 应用网页配置类样式
     */
    public boolean applyPageStyle(WebPageBean webPageBean) {
        boolean flag = true;
        int webPageType = webPageBean.getWebPageType();
        if (webPageBean.getWebPageType() == 50) {
            barView.setBackgroundResource(R.drawable.ic_maker_title_bg_yellow);
        } else if (webPageBean.getWebPageType() == 51) {
            barView.setBackgroundResource(R.drawable.ic_maker_title_bg_salary);
        } else if (webPageBean.getWebPageType() == 52) {
            barView.setBackgroundResource(R.drawable.ic_maker_title_bg_merits);
        }else if (webPageBean.getWebPageType()== 53){
            barView.setBackgroundColor(ContextCompat.getColor(barView.getContext(), R.color.white));
            titleView.setTextColor(ContextCompat.getColor(barView.getContext(), R.color.text_dark));
            iconView.setColorFilter(ContextCompat.getColor(barView.getContext(), R.color.text_dark));
        }
        else {
            barView.setBackgroundResource(R.drawable.ic_maker_title_bg_red);
        }
        if (webPageType == 1) {
            setTitle("");
        } else if (webPageType == 3) {
            setTitle("");
        } else if (webPageType == 11) {
            setTitle("");
        } else if (webPageType == 2) {
            setTitle("");
        } else if (webPageType == 4) {
            setTitle("");
        } else if (webPageType == 6) {
            setTitle("");
        } else if (webPageType == 7) {
            setTitle("");
            flag = false;
        } else if (webPageType == 8) {
            setTitle("");
        } else if (webPageType == 10) {
            setTitle("");
        } else if (webPageType == 13) {
            setTitle("");
        } else if (webPageType == 14) {
            setTitle("");
        } else if (webPageType == 15) {
            setTitle("");
        } else if (webPageType == 12) {
            setTitle("");
        } else {
            flag = false;
        }
        setShareVisible(webPageBean.isSharePage());
        return flag;
    }

    /**
     * 设置分享按钮是否可见
     */
    public void setShareVisible(boolean visible) {
        if (visible) {
            shareView.setVisibility(View.VISIBLE);
        } else {
            shareView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置后退按钮是否可见
     */
    public void setBackVisible(boolean visible) {
        if (visible) {
            backView.setVisibility(View.VISIBLE);
        } else {
            backView.setVisibility(View.GONE);
        }
    }
}
