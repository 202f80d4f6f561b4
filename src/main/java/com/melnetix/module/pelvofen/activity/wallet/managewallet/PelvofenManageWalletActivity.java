/*
 * Shows one wallet's name and address, decides from its keypair data and blockchain which backup
 * and sub-address rows are visible, and routes each row tap to an action. Rename and password
 * change open other screens directly and come back through onActivityResult by request code.
 * Private key, mnemonic, keystore, sub-address and delete first ask for the password, which the
 * wallet's blockchain plugin verifies; handleBackUpWay then opens the target screen or the delete
 * dialog. The walletInfo field, read from the intent in initViews, is the state every step shares.
 * Both presenters are attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.pelvofen.activity.wallet.managewallet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import app.callback.MessageCallback;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;
import app.wallet.module.pelvofen.R;
import app.wallet.module.pelvofen.R2;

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
import com.melnetix.module.pelvofen.activity.base.BasePelvofenActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen opened by the router path "/pelvofen/manageWallet". It expects the wallet under the
 * "WALLETINFO" extra and offers rename, password change, backup, sub-address and delete actions
 * for it.
 */
@Route(path = "/pelvofen/manageWallet")
public class PelvofenManageWalletActivity extends BasePelvofenActivity implements WalletContract.WalletView {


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
    @BindView(R2.id.sonaddress_item_ll)
    LinearLayout mSonAddressItemLl;
    @BindView(R2.id.sonaddress_item_top_ll)
    LinearLayout mSonAddressItemTopLl;

    /**
     * The wallet every action works on. It is set from the WALLETINFO extra and later replaced
     * only by a non-null wallet from the password screen. While it is null, the labels stay empty
     * and every password-guarded row does nothing.
     */
    private BaseWalletAbstract walletInfo;

    /**
     * Supplies the plugin config used for password checks and performs deletion. Its results come
     * back through the WalletView methods this class implements.
     */
    @Inject
    WalletPresenterImpl<WalletContract.WalletView> presenter;
    /**
     * Bound to the wallet and the no-secret-pay views in initViews, and asked to refresh after the
     * 101 and 1050 results.
     */
    @Inject
    IdentityStatusPresenter<BaseView> paymentHelper;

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
        // Injection must come before attachView, because both presenter fields are null until the
        // component fills them.
        getPelvofenActivityComponent().inject(this);
        presenter.attachView(this);
        paymentHelper.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);
        // If the extra is absent this is null, and showWalletInfo and updateWalletName then skip
        // their work.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        showWalletInfo();
        paymentHelper.bindWallet(this,walletInfo,mNoSecertPayTv,mNoSecertPayLl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled rename or password change leaves the wallet
        // and labels unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 102 matches the request code that openModifyWalletName uses for the rename screen.
                case 102:
                    String walletname = data.getStringExtra("WALLETNAME_RESULTCODE");
                    updateWalletName(walletname);
                    break;
                // 101 is the request code openModifyWalletPassword uses. The local variable
                // shadows the field, so setWalletInfo stores it only if it is non-null.
                // paymentHelper then gets this.walletInfo, which is the old wallet when the result
                // carried none.
                case 101:
                    BaseWalletAbstract walletInfo = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    setWalletInfo(walletInfo);
                    paymentHelper.setWallet(this.walletInfo);
                    paymentHelper.refreshWalletStatus();
                    break;
                // For 1050 only the payment status is refreshed; the wallet is kept as is.
                case 1050:
                    paymentHelper.refreshWalletStatus();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops the presenters from calling back into a screen
        // that is being torn down.
        presenter.detachView();
        paymentHelper.detachView();
        super.onDestroy();
    }

    /**
     * Maps the tapped row's id to an action. Rename and password open at once. The other rows,
     * delete included, go through the password check, so the delete confirmation only appears
     * after the plugin accepts the password.
     */
    @OnClick({R2.id.walletname_item_ll, R2.id.walletpassword_item_ll, R2.id.delete_wallet_tv, R2.id.copy_privatekey_item_ll, R2.id.copy_mnenonic_item_ll, R2.id.copy_keystore_item_ll, R2.id.sonaddress_item_ll})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.walletname_item_ll) {
            openModifyWalletName();

        } else if (i == R.id.walletpassword_item_ll) {
            openModifyWalletPassword();

        } else if (i == R.id.copy_privatekey_item_ll) {
            handleBackUpWay(BackUpWay.PrivateKey);

        } else if (i == R.id.copy_mnenonic_item_ll) {
            handleBackUpWay(BackUpWay.Mnemonic);

        } else if (i == R.id.delete_wallet_tv) {
            handleBackUpWay(BackUpWay.DeleteWallet);

        } else if (i == R.id.copy_keystore_item_ll) {
            handleBackUpWay(BackUpWay.KeyStore);
        } else if (i == app.wallet.module.main.R.id.sonaddress_item_ll) {
            handleBackUpWay(BackUpWay.CreateSonAddress);
        }
    }

    /**
     * Hands the keystore returned by the plugin to the backup screen as a string extra. The
     * private key and mnemonic methods below follow the same pattern.
     */
    @Override
    public void openBackUpKeyStoreActivity(String keystore) {
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/backUpKeystore")
                .withString("KEYSTORE", keystore)
                .navigation();
    }

    @Override
    public void openBackUpMnActivity(String mn) {
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/tortariaBackUpMn")
                .withString("MN", mn)
                .navigation();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String prikey) {
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/backUpPrivateKey")
                .withString("PRIVATEKEY", prikey)
                .navigation();
    }

    /**
     * Clearing the task makes the no-wallet screen the only one left, so Back cannot return to a
     * wallet screen.
     */
    @Override
    public void openNoWalletActivity() {
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/noWallet")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void returnDeleteWalletSuccess() {
        // Tells EventBus subscribers that the wallet session changed before this screen closes.
        EventBus.getDefault().post(new WalletSession(17));
        finish();
    }

    @Override
    public void returnNewActiveWallet() {
        // Restarts the main screen as the only task, dropping this screen and everything under it.
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    /**
     * Reached only from the sub-address row after the password check. It passes the mnemonic the
     * plugin returned, the fixed blockchain string "SDOT" and the current wallet.
     */
    private void openSonAddressActivity(String mn) {
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/sonAddress")
                .withString("MN", mn)
                .withString("blockchain", "SDOT")
                .withParcelable("WALLETINFO", walletInfo)
                .navigation();
    }

    /**
     * Confirm hides the keyboard and asks the presenter to delete walletInfo. Cancel has a null
     * listener, so it only dismisses the dialog.
     */
    @Override
    public void showDeleteWalletDialog() {

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_wallet_caution))
                .setPositiveButton(getString(R.string.confirm), (d, which) -> {
                    hideKeyboard();
                    presenter.deleteWallet(walletInfo);
                }).setNegativeButton(getString(R.string.cancle), null)
                .create();
        dialog.show();
    }

    /**
     * Updates both the in-memory wallet and the label so they stay in step. Nothing happens if no
     * wallet was loaded.
     */
    private void updateWalletName(String walletname) {
        if (walletInfo != null) {
            walletInfo.setWalletName(walletname);
            mManageWalletanameTv.setText(walletname);
        }
    }

    private void openModifyWalletName() {

        // Request code 102 routes the new name back through onActivityResult. The custom animation
        // slides the rename screen in from the bottom while this one fades.
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/modifyWalletName")
                .withParcelable("WALLETINFO", walletInfo)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(PelvofenManageWalletActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(PelvofenManageWalletActivity.this, 102);
    }

    private void openModifyWalletPassword() {
        //打开修改密码界面
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/cosmosModifyWalletPassword")
                .withParcelable("WALLETINFO", walletInfo)
                .navigation(PelvofenManageWalletActivity.this, 101);

    }

    /**
     * The private-key row is shown when the keypair salt is empty, or when the salt parses as JSON
     * with havePk true. For example, "" shows it, {"havePk":true} shows it, {} hides it because
     * optBoolean defaults to false, and text that is not JSON hides it through the catch.
     */
    private void showWalletInfo() {
        if (walletInfo != null) {
            mManageWalletanameTv.setText(walletInfo.getWalletName());
            mManageWalletaddressTv.setText(walletInfo.getAddress());
            KeypairsBean keypairsBean = walletInfo.getKeypairs();
            String salt = keypairsBean.getSalt();
            if (TextUtils.isEmpty(salt)) {
                mCopyPrivatekeyItemLl.setVisibility(View.VISIBLE);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(salt);
                    if (jsonObject.optBoolean("havePk")) {
                        mCopyPrivatekeyItemLl.setVisibility(View.VISIBLE);
                    } else {
                        mCopyPrivatekeyItemLl.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    mCopyPrivatekeyItemLl.setVisibility(View.GONE);
                }
            }

            // The mnemonic row follows isHashMn.
            mCopyMnenonicItemLl.setVisibility(keypairsBean.isHashMn() ? View.VISIBLE : View.GONE);

            // The sub-address row needs both a listed blockchain and a mnemonic. "polkadot" with
            // isHashMn true shows it; "polkadot" without a mnemonic hides it; a chain not in this
            // list hides it either way.
            List<String> blockchainList = new ArrayList<>();
            blockchainList.add("polkadot");
            blockchainList.add("pelvofen");
            blockchainList.add("ixnevel");
            blockchainList.add("bifrost");
            blockchainList.add("crust");
            blockchainList.add("kulupu");
            blockchainList.add("statemine");
            blockchainList.add("alvitra");
            blockchainList.add("darwinia");
            blockchainList.add("tortaria2");
            blockchainList.add("edgeware");

            if (blockchainList.contains(walletInfo.getBlockchain())) {
                if (keypairsBean.isHashMn()) {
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
     * Flow: the password dialog, then the plugin for the wallet's blockchain verifies the password
     * and returns the keypairs, then the backUpWay chosen at click time picks the destination.
     * Every path that calls showLoading also calls hideLoading, so the spinner is cleared on
     * success, on error and when no plugin exists.
     */
    private void handleBackUpWay(final BackUpWay backUpWay) {
        if (walletInfo != null) {
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int resId) {
                    // Errors from the dialog itself, given as a string resource, reach the
                    // screen's error display.
                    PelvofenManageWalletActivity.this.onError(resId);
                }

                @Override
                public void showMessage(String password) {
                    showLoading();
                    // The plugin is looked up by the wallet's blockchain name. If none is
                    // registered, the user gets the invalid-plugin error instead of a check.
                    PluginApi pluginApi = presenter.getPluginConfig().getPlugin(walletInfo.getBlockchain());
                    if (pluginApi != null) {
                        pluginApi.verifyPassword(JsParams.buildWalletParams(password, walletInfo), new ZalraLixKeypairCallBack() {
                            @Override
                            public void errorException(ApiException apiException) {
                                hideLoading();
                                PelvofenManageWalletActivity.this.onError(apiException);
                            }

                            @Override
                            public void keypairCallBack(KeypairsBean keypairsBean) {
                                hideLoading();
                                // Ways are compared by getType. Any type not matched below,
                                // DeleteWallet included, falls through to the delete dialog.
                                if (backUpWay.getType() == BackUpWay.PrivateKey.getType()) {
                                    //私钥
                                    openBackUpPrivateKeyActivity(keypairsBean.getPrivateKey());
                                } else if (backUpWay.getType() == BackUpWay.Mnemonic.getType()) {
                                    //助记词
                                    openBackUpMnActivity(keypairsBean.getMnemonic());
                                } else if (backUpWay.getType() == BackUpWay.KeyStore.getType()) {
                                    //keystore
                                    openBackUpKeyStoreActivity(keypairsBean.getJson());
                                } else if (backUpWay.getType() == BackUpWay.CreateSonAddress.getType()) {
                                    //生成子地址
                                    openSonAddressActivity(keypairsBean.getMnemonic());
                                } else {
                                    showDeleteWalletDialog();
                                }
                            }
                        });
                    } else {
                        hideLoading();
                        PelvofenManageWalletActivity.this.onError(R.string.invaild_plugin);
                    }
                }
            });
        }
    }

    /**
     * A null argument is ignored, so the field never goes from a wallet back to null.
     */
    private void setWalletInfo(BaseWalletAbstract walletInfo) {
        if (walletInfo != null) {
            this.walletInfo = walletInfo;
        }
    }

}
