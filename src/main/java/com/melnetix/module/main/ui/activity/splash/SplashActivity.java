package com.melnetix.module.main.ui.activity.splash;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.main.ui.activity.base.BaseMainActivity;

import javax.inject.Inject;

import app.wallet.core.main.presenter.SplashContract;
import app.wallet.core.main.presenter.SplashPresenter;
import v.wallet.core.main.R;

/**
 * The launcher. Scheme links come back here with SIMPLEWALLET_PARAM, which is handed on to the
 * screen that follows.
 */
@Route(path = "/main/splash")
public class SplashActivity extends BaseMainActivity implements SplashContract.View {

    @Inject
    SplashPresenter<SplashContract.View> presenter;

    private String walletParam;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_splash;
    }

    @Override
    public void initInjector() {
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        walletParam = getIntent().getStringExtra("SIMPLEWALLET_PARAM");
        presenter.route();
    }

    @Override
    public void toNoWallet() {
        ARouter.getInstance().build("/main/noWallet").navigation(this);
        close();
    }

    @Override
    public void toLock(int lockWay) {
        // Lock way 0 is the password lock; every other value is the finger lock, as in MainLockActivity.
        ARouter.getInstance().build(lockWay == 0 ? "/main/walletPasswordLock" : "/main/fingerLock")
                .withBoolean("GOMAIN", true)
                .withString("SIMPLEWALLET_PARAM", walletParam)
                .navigation(this);
        close();
    }

    @Override
    public void toMain() {
        ARouter.getInstance().build("/main/Main")
                .withBoolean("FIRSTENTER", true)
                .withString("SIMPLEWALLET_PARAM", walletParam)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.anim_fade_out))
                .navigation(this);
        close();
    }

    private void close() {
        finish();
        overridePendingTransition(0, R.anim.anim_fade_out);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
