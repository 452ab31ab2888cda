/*
 * Checks that selecting the helper tab for guider 1001 loads the markPower page into the helper
 * fragment's web view. It also checks that each showSource call made through the page's JavaScript
 * bridge starts a web page for the URL it was given.
 */
package app.makers.helper;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import app.JobTest;
import app.makers.api.MakersConfig;
import app.makers.main.NewMainActivity;
import app.valrelin.R;
import app.valrelin.presenter.H5.WebSourceJsHandler;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

public class MakersHelperFragmentTest extends JobTest {

    @Test
    public void helperTabLoadsMarkPowerAndOpensTheLinkedPages() {
        NewMainActivity main = main(1001, 1);
        click(root(main), R.id.rb_help);
        WebView web = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MakersHelperFragment) web = f.getView().findViewById(R.id.wv_about_me);
        }
        assertEquals(MakersConfig.h5Url + "/markPower", Shadows.shadowOf(web).getLastLoadedUrl());
        // Empties the started-intent queue, so that each next() below returns only the page opened
        // by the showSource call just before it.
        while (next() != null) { }

        WebSourceJsHandler page = (WebSourceJsHandler) Shadows.shadowOf(web).getJavascriptInterface("local_obj");
        page.showSource(101, MakersConfig.h5Url + "/helperDetail?id=7");
        idle();
        assertEquals(MakersConfig.h5Url + "/helperDetail?id=7", webPageUrl(next()));
        page.showSource(102, MakersConfig.h5Url + "/helperList");
        idle();
        assertEquals(MakersConfig.h5Url + "/helperList", webPageUrl(next()));
    }
}
