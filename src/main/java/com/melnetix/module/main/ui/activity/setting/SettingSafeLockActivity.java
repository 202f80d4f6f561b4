/*
 * Screen that turns the app lock on or off and shows whether unlocking uses a fingerprint or the
 * wallet password. It reads the Lock object from AppDataManager, shows its state on the switch and
 * persists changes through lockPresenter.saveLock. With a registered fingerprint, switching on
 * must first pass fingerprint verification and is saved from fingerVerifySuccess. Without one,
 * every switch change is saved directly.
 */
package com.melnetix.module.main.ui.activity.setting;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kyleduo.switchbutton.SwitchButton;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.configs.Lock;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import javax.inject.Inject;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import app.wallet.AppDataManager;
import app.mvp.FingerprintContract;
import app.mvp.FingerprintVerifyPresenter;
import app.mvp.LockPresenter;
import app.wallet.module.main.R;

@Route(path = "/main/settingSafeLock")
public class SettingSafeLockActivity extends MainLockActivity implements FingerprintContract.FingerprintView {

    @BindView(2131429093)
    AppCompatTextView      mToolbarTitleTv;
    @BindView(2131429073)
    Toolbar                mToolbar;
    @BindView(2131428835)
    SwitchButton mSettingSafelockSb;
    @BindView(2131428837)
    AppCompatTextView mSettingSafelockWayTv;


    @Inject
    LockPresenter<BaseView> lockPresenter;
    @Inject
    FingerprintVerifyPresenter<FingerprintContract.FingerprintView> verifyPresenter;
    /**
     * Loaded once in initViews and mutated in place; every save writes this same object.
     */
    private Lock                lock;
    // ignores switch events fired while the screen is being set up
    private boolean initializing = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safelock;
    }

    @Override
    public void initInjector() {
        getMainActivityComponent().inject(this);
        lockPresenter.attachView(this);
        verifyPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.safe_lock_title);
        FingerprintIdentify fingerprintIdentify = new FingerprintIdentify(this);
        fingerprintIdentify.setSupportAndroidL(true);

        fingerprintIdentify.init();
        lock = AppDataManager.getInstance().getLock();
        mSettingSafelockSb.setChecked(lock.isLock());
        if (fingerprintIdentify.isHardwareEnable()) {
            if (fingerprintIdentify.isRegisteredFingerprint()) {
                // setLockWay changes only the in-memory object; the value is persisted with the
                // next saveLock call.
                lock.setLockWay(1);
                mSettingSafelockWayTv.setText(R.string.melnetix_setting_unlock_touchid);
                RxCompoundButton.checkedChanges(mSettingSafelockSb)
                        .compose(bindLifecycle())
                        .subscribe(isChecked -> {
                            // The first emission from checkedChanges arrives while initializing is
                            // true and is ignored. Switching on only starts verification and
                            // leaves lock unchanged until that succeeds.
                            if(!initializing) {
                                if (isChecked) {
                                    verifyPresenter.startVerify();
                                } else {
                                    lock.setLock(isChecked);
                                    lockPresenter.saveLock(lock);
                                }
                            }
                        });
            } else {
                lock.setLockWay(0);
                mSettingSafelockWayTv.setText(R.string.unlock_walletpassword);
                // This path has no initializing check, so the first emission on subscribe saves
                // the lock at once, with lock way 0.
                saveLockOnSwitchChange();
            }
        } else {
            lock.setLockWay(0);
            mSettingSafelockWayTv.setText(R.string.unlock_walletpassword);
            saveLockOnSwitchChange();
        }
        initializing = false;
    }

    // saves the lock setting whenever the switch changes
    private void saveLockOnSwitchChange(){
        RxCompoundButton.checkedChanges(mSettingSafelockSb)
                .compose(bindLifecycle())
                .subscribe(isChecked -> {
                    lock.setLock(isChecked);
                    lockPresenter.saveLock(lock);
                });
    }

    @Override
    public void onDestroy() {
        lockPresenter.detachView();
        verifyPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Switching on does not change lock, so this puts the switch back to the saved state. In the
     * fingerprint branch that setChecked reaches the listener's off path, which saves the off
     * state again.
     */
    @Override
    public void fingerVerifyCancle() {
        // 取消授权
        mSettingSafelockSb.setChecked(lock.isLock());
    }

    @Override
    public void fingerVerifySuccess(boolean isNoPassword, String password, boolean isPasswordVerified) {
        // The saved state follows isNoPassword as reported by the verifier, not the switch
        // position.
        lock.setLock(isNoPassword);
        lockPresenter.saveLock(lock);
    }

    @Override
    public void finish() {
        // The caller always gets RESULT_OK with an empty intent.
        setResult(RESULT_OK, new Intent());
        super.finish();
    }
}
