/*
 * Shows the management options for one EOS account passed in as WALLETINFO and routes each tapped
 * row to a backup, password, permission or delete flow. On start it parses the account's stored
 * JSON and searches the locally stored keys for the first one whose public key appears in any of
 * the account's permissions. That key, kept in keysInfo, is handed to the presenter with the
 * account, gates the password row, and decides whether the mnemonic row shows. EventBus
 * WalletSession events can close the screen or update the matched key's private key or encrypted
 * mnemonic.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Keys;
import com.melnetix.module.common.data.eos_sdk.rpc.account.Permissions;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callback.account.PairCallback;
import app.callback.account.WalletAbstractCallback;
import app.mvp.IdentityStatusPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.wallet.module.eos.R;

@Route(path = "/eos/manageWallet")
public class EosManageAccountActivity extends BaseEosActivity implements BackUpKeyContract.BackUpKeyView {

    /**
     * Extra key under which the matched keysInfo is passed to the password-change route.
     */
    public static final String EOS_KEYSINFO = "EOS_KEYSINFO";

    @BindView(2131428428)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428414)
    Toolbar mToolbar;
    @BindView(2131428032)
    AppCompatTextView mManageAccountNameTv;
    @BindView(2131427692)
    AppCompatTextView mDeleteAccountTv;
    @BindView(2131427432)
    LinearLayout      mAccountPasswordLl;
    @BindView(2131428038)
    LinearLayout      mManagerPermissionLl;
    @BindView(2131428039)
    LinearLayout      mManagerPrivatekeyLl;
    @BindView(2131428037)
    LinearLayout      mManagerMnemonicLl;
    @BindView(2131428559)
    View              mViewMt;
    @BindView(2131428553)
    View              mViewGreyMt24;
    @BindView(2131428091)
    AppCompatTextView mNoSecertPayTv;
    @BindView(2131428090)
    LinearLayout      mNoSecertPayLl;

    @Inject
    BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> presenter;
    @Inject
    IdentityStatusPresenter<BaseView>                   payHelper;

    private EosAccountBean  accountBean;
    /**
     * Stays null until initViews finds a local key listed in the account's permissions; several
     * actions check it before use.
     */
    private EosKeysInfoBean keysInfo;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_manageaccount;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection has to come first, because the presenters are null until it runs; both are
     * attached before the base class continues its setup.
     */
    @Override
    public void initInjector() {
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        payHelper.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registration is paired with the unregister in onDestroy; without it this screen would
        // keep receiving WalletSession events after it is gone.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        mToolbarTitleTv.setText(R.string.manage_account);

        // Without WALLETINFO only the title is set, and every row keeps its layout visibility.
        accountBean = getIntent().getParcelableExtra("WALLETINFO");

        if (accountBean != null) {

            // Wallet type 1 hides the options that need the private key
            if (accountBean.getWalletType() == 1) {
                mAccountPasswordLl.setVisibility(View.GONE);
                mManagerPermissionLl.setVisibility(View.GONE);
                mManagerPrivatekeyLl.setVisibility(View.GONE);
                mDeleteAccountTv.setVisibility(View.GONE);
                mViewMt.setVisibility(View.GONE);
                mViewGreyMt24.setVisibility(View.GONE);
            }

            // payHelper receives the no-secret-pay text and row to manage for this wallet.
            payHelper.bindWallet(this, accountBean, mNoSecertPayTv, mNoSecertPayLl);

            mManageAccountNameTv.setText(accountBean.getAccountName());

            String data = accountBean.getAccountInfo();
            // The stored account info is the JSON form of a GetAccountResponse; with no JSON, no
            // key is matched and keysInfo stays null.
            if (data != null) {
                GetAccountResponse accountResponse = new Gson().fromJson(data, GetAccountResponse.class);

                if (accountResponse != null) {
                    List<Permissions> permissionses = accountResponse.getPermissions();

                    List<EosKeysInfoBean> keysByAccount = presenter.getKeysByAccount(accountBean.getAccountName());

                    // An early return here, or when there are no permissions, leaves the mnemonic
                    // row at its layout default and the presenter without an account or key.
                    if (keysByAccount == null || keysByAccount.isEmpty()) {
                        return;
                    }

                    // Use the first local key that appears in one of the account's permissions
                    for (EosKeysInfoBean keys : keysByAccount) {
                        if (permissionses == null || permissionses.isEmpty()) {
                            return;
                        }
                        for (Permissions permissions : permissionses) {
                            for (Keys k : permissions.getRequired_auth().getKeys()) {
                                if (k.getKey().equalsIgnoreCase(keys.getPublicKey())) {
                                    keysInfo = keys;
                                    presenter.setWalletAccount(accountBean);
                                    presenter.setKeyInfo(keysInfo);
                                    break;
                                }
                            }
                            if (keysInfo != null) {
                                break;
                            }
                        }

                        if (keysInfo != null) {
                            break;
                        }
                    }

                    if (keysInfo == null) {
                        return;
                    }

                    // The mnemonic row shows only when the matched key has an encrypted mnemonic
                    // stored.
                    if (!TextUtils.isEmpty(keysInfo.getEnCryptMn())) {
                        mManagerMnemonicLl.setVisibility(View.VISIBLE);
                    } else {
                        mManagerMnemonicLl.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode) {
            // Only a successful result for request code 1050 refreshes the wallet status; other
            // codes and cancelled results are ignored.
            if (1050 == requestCode) {
                payHelper.refreshWalletStatus();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The views are detached and the bus unregistered before the base class tears down.
        presenter.detachView();
        payHelper.detachView();

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * These three view callbacks do nothing on this screen.
     */
    @Override
    public void returnPermission(String mnemonic, String publicKey) {
    }

    @Override
    public void returnNegativeFailed(String mnemonic) {
    }

    @Override
    public void openBackUpPrivateKeyActivity(String mnemonic, String publicKey) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Type 17 is the event the delete flow below posts, so deleting the wallet closes this
        // screen. Type 19 stores the label as the matched key's private key and refreshes the
        // status. Type 199 stores it as the encrypted mnemonic without a refresh. Empty labels, or
        // no matched key, are ignored.
        if (walletSession.getType() == 17) {
            finish();
        } else if (walletSession.getType() == 19) {
            if (!TextUtils.isEmpty(walletSession.getLabel()) && null != keysInfo) {
                keysInfo.setPrivateKey(walletSession.getLabel());
                payHelper.refreshWalletStatus();
            }
        } else if (walletSession.getType() == 199) {
            if (!TextUtils.isEmpty(walletSession.getLabel()) && null != keysInfo) {
                keysInfo.setEnCryptMn(walletSession.getLabel());
            }
        }
    }

    @OnClick({2131427432,
            2131427692,
            2131428038,
            2131428039,
            2131428037})
    public void onViewClicked(View view) {
        // Dispatches on the view id. The five ids listed above are the ones wired to this method.
        int id = view.getId();
        if (id == R.id.account_password_ll) {
            // With no matched key, tapping the password row does nothing.
            if (keysInfo != null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/eos/modifyWalletPassword")
                        .withParcelable(EOS_KEYSINFO, keysInfo)
                        .navigation();
            }
        } else if (id == R.id.delete_account_tv) {
            presenter.backUpWithWalletListener(BackUpWay.DeleteWallet, new WalletAbstractCallback() {
                @Override
                public void showWallet(BaseWalletAbstract bwa) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(17, bwa));
                }

                @Override
                public void openNoWalletActivity() {
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so the user cannot
                    // navigate back into the deleted wallet.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                }

                @Override
                public void onWalletsLoaded() {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                }
            });


        } else if (id == R.id.manager_permission_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/eos/managePermission")
                    .withParcelable("WALLETINFO", accountBean)
                    .navigation();
        } else if (id == R.id.manager_privatekey_ll) {
            // Only the first value of the pair is forwarded as PRIVATEKEY; the second value and
            // the update callback are unused.
            presenter.backUpWithKeyCallback(BackUpWay.PrivateKey, new PairCallback() {
                @Override
                public void onPairResult(String first, String second) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpPrivateKey").withString("PRIVATEKEY", first).navigation();
                }

                @Override
                public void onPairUpdate(String first, String second) {
                }
            });
        } else if (id == R.id.manager_mnenonic_ll) {
            presenter.backUpWithKeyCallback(BackUpWay.Mnemonic, new PairCallback() {
                @Override
                public void onPairResult(String first, String second) {
                    // The first value goes out as MN, with a fixed TYPE of 4.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/backUpMn").withString("MN", first).withInt("TYPE", 4).navigation();
                }

                @Override
                public void onPairUpdate(String first, String second) {
                }
            });
        }
    }
}
