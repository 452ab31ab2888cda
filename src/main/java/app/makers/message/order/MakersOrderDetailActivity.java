/*
 * Shows the shipping details of one order. The order id comes from the launching intent, and a
 * request fetches the detail for the current guider. The result fills five header text views and
 * the list of goods now being shipped. onCreate sets up the toolbar and the list before starting
 * the request, so the adapter already exists when the callback writes to it.
 */
package app.makers.message.order;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakersMessageOrder;

import butterknife.Bind;

import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

public class MakersOrderDetailActivity extends DgBaseActivity {

    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_makers_message_order_detail;
    @LayoutRes
    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_makers_message_order_detail;


    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.current_goods_rv)
    RecyclerView currentGoodsRv;
    @Bind(R.id.wait_goods_rv)
    RecyclerView waitGoodsRv;
    @Bind(R.id.sended_goods_rv)
    RecyclerView sendedGoodsRv;
    @Bind(R.id.tv_order_type)
    TextView tvOrderType;
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;

    /**
     * Created in initRv and filled only from the request callback.
     */
    private MakersOrderDetailItemAdapter mCurrentAdapter;

    /**
     * Order id from the "orderId" intent extra; it is null if the extra is missing and is passed
     * to the request as is.
     */
    private String mOrderId;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onCreate() {
        mOrderId = getIntent().getStringExtra("orderId");
        // initView must run before loadData, because onResult uses mCurrentAdapter, which initRv
        // creates.
        initTitle();
        initView();
        loadData();
    }

    private void loadData() {
        // The guider id is turned into a string by concatenating it with an empty string.
        GuiderApi.getInstance().getGuiderOrderDeliverDetailByApplyId(MakersConfig.getGuiderId()+"", mOrderId, new RequestCallback(this, true, true) {
            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onResult(HttpResult httpResponse) throws Exception {
                try {
                    // Any failure here, such as a body that does not parse or null data, is caught
                    // below, and the screen keeps its empty views.
                    MakersMessageOrder data = JsonUtil.getGson().fromJson(httpResponse.getData(), MakersMessageOrder.class);
                    TextUtil.setText(tvOrderType, data.getOrderType());
                    TextUtil.setText(tvOrderName, data.getUsername());
                    TextUtil.setText(tvOrderStatus, data.getOrderStatus());
                    TextUtil.setText(tvOrderTime, data.getOrderTime());
                    TextUtil.setText(tvOrderNo, data.getOrderNo());
                    mCurrentAdapter.setNewData(data.getNowShipping());
                    // Marks the adapter's load-more state as finished after this one-shot load.
                    mCurrentAdapter.loadMoreComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        initRv();
    }

    private void initRv() {
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        currentGoodsRv.setLayoutManager(llm);
        // Lets the list scroll with its parent instead of handling nested scrolling itself.
        currentGoodsRv.setNestedScrollingEnabled(false);
        mCurrentAdapter = new MakersOrderDetailItemAdapter(ITEM_LAYOUT_RES_ID);
        currentGoodsRv.setAdapter(mCurrentAdapter);
    }


    private void initTitle() {
        getImmersion().setTitleBar(toolbar, false);
        toolbarIvLeft.setVisibility(View.VISIBLE);
        toolbarIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        toolbarTitle.setText("发货详情");
    }
}
