/*
 * Shows and manages one BOS account. initViews takes the wallet passed under "WALLETINFO", looks
 * up the stored BosAccountBean by its address, shows the account name and hands the account to
 * both presenters. The four clickable rows each lead to one action: delete the account, change the
 * password, open permission management, or show the private key. Deletion and key export run
 * through backUpWalletPresenter and finish in the callbacks passed to it. EventBus WalletSession
 * events keep the screen in step with changes made on other screens: it closes when an account is
 * deleted, and it swaps in the new bean on update.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.widgets.session.WalletSession;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.res.R;
import app.res.R2;
import app.callback.account.BosAccountCallback;
import app.callback.account.PairCallback;
import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import app.mvp.IdentityStatusPresenter;

/**
 * ARouter opens this screen by path; callers must put a BaseWalletAbstract under "WALLETINFO", and
 * only its address is used.
 */
@Route(path = "/bos/manageWallet")
public class BosManageAccountActivity extends BaseBosActivity implements BackUpContract.BackUpView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.manage_account_name_tv)
    AppCompatTextView mManageAccountNameTv;
    @BindView(R2.id.delete_account_tv)
    AppCompatTextView mDeleteAccountTv;
    @BindView(R2.id.account_password_ll)
    LinearLayout mAccountPasswordLl;
    @BindView(R2.id.manager_permission_ll)
    LinearLayout mManagerPermissionLl;
    /**
     * Injected in initInjector and attached to this view there; it resolves the account and runs
     * the delete and private-key actions.
     */
    @Inject
    BackUpWalletPresenter<BackUpContract.BackUpView> backUpWalletPresenter;
    @BindView(R2.id.manager_privatekey_ll)
    LinearLayout mManagerPrivatekeyLl;
    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;
    @Inject
    IdentityStatusPresenter<BaseView> identityStatusPresenter;
    /**
     * Stays null when no wallet extra arrives or no stored BOS account matches the address; type
     * 19 events replace it later.
     */
    private BosAccountBean bosAccount;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_manageaccount;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must happen before attachView, because the presenter fields are null until the
        // component fills them.
        getBosActivityComponent().inject(this);
        backUpWalletPresenter.attachView(this);
        identityStatusPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy; EventBus rejects a second registration of
        // the same subscriber, so this must run once per instance.
        EventBus.getDefault().register(this);
        mToolbarTitleTv.setText(R.string.manage_account);
            BaseWalletAbstract baseWalletAbstract = getIntent().getParcelableExtra("WALLETINFO");
            if (baseWalletAbstract != null) {
                // Re-reads the account from the node config by class and address, so the stored
                // bean is used rather than the parcel that was passed in.
                bosAccount = backUpWalletPresenter.getNodeConfig().findWalletByClass(BosAccountBean.class, baseWalletAbstract.getAddress());
            }
        // If no account was found, the name field stays blank and backUpWalletPresenter gets no
        // account.
        if (bosAccount != null) {
            backUpWalletPresenter.setAccount(bosAccount);
            mManageAccountNameTv.setText(bosAccount.getAccountName());
        }
        // Runs even when bosAccount is null, passing null on to the identity presenter along with
        // the no-secret-pay views.
        identityStatusPresenter.bindWallet(this, bosAccount, mNoSecertPayTv, mNoSecertPayLl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; a refresh happens only when the password screen
        // returns RESULT_OK.
        if (RESULT_OK == resultCode) {
            // 1050: request code of the password modification screen
            if (1050 == requestCode) {
                identityStatusPresenter.refreshWalletStatus();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Presenters are detached and the subscriber is removed before super.onDestroy, so no
        // callback or event reaches a destroyed screen.
        backUpWalletPresenter.detachView();
        identityStatusPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 17: the account was deleted, 19: the account was updated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Any type 17 event closes the screen, whichever account it carries.
        if (walletSession.getType() == 17){
            finish();
        }else if (walletSession.getType() == 19 && walletSession.getBosAccount() != null){
            // Updates are applied only when the event carries an account; the field and both
            // presenters get the same bean, so later actions use the new data.
            bosAccount = walletSession.getBosAccount();
            identityStatusPresenter.setWallet(bosAccount);
            backUpWalletPresenter.setAccount(walletSession.getBosAccount());
        }
    }

    @Override
    public void openBackUpPrivateKeyActivity(String password, String token) {

    }

    @Override
    public void returnPermission(String key, String address) {

    }

    @Override
    public void returnNegativeFailed(String address) {

    }

    @OnClick({R2.id.delete_account_tv, R2.id.account_password_ll, R2.id.manager_permission_ll, R2.id.manager_privatekey_ll})
    public void onViewClicked(View view) {
        // Click handling compares against R ids, while the binding annotation uses R2 ids.
        int i = view.getId();
        if (i == R.id.delete_account_tv) {
            // The presenter performs the deletion and reports through this callback; showAccount
            // posts a type 17 event, which also finishes this screen through onMessageEvent.
            backUpWalletPresenter.setWalletActionView(BackUpWay.DeleteWallet, new BosAccountCallback() {
                @Override
                public void showAccount(BosAccountBean bosAccount) {
                    EventBus.getDefault().post(new WalletSession(17, bosAccount));
                }

                @Override
                public void openNoWalletActivity() {
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so the user cannot
                    // go back into the deleted account's screens.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/main/noWallet")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation();
                }

                @Override
                public void onAccountsLoaded() {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/main/Main")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation();
                }
            });
        } else if (i == R.id.account_password_ll) {

            // Request code 1050 matters: onActivityResult refreshes the wallet status only for
            // that code.
            if (bosAccount != null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bos/modifyWalletPassword")
                        .withParcelable("WALLETINFO", bosAccount)
                        .navigation(this, 1050);
            }
        } else if (i == R.id.manager_permission_ll) {
            // Passes bosAccount as it stands, even if it is null.
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/bos/managePermission")
                    .withParcelable("WALLETINFO", bosAccount)
                    .navigation();
        } else if (i == R.id.manager_privatekey_ll) {
            // The presenter supplies the private key through onPairResult, and the key is
            // forwarded as a plain string extra.
            backUpWalletPresenter.setPrivateKeyCallback(BackUpWay.PrivateKey, new PairCallback() {
                        @Override
                        public void onPairResult(String privateKey, String address) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpPrivateKey")
                                    .withString("PRIVATEKEY", privateKey)
                                    .navigation();
                        }

                        @Override
                        public void onPairUpdate(String privateKey, String address) {

                        }
                    }
            );
        }
    }
}
