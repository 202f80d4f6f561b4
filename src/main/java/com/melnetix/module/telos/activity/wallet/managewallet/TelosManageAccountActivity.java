/*
 * Shows the management screen for one Telos account. It takes the wallet passed under
 * "WALLETINFO", looks up the stored TelosAccountBean by its address, and gives that account to the
 * backup presenter. The identity-status presenter receives the wallet and the no-secert-pay views.
 * Taps on four rows lead through ARouter to password change, permission management, deletion or
 * private-key backup; deletion and backup first go through presenter flows whose callbacks decide
 * where to go next. WalletSession events on the EventBus keep the screen current. The registration
 * made in initViews is undone in onDestroy.
 */
package com.melnetix.module.telos.activity.wallet.managewallet;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

import app.callback.account.PairCallback;
import app.callback.account.TelosAccountCallback;
import app.mvp.IdentityStatusPresenter;
import app.eos.transfer.WalletBackupContract;
import app.eos.transfer.WalletBackupPresenter;
import app.wallet.core.telos.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other screens open it by route string and pass the
 * wallet as the "WALLETINFO" parcelable.
 */
@Route(path = "/telos/manageWallet")
public class TelosManageAccountActivity extends BaseTelosActivity implements WalletBackupContract.View2 {

    /**
     * Typed on BaseView because it needs only the base view callbacks. It is refreshed after a
     * successful result for request 1050 and after the account is replaced.
     */
    @Inject
    IdentityStatusPresenter<BaseView> walletPresenter;

    /**
     * Holds the current account through setTelosAccount and runs the delete and private-key backup
     * flows started from onViewClicked.
     */
    @Inject
    WalletBackupPresenter<WalletBackupContract.View2> accountPresenter;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar                      mToolbar;
    @BindView(R.id.manage_account_name_tv)
    AppCompatTextView            mManageAccountNameTv;
    @BindView(R.id.account_password_ll)
    LinearLayout                 mAccountPasswordLl;
    @BindView(R.id.manager_permission_ll)
    LinearLayout                 mManagerPermissionLl;
    @BindView(R.id.manager_privatekey_ll)
    LinearLayout                 mManagerPrivatekeyLl;
    @BindView(R.id.delete_account_tv)
    AppCompatTextView            mDeleteAccountTv;
    @BindView(R.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;

    /**
     * Null until initViews finds a stored account matching the passed wallet's address; it stays
     * null if the extra is missing or nothing matches.
     */
    private TelosAccountBean mAccount;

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
        // Injection must come first because both presenter fields are empty until the component
        // fills them.
        getTelosActivityComponent().injectManageAccount(this);
        accountPresenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered before the views are filled; onDestroy unregisters, and the pair must stay
        // balanced or the bus keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);

        mToolbarTitleTv.setText(R.string.manage_account);

        // Only the passed wallet's address is used, so the screen works on the stored account
        // rather than the parcelled object.
        BaseWalletAbstract wallet = getIntent().getParcelableExtra("WALLETINFO");
        if (wallet != null) {
            mAccount = (TelosAccountBean) accountPresenter.getNodeConfig().findWallet(TelosAccountBean.class, wallet.getAddress());
        }

        if (mAccount != null) {
            accountPresenter.setTelosAccount(mAccount);
            mManageAccountNameTv.setText(mAccount.getAccountName());
        }

        // Called even when the extra was missing, so bindWallet receives the possibly null wallet
        // as is.
        walletPresenter.bindWallet(this, wallet, mNoSecertPayTv, mNoSecertPayLl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and so is every request code other than 1050.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1050:
                    walletPresenter.refreshWalletStatus();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before the bus is unregistered and before super.onDestroy.
        accountPresenter.detachView();
        walletPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the handler may update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // 17: account deleted, 43: account replaced
        if (session.getType() == 17) {
            finish();
        } else if (session.getType() == 43) {
            // A replace event without an account is ignored and the current account stays.
            if (session.getTelosAccount() == null) {
                return;
            }
            // mAccount is set first, so the title, both presenters and the status refresh all use
            // the replacement.
            mAccount = session.getTelosAccount();
            mManageAccountNameTv.setText(mAccount.getAccountName());
            accountPresenter.setTelosAccount(session.getTelosAccount());
            walletPresenter.setWallet(mAccount);
            walletPresenter.refreshWalletStatus();
        }
    }

    /**
     * One handler serves the four clickable rows and dispatches on the view id.
     */
    @OnClick({R.id.account_password_ll, R.id.delete_account_tv, R.id.manager_permission_ll, R.id.manager_privatekey_ll})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.account_password_ll) {
            // The password screen needs an account, so the tap does nothing if none was found.
            if (mAccount != null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/modifyWalletPassword").withParcelable("WALLETINFO", mAccount).navigation();
            }
        } else if (i == R.id.delete_account_tv) {
            // Deletion runs through a presenter dialog. showAccount posts a type 17 session, which
            // finishes this screen and any other subscriber that treats 17 as deleted. The other
            // two callbacks clear the task and restart at the no-wallet screen or at the main
            // screen.
            accountPresenter.backupWithDialogCallback(BackUpWay.DeleteWallet, new TelosAccountCallback() {
                @Override
                public void showAccount(TelosAccountBean telosAccountBean) {
                    EventBus.getDefault().post(new WalletSession(17, telosAccountBean));
                }

                @Override
                public void openNoWalletActivity() {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                }

                @Override
                public void onAccountsLoaded() {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                }

            });

        } else if (i == R.id.manager_permission_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/managePermission").withParcelable("WALLETINFO", mAccount).navigation();
        } else if (i == R.id.manager_privatekey_ll) {
            // onPairResult opens the backup screen with only the private key, and the public key
            // is dropped. onPairUpdate does nothing.
            accountPresenter.backupWithWalletCallback(BackUpWay.PrivateKey, new PairCallback() {
                @Override
                public void onPairResult(String privateKey, String publicKey) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpPrivateKey")
                            .withString("PRIVATEKEY", privateKey).navigation();
                }

                @Override
                public void onPairUpdate(String privateKey, String publicKey) {

                }
            });
        }
    }

    /**
     * The three View2 callbacks are empty, so any presenter call to them has no visible effect on
     * this screen.
     */
    @Override
    public void openBackUpPrivateKeyActivity(String privateKey, String publicKey) {

    }

    @Override
    public void returnNegativeFailed(String msg) {

    }

    @Override
    public void returnPermission(String owner, String active) {

    }
}
