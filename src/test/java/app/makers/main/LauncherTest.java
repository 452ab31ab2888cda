/*
 * Checks where the launcher routes. With the first-run flag cleared and a stored guider, it goes
 * to the main screen. On a fresh install, it opens the guide the first time and login the next,
 * and the guide's skip button also leads to login. route() starts the launcher and returns the
 * class of the first intent it starts.
 */
package app.makers.main;

import android.content.Intent;

import app.JobTest;
import app.makers.api.MakersConfig;
import app.makers.login.MakersLoginActivity;
import app.valrelin.R;
import app.valrelin.view.login.GuideActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LauncherTest extends JobTest {

    private String route() {
        start(LauncherActivity.class, null);
        return next().getComponent().getClassName();
    }

    @Test
    public void storedGuiderOpensMain() {
        MakersConfig.setFirstIn(false);
        login(1001, 1);
        assertEquals(NewMainActivity.class.getName(), route());
    }

    @Test
    public void firstRunOpensGuideOnceAndGoLeadsToLogin() {
        assertEquals(GuideActivity.class.getName(), route());
        assertEquals(MakersLoginActivity.class.getName(), route());
        GuideActivity guide = start(GuideActivity.class, new Intent());
        click(root(guide), R.id.activity_guide_skip_iv);
        Intent login = next();
        assertEquals(MakersLoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
