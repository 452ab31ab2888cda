/*
 * Runs the main screen: a pager of four fragments, switched by a bottom row of radio buttons, plus
 * network checks that raise dialogs at startup and on resume. A tab click sets mPosition and moves
 * the pager, and the pager's onPageSelected then sets the button check states, so the pager
 * position drives both. Creation sets up the title, views, fragments and data in that order. Each
 * resume and each tab click refreshes the coupon notice and the unread badge. A version check can
 * lead to a download on a worker thread, followed by an install intent.
 */
package app.makers.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.valrelin.center.AppNavigator;
import app.valrelin.center.CenterStatusReporter;
import app.valrelin.center.NotificationPermissionHelper;
import app.valrelin.model.javabean.UpdateInfoBean;
import app.valrelin.view.VersionUpdateDialog;
import app.makers.api.GuiderApi;
import app.makers.api.IncomeDialogState;
import app.makers.api.MakersConfig;
import app.makers.custom.dialog.LastDayIncomeDialog;
import app.makers.custom.dialog.MakersNewCouponDialog;
import app.makers.helper.MakersHelperFragment;
import app.makers.message.MakersMessageFragment;
import app.makers.mine.MakersMineFragment;
import app.makers.model.MakerNewCouponMessage;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.u1city.androidframe.Component.download.DownLoadManager;
import com.u1city.androidframe.common.display.DisplayUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.customView.NoScrollViewPager;
import com.u1city.androidframe.framework.v1.BaseFragment;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.JsonCallback;
import com.u1city.module.common.JsonParser;
import com.u1city.module.common.LogUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.HttpResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moncity.umengcenter.push.PushAliasHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMainActivity extends DgBaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Message code for mHandler; the download thread posts it so that the failure toast is shown
     * from the main thread.
     */
    protected static final int DOWN_ERROR = 4;
    @Bind(R.id.vp_main)
    NoScrollViewPager vpMain;
    @Bind(R.id.rb_home)
    RadioButton rbHome;
    @Bind(R.id.rb_help)
    RadioButton rbHelp;
    @Bind(R.id.rb_message)
    RadioButton rbMessage;
    @Bind(R.id.rb_mine)
    RadioButton rbMine;
    @Bind(R.id.main_rg)
    RadioGroup mainRg;
    private PagerAdapter pagerAdapter;
    private int mPosition = 0;
    private List<BaseFragment> fragmentList;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows it, because the current time minus 0 exceeds the 2000 ms window.
     */
    private long exitTime = 0;
    private static final long EXIT_APP_DELAY_TIME = 2000;
    private MakersNewCouponDialog makersNewCouponDialog;
    @Bind(R.id.tv_main_un_read_message)
    TextView tvMainUnReadMessage;
    /**
     * Set by getVersionInfo's success callback and read by showUpdateDialog and the download
     * thread; it stays null until a successful version response has been parsed.
     */
    public UpdateInfoBean info;
    /**
     * Created together with the activity on the main thread, so handleMessage runs there; only
     * DOWN_ERROR is acted on, and any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_ERROR:
                    ToastUtil.show(NewMainActivity.this, "下载新版本失败");
                    break;
            }
        }

        ;
    };

    private VersionUpdateDialog versionUpdateDialog;


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_main_makers;
    }

    @Override
    protected void onCreate() {
        initTitle();
        initView();
        initFragment();
        initData();
    }

    private void initData() {

        // One try block covers all four steps, so an exception in an earlier step, such as the
        // package lookup in getVersionName, skips the later ones, including the income request and
        // the push alias.
        try {
            getVersionInfo(getVersionName());
            getLastDayIncome();
            PushAliasHelper pushHelper = new PushAliasHelper(this);
            // The alias is the guider id prefixed with "Guider"; for example, id 57 gives
            // "Guider57".
            String alias = "Guider" + MakersConfig.getGuiderId();
            pushHelper.setAlias(alias, "kUMessageAliasTypeTaobao");
            NotificationPermissionHelper.promptNotificationSettings(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getLastDayIncome() {
        lastDayIncome();
    }

    private LastDayIncomeDialog lastDayIncomeDialog;

    /**
     * Shows the income dialog only when isShow is exactly "1", passing lastDayAmount and then
     * recording the display via IncomeDialogState.markShown. Request errors and failed field reads
     * are swallowed without any feedback.
     */
    public void lastDayIncome() {
        GuiderApi.getInstance().getLastDayIncome(MakersConfig.getGuiderId(), new RequestCallback(NewMainActivity.this, true, true) {
            @Override
            public void onError(int errorNo) {

            }

            @Override
            public void onResult(HttpResult response) throws Exception {
                try {

                    String isShow = response.getString("isShow");
                    String lastDayAmount = response.getString("lastDayAmount");
                    if ("1".equals(isShow)) {
                        showLastDayIncomeDialog(lastDayAmount);
                        IncomeDialogState.markShown();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on every resume and on every tab click, so both requests repeat often; each reply
     * updates its own dialog or badge independently of the other.
     */
    private void loadBaseData() {

        getNewCouponRequireMessage();
        getGuiderNoReadMessageCount();

    }


    @Override
    protected void onResume() {
        super.onResume();
        loadBaseData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initTitle() {
        getImmersion().init();
    }

    @SuppressWarnings("deprecation")
    public void initView() {
        // setCompoundDrawables draws a drawable at the bounds already set on it, so each icon is
        // given a 24 dp square first; without setBounds it would have empty bounds.
        Drawable nav_up = getResources().getDrawable(
                R.drawable.bottom_icon_home_image_selector);
        nav_up.setBounds(0, 0, DisplayUtil.dpToPx(this, 24), DisplayUtil.dpToPx(this, 24));
        rbHome.setCompoundDrawables(null, nav_up, null, null);

        Drawable nav_on = getResources().getDrawable(
                R.drawable.bottom_icon_help_image_selector);
        nav_on.setBounds(0, 0, DisplayUtil.dpToPx(this, 24), DisplayUtil.dpToPx(this, 24));
        rbHelp.setCompoundDrawables(null, nav_on, null, null);

        Drawable nav_message = getResources().getDrawable(
                R.drawable.bottom_icon_message_image_selector);
        nav_message.setBounds(0, 0, DisplayUtil.dpToPx(this, 24), DisplayUtil.dpToPx(this, 24));
        rbMessage.setCompoundDrawables(null, nav_message, null, null);

        Drawable nav_my = getResources().getDrawable(
                R.drawable.bottom_icon_mine_image_selector);
        nav_my.setBounds(0, 0, DisplayUtil.dpToPx(this, 24), DisplayUtil.dpToPx(this, 24));
        rbMine.setCompoundDrawables(null, nav_my, null, null);

        // Home starts checked to match mPosition 0, which initFragment selects on the pager.
        rbHome.setChecked(true);
    }

    public void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new MakersMainFragment());
        fragmentList.add(new MakersHelperFragment());
        fragmentList.add(new MakersMessageFragment());
        fragmentList.add(new MakersMineFragment());

        // The adapter serves the prebuilt fragments from fragmentList by index, so pager positions
        // 0 to 3 follow the order in which the list was filled.
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        vpMain.setAdapter(pagerAdapter);
        vpMain.addOnPageChangeListener(this);
        vpMain.setCurrentItem(mPosition);
        // A limit of size minus one, here 3, keeps all four pages alive once created, so switching
        // tabs does not destroy and rebuild fragments.
        vpMain.setOffscreenPageLimit(fragmentList.size() - 1);

    }

    @Override
    public void onBackPressed() {

        // Back never closes the screen directly; it always goes through the two-press exit check.
        exitApp();

    }

    @OnClick({R.id.rb_home, R.id.rb_help, R.id.rl_tab_message, R.id.rb_mine, R.id.rb_message})
    public void onViewClicked(View view) {

        // Maps the clicked id to a pager index; rb_message and rl_tab_message both map to 2. An id
        // matching no case leaves mPosition unchanged, so the current page is selected again.
        switch (view.getId()) {
            case R.id.rb_home:
                mPosition = 0;
                break;
            case R.id.rb_help:
                mPosition = 1;
                break;
            case R.id.rb_message:
            case R.id.rl_tab_message:
                mPosition = 2;
                break;
            case R.id.rb_mine:
                mPosition = 3;
                break;
        }

        // When the page actually changes, setCurrentItem triggers onPageSelected, which then syncs
        // the button check states.
        vpMain.setCurrentItem(mPosition);

        loadBaseData();

    }


    /**
     * Parses the whole result into MakerNewCouponMessage; a recordId of "0" is skipped, and any
     * other value shows the coupon dialog with the content and link type. Errors are swallowed.
     */
    public void getNewCouponRequireMessage() {
        GuiderApi.getInstance().getNewCouponRequireMessage("" + MakersConfig.getGuiderId(), new RequestCallback(mContext, true, true) {
            @Override
            public void onError(int errorNo) {
            }

            @Override
            public void onResult(HttpResult response) throws Exception {
                try {

                    MakerNewCouponMessage makerNewCouponMessage = JsonUtil.getGson().fromJson(response.getResult(), MakerNewCouponMessage.class);
                    if (makerNewCouponMessage != null && !makerNewCouponMessage.getRecordId().equals("0")) {
                        showCouponDialog(makerNewCouponMessage.getContent(), makerNewCouponMessage.getLinkType());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The badge hides only for the exact string "0"; any other value, for example "3", is set as
     * the badge text and made visible. Errors leave the badge as it was.
     */
    public void getGuiderNoReadMessageCount() {
        GuiderApi.getInstance().getGuiderNoReadMessageCount("" + MakersConfig.getGuiderId(), new RequestCallback(mContext, true, true) {
            @Override
            public void onError(int errorNo) {

            }

            @Override
            public void onResult(HttpResult response) throws Exception {
                try {
                    String noReadMessageCount = response.getString("noReadMessageCount");
                    if ("0".equals(noReadMessageCount)) {
                        tvMainUnReadMessage.setVisibility(View.GONE);
                    } else {
                        TextUtil.setText(tvMainUnReadMessage, noReadMessageCount);
                        tvMainUnReadMessage.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Sets each of the four buttons explicitly, so exactly one is checked for positions 0 to 3;
     * any other position leaves the buttons unchanged.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            rbHome.setChecked(true);
            rbHelp.setChecked(false);
            rbMessage.setChecked(false);
            rbMine.setChecked(false);
        } else if (position == 1) {
            rbHome.setChecked(false);
            rbHelp.setChecked(true);
            rbMessage.setChecked(false);
            rbMine.setChecked(false);
        } else if (position == 2) {
            rbHome.setChecked(false);
            rbHelp.setChecked(false);
            rbMessage.setChecked(true);
            rbMine.setChecked(false);
        } else if (position == 3) {
            rbHome.setChecked(false);
            rbHelp.setChecked(false);
            rbMessage.setChecked(false);
            rbMine.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    /**
     * Two presses within 2000 ms exit. A press at 10000 ms after one at 9000 ms differs by 1000,
     * so the activity finishes and the process is killed. A gap over 2000 ms only shows the hint
     * again and restarts the window.
     */
    public void exitApp() {
        if ((System.currentTimeMillis() - exitTime) > EXIT_APP_DELAY_TIME) {
            showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            Process.killProcess(Process.myPid());
        }
    }

    private void showCouponDialog(final String couponName, final int type) {
        // A dialog is built only when none exists or the old one is hidden; if one is already
        // showing, show is called on it again and the new title and type are not applied.
        if (makersNewCouponDialog == null || !makersNewCouponDialog.isShowing()) {
            makersNewCouponDialog = new MakersNewCouponDialog(this);
            makersNewCouponDialog.setCustomTitle(couponName);
            makersNewCouponDialog.setKeepListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    makersNewCouponDialog.dismiss();
                }
            });
            makersNewCouponDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Link type 2 opens the give-coupon screen, and every other type opens the
                    // send-coupon screen.
                    if (type == 2) {
                        AppNavigator.openGiveCoupon(NewMainActivity.this);
                    } else {
                        AppNavigator.openSendCoupon(NewMainActivity.this);
                    }

                    makersNewCouponDialog.dismiss();
                }
            });
        }
        makersNewCouponDialog.show();
    }

    private void showLastDayIncomeDialog(final String amount) {
        // The dialog and its amount are set only on first use; later calls show it again with that
        // first amount.
        if (lastDayIncomeDialog == null) {
            lastDayIncomeDialog = new LastDayIncomeDialog(this);
            lastDayIncomeDialog.setLastDayPrice(amount);
        }
        lastDayIncomeDialog.show();
    }

    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // Flags 0 request basic package info, which is enough to read versionName for the version
        // check.
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }


    /**
     * Sends the installed version name with the platform "android". On a success result it parses
     * the "Result" field into info and shows the update dialog only when the update flag is set;
     * network and JSON errors are ignored.
     */
    public void getVersionInfo(String versionName) {
        GuiderApi.getInstance().getGuiderVersionInfo(versionName, "android", new JsonCallback(NewMainActivity.this) {
            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onSuccess(JSONObject jo) {
                HttpResult result = new HttpResult(jo);
                if (result.isSuccess()) {
                    try {
                        JsonParser<UpdateInfoBean> parser = new JsonParser<>();
                        info = parser.parse(jo.getString("Result"), UpdateInfoBean.class);

                        if (info.getUpdateFlag()) {
                            showUpdateDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showUpdateDialog() {
        if (this != null) {
            // A fresh dialog is built on every call, so the isShowing check applies to the new
            // instance; confirming starts downLoadApk, and cancelling does nothing.
            versionUpdateDialog = new VersionUpdateDialog(this, info);
            versionUpdateDialog.setOnUpdateListener(new VersionUpdateDialog.OnUpdateListener() {
                @Override
                public void onUpdate(UpdateInfoBean info) {
                    downLoadApk();
                }

                @Override
                public void onCancel() {

                }
            });
            if (!versionUpdateDialog.isShowing()) {
                versionUpdateDialog.show();
            }
        }
    }

    protected void downLoadApk() {
        final ProgressDialog pd;    //进度条对话框

        // The progress dialog cannot be dismissed by back or an outside touch, so it stays until
        // the worker thread dismisses it on success or failure.
        pd = new ProgressDialog(this);

        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();


        // The download runs off the main thread and receives pd. After the file arrives, the
        // thread waits 3 seconds, starts the install and reports status "0", then dismisses pd.
        // Any exception dismisses pd and posts DOWN_ERROR so the toast appears on the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    LogUtil.debug("" + info.getUpdateUrl());
                    File file = DownLoadManager.downloadFile(info.getUpdateUrl(), pd);

                    sleep(3000);

                    installApk(file);
                    CenterStatusReporter.report(NewMainActivity.this, "0");
                    pd.dismiss(); //结束掉进度条对话框
                } catch (Exception e) {
                    pd.dismiss();
                    Message msg = mHandler.obtainMessage();
                    msg.what = DOWN_ERROR;
                    mHandler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }.start();

    }

    // 安装apk
    private void installApk(File file) {
        // From Android 7.0 a file URI cannot be handed to other apps, so the APK is exposed
        // through the FileProvider authority with URI grants. From 8.0, AppUtils installs it and
        // the method returns before the intent is started; older versions pass a plain file URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, "app.makers.yangu.updateProvider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppUtils.installApp(file, "app.makers.yangu.updateProvider");
                return;
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Reached only below Android 8.0, and the intent is started with request code 999.
        startActivityForResult(intent, 999);

    }
}
