/*
 * Wraps the five views of a web page's title bar and drives them from a page configuration. The
 * constructor takes the views in a fixed order. bindBackButton makes the back view close the
 * activity. applyPageStyle picks a bar background from the page type, then a title treatment, then
 * sets the share icon from the bean. setTitle passes text through a formatter first and replaces
 * the title only when the formatted result is non-empty, so an earlier title survives an empty
 * result.
 */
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

    /**
     * The list must hold at least five views in the order title, back, share, bar, icon. A shorter
     * list throws IndexOutOfBoundsException. A view of the wrong type at index 0, 1, 2 or 4 fails
     * the cast with ClassCastException.
     */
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
        // The anonymous listener keeps a reference to the given activity for as long as the back
        // view holds the listener.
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
        // The formatter is built from the title's parent and its id, and its output rather than
        // newTitle decides what is shown.
        String formattedTitle = new ViewTextFormatter((ViewGroup) titleView.getParent(), titleView.getId()).format(newTitle);
        // An empty formatted result leaves the current text in place instead of clearing it.
        if (!TextUtil.isEmpty(formattedTitle)) {
            titleView.setText(formattedTitle);
        }
    }

    /**
     * 应用网页配置类样式
     */
    public boolean applyPageStyle(WebPageBean webPageBean) {
        // The result is true for every type listed in the second chain except
        // WEB_ORDER_PAY_SUCCESS. It is false for that type and for any unlisted type.
        boolean flag = true;
        int webPageType = webPageBean.getWebPageType();
        // The first matching type sets the background, and every type not named here falls to the
        // red drawable. Only MY_GROWUP changes the title colour and the icon tint, so these stay
        // as they are on a holder reused for another type.
        if (webPageBean.getWebPageType() == WebPageBean.WEB_MAKER_COMMISSION) {
            barView.setBackgroundResource(R.drawable.ic_maker_title_bg_yellow);
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_MAKER_SALARY) {
            barView.setBackgroundResource(R.drawable.ic_maker_title_bg_salary);
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_MAKER_MERITS) {
            barView.setBackgroundResource(R.drawable.ic_maker_title_bg_merits);
        }else if (webPageBean.getWebPageType() == WebPageBean.MY_GROWUP){
            barView.setBackgroundColor(ContextCompat.getColor(barView.getContext(), R.color.white));
            titleView.setTextColor(ContextCompat.getColor(barView.getContext(), R.color.text_dark));
            iconView.setColorFilter(ContextCompat.getColor(barView.getContext(), R.color.text_dark));
        }
        else {
            barView.setBackgroundResource(R.drawable.ic_maker_title_bg_red);
        }
        // This chain tests the same type value separately from the background chain above, so each
        // type gets one background and one title decision.
        if (webPageType == WebPageBean.WEB_ARTICLE_PAGE) {
            setTitle("");
        } else if (webPageType == WebPageBean.WEB_DYNAMIC_DETAIL) {
            setTitle("");
        } else if (webPageType == WebPageBean.WEB_SHOPPING_CART) {
            setTitle("");
        } else if (webPageType == WebPageBean.WEB_ORDER_CHECK) {
            setTitle("");
        } else if (webPageType == WebPageBean.WEB_ORDER_PAY) {
            setTitle("");
        } else if (webPageType == WebPageBean.WEB_APPLY_REFUND) {
            setTitle("");
        } else if (webPageType == WebPageBean.WEB_ORDER_PAY_SUCCESS) {
            setTitle("");
            flag = false;
        } else if (webPageType == WebPageBean.WEB_ORDER_PAY_FAILED) {
            setTitle("");
        } else if (webPageType == WebPageBean.WEB_STORE_LIST) {
            setTitle("");
        } else if (webPageType == WebPageBean.WEB_STORE_PREVIEW) {
            setTitle("");
        } else if (webPageType == WebPageBean.WEB_COUPON_USING) {
            setTitle("");
        } else if (webPageType == WebPageBean.WEB_CATEGARY_SEACHING) {
            setTitle("");
        } else if (webPageType == WebPageBean.WEB_PRODUCT_DETAIL) {
            setTitle("");
        } else {
            flag = false;
        }
        // The share icon always follows the bean's share flag, whatever the page type.
        setShareVisible(webPageBean.isSharePage());
        return flag;
    }

    /**
     * 设置分享按钮是否可见
     */
    public void setShareVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden icon gives up its space in the bar.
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
