/*
 * Shows one wallet's management screen: its name and checksum-cased address, plus rows for
 * renaming, changing the password, backing up key material, deriving sub-addresses, whitelisting
 * and deletion. The wallet arrives as a Parcelable extra, and setupWalletViews decides which rows
 * appear from its mnemonic, chain and wallet type. Every backup, sub-address and delete action
 * first goes through handleBackUp, which asks for the password and verifies it with the chain's
 * plugin before opening the matching screen or the delete dialog. Results from the rename and
 * password screens come back through onActivityResult and update the held wallet.
 */
package com.melnetix.module.eth.ui.activity.wallet.managewallet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.web3j.crypto.Keys;

import app.callback.MessageCallback;
import app.wallet.js.JsParams;
import app.mvp.IdentityStatusPresenter;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.eth.R;
import app.wallet.core.eth.R2;

@Route(path = "/eth/manageWallet")
public class EthManageWalletActivity extends BaseEthActivity implements ManageWalletContract.ManageWalletView {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.manage_walletaddress_tv)
    AutofitTextView mManageWalletaddressTv;
    @BindView(R2.id.walletname_item_ll)
    LinearLayout mWalletnameItemLl;
    @BindView(R2.id.walletpassword_item_ll)
    LinearLayout mWalletpasswordItemLl;
    @BindView(R2.id.copy_keystore_item_ll)
    LinearLayout mCopyKeystoreItemLl;
    @BindView(R2.id.copy_privatekey_item_ll)
    LinearLayout mCopyPrivatekeyItemLl;
    @BindView(R2.id.manage_walletaname_tv)
    AppCompatTextView mManageWalletanameTv;
    @BindView(R2.id.copy_mnenonic_item_ll)
    LinearLayout mCopyMnenonicItemLl;
    @BindView(2131427630)
    View mLine;
    @BindView(R2.id.delete_wallet_mt24)
    View mDeleteWalletMt24;
    @BindView(R2.id.delete_wallet_tv)
    AppCompatTextView mDeleteWalletTv;
    @BindView(R2.id.delete_wallet_tv_bottom_v)
    View mDeleteWalletTvBottomV;
    @BindView(R2.id.copy_keystore_item_ll_mt24_v)
    View mCopyKeystoreItemLlMt24V;


    @BindView(R2.id.walletaddress_item_ll)
    LinearLayout mWalletaddressItemLl;
    @BindView(R2.id.walletpassword_item_ll_v)
    View mWalletpasswordItemLlV;
    @BindView(R2.id.noSecret_pay_ll)
    LinearLayout mNoSecertPayLl;
    @BindView(R2.id.noSecret_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R2.id.sonaddress_item_ll_top)
    LinearLayout mSonAddressItemTopLl;
    @BindView(R2.id.sonaddress_item_ll)
    LinearLayout mSonAddressItemLl;
    @BindView(R2.id.whitelist_item_ll)
    LinearLayout mWhiteListItemLl;
    @BindView(R2.id.whitelist_item)
    LinearLayout mWhiteListItem;

    /**
     * Handles deletion and supplies getPluginConfig, which handleBackUp uses to find the chain's
     * plugin for password checks.
     */
    @Inject
    DeleteWalletPresenter<ManageWalletContract.ManageWalletView> presenter;
    /**
     * Drives the no-secret-pay row. It is bound to the wallet in initViews and refreshed after a
     * password change or a 1050 result arrives.
     */
    @Inject
    IdentityStatusPresenter<BaseView> noSecretPayHelper;

    /**
     * Wallet being managed. It stays null if the intent lacks the extra, and in that case
     * setupWalletViews, updateWalletName and handleBackUp do nothing.
     */
    private BaseWalletAbstract wallet;
    /**
     * Request code for the password-change screen, matched in onActivityResult to read back the
     * updated wallet.
     */
    public static final int MODIFYWALLETPASSWORD_REQUSETCODE = 101;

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
        getEthActivityComponent().injectEthManageWalletActivity(this);
        presenter.attachView(this);
        noSecretPayHelper.attachView(this);
        super.initInjector();
    }

    /**
     * The wallet must be read from the intent before setupWalletViews and bindWallet run, since
     * both work on the wallet field.
     */
    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);
        wallet = (BaseWalletAbstract) getIntent().getParcelableExtra("WALLETINFO");
        setupWalletViews();
        noSecretPayHelper.bindWallet(this, wallet, mNoSecertPayTv, mNoSecertPayLl);
    }

    /**
     * Acts only on RESULT_OK, so a cancelled screen leaves the wallet and views unchanged. A
     * password result replaces the wallet only when the returned extra is non-null (see
     * setWallet), then hands the held wallet to the helper. Request code 102 belongs to the rename
     * screen and updates the name and its label in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case MODIFYWALLETPASSWORD_REQUSETCODE:
                    BaseWalletAbstract m = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    setWallet(m);
                    noSecretPayHelper.setWallet(wallet);
                    noSecretPayHelper.refreshWalletStatus();
                    break;
                case 102:
                    String walletname = data.getStringExtra("WALLETNAME_RESULTCODE");
                    updateWalletName(walletname);
                    break;
                case 1050:
                    noSecretPayHelper.refreshWalletStatus();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Releases this view from both presenters before the base class's own teardown.
     */
    @Override
    public void onDestroy() {
        presenter.detachView();
        noSecretPayHelper.detachView();
        super.onDestroy();
    }

    /**
     * The annotation binds by R2 ids while the body compares against R ids. Keystore, private key,
     * mnemonic, delete and sub-address all route through handleBackUp, so each needs the password
     * first, while rename, password change and whitelist open directly.
     */
    @OnClick({R2.id.walletname_item_ll, R2.id.walletpassword_item_ll, R2.id.copy_keystore_item_ll, R2.id.delete_wallet_tv, R2.id.copy_privatekey_item_ll, R2.id.copy_mnenonic_item_ll, R2.id.whitelist_item_ll,R2.id.sonaddress_item_ll})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.walletname_item_ll) {
            openModifyWalletNameActivity();
        } else if (i == R.id.walletpassword_item_ll) {
            openModifyPasswordActivity();
        } else if (i == R.id.copy_keystore_item_ll) {
            handleBackUp(BackUpWay.KeyStore);
        } else if (i == R.id.copy_privatekey_item_ll) {
            handleBackUp(BackUpWay.PrivateKey);
        } else if (i == R.id.copy_mnenonic_item_ll) {
            handleBackUp(BackUpWay.Mnemonic);
        } else if (i == R.id.delete_wallet_tv) {
            handleBackUp(BackUpWay.DeleteWallet);
        } else if (i == R.id.whitelist_item_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/whitelist/whiteList").withString("WHITELISTWALLETADDRESS", wallet.getAddress()).navigation(this, MODIFYWALLETPASSWORD_REQUSETCODE);
        } else if (i == R.id.sonaddress_item_ll) {
            handleBackUp(BackUpWay.CreateSonAddress);
        }
    }

    /**
     * Opens the mnemonic backup screen with the mnemonic passed as a string extra.
     */
    public void openBackUpMnActivity(String mn) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/tortariaBackUpMn").withString("MN", mn).navigation();
    }

    /**
     * Passes the mnemonic, a fixed blockchain string and the whole wallet to the sub-address
     * screen.
     */
    private void openSonAddressActivity(String mn) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/sonAddress").withString("MN", mn).withString("blockchain", "SETH").withParcelable("WALLETINFO", wallet).navigation();
    }


    public void openBackUpKeyStoreActivity(String keyStore) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpKeystore").withString("KEYSTORE", keyStore).navigation();
    }

    public void openBackUpPrivateKeyActivity(String privateKey) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpPrivateKey").withString("PRIVATEKEY", privateKey).navigation();
    }


    /**
     * Confirming hides the keyboard and asks the presenter to delete the held wallet. Cancel has
     * no listener, so it just dismisses the dialog.
     */
    @Override
    public void showDeleteWalletDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(getString(R.string.delete_wallet_caution))
                .setPositiveButton(getString(R.string.confirm), (dialog1, which) -> {
                    hideKeyboard();
                    presenter.deleteWallet(wallet);
                }).setNegativeButton(getString(R.string.cancle), null).create();
        dialog.show();
    }

    /**
     * The NEW_TASK and CLEAR_TASK flags start the target as the root of a fresh task, dropping
     * this screen and everything under it.
     */
    @Override
    public void openNoWalletActivity() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    @Override
    public void returnNewActiveWallet() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    /**
     * Broadcasts the deleted wallet on the default EventBus, wrapped in a WalletSession with code
     * 17, then closes this screen.
     */
    @Override
    public void returnDeleteWalletSuccess(BaseWalletAbstract wallet) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(17, wallet));
        finish();
    }

    /**
     * Order matters here. The mnemonic row is first shown or hidden from the encoded mnemonic, the
     * chain switch may then override that, and the sub-address row reads the final visibility. For
     * example, an eth wallet of type 0 that has a mnemonic ends with the mnemonic row hidden, so
     * the sub-address row is hidden too. getBlockchain and getKeypairs must be non-null, since a
     * switch on a null String throws.
     */
    private void setupWalletViews() {
        if (wallet != null) {
            mManageWalletanameTv.setText(wallet.getWalletName());

            // Checksum casing is applied only to a non-empty address; an empty or null address is
            // shown as is.
            mManageWalletaddressTv.setText(!TextUtils.isEmpty(wallet.getAddress()) ? Keys.toChecksumAddress(wallet.getAddress()) : wallet.getAddress());

            if (!TextUtils.isEmpty(wallet.getKeypairs().getEncodeMnemonic())) {
                mCopyMnenonicItemLl.setVisibility(View.VISIBLE);
            } else {
                mCopyMnenonicItemLl.setVisibility(View.GONE);
            }
            // On eth the wallet type decides. Types 0 and 2 hide the mnemonic and private-key
            // rows, and type 2 also shows the whitelist. Type 3 hides the password, backup and
            // delete rows along with their spacers. Any other type shows the private-key row.
            switch (wallet.getBlockchain()) {
                case "eth":
                    if(wallet.getWalletType() == 0){
                        mCopyMnenonicItemLl.setVisibility(View.GONE);
                        mCopyPrivatekeyItemLl.setVisibility(View.GONE);
                    } else if (wallet.getWalletType() == 2){
                        mCopyMnenonicItemLl.setVisibility(View.GONE);
                        mCopyPrivatekeyItemLl.setVisibility(View.GONE);
                        mWhiteListItem.setVisibility(View.VISIBLE);
                    }
                    else if (wallet.getWalletType() == 3){
                        mWalletpasswordItemLl.setVisibility(View.GONE);
                        mCopyMnenonicItemLl.setVisibility(View.GONE);
                        mCopyPrivatekeyItemLl.setVisibility(View.GONE);
                        mCopyKeystoreItemLl.setVisibility(View.GONE);
                        mDeleteWalletTv.setVisibility(View.GONE);
                        mCopyKeystoreItemLlMt24V.setVisibility(View.GONE);
                        mDeleteWalletMt24.setVisibility(View.GONE);
                        mDeleteWalletTvBottomV.setVisibility(View.GONE);
                        mWalletpasswordItemLlV.setVisibility(View.GONE);
                    }else{
                        mCopyPrivatekeyItemLl.setVisibility(View.VISIBLE);
                    }
                    break;
                // These chains show the private-key row but drop the keystore row and its divider.
                // The mnemonic row keeps whatever the encoded mnemonic decided.
                case "bsc":
                case "heco":
                case "fantom":
                case "polygon":
                case "daldalin":
                case "rsk":
                    mCopyKeystoreItemLl.setVisibility(View.GONE);
                    mCopyPrivatekeyItemLl.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.GONE);
                    break;
                // Any unlisted chain shows the private-key row and leaves the other rows as laid
                // out.
                default:
                    mCopyPrivatekeyItemLl.setVisibility(View.VISIBLE);
                    break;
            }

            // Chains on which sub-addresses can be derived from the wallet's mnemonic
            List<String> list1 = new ArrayList<>();
            list1.add("eth");
            list1.add("bsc");
            list1.add("heco");
            list1.add("daldalin");
            list1.add("fantom");
            list1.add("polygon");
            // rsk appears in the switch above but not in this list, so its sub-address row is
            // always hidden.
            if (list1.contains(wallet.getBlockchain())) {
                if (!TextUtils.isEmpty(wallet.getKeypairs().getEncodeMnemonic()) && mCopyMnenonicItemLl.getVisibility() == View.VISIBLE) {
                    mSonAddressItemTopLl.setVisibility(View.VISIBLE);
                } else {
                    mSonAddressItemTopLl.setVisibility(View.GONE);
                }
            } else {
                mSonAddressItemTopLl.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Changes only the in-memory wallet and its label; a null wallet is ignored.
     */
    private void updateWalletName(String walletname) {
        if (wallet != null) {
            wallet.setWalletName(walletname);
            mManageWalletanameTv.setText(walletname);
        }
    }

    private void openModifyPasswordActivity() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eth/modifyWalletPassword").withParcelable("WALLETINFO", wallet).navigation(this, MODIFYWALLETPASSWORD_REQUSETCODE);
    }

    private void openModifyWalletNameActivity() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/modifyWalletName").withParcelable("WALLETINFO", wallet).withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation(this, 102);
    }

    /**
     * Runs the password dialog. A resource-id message from it is reported as an error, while a
     * returned password string triggers verification with the chain's plugin. A missing plugin
     * ends loading and reports R.string.invaild_plugin. On success the verified keypairs supply
     * the key material, and any type that is not private key, mnemonic, keystore or sub-address,
     * such as DeleteWallet, falls through to the delete dialog.
     */
    private void handleBackUp(BackUpWay backUpWay) {
        if (wallet != null) {
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int res) {
                    onError(res);
                }

                @Override
                public void showMessage(String message) {
                    showLoading();
                    PluginApi p = presenter.getPluginConfig().getPlugin(wallet.getBlockchain());
                    if (p != null) {
                        p.verifyPassword(JsParams.buildWalletParams(message,wallet), new ZalraLixKeypairCallBack() {
                            @Override
                            public void errorException(ApiException e) {
                                hideLoading();
                                onError(e);
                            }

                            @Override
                            public void keypairCallBack(KeypairsBean keypairsBean) {
                                // Store the returned keypairs when the saved encoded mnemonic differs
                                if (!TextUtils.isEmpty(keypairsBean.getEncodeMnemonic()) && (!keypairsBean.getEncodeMnemonic().equals(wallet.getKeypairs().getEncodeMnemonic()))) {
                                    wallet.setKeypairs(keypairsBean);
                                    presenter.removeWallet(wallet);
                                }
                                hideLoading();
                                // Types are compared by their getType values rather than by the
                                // constants themselves.
                                if (backUpWay.getType() == BackUpWay.PrivateKey.getType()) {
                                    openBackUpPrivateKeyActivity(keypairsBean.getPrivateKey());
                                } else if (backUpWay.getType() == BackUpWay.Mnemonic.getType()) {
                                    openBackUpMnActivity(keypairsBean.getMnemonic());
                                } else if (backUpWay.getType() == BackUpWay.KeyStore.getType()) {
                                    openBackUpKeyStoreActivity(keypairsBean.getKeystore());
                                } else if (backUpWay.getType() == BackUpWay.CreateSonAddress.getType()) {
                                    openSonAddressActivity(keypairsBean.getMnemonic());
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
     * Ignores null, so a result without the wallet extra keeps the current wallet.
     */
    private void setWallet(BaseWalletAbstract wallet) {
        if (wallet != null) {
            this.wallet = wallet;
        }
    }

}
