/*
 * Shows the account management screen for one wallet and turns each row tap into either a route to
 * another screen or a presenter-driven flow. The wallet arrives as the WALLETINFO extra. initViews
 * resolves it to the stored account, and both presenters then work on that account. The presenters
 * must be attached in initInjector before initViews uses them. Both presenters and the event bus
 * registration are released in onDestroy. WalletSession events keep the screen in step: type 17
 * closes it, and type 19 swaps in the new account and refreshes its status.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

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
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.yas.activity.base.BaseYasActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callback.account.PairCallback;
import app.callback.account.YasAccountCallback;
import app.mvp.IdentityStatusPresenter;
import app.transfer.eos.BackUpContract;
import app.transfer.eos.BackUpPresenter;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;

@Route(path = "/yas/manageWallet")
public class YasManageAccountActivity extends BaseYasActivity implements
        BackUpContract.BackUpView
     {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView    mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar              mToolbar;
    @BindView(R2.id.manage_account_name_tv)
    AppCompatTextView    mManageAccountNameTv;
    /**
     * This view and the three LinearLayouts below also send their taps to onViewClicked.
     */
    @BindView(R2.id.delete_account_tv)
    AppCompatTextView    mDeleteAccountTv;
    @BindView(R2.id.account_password_ll)
    LinearLayout         mAccountPasswordLl;
    @BindView(R2.id.manager_permission_ll)
    LinearLayout         mManagerPermissionLl;
    @BindView(R2.id.manager_privatekey_ll)
    LinearLayout         mManagerPrivatekeyLl;
    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView    mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout         mNoSecertPayLl;

    /**
     * Injected in initInjector and null until then, so nothing may use it earlier.
     */
    @Inject
    BackUpPresenter<BackUpContract.BackUpView>      accountPresenter;
    @Inject
    IdentityStatusPresenter<BaseView>      walletPresenter;

    /**
     * Current account. It is null when the extra was missing or no stored account matched the
     * address, and in that case the password row does nothing. A type 19 event replaces it in
     * place.
     */
    private YasAccountBean account;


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
        // Injection has to run first: the presenter fields are null until this call, so attaching
        // before it would throw a NullPointerException.
        getYasActivityComponent().inject(this);
        accountPresenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        mToolbarTitleTv.setText(R.string.manage_account);
        BaseWalletAbstract wallet = getIntent().getParcelableExtra("WALLETINFO");
        if (wallet != null) {
            // Looks up the stored account by the wallet's address. The parcelable itself serves
            // only as the lookup key here and is passed unchanged to bindWallet below.
            account =  accountPresenter.getNodeConfig().findWalletByClass(YasAccountBean.class, wallet.getAddress());
        }
        if (account != null) {
            // The presenter keeps its own reference, so it must receive the account before any
            // backUp call in onViewClicked.
            accountPresenter.setYasAccount(account);
            mManageAccountNameTv.setText(account.getAccountName());
        }
        walletPresenter.bindWallet(this, wallet, mNoSecertPayTv, mNoSecertPayLl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return triggers a refresh; cancelled returns and any other request
        // code are ignored.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                // returning from the status update screen
                case 1050:
                    walletPresenter.refreshWalletStatus();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        accountPresenter.detachView();
        walletPresenter.detachView();
        // Matches the register call in initViews; without it the bus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // 17: wallet deleted, 19: account updated
        if (event.getType() == 17) {
            finish();
        } else if (event.getType() == 19) {
            // A type 19 event that carries no account is ignored, and the current account stays.
            if (event.getYasAccount() != null) {
                this.account = event.getYasAccount();
                accountPresenter.setYasAccount(event.getYasAccount());
                // The activity and both presenters all get the same new account before the
                // refresh, so the status shown belongs to it.
                walletPresenter.setWallet(account);
                walletPresenter.refreshWalletStatus();
            }
        }
    }

    @OnClick({R2.id.account_password_ll, R2.id.delete_account_tv, R2.id.manager_permission_ll, R2.id.manager_privatekey_ll})
    public void onViewClicked(View view) {

        int id = view.getId();

        if (id == R.id.account_password_ll) {
            if (account != null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/yas/modifyWalletPassword").withParcelable("WALLETINFO", account).navigation();
            }
        } else if (id == R.id.delete_account_tv) {
            // Deletion runs through the presenter's backup flow, and the callbacks decide where
            // the app goes afterwards.
            accountPresenter.backUp(BackUpWay.DeleteWallet, new YasAccountCallback() {
                @Override
                public void showAccount(YasAccountBean account) {
                    // Type 17 finishes this screen and any open YasManagePermissionActivity,
                    // because both subscribe to it and finish on that type.
                    EventBus.getDefault().post(new WalletSession(17, account));
                }

                @Override
                public void openNoWalletActivity() {
                    // NEW_TASK together with CLEAR_TASK drops the whole back stack, so back cannot
                    // return to the deleted wallet's screens.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                }

                @Override
                public void onAccountsLoaded() {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                }
            });
        } else if (id == R.id.manager_permission_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/yas/managePermission").withParcelable("WALLETINFO", account).navigation();
        } else if (id == R.id.manager_privatekey_ll) {
            // The private key comes back through onPairResult and is handed to the backup screen
            // as a string extra.
            accountPresenter.backUp(BackUpWay.PrivateKey, new PairCallback() {

                @Override
                public void onPairResult(String privateKey, String publicKey) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpPrivateKey").withString("PRIVATEKEY", privateKey).navigation();
                }

                @Override
                public void onPairUpdate(String privateKey, String publicKey) {

                }
            });
        }
    }

    @Override
    public void returnNegativeFailed(String errorMessage) {

    }

    @Override
    public void returnPermission(String type, String permission) {

    }

    @Override
    public void openBackUpPrivateKeyActivity(String password, String access) {

    }

}
