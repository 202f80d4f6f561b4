/*
 * Shows one wallet's name and address and lets the user rename it, change its password, export its
 * private key or mnemonic, or delete it. initViews reads the wallet from the launching intent into
 * the wallet field. Every action reads that field, and the password and rename results write back
 * into it. Export and delete both go through backUpWallet: a password dialog, then verification
 * through a plugin, and only once a key pair comes back does the backup screen or the delete
 * confirmation open. initInjector attaches both injected presenters and onDestroy detaches them;
 * manageWalletPresenter deletes wallets and supplies plugins, while walletPresenter receives the
 * wallet and the mNoSecertPay views.
 */
package com.melnetix.module.dranovo.activity.wallet.managewallet;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.dranovo.activity.base.BaseDranoVoActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.callback.MessageCallback;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;
import v.kit.core.dranovo.R;
import v.kit.core.dranovo.R2;

/**
 * Callers must put the wallet under the "WALLETINFO" extra, because initViews reads it from the
 * launching intent.
 */
@Route(path = "/dranovo/manageWallet")
public class DranoVoManageWalletActivity extends BaseDranoVoActivity implements WalletContract.WalletView {

    /**
     * Does the deletion in showDeleteWalletDialog and provides the plugin config that backUpWallet
     * uses to check passwords.
     */
    @Inject
    WalletPresenterImpl<WalletContract.WalletView> manageWalletPresenter;
    /**
     * Bound to the wallet and the mNoSecertPay views in initViews, and asked to refresh status
     * after a password change or a 1050 result.
     */
    @Inject
    IdentityStatusPresenter<BaseView> walletPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.walletaddress_item_ll)
    LinearLayout mWalletaddressItemLl;
    @BindView(R2.id.walletname_item_ll)
    LinearLayout mWalletnameItemLl;
    @BindView(R2.id.walletpassword_item_ll)
    LinearLayout mWalletpasswordItemLl;
    @BindView(R2.id.copy_keystore_item_ll)
    LinearLayout mCopyKeystoreItemLl;
    @BindView(R2.id.copy_privatekey_item_ll)
    LinearLayout mCopyPrivatekeyItemLl;
    @BindView(R2.id.copy_mnenonic_item_ll)
    LinearLayout mCopyMnenonicItemLl;
    @BindView(R2.id.delete_wallet_tv)
    AppCompatTextView mDeleteWalletTv;
    @BindView(R2.id.manage_walletaddress_tv)
    AutofitTextView mManageWalletaddressTv;
    @BindView(R2.id.manage_walletaname_tv)
    AppCompatTextView mManageWalletanameTv;
    @BindView(R2.id.whitelist_item)
    LinearLayout mWhiteListItem;
    @BindView(R2.id.whitelist_item_ll)
    LinearLayout mWhiteListItemLl;
    @BindView(R2.id.copy_keystore_item_ll_mt_24_v)
    View mCopyKeystoreItemLlMt24V;
    @BindView(R2.id.delete_wallet_mt24)
    View mDeleteWalletMt24;
    @BindView(R2.id.delete_wallet_tv_bottom_v)
    View mDeleteWalletTvBottomV;
    @BindView(R2.id.walletpassword_item_ll_v)
    View mWalletpasswordItemLlV;
    @BindView(R2.id.copy_privatekey_item_view)
    View mView;
    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;
    /**
     * Stays null if the intent carries no "WALLETINFO" extra; refreshWalletInfo and setWalletName
     * then leave the screen unchanged. setWallet only ever replaces it with a non-null value.
     */
    private BaseWalletAbstract wallet;

    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_managewallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, since both presenter fields are still null until
        // inject fills them.
        getDranoVoActivityComponent().inject(this);
        manageWalletPresenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);
        wallet = getIntent().getParcelableExtra("WALLETINFO");
        // Both views are hidden on every launch; refreshWalletInfo does not touch them, so they
        // stay hidden.
        mCopyKeystoreItemLl.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);
        // Has to run after the wallet is read from the intent on the line above, or it sees null
        // and fills in nothing.
        refreshWalletInfo();
        walletPresenter.bindWallet(this, wallet, mNoSecertPayTv, mNoSecertPayLl);
    }

    /**
     * Updates both the held wallet object and the label, so a later action sends the new name. A
     * null wallet means nothing changes.
     */
    private void setWalletName(String walletName) {
        if (wallet != null) {
            wallet.setWalletName(walletName);
            mManageWalletanameTv.setText(walletName);
        }
    }

    /**
     * Opens the rename screen. onActivityResult treats request code 102 as
     * a rename result, so the two numbers must stay equal.
     */
    private void openModifyWalletName() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/modifyWalletName")
                .withParcelable("WALLETINFO", wallet)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(
                        this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, 102);
    }

    /**
     * The result comes back with request code 101, and onActivityResult then replaces the held
     * wallet with the returned one.
     */
    private void openModifyWalletPassword() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/cosmosModifyWalletPassword")
                .withParcelable("WALLETINFO", wallet)
                .navigation(this, 101);
    }

    /**
     * Assumes getKeypairs() is non-null. The mnemonic row appears only when isHashMn() is true,
     * while the private key row is always shown.
     */
    private void refreshWalletInfo() {
        if (wallet != null) {
            mManageWalletanameTv.setText(wallet.getWalletName());
            mManageWalletaddressTv.setText(wallet.getAddress());
            mCopyMnenonicItemLl.setVisibility(wallet.getKeypairs().isHashMn() ? View.VISIBLE : View.GONE);
            mCopyPrivatekeyItemLl.setVisibility(View.VISIBLE);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK is ignored for every request code, so cancelling a
        // sub-screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // This local hides the field. setWallet skips a null extra, but
                    // walletPresenter.setWallet gets the extra exactly as read.
                    BaseWalletAbstract wallet = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    setWallet(wallet);
                    walletPresenter.setWallet(wallet);
                    walletPresenter.refreshWalletStatus();
                    break;
                case 102:
                    setWalletName(data.getStringExtra("WALLETNAME_RESULTCODE"));
                    break;
                // Request 1050 brings no data that is read here; it only triggers a status
                // refresh.
                case 1050:
                    walletPresenter.refreshWalletStatus();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        manageWalletPresenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openNoWalletActivity() {
        // NEW_TASK together with CLEAR_TASK ends the current task, so the no-wallet screen is left
        // as the only activity.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/noWallet")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void returnDeleteWalletSuccess() {
        // Posts WalletSession(17) on the default EventBus before closing, so subscribers hear of
        // the deletion while this screen is still finishing.
        EventBus.getDefault().post(new WalletSession(17));
        this.finish();
    }

    @Override
    public void returnNewActiveWallet() {
        // Uses the same task-clearing flags as openNoWalletActivity, so "/main/Main" starts on an
        // empty back stack.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void showDeleteWalletDialog() {
        // Reached only after backUpWallet has checked the password. Confirming hides the keyboard
        // and asks the presenter to delete the held wallet; Cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_wallet_caution))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    hideKeyboard();
                    manageWalletPresenter.deleteWallet(wallet);
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create().show();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey) {
        // Gets the private key that verifyPassword returned and passes it on unchanged in the
        // "PRIVATEKEY" extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/backUpPrivateKey")
                .withString("PRIVATEKEY", privateKey)
                .navigation();
    }

    @Override
    public void openBackUpKeyStoreActivity(String keystore) {
        // Passes the keystore text unchanged in the "KEYSTORE" extra to the backup screen.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/backUpKeystore")
                .withString("KEYSTORE", keystore)
                .navigation();
    }

    @Override
    public void openBackUpMnActivity(String mn) {
        // Gets the mnemonic from the verified key pair and sends it under "MN".
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/tortariaBackUpMn")
                .withString("MN", mn)
                .navigation();
    }

    /**
     * Delete does not open its confirmation directly: like the two export rows, it first goes
     * through the password check in backUpWallet.
     */
    @OnClick({R2.id.walletname_item_ll, R2.id.walletpassword_item_ll, R2.id.delete_wallet_tv, R2.id.copy_privatekey_item_ll, R2.id.copy_mnenonic_item_ll})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.walletname_item_ll) {
            openModifyWalletName();
        } else if (i == R.id.walletpassword_item_ll) {
            openModifyWalletPassword();
        } else if (i == R.id.copy_privatekey_item_ll) {
            backUpWallet(BackUpWay.PrivateKey);
        } else if (i == R.id.copy_mnenonic_item_ll) {
            backUpWallet(BackUpWay.Mnemonic);
        } else if (i == R.id.delete_wallet_tv) {
            backUpWallet(BackUpWay.DeleteWallet);
        }
    }

    /**
     * Example: tapping delete calls backUpWallet(DeleteWallet). The dialog passes the typed text
     * to showMessage, which sends it to verifyPassword. On success keypairCallBack matches neither
     * PrivateKey nor Mnemonic, so showDeleteWalletDialog opens.
     */
    private void backUpWallet(final BackUpWay backUpWay) {
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int messageRes) {
                // A resource message from the dialog is shown as an error, with no loading
                // indicator and no plugin call.
                DranoVoManageWalletActivity.this.onError(messageRes);
            }

            @Override
            public void showMessage(String message) {
                // Loading starts before the plugin lookup, so each of the three exits below (key
                // pair, error, no plugin) must hide it again.
                showLoading();
                // The entered password is checked through the "okchainex" plugin, which returns the key pair
                PluginApi pluginApi = manageWalletPresenter.getPluginConfig().getPlugin("okchainex");
                if (pluginApi != null) {
                    // The typed text is used as the password and is bundled with the current
                    // wallet by JsParams.buildWalletParams.
                    pluginApi.verifyPassword(JsParams.buildWalletParams(message, wallet), new ZalraLixKeypairCallBack() {
                        @Override
                        public void keypairCallBack(KeypairsBean keypairsBean) {
                            hideLoading();
                            // Matching is done on getType(), so any way whose type equals neither
                            // PrivateKey nor Mnemonic falls through to the delete dialog.
                            if (backUpWay.getType() == BackUpWay.PrivateKey.getType()) {
                                openBackUpPrivateKeyActivity(keypairsBean.getPrivateKey());
                            } else if (backUpWay.getType() == BackUpWay.Mnemonic.getType()) {
                                openBackUpMnActivity(keypairsBean.getMnemonic());
                            } else {
                                showDeleteWalletDialog();
                            }
                        }

                        @Override
                        public void errorException(ApiException apiException) {
                            hideLoading();
                            onError(apiException);
                        }
                    });
                } else {
                    // Without the plugin the flow stops after an invaild_plugin error; the
                    // password dialog is not shown again.
                    hideLoading();
                    onError(R.string.invaild_plugin);
                }
            }

        });
    }

    /**
     * Ignores null so that a password result without a wallet extra keeps the wallet already held.
     */
    private void setWallet(BaseWalletAbstract wallet) {
        if (wallet != null) {
            this.wallet = wallet;
        }
    }
}
