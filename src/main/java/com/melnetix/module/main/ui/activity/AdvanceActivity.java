/*
 * Settings screen whose only action is a row that clears dapp-related data. Tapping it reports
 * success, clears the node config's dapp cache and then removes all web cookies. The LockPresenter
 * is injected and attached in initInjector, and detached in onDestroy before the base class runs
 * its own teardown.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import javax.inject.Inject;

import app.mvp.LockPresenter;
import app.lib.core.res.R;

@Route(path = "/main/advance")
public class AdvanceActivity extends MainLockActivity {

    @BindView(2131429093)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131429073)
    Toolbar mToolbar;
    @BindView(2131427699)
    LinearLayout mClearLl;

    @Inject
    LockPresenter<BaseView> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_advance;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView because the presenter field is null until the
        // component fills it.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.advance_settings);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(2131427699)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.clear_ll) {
            // Success is reported before the cache and cookies are actually cleared.
            onCompleted(getString(R.string.dapp_clear_cache_success));
            presenter.getNodeConfig().clearDappCache();
            // createInstance must run first, since CookieSyncManager.getInstance throws
            // IllegalStateException if no instance has been created.
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }
}
