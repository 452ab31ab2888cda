/*
 * Connects the web page activity's layout to its code. It sets click handlers for share, back and
 * close, and collects the five title-bar views into titleViews. bind must run after the layout is
 * set; unbind clears only the list field.
 */
package app.valrelin.view.H5;

import android.view.View;

import app.valrelin.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class U1CityWebViewNewActivity$$ViewBinder<T extends U1CityWebViewNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout. The quoted text names the
        // member it was wanted for in that error.
        view = (View) finder.findRequiredView(source, R.id.iv_head_share, "method 'shareData'");
        // DebouncingOnClickListener drops clicks that come in before the previous click has been
        // handled, so a double tap does not share twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareData(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_close, "method 'onCloseClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick(p0);
            }
        });
        // The list order is title, close, share, title layout, back. tv_close and iv_head_share
        // are both in this list and have click handlers.
        target.titleViews = ButterKnife.Finder.listOf(
                (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleViews'"),
                (View) finder.findRequiredView(source, R.id.tv_close, "field 'titleViews'"),
                (View) finder.findRequiredView(source, R.id.iv_head_share, "field 'titleViews'"),
                (View) finder.findRequiredView(source, R.id.activity_webview_title_layout, "field 'titleViews'"),
                (View) finder.findRequiredView(source, R.id.tv_back, "field 'titleViews'"));
    }

    @Override
    public void unbind(T target) {
        // Only the list is cleared; the click listeners set in bind stay on the views.
        target.titleViews = null;
    }
}
