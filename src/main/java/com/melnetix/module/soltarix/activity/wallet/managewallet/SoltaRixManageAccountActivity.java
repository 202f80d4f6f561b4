package com.melnetix.module.soltarix.activity.wallet.managewallet;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.mvp.IdentityStatusPresenter;
import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;
import app.wallet.modules.soltarix.R;

/**
 * Manages one SoltaRix account: password, permissions, private key export and deletion. The
 * account comes from the WALLETINFO extra and is read again from storage by its address.
 */
@Route(path = "/soltarix/manageWallet")
public class SoltaRixManageAccountActivity extends BaseSoltaRixActivity
        implements DeleteWalletContract.View2, SoltaRixBackUpContract.SoltaRixBackUpView, View.OnClickListener {

    AppCompatTextView mToolbarTitleTv;
    Toolbar mToolbar;
    AppCompatTextView mManageAccountNameTv;
    AppCompatTextView mNoSecertPayTv;
    LinearLayout mNoSecertPayLl;

    @Inject
    DeleteWalletPresenter<DeleteWalletContract.View2> deleteWalletPresenter;
    @Inject
    SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView> backUpPresenter;
    @Inject
    IdentityStatusPresenter<BaseView> identityStatusPresenter;

    private SoltaRixAccountBean account;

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
        getSoltaRixActivityComponent().inject(this);
        deleteWalletPresenter.attachView(this);
        backUpPresenter.attachView(this);
        identityStatusPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        mToolbar = findViewById(R.id.toolbar);
        mManageAccountNameTv = findViewById(R.id.manage_account_name_tv);
        mNoSecertPayTv = findViewById(R.id.no_secert_pay_tv);
        mNoSecertPayLl = findViewById(R.id.no_secert_pay_ll);
        findViewById(R.id.delete_account_tv).setOnClickListener(this);
        findViewById(R.id.account_password_ll).setOnClickListener(this);
        findViewById(R.id.manager_permission_ll).setOnClickListener(this);
        findViewById(R.id.manager_privatekey_ll).setOnClickListener(this);

        EventBus.getDefault().register(this);
        mToolbarTitleTv.setText(R.string.manage_account);
        BaseWalletAbstract wallet = getIntent().getParcelableExtra("WALLETINFO");
        if (wallet != null) {
            account = deleteWalletPresenter.getNodeConfig().findWalletByClass(SoltaRixAccountBean.class, wallet.getAddress());
        }
        if (account != null) {
            mManageAccountNameTv.setText(account.getAccountName());
        }
        identityStatusPresenter.bindWallet(this, account, mNoSecertPayTv, mNoSecertPayLl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && 1050 == requestCode) {
            identityStatusPresenter.refreshWalletStatus();
        }
    }

    @Override
    public void onDestroy() {
        deleteWalletPresenter.detachView();
        backUpPresenter.detachView();
        identityStatusPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 17: the account was deleted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        if (walletSession.getType() == 17) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.delete_account_tv) {
            deleteWalletPresenter.deleteWallet(account);
        } else if (id == R.id.account_password_ll) {
            if (account != null) {
                List<SoltaRixKeysInfoBean> keys = deleteWalletPresenter.getNodeConfig().findSoltaRixKeyList(account.getAccountName());
                if (keys != null && !keys.isEmpty()) {
                    ARouter.getInstance().build("/soltarix/modifyWalletPassword")
                            .withParcelable("EOSKEYSINFO", keys.get(0))
                            .navigation(this, 1050);
                }
            }
        } else if (id == R.id.manager_permission_ll) {
            ARouter.getInstance().build("/soltarix/managePermission")
                    .withParcelable("WALLETINFO", account)
                    .navigation();
        } else if (id == R.id.manager_privatekey_ll) {
            backUpPresenter.loadAccountPermission(account);
        }
    }

    @Override
    public void returnDeleteSuccess(int type, SoltaRixAccountBean next) {
        if (type == 0) {
            EventBus.getDefault().post(new WalletSession(17, next));
        } else if (type == 1) {
            ARouter.getInstance().build("/main/noWallet")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation();
        } else if (type == 2) {
            ARouter.getInstance().build("/main/Main")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation();
        } else {
            finish();
        }
    }

    @Override
    public void openSoltaRixBackUpPrivateKeyActivity(String privateKey, String password) {
        ARouter.getInstance().build("/main/backUpPrivateKey")
                .withString("PRIVATEKEY", privateKey)
                .navigation();
    }

    @Override
    public void returnPermission(String permission, String publicKey) {
    }

    @Override
    public void returnNegativeFailed(String message) {
    }

    @Override
    public void showDeleteWalletDialog(SoltaRixAccountBean account) {
    }
}
