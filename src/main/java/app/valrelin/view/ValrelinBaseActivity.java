/*
 * Base activity that prepares app-wide services around the framework BaseActivity. Each onCreate
 * variant starts AppBootstrap before calling the framework's onCreate. The activity creates one
 * ImmersionHelper on demand and destroys it in onDestroyImmersion. It reports pause and resume to
 * MobclickAgent, passes activity results to UMShareAPI, removes itself from ActivityManager on
 * destroy, and shows toasts through ToastUtil using the application context.
 */
package app.valrelin.view;

import android.content.Intent;
import android.os.Bundle;

import app.valrelin.R;
import app.valrelin.core.AppBootstrap;
import app.valrelin.manager.ActivityManager;

import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.immersion.ImmersionHelper;
import com.u1city.androidframe.immersion.base.OnImmersionListener;
import com.u1city.module.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

/**
 * 父类
 **/
public class ValrelinBaseActivity extends BaseActivity implements OnImmersionListener {

    /**
     * Null until getImmersion first runs; every immersion method here goes through that accessor
     * or checks for null.
     */
    private ImmersionHelper mImmersionHelper = null;

    @Override
    @Deprecated
    public boolean openImmersion() {
        // Always reports immersion as off.
        return false;
    }

    @Override
    public ImmersionHelper getImmersion() {
        if (mImmersionHelper == null) {
            mImmersionHelper = new ImmersionHelper(this);
        }
        return mImmersionHelper;
    }

    @Override
    @Deprecated
    public void initImmersion() {
        getImmersion();
    }

    @Override
    public void setImmersion() {

    }

    @Override
    public void onDestroyImmersion() {
        // The helper exists only if getImmersion was called, so there may be nothing to destroy.
        if (mImmersionHelper != null) {
            mImmersionHelper.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Bootstrap runs only once per process, before the framework onCreate, so it is already
        // available when the layout and subclass setup run.
        if (AppBootstrap.instance == null) {
            AppBootstrap.init(this);
        }

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState, int layoutResId, int titleLayoutResId) {
        if(AppBootstrap.instance == null){
            AppBootstrap.init(this);
        }
        super.onCreate(savedInstanceState, layoutResId, titleLayoutResId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to the Umeng share SDK so that share and login flows started
        // from this activity receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showToast(String msg){
        ToastUtil.showIconToast(getApplicationContext(), R.drawable.ic_custom_toast_info, msg);
    }

    @Override
    public void showToast(int resId, String msg){
        // msg fills the format argument of the string resource resId.
        ToastUtil.showToast(getApplicationContext(), getString(resId, msg));
    }

    @Override
    public void showToast(int resId){
        ToastUtil.showToast(getApplicationContext(), getString(resId));
    }

    @Override
    public void showLongToast(String msg){
        ToastUtil.showLongToast(getApplicationContext(), msg);
    }
}
