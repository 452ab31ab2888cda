/*
 * Shows a WeChat mini program code for inviting members and shares a coupon-center mini program
 * page. onCreate reads the coupon id and share title from the launching intent, then asks
 * GuiderApi for an unlimited mini program code whose scene joins the guider id and coupon id with
 * a comma. The Base64 image in the response is decoded and shown in ivCode. Tapping the invite
 * button builds share content from the same guider and coupon ids and hands it to ShareHelper for
 * the WeChat mini program platform only.
 */
package app.makers.invite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.valrelin.util.ShareHelper;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;

import butterknife.Bind;
import butterknife.OnClick;

import com.u1city.androidframe.common.display.DisplayUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.engine.MiniProgram;

public class InviteMembersActivity extends DgBaseActivity {
    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_makers_invite;
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    private String mCouponId;
    private String mShareTitle;

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    @Override
    protected void onCreate() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);//允许截屏
        initTitle();
        mCouponId = getIntent().getStringExtra("couponId");
        mShareTitle = getIntent().getStringExtra("shareTitle");
        // Example: guider id 12 and coupon id 34 give the scene "12,34", while a missing couponId
        // extra gives "12,null". The width is the pixel value DisplayUtil returns for 206dp,
        // turned into a string by appending an empty string.
        getUnlimitedWxacode(getString(R.string.maker_mini_app_id), "pages/index/index", MakersConfig.getGuiderId() + "," + mCouponId, DisplayUtil.dpToPx(this, 206.0F) + "");

    }

    private void initTitle() {
        toolbarIvLeft.setVisibility(View.VISIBLE);
        toolbarIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        toolbarTitle.setText("邀请会员");
        getImmersion().setTitleBar(toolbar, false);
    }

    /**
     * 获取无限制的小程序码
     * miniappid   小程序appid
     * scene       场景，内容为传入的数据，参数之间请用英文逗号分隔
     * path        小程序page页面路由参数
     * width        小程序二维码宽度
     */
    public void getUnlimitedWxacode(String miniappid, String path, String scene, String width) {
        showRequestLoading();
        GuiderApi.getInstance().getUnlimitedWxacode(miniappid, path, scene, width, new RequestCallback(this, true, true) {
            @Override
            public void onResult(HttpResult result) throws Exception {
                try {
                    // The dialog is dismissed before decoding so that a missing or malformed
                    // wXQrcode field cannot leave it showing; that field's exception is printed
                    // and swallowed below. BitmapFactory returns null for bytes it cannot decode,
                    // which clears the image.
                    dismissRequestLoading();
                    // 小程序码以Base64返回，解码后显示
                    byte[] b = Base64.decode(result.getString("wXQrcode"), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                    ivCode.setImageBitmap(bitmap);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorType) {
                // On a failed request, only the loading dialog is closed and ivCode keeps whatever
                // it showed before.
                dismissRequestLoading();
            }
        });
    }


    @OnClick({R.id.ll_invite_member_code, R.id.tv_invite_member})
    public void onViewClicked(View view) {
        // Both bound ids arrive here, but only tv_invite_member starts sharing. A click on
        // ll_invite_member_code matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tv_invite_member:
                inviteMembers();
                break;
        }

    }

    public void inviteMembers() {
        ShareContent shareContent = new ShareContent();
        // Title and text are both the share title, which is null if the intent had no shareTitle
        // extra. The next line needs MakersConfig.makersBean to be non-null for the logo.
        shareContent.setTitle(mShareTitle);
        shareContent.setText(mShareTitle);
        shareContent.setImageUrl(MakersConfig.makersBean.getBusinessLogo());
        shareContent.setTargetUrl(MakersConfig.getH5Url());
        MiniProgram miniProgram = new MiniProgram();
        // With guider 12 and coupon 34, the path is
        // /pages/couponCenter/couponCenter?guidId=12&couponId=34.
        miniProgram.setPath("/pages/couponCenter/couponCenter?guidId=" + MakersConfig.getGuiderId() + "&couponId=" + mCouponId);//小程序页面路径
        miniProgram.setMiniProgramCode(getString(R.string.maker_mini_code));
        shareContent.setMiniProgram(miniProgram);
        Platform[] platforms = new Platform[1];
        platforms[0] = Platform.WECHAT_MINIPROGRAM;
        // The platform array has a single entry, so the share goes only to the WeChat mini program
        // target.
        ShareHelper.dispatchShareQuiet(mContext, shareContent, platforms, null, null);

    }
}
