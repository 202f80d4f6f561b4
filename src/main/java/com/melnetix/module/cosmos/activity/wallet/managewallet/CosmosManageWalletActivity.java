/*
 * Runs a settings screen for one Cosmos-family wallet. It shows the wallet's name and address and
 * decides which export and sub-address rows are visible for the wallet's chain. Each tapped row is
 * routed to another screen. The private-key, mnemonic, Terra Station export, sub-address and
 * delete actions each open a password dialog, and the chain's plugin checks the password; the
 * keypair the plugin returns then feeds the chosen action. The wallet read from the launch intent
 * is shared by all actions, and it is replaced or renamed when the password and name screens
 * return results. Both presenters are attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.cosmos.activity.wallet.managewallet;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.terra.TerraSationPrivatekey;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.AesUtils;
import com.melnetix.module.common.utils.Base64Utils2;
import com.melnetix.module.common.utils.CryptoUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.crypto2.AddressUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.cosmos.R2;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import app.callback.MessageCallback;
import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import lib.kit.core.res.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.bouncycastle.util.encoders.Hex;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@Route(path = "/cosmos/manageWallet")
public class CosmosManageWalletActivity extends BaseCosmosActivity implements WalletContract.WalletView {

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
    @BindView(R2.id.copy_keystore_item_tv)
    AppCompatTextView mCopyKeystoreIemTv;
    @BindView(R2.id.copy_keystore_item_ll_mt_24_v)
    View mCopyKeystoreItemLlMt24V;
    @BindView(R2.id.delete_wallet_mt24)
    View mDeleteWalletMt24;
    @BindView(R2.id.delete_wallet_tv_bottom_v)
    View mDeleteWalletTvBottomV;
    @BindView(R2.id.walletpassword_item_ll_v)
    View mWalletpasswordItemLlV;
    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;
    /**
     * Outer container of the sub-address row, whose visibility refreshWalletInfo toggles; the
     * click itself is bound to the inner sonaddress_item_ll.
     */
    @BindView(R2.id.sonaddress_item_top_ll)
    LinearLayout mCreateSonAddressLl;

    /**
     * Deletes the wallet and supplies the plugin configuration that verifyAndBackUp uses to check
     * passwords.
     */
    @Inject
    WalletPresenterImpl<WalletContract.WalletView> presenter;
    /**
     * Holds the wallet's status; it is refreshed when results 101 or 1050 come back.
     */
    @Inject
    IdentityStatusPresenter<BaseView> walletPresenter;

    /**
     * The wallet being managed, read from the WALLETINFO intent extra; it is null if the extra is
     * absent, which is why refreshWalletInfo, updateWalletName, verifyAndBackUp and buildKeystore
     * check it first.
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
        // Injection has to come before attachView, because both presenter fields stay null until
        // the component fills them.
        getCosmosActivityComponent().inject(this);
        presenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);
        wallet = getIntent().getParcelableExtra("WALLETINFO");
        // Shown here first, then refreshWalletInfo hides the row unless the chain and mnemonic
        // rules hold; with a null wallet it stays visible.
        mCreateSonAddressLl.setVisibility(View.VISIBLE);
        refreshWalletInfo();

        // Hands the presenter the wallet together with the no-secret-pay label and row.
        walletPresenter.bindWallet(this, wallet, mNoSecertPayTv, mNoSecertPayLl);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled child screen, is ignored and the
        // shown wallet stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 101 is the request code openModifyPassword uses. The password screen returns the
                // wallet as a new object, which replaces the local copy and is given to the status
                // presenter before it refreshes.
                case 101:
                    BaseWalletAbstract newWallet = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    setWallet(newWallet);
                    walletPresenter.setWallet(newWallet);
                    walletPresenter.refreshWalletStatus();
                    break;
                // 102 comes from openModifyWalletName; only the local wallet copy and the name
                // label change.
                case 102:
                    updateWalletName(data.getStringExtra("WALLETNAME_RESULTCODE"));
                    break;
                // On a 1050 result only the wallet status is refreshed and the wallet object is
                // kept.
                case 1050:
                    walletPresenter.refreshWalletStatus();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Ignores a null result so a missing extra never clears the wallet the rest of the screen
     * depends on.
     */
    private void setWallet(BaseWalletAbstract wallet) {
        if (wallet != null) {
            this.wallet = wallet;
        }
    }

    /**
     * Recomputes every row whose visibility depends on the wallet; with no wallet it changes
     * nothing and the layout defaults remain.
     */
    private void refreshWalletInfo() {
        if (wallet != null) {
            mManageWalletanameTv.setText(wallet.getWalletName());
            mManageWalletaddressTv.setText(wallet.getAddress());
            // The mnemonic row appears only when the keypair reports a mnemonic through isHashMn,
            // while the private-key row is shown for every wallet.
            mCopyMnenonicItemLl.setVisibility(wallet.getKeypairs().isHashMn() ? View.VISIBLE : View.GONE);

            mCopyPrivatekeyItemLl.setVisibility(View.VISIBLE);

            // Only the terra chain gets the keystore row, relabelled as a Terra Station
            // private-key export; tapping it ends in buildKeystore.
            if ("terra".equals(wallet.getBlockchain())) {
                mCopyKeystoreItemLl.setVisibility(View.VISIBLE);
                mCopyKeystoreIemTv.setText(R.string.export_terra_station_privatekey);
            } else {
                mCopyKeystoreItemLl.setVisibility(View.GONE);
            }

            // Sub-addresses are offered only for these chains and only when a mnemonic exists
            ArrayList<String> list = new ArrayList<>();
            list.add("cosmos");
            list.add("iris");
            list.add("secretnetwork");
            if (list.contains(wallet.getBlockchain())) {
                // The second check repeats the first, since the mnemonic row's visibility was set
                // from the same isHashMn flag above. Example: "iris" with isHashMn false hides the
                // row, and "terra" hides it whatever the flag.
                if (wallet.getKeypairs().isHashMn() && mCopyMnenonicItemLl.getVisibility() == View.VISIBLE) {
                    mCreateSonAddressLl.setVisibility(View.VISIBLE);
                } else {
                    mCreateSonAddressLl.setVisibility(View.GONE);
                }
            } else {
                mCreateSonAddressLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Changes only the in-memory wallet and its label.
     */
    private void updateWalletName(String name) {
        if (wallet != null) {
            wallet.setWalletName(name);
            mManageWalletanameTv.setText(name);
        }
    }

    /**
     * Request code 102 brings the new name back through onActivityResult; the screen slides in
     * from the bottom.
     */
    private void openModifyWalletName() {
        ARouter.getInstance().build("/main/modifyWalletName")
                .withParcelable("WALLETINFO", wallet)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, 102);
    }

    /**
     * Request code 101 brings the updated wallet back through onActivityResult.
     */
    private void openModifyPassword() {
        ARouter.getInstance().build("/main/cosmosModifyWalletPassword")
                .withParcelable("WALLETINFO", wallet)
                .navigation(this, 101);
    }

    @OnClick({R2.id.walletname_item_ll, R2.id.walletpassword_item_ll, R2.id.delete_wallet_tv, R2.id.copy_privatekey_item_ll,
            R2.id.copy_mnenonic_item_ll, R2.id.sonaddress_item_ll, R2.id.copy_keystore_item_ll})
    public void onViewClicked(View view) {
        // Every row except rename and password goes through verifyAndBackUp, so keys, mnemonics,
        // sub-addresses and deletion ask for the password each time.
        int i = view.getId();
        if (i == R.id.walletname_item_ll) {
            openModifyWalletName();
        } else if (i == R.id.walletpassword_item_ll) {
            openModifyPassword();
        } else if (i == R.id.copy_privatekey_item_ll) {
            verifyAndBackUp(BackUpWay.PrivateKey);
        } else if (i == R.id.copy_mnenonic_item_ll) {
            verifyAndBackUp(BackUpWay.Mnemonic);
        } else if (i == R.id.delete_wallet_tv) {
            verifyAndBackUp(BackUpWay.DeleteWallet);
        } else if (i == R.id.sonaddress_item_ll) {
            verifyAndBackUp(BackUpWay.CreateSonAddress);
        } else if (i == R.id.copy_keystore_item_ll) {
            verifyAndBackUp(BackUpWay.KeyStore);
        }
    }


    /**
     * Shows a keystore string on the keystore backup screen; buildKeystore sends its Terra Station
     * export to the private-key screen instead.
     */
    @Override
    public void openBackUpKeyStoreActivity(String keystore) {
        ARouter.getInstance().build("/main/backUpKeystore")
                .withString("KEYSTORE", keystore)
                .navigation();
    }

    @Override
    public void openBackUpMnActivity(String mnemonic) {
        ARouter.getInstance().build("/main/tortariaBackUpMn")
                .withString("MN", mnemonic)
                .navigation();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey) {
        // The raw key from the plugin passes through AddressUtils.formatPrivateKey before it is
        // shown.
        ARouter.getInstance().build("/main/backUpPrivateKey")
                .withString("PRIVATEKEY", AddressUtils.formatPrivateKey(privateKey))
                .navigation();
    }

    @Override
    public void openNoWalletActivity() {
        // NEW_TASK together with CLEAR_TASK empties the current task, so Back cannot return to
        // this screen.
        ARouter.getInstance().build("/main/noWallet")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();

    }

    @Override
    public void returnNewActiveWallet() {
        // Same task clearing as openNoWalletActivity, restarting at the main screen.
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    @Override
    public void showDeleteWalletDialog() {
        // Shown after verifyAndBackUp has verified the password. Confirm hides the keyboard and
        // then asks the presenter to delete the wallet; Cancel only dismisses.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_wallet_caution))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    hideKeyboard();
                    presenter.deleteWallet(wallet);
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create()
                .show();
    }

    @Override
    public void returnDeleteWalletSuccess() {
        // Posts a WalletSession event so EventBus subscribers can react to the deletion, then
        // closes this screen.
        EventBus.getDefault().post(new WalletSession(17));
        finish();
    }

    private void openSonAddress(String mn) {
        // Hands the verified mnemonic to the sub-address screen with the fixed chain label SCOSMOS
        // and the current wallet.
        ARouter.getInstance().build("/main/sonAddress")
                .withString("MN", mn)
                .withString("blockchain", "SCOSMOS")
                .withParcelable("WALLETINFO", wallet)
                .navigation();
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before super.onDestroy so their callbacks no longer reach this
        // view.
        presenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    // Asks for the password, checks it through the chain plugin, then runs the chosen action
    private void verifyAndBackUp(BackUpWay backUpWay) {
        if (wallet != null) {
            // The dialog reports either an error resource, shown through onError, or the typed
            // password as a string.
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int message) {
                    onError(message);
                }

                @Override
                public void showMessage(String result) {
                    // The loading spinner is hidden again on every path: plugin error, plugin
                    // success or missing plugin.
                    showLoading();
                    // The plugin is looked up by the wallet's blockchain string; a chain with no
                    // plugin gets the invaild_plugin error.
                    PluginApi api = presenter.getPluginConfig().getPlugin(wallet.getBlockchain());
                    if (api != null) {
                        // The plugin receives the password and wallet as JS parameters and answers
                        // with either a KeypairsBean or an ApiException.
                        api.verifyPassword(JsParams.buildWalletParams(result, wallet), new ZalraLixKeypairCallBack() {
                            @Override
                            public void errorException(ApiException e) {
                                hideLoading();
                                onError(e);
                            }

                            @Override
                            public void keypairCallBack(KeypairsBean bean) {
                                hideLoading();
                                // Types are compared through getType; any type not matched here,
                                // DeleteWallet included, falls through to the delete confirmation
                                // dialog.
                                if (backUpWay.getType() == BackUpWay.PrivateKey.getType()) {
                                    openBackUpPrivateKeyActivity(bean.getPrivateKey());
                                } else if (backUpWay.getType() == BackUpWay.Mnemonic.getType()) {
                                    openBackUpMnActivity(bean.getMnemonic());
                                } else if (backUpWay.getType() == BackUpWay.CreateSonAddress.getType()) {
                                    openSonAddress(bean.getMnemonic());
                                } else if (backUpWay.getType() == BackUpWay.KeyStore.getType()) {
                                    // The typed password is reused to encrypt the exported key, so
                                    // the export opens with the same password as the wallet.
                                    buildKeystore(result, bean.getPrivateKey());
                                } else {
                                    showDeleteWalletDialog();
                                }
                            }
                        });
                    } else {
                        hideLoading();
                        onError(R.string.invaild_plugin);
                    }

                }
            });
        }
    }


    /**
     * Builds a Terra Station style export. The private key is AES-encrypted under a key derived
     * from the password and a fresh salt, packed with the wallet's address and name into JSON,
     * then Base64-encoded and shown on the private-key backup screen.
     */
    private void buildKeystore(String password, String privatekey) {
        if (wallet != null) {
            // No scheduler is applied, so the derivation and encryption run on the thread that
            // calls subscribe.
            Observable.create(
                    (Observable.OnSubscribe<String>) subscriber -> {
                        try {
                            // Two independent random values: s salts the key derivation, and v is
                            // hex-decoded and passed to AesUtils as its IV.
                            String s = CryptoUtils.generateSalt();
                            String v = CryptoUtils.generateSalt();
                            String k = CryptoUtils.deriveKey(password, s);
                            String encrypted_key = AesUtils.encrypt(privatekey, Hex.decode(k), Hex.decode(v));
                            TerraSationPrivatekey terraSationPrivatekey = new TerraSationPrivatekey();
                            terraSationPrivatekey.setAddress(wallet.getAddress());
                            terraSationPrivatekey.setName(wallet.getWalletName());
                            // salt, iv and ciphertext are stored concatenated
                            terraSationPrivatekey.setEncrypted_key(s + v + encrypted_key);
                            Gson gson = new Gson();
                            String privatekeyByBase64 = gson.toJson(terraSationPrivatekey);
                            // The JSON is Base64-encoded as UTF-8 so the whole export is one
                            // string; any exception from derivation or encryption reaches the
                            // ProgressSubscriber through onError.
                            subscriber.onNext(Base64Utils2.encodeUtf8Base64(privatekeyByBase64));
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }).subscribe(new ProgressSubscriber<String>(CosmosManageWalletActivity.this) {
                @Override
                public void onNext(String content) {
                    ARouter.getInstance().build("/main/backUpPrivateKey")
                            .withString("PRIVATEKEY", content)
                            .navigation();
                }

                @Override
                public void onApiError(ApiException e) {
                    // Besides the base handling, the error is shown through the activity's
                    // onError.
                    super.onApiError(e);
                    CosmosManageWalletActivity.this.onError(e);
                }
            });
        }
    }
}
