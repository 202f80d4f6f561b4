/*
 * Screen for one ENU account: it shows the account name and no-secret-pay status, and routes
 * clicks to password change, permission management, private key backup or deletion. initViews
 * looks up the stored account by the address of the "WALLETINFO" extra and gives it to both
 * presenters, so later actions use that stored bean. Presenters are attached in initInjector and
 * detached in onDestroy. Between initViews and onDestroy, WalletSession events close the screen or
 * swap in an updated account.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import app.callback.account.EnuAccountCallback;
import app.callback.account.PairCallback;
import app.mvp.IdentityStatusPresenter;
import app.eos.transaction.BackUpContract;
import app.eos.transaction.BackUpPresenter;
import app.wallet.module.enu.R;
import app.wallet.module.enu.R2;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/enu/manageWallet")
public class EnuManageAccountActivity extends BaseEnuActivity implements BackUpContract.View2 {

    /**
     * Runs the BackUpWay flows started in onViewClicked and holds the account given through
     * setAccount.
     */
    @Inject
    BackUpPresenter<BackUpContract.View2> presenter;

    /**
     * Binds the no-secret-pay views to the account, and refreshes that status after a 1050 result
     * or a type 19 event.
     */
    @Inject
    IdentityStatusPresenter<BaseView> commonPresenter;

    /**
     * Stays null if the extra is missing or no stored wallet has its address; the password row
     * then does nothing.
     */
    private EnuAccountBean account;
    @BindView(R2.id.manage_account_name_tv)
    AppCompatTextView mManageAccountNameTv;

    @BindView(R2.id.delete_account_tv)
    AppCompatTextView mDeleteAccountTv;

    @BindView(R2.id.account_password_ll)
    LinearLayout mAccountPasswordLl;
    @BindView(R2.id.manager_permission_ll)
    LinearLayout mManagerPermissionLl;

    @BindView(R2.id.manager_privatekey_ll)
    LinearLayout mManagerPrivatekeyLl;

    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;

    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_manageaccount;
    }

    @Override
    public void initInjector() {
        // Injection must come first, otherwise both attachView calls would run on null fields.
        getEnuActivityComponent().injectManageAccount(this);
        presenter.attachView(this);
        commonPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with unregister in onDestroy; EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
        mToolbarTitleTv.setText(R.string.manage_account);

        BaseWalletAbstract defaultWallet = getIntent().getParcelableExtra("WALLETINFO");
        if (defaultWallet != null) {
            // The cast relies on findWallet returning an instance of the class it is given.
            account = (EnuAccountBean) presenter.getNodeConfig().findWallet(EnuAccountBean.class, defaultWallet.getAddress());
        }
        if (account != null) {
            presenter.setAccount(account);
            mManageAccountNameTv.setText(account.getAccountName());
        }

        commonPresenter.bindWallet(this, account, mNoSecertPayTv, mNoSecertPayLl);
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey, String way) {

    }

    @Override
    public void returnPermission(String permission, String owner) {
    }

    @Override
    public void returnNegativeFailed(String error) {

    }

    @OnClick({R2.id.account_password_ll, R2.id.delete_account_tv, R2.id.manager_permission_ll, R2.id.manager_privatekey_ll})
    public void onViewClicked(View view) {
        final int id = view.getId();
        // The binding wires exactly these four views to this method, so each click matches one
        // branch.
        if (id == R.id.account_password_ll) {
            if (account != null) {
                ARouter.getInstance().build("/enu/modifyWalletPassword")
                        .withParcelable("WALLETINFO", account).navigation();
            }

        } else if (id == R.id.delete_account_tv) {
            // Deletion runs through the backup presenter; whichever of these callbacks it invokes
            // decides where the user lands.
            presenter.backUpWithWalletCallback(BackUpWay.DeleteWallet, new EnuAccountCallback() {
                @Override
                public void showAccount(EnuAccountBean account) {
                    // 17: the account was deleted
                    EventBus.getDefault().post(new WalletSession(17, account));
                }

                @Override
                public void openNoWalletActivity() {
                    // NEW_TASK with CLEAR_TASK drops the existing task, so Back cannot return to
                    // this screen.
                    ARouter.getInstance().build("/main/noWallet").withFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                }

                @Override
                public void onAccountsLoaded() {
                    ARouter.getInstance().build("/main/Main").withFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                }
            });
        } else if (id == R.id.manager_permission_ll) {
            // The permission screen reads this extra directly as its account and fetches that
            // account's permissions.
            ARouter.getInstance().build("/enu/managePermission")
                    .withParcelable("WALLETINFO", account).navigation();
        } else if (id == R.id.manager_privatekey_ll) {
            // onPairUpdate is ignored; only the first string of onPairResult is passed on, as
            // "PRIVATEKEY".
            presenter.backUpWithKeyCallback(BackUpWay.PrivateKey, new PairCallback() {
                @Override
                public void onPairUpdate(String s, String s2) {
                }

                @Override
                public void onPairResult(String s, String s2) {
                    ARouter.getInstance().build("/main/backUpPrivateKey")
                            .withString("PRIVATEKEY", s).navigation();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the status as it is.
        if (RESULT_OK == resultCode && 1050 == requestCode) {
            commonPresenter.refreshWalletStatus();
        }
    }

    @Override
    public void onDestroy() {
        // Releasing both presenters and the subscription before super.onDestroy keeps callbacks
        // from reaching a destroyed view.
        presenter.detachView();
        commonPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession){
        // This screen's own delete callback posts type 17 too, so a deletion started here also
        // closes it.
        if (walletSession.getType() == 17){
            finish();
        } else if (walletSession.getType() == 19 && walletSession.getEnuAccount() != null) {
            // 19 carries an updated account
            this.account = walletSession.getEnuAccount();
            // The field and both presenters are updated before refreshWalletStatus, so the refresh
            // uses the new account.
            presenter.setAccount(walletSession.getEnuAccount());
            commonPresenter.setWallet(account);
            commonPresenter.refreshWalletStatus();
        }
    }
}
