/*
 * Base for fragments that inflate their layout, bind views with ButterKnife, run one deferred data
 * load, and pass every message and loading call to the hosting BaseActivity. Subclasses supply
 * getLayoutId and initViews and may override initInjector, prepareViews and lazyLoad. The activity
 * reference is taken in onAttach and cleared in onDetach, and the display calls reach the activity
 * only between those two points.
 */
package com.melnetix.module.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.components.support.RxFragment;

import app.wallet.core.common.http.exception.ApiException;

public abstract class BaseFragment extends RxFragment implements BaseView {

    private BaseActivity mActivity;
    private Unbinder unbinder;

    // lazy-load state: lazyLoad() runs once, after the activity exists and the page is visible
    protected boolean dataLoaded;
    protected boolean visibleToUser;
    /**
     * Set in onActivityCreated rather than onResume, and like dataLoaded it is never reset in this
     * class, so a fragment whose view is recreated does not load again.
     */
    protected boolean resumed;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initInjector();
        // prepareViews runs before ButterKnife.bind, so bound fields are still null inside it;
        // initViews runs after binding and may use them.
        prepareViews();
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before or after onActivityCreated, and whichever of the two calls
        // comes second triggers the load. Example: a true hint first does nothing because resumed
        // is false, then onActivityCreated sets resumed and loads.
        this.visibleToUser = isVisibleToUser;
        tryLazyLoad();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        resumed = true;
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (visibleToUser && resumed && !dataLoaded) {
            lazyLoad();
            // The flag is set only after lazyLoad returns, so if lazyLoad throws, the load is
            // tried again on the next trigger.
            dataLoaded = true;
        }
    }

    public void initInjector() {

    }

    //do anything before initViews()
    public void prepareViews() {

    }

    //do the real lazy load
    public void lazyLoad() {

    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With a host that is not a BaseActivity, mActivity stays null, and bindLifecycle and
        // hideKeyboard then throw; the loading, onToast, onCompleted and onError calls check
        // for null.
        if (context instanceof BaseActivity) {
            this.mActivity = (BaseActivity) context;
        }
    }

    @Override
    public <T> com.trello.rxlifecycle.LifecycleTransformer<T> bindLifecycle() {
        return mActivity.bindLifecycle();
    }

    @Override
    public void showLoading() {
        if (mActivity != null) {
            mActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    @Override
    public void hideKeyboard() {
        mActivity.hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView so they do not outlive the destroyed
        // view.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        // After this the null-checked display calls do nothing.
        mActivity = null;
        super.onDetach();
    }

    @Override
    public void onToast(@StringRes int resId) {
        // getString resolves the id through the fragment's resources before any null check is
        // reached, so the resource overloads need an attached fragment.
        onToast(getString(resId));
    }

    @Override
    public void onToast(String msg) {
        if (mActivity != null) {
            mActivity.onToast(msg);
        }
    }

    @Override
    public void onCompleted(String msg) {
        if (mActivity != null) {
            mActivity.onCompleted(msg);
        }
    }

    @Override
    public void onCompleted(@StringRes int resId) {
        onCompleted(getString(resId));
    }

    @Override
    public void onError(String error) {
        if (mActivity != null) {
            mActivity.onError(error);
        }
    }

    @Override
    public void onError(@StringRes int resId) {
        onError(getString(resId));
    }

    @Override
    public void onError(ApiException apiException) {
        if (mActivity != null) {
            mActivity.onError(apiException);
        }
    }

    /**
     * Overrides Fragment.getContext with a narrower return type; it is null before onAttach, after
     * onDetach, or under a host that is not a BaseActivity.
     */
    public BaseActivity getContext() {
        return mActivity;
    }
}
