/*
 * Screen for managing one CKB wallet, passed in as the WALLETINFO extra. It shows the wallet's
 * name and address and opens child screens to rename it or change its password; their results
 * return to onActivityResult. Mnemonic backup and deletion first go through a password dialog, and
 * the plugin for the wallet's chain verifies the entry and returns a KeypairsBean holding the
 * secrets. The chosen BackUpWay then decides whether to open the private key, mnemonic or keystore
 * screen or to show the delete confirmation. ManageWalletPresenter performs the deletion, and
 * IdentityStatusPresenter keeps the no-secret-pay row in step with the wallet.
 */
package com.melnetix.module.ckb.ui.activity.wallet.managewallet;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.melnetix.module.ckb.ui.activity.base.BaseCkbActivity;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.callback.MessageCallback;
import app.wallet.core.common.http.exception.ApiException;
import app.mvp.IdentityStatusPresenter;
import app.wallet.js.JsParams;
import app.kit.core.res.R;
import app.kit.core.res.R2;

@Route(path = "/nervos/manageWallet")
public class CkbManageWalletActivity extends BaseCkbActivity implements ManageWalletContract.View2 {

    /**
     * Request code for the password screen; its OK result carries the updated wallet under
     * WALLETPASSWORD_RESULTCODE.
     */
    public final static int MODIFYWALLETPASSWORD_REQUSETCODE = 101;

    @Inject
    ManageWalletPresenter<ManageWalletContract.View2> presenter;

    /**
     * Drives the no-secret-pay views for the current wallet and is refreshed whenever a child
     * screen returns OK with code 1050 or the password code.
     */
    @Inject
    IdentityStatusPresenter<BaseView> backUpPresenter;
    @BindView(R2.id.public_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.manage_walletaname_tv)
    AppCompatTextView mManageWalletanameTv;
    @BindView(R2.id.walletname_item_ll)
    LinearLayout mWalletnameItemLl;
    @BindView(R2.id.manage_walletaddress_tv)
    AutofitTextView mManageWalletaddressTv;
    @BindView(R2.id.walletaddress_item_ll)
    LinearLayout mWalletaddressItemLl;
    @BindView(R2.id.walletpassword_item_ll_v)
    View mWalletpasswordItemLlV;

    @BindView(R2.id.no_secertpay_tv)
    AppCompatTextView mNoSecertPayTv;

    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;

    @BindView(R2.id.walletpassword_item_ll)
    LinearLayout mWalletpasswordItemLl;
    @BindView(R2.id.copy_keystore_item_ll)
    LinearLayout mCopyKeystoreItemLl;
    @BindView(R2.id.copy_keystore_item_ll_mt24_v)
    View mCopyKeystoreItemLlMt24V;
    @BindView(R2.id.copy_privatekey_item_ll)
    LinearLayout mCopyPrivatekeyItemLl;
    @BindView(R2.id.copy_mnenonic_item_ll)
    LinearLayout mCopyMnenonicItemLl;
    @BindView(R2.id.white_list_item_ll)
    LinearLayout mWhiteListItem;
    @BindView(R2.id.whitelist_item_ll)
    LinearLayout mWhiteListItemLl;

    @BindView(R2.id.delete_wallet_mt24)
    View mDeleteWalletMt24;
    @BindView(R2.id.delete_wallet_tv)
    AppCompatTextView mDeleteWalletTv;
    @BindView(R2.id.delete_wallet_tv_bottom_v)
    View mDeleteWalletTvBottomV;

    /**
     * Starts as the intent extra; a password change result replaces it, and a rename changes its
     * name in place. If the extra is missing it stays null and the wallet actions do nothing.
     */
    private BaseWalletAbstract walletInfo;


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
        // Injection must precede attachView, since both presenters are null until then.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        backUpPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);
        // getParcelableExtra returns null when the extra is absent, and the methods below check
        // for that.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        refreshWalletInfo();
        // Called after the labels are filled, and handed the no-secret-pay views so the presenter
        // can update them itself.
        backUpPresenter.bindWallet(this, walletInfo, mNoSecertPayTv, mNoSecertPayLl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled child screen (whose data may be null) is never
        // read.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the identity status is refreshed; walletInfo and the labels stay as they
                // are.
                case 1050:
                    backUpPresenter.refreshWalletStatus();
                    break;
                case MODIFYWALLETPASSWORD_REQUSETCODE:
                    // The returned wallet becomes walletInfo and is given to backUpPresenter
                    // before the refresh, so the status is computed for the updated object.
                    CkbWalletInfoBean walletInfoBean = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    setWalletInfo(walletInfoBean);
                    backUpPresenter.setWallet(walletInfoBean);
                    backUpPresenter.refreshWalletStatus();
                    break;
                // Must match the number passed with this activity in openModifyWalletName; the new name
                // arrives as WALLETNAME_RESULTCODE.
                case 102:
                    String walletName = data.getStringExtra("WALLETNAME_RESULTCODE");
                    renameWallet(walletName);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        backUpPresenter.detachView();
        super.onDestroy();
    }


    /**
     * Updates both the held wallet object and the label, and does nothing when no wallet was
     * passed in.
     */
    private void renameWallet(String walletName) {
        if (null != walletInfo) {
            walletInfo.setWalletName(walletName);
            mManageWalletanameTv.setText(walletName);
        }
    }

    @Override
    public void returnDeleteWalletSuccess(BaseWalletAbstract walletAbstract) {
        // event type 17 carries the deleted wallet
        EventBus.getDefault().post(new WalletSession(17, walletAbstract));
        // The screen closes after the post, once listeners have the deleted wallet, since the
        // wallet shown here no longer exists.
        finish();
    }

    @Override
    public void returnNewActiveWallet() {
        // Restarts the main screen on a cleared task, without the CREATE_WALLET_SUCCESS extra used
        // by the import flow.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    @Override
    public void showDeleteWalletDialog() {
        // Reached only after the password dialog succeeds for DeleteWallet. Confirming asks the
        // presenter to delete walletInfo, and the negative button just closes the dialog.
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(getString(R.string.delete_wallet_caution))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    hideKeyboard();
                    presenter.deleteWallet(walletInfo);
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create()
                .show();
    }

    @OnClick({R2.id.walletname_item_ll, R2.id.walletpassword_item_ll, R2.id.copy_keystore_item_ll, R2.id.delete_wallet_tv,
            R2.id.copy_privatekey_item_ll, R2.id.copy_mnenonic_item_ll, R2.id.whitelist_item_ll})
    public void onViewClicked(View view) {
        // In a library module the R.id values are not compile-time constants, so the ids are
        // compared in an if chain rather than a switch.
        int i = view.getId();
        if (i == R.id.walletname_item_ll) {
            openModifyWalletName();
        } else if (i == R.id.walletpassword_item_ll) {
            openModifyPasswordActivity();
        } else if (i == R.id.copy_keystore_item_ll) {
            backUpWallet(BackUpWay.KeyStore);
        } else if (i == R.id.copy_privatekey_item_ll) {
            backUpWallet(BackUpWay.PrivateKey);
        } else if (i == R.id.copy_mnenonic_item_ll) {
            backUpWallet(BackUpWay.Mnemonic);
        } else if (i == R.id.delete_wallet_tv) {
            // Deletion goes through the same password check as the backups before the confirmation
            // dialog appears.
            backUpWallet(BackUpWay.DeleteWallet);
        }

    }

    private void openModifyWalletName() {
        // Request code 102 is what the rename case in onActivityResult expects, and the custom
        // animation slides the rename screen in from the bottom.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/modifyWalletName").withParcelable("WALLETINFO", walletInfo)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(CkbManageWalletActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(CkbManageWalletActivity.this, 102);
    }

    private void openModifyPasswordActivity() {
        // Its OK result is handled under MODIFYWALLETPASSWORD_REQUSETCODE in onActivityResult.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/nervos/modifyWalletPassword")
                .withParcelable("WALLETINFO", walletInfo)
                .navigation(CkbManageWalletActivity.this, MODIFYWALLETPASSWORD_REQUSETCODE);
    }

    private void refreshWalletInfo() {
        if (null != walletInfo) {

            mManageWalletanameTv.setText(walletInfo.getWalletName());
            // A null or empty address is shown as an empty string rather than passed to the view.
            mManageWalletaddressTv.setText(TextUtils.isEmpty(walletInfo.getAddress()) ? "" : walletInfo.getAddress());
            // The private key and keystore rows are hidden for every wallet, so from this screen
            // only the mnemonic backup and deletion can reach the password dialog.
            mCopyPrivatekeyItemLl.setVisibility(View.GONE);
            mCopyKeystoreItemLl.setVisibility(View.GONE);
            // The mnemonic row appears only when the keypairs hold an encoded mnemonic;
            // getKeypairs() must not be null here.
            if (TextUtils.isEmpty(walletInfo.getKeypairs().getEncodeMnemonic())) {
                mCopyMnenonicItemLl.setVisibility(View.GONE);
            } else {
                mCopyMnenonicItemLl.setVisibility(View.VISIBLE);
            }
        }
    }

    private void backUpWallet(BackUpWay backUpWay) {
        // With no wallet, no dialog is shown and the tap has no effect.
        if (walletInfo != null) {
            DialogUtils.showPasswordDialog((Context) this, new MessageCallback() {
                // Called with a string resource when the dialog rejects the input itself, so the
                // plugin is never asked.
                @Override
                public void showMessageRes(int stringRes) {
                    onError(stringRes);
                }

                @Override
                public void showMessage(String message) {
                    // Receives the entered password; every branch below hides this loading
                    // indicator again.
                    showLoading();
                    // The plugin is looked up by the wallet's own chain name; null means no plugin
                    // is registered for it, which is reported as an error.
                    PluginApi plugin = presenter.getPluginConfig().getPlugin(walletInfo.getBlockchain());
                    if (plugin != null) {
                        plugin.verifyPassword(JsParams.buildWalletParams(message, walletInfo), new ZalraLixKeypairCallBack() {
                            @Override
                            public void keypairCallBack(KeypairsBean o) {
                                hideLoading();
                                // Ways are compared by getType(). Anything other than PrivateKey,
                                // Mnemonic or KeyStore falls to the final else: for example a
                                // delete_wallet_tv tap passes DeleteWallet, and after a correct
                                // password that shows the delete dialog.
                                if (backUpWay.getType() == BackUpWay.PrivateKey.getType()) {
                                    openBackUpPrivateKeyActivity(o.getPrivateKey());
                                } else if (backUpWay.getType() == BackUpWay.Mnemonic.getType()) {
                                    openBackUpMnActivity(o.getMnemonic());
                                } else if (backUpWay.getType() == BackUpWay.KeyStore.getType()) {
                                    openBackUpKeyStoreActivity(o.getKeystore());
                                } else {
                                    showDeleteWalletDialog();
                                }
                            }

                            @Override
                            public void errorException(ApiException e) {
                                hideLoading();
                                // A failed verification, such as a wrong password, only shows the
                                // error, and no screen or dialog is opened.
                                onError(e);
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

    @Override
    public void openBackUpKeyStoreActivity(String keystore) {

        // The keystore goes to the target screen as a plain string extra; the mnemonic and private
        // key routes below do the same with their secrets.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/backUpKeystore")
                .withString("KEYSTORE", keystore)
                .navigation();

    }

    @Override
    public void openBackUpMnActivity(String mnemonic) {

        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/tortariaBackUpMn")
                .withString("MN", mnemonic)
                .navigation();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey) {

        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/backUpPrivateKey")
                .withString("PRIVATEKEY", privateKey)
                .navigation();
    }

    private void setWalletInfo(CkbWalletInfoBean walletInfoBean) {
        if (null != walletInfoBean) {
            // A null result is ignored, so the previous wallet object is kept.
            this.walletInfo = walletInfoBean;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void openNoWalletActivity() {
        // Clears the task so the no-wallet screen becomes the only one on the stack.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }
}
