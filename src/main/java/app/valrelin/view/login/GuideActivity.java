/*
 * Shows the introductory guide pages in a ViewPager, with one dot indicator per page, and moves on
 * to MakersLoginActivity. initView builds the page list and the dots once, using a layout with the
 * final image and the go button as the last page, then passes the list to GuidePagerAdapter and
 * installs the listeners. pageChangeListener keeps the selected dot in step with currentPosition
 * and reveals the go button on the last page. touchListener measures horizontal fling speed and
 * treats a fast leftward fling on the last page as a request to continue. The go button, the skip
 * image and that fling each start the login screen and finish this activity.
 */
package app.valrelin.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.valrelin.R;
import app.valrelin.view.ValrelinBaseActivity;
import app.makers.login.MakersLoginActivity;

import com.u1city.androidframe.common.number.NumberUtil;
import com.u1city.androidframe.common.display.DisplayUtil;
import com.u1city.androidframe.common.system.ResourceUtil;
import com.u1city.module.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends ValrelinBaseActivity {
    private LinearLayout indicatorLl;
    Button goBtn;
    LayoutInflater inflater;
    private ViewPager viewPager;
    private List<View> pages = new ArrayList<>();
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_guide, 0);
    }

    @Override
    public void initView() {
        this.setFirstLoading(false);
        inflater = LayoutInflater.from(this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicatorLl = (LinearLayout) findViewById(R.id.activity_guide_indicator_ll);

        // The page count comes from the guide_image_num string resource. If that resource still
        // holds the literal "guideImageNum", it is treated as unset and four pages are used.
        String imageNumStr = getResources().getString(R.string.guide_image_num);
        int imageCount = 0;
        if (!"guideImageNum".equals(imageNumStr)) {// 配置值
            imageCount = NumberUtil.parseInt(imageNumStr);
        } else {// 没配置
            imageCount = 4;
        }
        // The last page is the inflated item_guide layout rather than a bare ImageView. Its iv
        // child shows the final image, and its btn_go is the go button.
        View lastView = inflater.inflate(R.layout.item_guide, null);
        final ImageView lastIv = (ImageView) lastView.findViewById(R.id.iv);
        goBtn = (Button) lastView.findViewById(R.id.btn_go);
        goBtn.setOnClickListener(onClickListener);
        this.findViewById(R.id.activity_guide_skip_iv).setOnClickListener(
                onClickListener);
        // Pages are numbered from 1, and page i loads the drawable named ic_guide_ followed by i.
        // Example: with imageCount 3, the list becomes two new ImageViews followed by lastView,
        // and three dots are added with only the first marked as selected. A count of zero or less
        // adds no pages and no dots.
        for (int i = 1; i <= imageCount; i++) {
            final ImageView pageView;
            if (i != imageCount) {
                pageView = new ImageView(this);
            } else {
                pageView = lastIv;
            }
            pageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int imageId = ResourceUtil.getDrawableId(this, "ic_guide_" + i);
            pageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (i != imageCount) {
                pages.add(pageView);
            } else {
                pages.add(lastView);
            }
            // The image is assigned on each layout change of the view, not when the view is
            // created, so it is set once the page has been laid out inside the pager.
            pageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    pageView.setImageResource(imageId);
                }
            });
            /*下面是显示多少张图片的分页的小圆点*/
            ImageView indicatorIv = new ImageView(this);
            // The first dot starts selected to match currentPosition 0 and keeps default layout
            // parameters. Each later dot gets a 6dp left margin to space it from the one before.
            if (i == 1) {
                indicatorIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_guide_image_indicator_selected));
            } else {
                indicatorIv.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_guide_image_indicator));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DisplayUtil.dpToPx(this, 6), 0, 0, 0);
                indicatorIv.setLayoutParams(params);
            }
            indicatorLl.addView(indicatorIv);
        }
        // The adapter receives the same pages list that both listeners later compare against
        // pages.size() - 1.
        viewPager.setAdapter(new GuidePagerAdapter(pages));
        setListener();
    }

    public void setListener() {
        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setOnTouchListener(touchListener);
    }

    /**
     * viewpager滑动监听事件最后一页
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the index of the leftmost visible page while scrolling, so the go button
            // appears once the last page is reached. Nothing in this listener hides it again.
            if (position == pages.size() - 1) {
                if (goBtn.getVisibility() == View.GONE) {
                    goBtn.setVisibility(View.VISIBLE);// 显示“进入”按钮
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            LogUtil.debug(".........onPageSelected..........");
            // getChildAt returns null for an index that has no dot, and these checks skip that
            // case. currentPosition is updated last because the touch listener reads it to detect
            // the last page.
            if (indicatorLl.getChildAt(position) != null) {
                indicatorLl.getChildAt(position).setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.ic_guide_image_indicator_selected));
            }
            if (indicatorLl.getChildAt(currentPosition) != null) {
                indicatorLl.getChildAt(currentPosition).setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.ic_guide_image_indicator));
            }
            currentPosition = position;
        }
    };

    /**
     * 监听滑动事件在滑倒最后一页的时候，跳转到登录界面
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        // 当前的VelocityTracker对象
        private VelocityTracker velocityTracker = null;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // v指的是监听的当前的View组件
            // event用来描述用户操作的参数。包含位置，历史事件，事件类型，事件执行的时间等
            // getActionIndex()获得事件执行的下标
            int index = event.getActionIndex();
            // getActionMasked获得事件执行动作的类型
            int eventAction = event.getActionMasked();
            // 获得事件标单位的id
            int pointId = event.getPointerId(index);
            // 对事件执行动作进行分离
            switch (eventAction) {
                // 第一个手指按下的时候，初始化VelocityTracker对象
                case MotionEvent.ACTION_DOWN:
                    // A new down gesture reuses a tracker left over from an earlier gesture and
                    // clears its old samples; otherwise it obtains a fresh one.
                    if (velocityTracker == null) {
                        // 用来记录滑动的速率，使用命令：obtain()
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        // 清空VelocityTracker对象，以便初始化，方便下一次使用
                        velocityTracker.clear();
                    }
                    if (velocityTracker != null && event != null) {
                        // 将用户的按在屏幕上的事件传递给VelocityTracker对象
                        // 用来监听滑动的速度
                        velocityTracker.addMovement(event);
                    }
                    break;
                // 当手指滑动的时候，要传递给VelocityTracker事件
                case MotionEvent.ACTION_MOVE:
                    // 使用addMovement(event)，这样就可以知道滑动的速率
                    velocityTracker.addMovement(event);
                    // The unit argument of 1000 makes velocity pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (velocityTracker != null) {
                        // A cancelled gesture returns the tracker to the pool, so the next down
                        // obtains a fresh one.
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    int initialXVelocity = 0;
                    if (velocityTracker != null) {
                        //计算速度，参数为多少毫秒内移动了多少像素
                        velocityTracker.computeCurrentVelocity(1000);
                        // X velocity is in pixels per second and is negative when the finger moves
                        // left. Example: -800 on the last page opens the login screen, -800 on an
                        // earlier page does nothing here, and -400 or +800 returns false at once.
                        // The tracker is recycled after it is read.
                        initialXVelocity = (int) velocityTracker.getXVelocity();
                        //回收
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    if (Math.abs(initialXVelocity) > 600) {
                        if (initialXVelocity < -600) {
                            if (currentPosition == pages.size() - 1) {
                                // 当滑动到最后一页了，然后切换到登录页面
                                startActivity(new Intent(GuideActivity.this, MakersLoginActivity.class));
                                finish();
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                default:
                    break;
            }
            // 返回false，不消费事件
            return false;
        }
    };

    /**
     * Shared by the go button and the skip image. Finishing right after starting login keeps back
     * from returning to the guide.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(GuideActivity.this, MakersLoginActivity.class));
            finish();
        }
    };

    /**
     * Serves the prebuilt pages list directly. The same View objects are added to and removed from
     * the pager as it moves, so each page keeps its image and listeners.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        private List<View> imageViews;

        public GuidePagerAdapter(List<View> imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }

        /**
         * Adds the page at the given position to the pager at full size and returns that same
         * view.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(imageViews.get(position),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageViews.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // PagerAdapter's default reports every item as unchanged, so notifyDataSetChanged
            // would not rebuild existing pages.
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(imageViews.get(position));
        }
    }
}
