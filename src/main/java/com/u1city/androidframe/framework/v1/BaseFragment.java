/*
 * Base page for a pager or a stand-alone fragment. It inflates and binds its layout, then drives
 * setImmersion, the one-time lazyLoadData and onVisible from becameVisible. Two paths reach
 * becameVisible: setUserVisibleHint when the view exists, and a post queued in onViewCreated for
 * the first display. mIsFirstVisite keeps lazyLoadData to one call.
 */
package com.u1city.androidframe.framework.v1;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.u1city.androidframe.customView.loading.LoadingDialog;
import com.u1city.androidframe.immersion.ImmersionHelper;

import butterknife.ButterKnife;

/**
 * Page of the layout that setLayoutResId() names. onViewCreated() runs once the views are bound.
 * Each time the page becomes visible (its pager page selected, or shown alone) setImmersion() runs,
 * the first time lazyLoadData(), then onVisible(). mIsFirstVisite stays true until that first time,
 * which comes after the first onResume.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected boolean mIsFirstVisite = true;
    private ImmersionHelper immersion;
    private LoadingDialog loading;

    protected abstract int setLayoutResId();

    protected abstract void onViewCreated();

    protected abstract void lazyLoadData();

    protected void onVisible() {
    }

    public void setImmersion() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The loading dialog and toasts use this context, so they need the fragment attached
        // first.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(setLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
        // A pager can set the hint before the view exists, when the check in setUserVisibleHint
        // fails. This post catches that first display. mIsFirstVisite skips it if becameVisible
        // already ran.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getUserVisibleHint() && mIsFirstVisite) {
                    becameVisible();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without a view, the bound fields are not ready yet, so the call waits for the post in
        // onViewCreated.
        if (isVisibleToUser && getView() != null) {
            becameVisible();
        }
    }

    private void becameVisible() {
        setImmersion();
        if (mIsFirstVisite) {
            mIsFirstVisite = false;
            // The flag is cleared before loading, so a second visibility event during the load
            // does not load again.
            lazyLoadData();
        }
        onVisible();
    }

    public ImmersionHelper getImmersion() {
        if (immersion == null) {
            immersion = new ImmersionHelper(getActivity());
        }
        return immersion;
    }

    public void showRequestLoading() {
        if (loading == null) {
            loading = new LoadingDialog(mContext);
        }
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void dismissRequestLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog together with the view, so a request left showing it is not stranded.
        dismissRequestLoading();
        super.onDestroyView();
    }
}
