package app.makers.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.makers.api.CheckPrefs;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.login.MakersLoginActivity;
import app.valrelin.view.login.GuideActivity;

import com.u1city.androidframe.common.system.SystemUtil;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.RequestCallback;

/**
 * The launcher: the guide on the first run, else the main screen for a stored guider, else login.
 * It asks whether this version is in review (IS_IN_CHECK, "0" in review, read by the login screens, the work platform
 * and the Mine tab) and fetches the area list.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuiderApi.getInstance().getGuiderVisitorInfoByVersion(SystemUtil.getVersionName(this),
                new RequestCallback(getApplicationContext()) {
                    @Override
                    public void onResult(HttpResult result) throws Exception {
                        CheckPrefs.setInCheck(result.getString("isInCheck"));
                    }
                });
        // The city picker of the profile editor reads this list.
        GuiderApi.getInstance().getAreaList(new RequestCallback(getApplicationContext()) {
            @Override
            public void onResult(HttpResult result) {
                CheckPrefs.setSpeedinessAddress(result.getData());
            }
        });
        Class<?> target;
        if (MakersConfig.isFirstIn()) {
            MakersConfig.setFirstIn(false);
            target = GuideActivity.class;
        } else if (MakersConfig.hasGuider()) {
            target = NewMainActivity.class;
        } else {
            target = MakersLoginActivity.class;
        }
        startActivity(new Intent(this, target));
        finish();
    }
}
