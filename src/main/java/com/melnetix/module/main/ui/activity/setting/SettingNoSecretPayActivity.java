package com.melnetix.module.main.ui.activity.setting;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kyleduo.switchbutton.SwitchButton;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.activity.lock.LockContract;
import com.melnetix.module.main.ui.activity.lock.LockPresenter;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import javax.inject.Inject;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import app.remote.api.PayPasswordManager;
import app.mvp.FingerprintContract;
import app.mvp.FingerprintVerifyPresenter;
import app.wallet.module.main.R;

@Route(path = "/main/settingNoSecretPay")
public class SettingNoSecretPayActivity extends MainLockActivity implements FingerprintContract.FingerprintView, LockContract.View{

    @BindView(2131429093)
    AppCompatTextView      mToolbarTitleTv;
    @BindView(2131429073)
    Toolbar                mToolbar;
    @BindView(2131428837)
    AppCompatTextView      mSettingSafelockWayTv;
    @BindView(2131428833)
    SwitchButton           mSettingNosecretPaySb;
    @BindView(2131428834)
    LinearLayout           mSettingNosecretWayLl;


    @Inject
    FingerprintVerifyPresenter<FingerprintContract.FingerprintView> verifyPresenter;
    @Inject
    LockPresenter<LockContract.View> lockManager;
    String   password;
    /**
     * When both wallet and identity are set, wallet wins in every branch: refresh, save and
     * password check all test it first.
     */
    BaseWalletAbstract wallet;
    IdentityDb identity;
    // ignores switch events fired while the screen is being set up
    private boolean initializing = true;

    /**
     * Rather than saving, this starts fingerprint verification, so storing the password needs both
     * this step and fingerVerifySuccess.
     */
    @Override
    public void returnVerifySuccess() {
        verifyPresenter.startVerify();
    }

    @Override
    public void returnVerifyFailed() {
        refreshNoSecretPaySwitch();
    }

    @Override
    public void returnPinedStatus(boolean open) {

    }

    @Override
    public void fingerVerifyCancle() {
        refreshNoSecretPaySwitch();
    }

    @Override
    public void fingerVerifySuccess(boolean isNoPassword, String password, boolean isPasswordVerified) {
        // The password argument is ignored; the saved value is the dialog text held in
        // this.password.
        savePassword(this.password);
    }

    private void savePassword(String pwd) {
        if(wallet != null){
            PayPasswordManager.getInstance().savePassword(this,wallet.getBlockchain(),wallet.getAddress(),pwd);
        }else if(identity != null){
            // Without a wallet, the entry is stored under the fixed keys "MATHID" and "ADDRESS",
            // the same keys refreshNoSecretPaySwitch reads together with type 4.
            PayPasswordManager.getInstance().savePassword(this,"MATHID", "ADDRESS",pwd);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_no_secert_pay;
    }

    @Override
    public void initInjector() {
        // Injection must run before attachView, since both presenter fields are null until then.
        getMainActivityComponent().inject(this);
        verifyPresenter.attachView(this);
        lockManager.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {

        mToolbarTitleTv.setText(R.string.no_secert_pay_title);

        wallet = getIntent().getParcelableExtra("WALLETINFO");
        identity = getIntent().getParcelableExtra("IDENTITYINFO");

        // wallets of type 4 use the identity's setting instead
        if(wallet != null && wallet.getWalletType() == 4){
            identity = lockManager.getNodeConfig().getIdentity();
            // Clearing the wallet makes every later branch take the identity path, because the
            // wallet is always tested first.
            wallet = null;
        }
        FingerprintIdentify fingerprintIdentify = new FingerprintIdentify(this);
        fingerprintIdentify.setSupportAndroidL(true);

        fingerprintIdentify.init();
        // The switch is set from storage before any listener exists, so this setChecked cannot
        // reach the dialog or save logic.
        refreshNoSecretPaySwitch();
        // the switch only reacts when fingerprint unlock is available
        if (fingerprintIdentify.isHardwareEnable() && fingerprintIdentify.isRegisteredFingerprint()) {
            mSettingSafelockWayTv.setText(R.string.melnetix_setting_unlock_touchid);

            // checkedChanges emits the current state as soon as it is subscribed. That first value
            // arrives while initializing is still true and is dropped.
            RxCompoundButton.checkedChanges(mSettingNosecretPaySb)
                    .compose(bindLifecycle())
                    .subscribe(isChecked -> {
                        if (!initializing) {
                            if (isChecked) {
                                DialogUtils.showPasswordInputDialog(this,new NoSecretPayCallback(this));
                            } else {
                                // Switching off needs no verification: an empty password replaces
                                // the stored one immediately.
                                savePassword("");
                            }
                        }
                    });
        }
        initializing = false;
    }

    // shows the stored no-secret-pay state on the switch
    final void refreshNoSecretPaySwitch(){
        // With neither wallet nor identity, the switch is left as it is. Once initializing is
        // false, a refresh that changes the switch reaches the listener again, so a reset to off
        // also saves an empty password.
        if(wallet != null){
            mSettingNosecretPaySb.setChecked(PayPasswordManager.getInstance().hasPassword(this,wallet.getBlockchain(),wallet.getAddress(),wallet.getWalletType()));
        }else if(identity != null){
            mSettingNosecretPaySb.setChecked(PayPasswordManager.getInstance().hasPassword(this,"MATHID","ADDRESS",4));
        }
    }

    @Override
    public void onDestroy() {
        verifyPresenter.detachView();
        lockManager.detachView();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK with an empty intent, whether or not the setting changed.
        setResult(RESULT_OK, new Intent());
        super.finish();
    }
}
