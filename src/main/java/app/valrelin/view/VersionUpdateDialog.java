/*
 * Shows a non-cancelable version-update dialog built from an UpdateInfoBean, in one of two modes
 * chosen by isUnInstall. In update mode it offers cancel, shown as "exit" when the update is
 * forced, and update. In uninstall mode it checks whether the bean's new package is installed: if
 * so it offers to open that app and go to this app's settings page, and if not it offers a
 * download. Update and download both request storage permission and then call
 * OnUpdateListener.onUpdate, and cancel calls onCancel or exits the app. All buttons report to the
 * single onClick.
 */
package app.valrelin.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.valrelin.AppConfig;
import app.valrelin.R;
import app.valrelin.center.ViewStyleHelper;
import app.valrelin.model.javabean.UpdateInfoBean;

import com.blankj.utilcode.util.AppUtils;
import com.u1city.androidframe.common.permission.PermissionCallBack;
import com.u1city.androidframe.common.permission.PermissionUtils;
import com.u1city.androidframe.common.display.DisplayUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.module.widget.BaseDialog;

public class VersionUpdateDialog extends BaseDialog {

    /**
     * URI scheme for the settings intent in uninstall, giving package:<application id>.
     */
    private static final String SCHEME = "package";

    private Activity activity;

    private UpdateInfoBean updateInfoBean;

    private OnUpdateListener onUpdateListener;

    public OnUpdateListener getOnUpdateListener() {
        return onUpdateListener;
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public VersionUpdateDialog(Activity activity, UpdateInfoBean updateInfoBean) {
        super(activity, R.layout.dialog_version_update, R.style.dialog_common);
        this.activity = activity;
        this.updateInfoBean = updateInfoBean;
        // The dialog cannot be closed by back or outside touches, only through its buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // init runs after the fields are set because it reads updateInfoBean and activity.
        init();
    }

    @Override
    public void init() {
        super.init();
        TextView versionTv = (TextView) findViewById(R.id.dialog_version_update_version_tv);
        // The numeric version code is turned into text by concatenating it with an empty string.
        versionTv.setText("" + updateInfoBean.getVersionCode());

        TextView contentTv = (TextView) findViewById(R.id.dialog_version_update_content_tv);
        TextUtil.setText(contentTv, updateInfoBean.getDescription());

        LinearLayout updateLayout = (LinearLayout) findViewById(R.id.dialog_version_update_ll);
        final LinearLayout uninstallLayout = (LinearLayout) findViewById(R.id.dialog_version_uninstall_ll);

        // Update mode keeps the default layout; uninstall mode hides it and shows the uninstall
        // layout.
        if (!updateInfoBean.isUnInstall()) {
            Button cancelButton = (Button) findViewById(R.id.dialog_version_update_cancel_btn);
            cancelButton.setOnClickListener(this);
            // For a forced update the cancel button is labeled "退出", and onClick exits the app
            // instead of calling onCancel.
            if (updateInfoBean.isForceUpdate()) {
                cancelButton.setText("退出");
            }
            Button confirmButton = (Button) findViewById(R.id.dialog_version_update_btn);
            confirmButton.setOnClickListener(this);
        } else {
            updateLayout.setVisibility(View.GONE);
            uninstallLayout.setVisibility(View.VISIBLE);

            Button cancelButton = (Button) findViewById(R.id.dialog_version_unintall_cancel_btn);
            cancelButton.setOnClickListener(this);
            ViewStyleHelper.getInstance().applyCancelStyle(cancelButton, 20);

            // When the new app is already installed, the cancel option is removed and the content
            // becomes a fixed message, so the scroll area wraps its text.
            if (isAppInstalled(context, updateInfoBean.getNewPackageName())) {
                cancelButton.setVisibility(View.GONE);
                contentTv.setText("您已安装升级版来店易");
                findViewById(R.id.dialog_version_update_content_sv).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                cancelButton.setVisibility(View.VISIBLE);
            }

            Button confirmButton = (Button) findViewById(R.id.dialog_version_update_uninstall_btn);
            confirmButton.setOnClickListener(this);
            ViewStyleHelper.getInstance().applyConfirmStyle(confirmButton, DisplayUtil.dpToPx(getContext(), 20));

            // The installed check runs a second time to pick the confirm label and background:
            // "卸载并前往新应用" when installed, "立即下载" when not.
            if (isAppInstalled(context, updateInfoBean.getNewPackageName())) {
                confirmButton.setText("卸载并前往新应用");
                findViewById(R.id.dialog_version_update_rl).setBackgroundResource(R.drawable.bg_update_popup_uninstall);

                TextView titleTv = (TextView) findViewById(R.id.dialog_version_update_title_tv);
                titleTv.setVisibility(View.INVISIBLE);
                versionTv.setVisibility(View.INVISIBLE);

                contentTv.setTextSize(15);
                contentTv.setGravity(Gravity.CENTER_HORIZONTAL);

                ((RelativeLayout.LayoutParams) titleTv.getLayoutParams()).topMargin = DisplayUtil.dpToPx(context, 30);

            } else {
                findViewById(R.id.dialog_version_update_rl).setBackgroundResource(R.drawable.bg_update_popup);

                confirmButton.setText("立即下载");
            }
        }
    }

    /**
     * Returns false when the package manager throws NameNotFoundException for the given name.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_version_update_cancel_btn:
            case R.id.dialog_version_update_close_iv:
                // Without a listener, neither the app exit nor onCancel happens, and the dialog is
                // only dismissed.
                if (onUpdateListener!=null){
                    if (updateInfoBean.isForceUpdate()) {
                        AppUtils.exitApp();
                    } else {
                        onUpdateListener.onCancel();
                    }
                }
                dismiss();
                break;
            case R.id.dialog_version_update_btn:
                // The dialog closes right away, and onUpdate runs later only if storage permission
                // is granted; a denial does nothing.
                PermissionUtils.getInstances().requestPermission(activity, new PermissionCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        if (onUpdateListener!=null){
                            onUpdateListener.onUpdate(updateInfoBean);
                        }
                    }

                    @Override
                    public void onfail(String s) {

                    }
                },Manifest.permission.WRITE_EXTERNAL_STORAGE);

                dismiss();
                break;
            case R.id.dialog_version_unintall_cancel_btn:
                // Cancelling in uninstall mode ends the whole process.
                System.exit(0);
                break;
            case R.id.dialog_version_update_uninstall_btn:
                // 已安装新app：前往新app并卸载当前app
                if (isAppInstalled(context, updateInfoBean.getNewPackageName())) {
                    toNewApp();
                    uninstall();
                    System.exit(0);
                } else {
                    PermissionUtils.getInstances().requestPermission(activity, new PermissionCallBack() {
                        @Override
                        public void onSuccess(String s) {
                            if (onUpdateListener != null) {
                                onUpdateListener.onUpdate(updateInfoBean);
                            }
                        }

                        @Override
                        public void onfail(String s) {

                        }
                    },Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
        }
    }

    private void toNewApp() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(updateInfoBean.getNewPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void uninstall() {
        Intent intent = new Intent();
        // Opens the system app-details page for AppConfig.APPLICATION_ID, where the user removes
        // the app; this does not uninstall anything by itself.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts(SCHEME, AppConfig.APPLICATION_ID, null));
        context.startActivity(intent);

    }

    /**
     * onUpdate receives the same bean the dialog was built with; onCancel is called only for a
     * non-forced cancel.
     */
    public interface OnUpdateListener {
        void onUpdate(UpdateInfoBean updateInfoBean);

        void onCancel();
    }

}
