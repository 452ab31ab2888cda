/*
 * Shows a placeholder screen with a toolbar whose back button closes the screen and whose title
 * comes from the launching intent; the content area shows the waiting layout while the web view
 * stays hidden.
 */
package app.makers.common;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;

import butterknife.Bind;

public class WaitDevelopActivity extends DgBaseActivity {

    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_wait_develop)
    LinearLayout llWaitDevelop;
    @Bind(R.id.wv_about_me)
    WebView wvAboutMe;

    @Override
    protected int setLayoutResId() {
        return R.layout.module_need_develop;
    }

    @Override
    protected void onCreate() {
        initTitle();

        llWaitDevelop.setVisibility(View.VISIBLE);
        wvAboutMe.setVisibility(View.GONE);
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
        // The title is read from the "Title" extra; if the intent carries none, getStringExtra
        // returns null and the title shows no text.
        String title = getIntent().getStringExtra("Title");
        toolbarTitle.setText(title);
    }
}
