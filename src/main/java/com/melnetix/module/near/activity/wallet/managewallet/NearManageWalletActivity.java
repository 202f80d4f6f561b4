/*
 * Shows one NEAR wallet's settings: its name and address, and rows that open rename, password,
 * backup, permission and delete flows through ARouter. The wallet comes from the launch intent and
 * is held in walletInfo, which every flow receives. Backup and delete first go through a password
 * dialog, and the "near" plugin then verifies that password. Its keypair result decides whether a
 * backup screen opens or the delete confirmation appears, which finally asks the presenter to
 * delete. Results from the rename and password screens come back through onActivityResult and
 * update walletInfo and the labels. Both presenters are attached after injection and detached in
 * onDestroy.
 */
package com.melnetix.module.near.activity.wallet.managewallet;

import android.app.Activity;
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
import com.melnetix.module.near.activity.base.BaseNearActivity;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;
import app.kit.core.near.R;
import app.kit.core.near.R2;

/**
 * Callers must put the wallet parcelable under "WALLETINFO", since initViews reads it from that
 * extra.
 */
@Route(path = "/near/manageWallet")
public class NearManageWalletActivity extends BaseNearActivity implements WalletContract.WalletView {
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView                                  mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                                            mToolbar;
    @BindView(R2.id.walletaddress_item_ll)
    LinearLayout mWalletaddressItemLl;
    @BindView(R2.id.walletname_item_ll)
    LinearLayout                                       mWalletnameItemLl;
    @BindView(R2.id.walletpassword_item_ll)
    LinearLayout                                       mWalletpasswordItemLl;
    @BindView(R2.id.copy_keystore_item_ll)
    LinearLayout mCopyKeystoreItemLl;
    @BindView(R2.id.copy_privatekey_item_ll)
    LinearLayout                                       mCopyPrivatekeyItemLl;
    @BindView(R2.id.copy_mnenonic_item_ll)
    LinearLayout                                       mCopyMnenonicItemLl;
    @BindView(R2.id.delete_wallet_tv)
    AppCompatTextView                                  mDeleteWalletTv;
    @BindView(R2.id.manage_walletaddress_tv)
    AutofitTextView mManageWalletaddressTv;
    @BindView(R2.id.manage_walletaname_tv)
    AppCompatTextView mManageWalletanameTv;
    @BindView(R2.id.whitelist_item)
    LinearLayout                                       mWhiteListItem;
    @BindView(R2.id.whitelist_item_ll)
    LinearLayout                                       mWhiteListItemLl;
    @BindView(R2.id.copy_keystore_item_ll_mt_24_v)
    View                                               mCopyKeystoreItemLlMt24V;

    @BindView(R2.id.delete_wallet_mt24)
    View                                               mDeleteWalletMt24;
    @BindView(R2.id.delete_wallet_tv_bottom_v)
    View                                               mDeleteWalletTvBottomV;
    @BindView(R2.id.walletpassword_item_ll_v)
    View                                               mWalletpasswordItemLlV;
    @BindView(R2.id.copy_privatekey_item_view)
    View                                               mView;

    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView                                  mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;

    @BindView(R2.id.manager_permission_ll)
    LinearLayout mManagerPermissionItemLl;
    /**
     * Supplies the plugin config used for password checks and performs the deletion; this activity
     * is its view from initInjector until onDestroy.
     */
    @Inject
    WalletPresenterImpl<WalletContract.WalletView> presenter;
    /**
     * Fills the no-secret-pay row and reloads the wallet's key status after a password change.
     */
    @Inject
    IdentityStatusPresenter<BaseView>           basePresenter;

    /**
     * The wallet being managed. It is set from the intent and replaced by a non-null
     * password-change result. It is null if the extra was missing, in which case showWalletInfo
     * and updateWalletName do nothing.
     */
    private BaseWalletAbstract                  walletInfo;

    @Override
    public int getLayoutId() {
        return R.layout.near_activity_managewallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first; presenter and basePresenter are null until the component
        // fills them, so attachView would fail otherwise.
        getNearActivityComponent().inject(this);
        presenter.attachView(this);
        basePresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);
        Intent intent = getIntent();
        walletInfo = intent.getParcelableExtra("WALLETINFO");

        // The keystore row and the mView divider are always hidden here. The private-key row is
        // hidden in showWalletInfo, but only when walletInfo is non-null.
        mCopyKeystoreItemLl.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);

        showWalletInfo();

        // Runs even when walletInfo is null; basePresenter decides what the pay text and row show.
        basePresenter.bindWallet(this, walletInfo, mNoSecertPayTv, mNoSecertPayLl);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, is ignored, so a
        // cancelled edit leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 102 is the request code openModifyWalletName passes. The new name arrives under
                // "WALLETNAME_RESULTCODE".
                case 102:
                    String walletName = data.getStringExtra("WALLETNAME_RESULTCODE");
                    updateWalletName(walletName);
                    break;
                // 101 is the request code openModifyWalletPassword passes. A null wallet in the
                // result keeps the old walletInfo (see setWalletInfo), and whichever wallet
                // remains is pushed to basePresenter before the status reload.
                case 101:
                    BaseWalletAbstract walletAbstract = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    setWalletInfo(walletAbstract);
                    //设置当前钱包
                    basePresenter.setWallet(walletInfo);
                    //重新加载密钥状态
                    basePresenter.refreshWalletStatus();
                    break;
                // No call in this class starts a screen with 1050; an OK result under it only
                // reloads the key status.
                case 1050:
                    basePresenter.refreshWalletStatus();
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops presenter callbacks from reaching this activity
        // while it is torn down.
        presenter.detachView();
        basePresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.walletname_item_ll, R2.id.walletpassword_item_ll, R2.id.delete_wallet_tv, R2.id.copy_privatekey_item_ll,
            R2.id.copy_mnenonic_item_ll, R2.id.manager_permission_ll})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.walletname_item_ll) {
            // openModifyWalletName passes request code 102; onActivityResult applies that result as the
            // new wallet name.
            openModifyWalletName();

        } else if (id == R.id.walletpassword_item_ll) {
            // Uses request code 101, so the changed wallet comes back through the 101 case in
            // onActivityResult.
            openModifyWalletPassword();

        } else if (id == R.id.copy_privatekey_item_ll) {
            // Each backup choice, and deletion too, passes through the password check in
            // backUpWallet before anything is revealed.
            backUpWallet(BackUpWay.PrivateKey);
        } else if (id == R.id.copy_mnenonic_item_ll) {
            backUpWallet(BackUpWay.Mnemonic);
        } else if (id == R.id.delete_wallet_tv) {
            // DeleteWallet matches neither backup type in keypairCallBack, so it falls to the else
            // branch and only shows the confirmation once the password is verified.
            backUpWallet(BackUpWay.DeleteWallet);
        } else if (id == R.id.manager_permission_ll) {
            // Started without a request code, so nothing from the permission screen returns to
            // onActivityResult.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/near/managePermission").withParcelable("WALLETINFO", walletInfo).navigation();
        }
    }

    @Override
    public void openBackUpKeyStoreActivity(String keystoreStr) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpKeystore").withString("KEYSTORE", keystoreStr).navigation();
    }

    @Override
    public void openBackUpMnActivity(String mnemonic) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/tortariaBackUpMn").withString("MN", mnemonic).navigation();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpPrivateKey").withString("PRIVATEKEY", privateKey).navigation();
    }


    @Override
    public void openNoWalletActivity() {
        // Clearing the task leaves the no-wallet screen as the only one, so back navigation cannot
        // return here.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    @Override
    public void returnDeleteWalletSuccess() {
        // Posts a WalletSession with the value 17 on the default EventBus before closing, so
        // subscribers elsewhere can react to the deletion.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(17));
        finish();
    }

    @Override
    public void returnNewActiveWallet() {
        // Opens the main screen in a fresh task, clearing this one from the back stack.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    private void updateWalletName(String walletName) {
        // With no wallet, a rename result changes neither the model nor the label.
        if (walletInfo != null) {
            walletInfo.setWalletName(walletName);
            mManageWalletanameTv.setText(walletName);
        }
    }

    @Override
    public void showDeleteWalletDialog() {
        // The wallet is deleted only from the positive button; the negative button has no listener
        // and just dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_wallet_caution))
                .setPositiveButton(getString(R.string.confirm), (dialog1, which) -> {
                    hideKeyboard();
                    presenter.deleteWallet(walletInfo);
                }).setNegativeButton(getString(R.string.cancle), null).create();
        dialog.show();
    }

    private void openModifyWalletName() {

        // Request code 102 ties the result to the rename case in onActivityResult. The slide-in
        // and fade-out pair only animates the transition.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/modifyWalletName")
                .withParcelable("WALLETINFO", walletInfo)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, 102);
    }

    private void openModifyWalletPassword() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/cosmosModifyWalletPassword").withParcelable("WALLETINFO", walletInfo).navigation(this, 101);
    }

    private void backUpWallet(BackUpWay way) {
        // The dialog reports an input problem through showMessageRes as a string resource id, and
        // passes the entered text to showMessage.
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int id) {
                onError(id);
            }

            @Override
            public void showMessage(String password) {
                // Every path after showLoading reaches hideLoading: the plugin's error callback,
                // its keypair callback, and the missing-plugin branch.
                showLoading();
                // Only the plugin registered as "near" can check the password; without it the user
                // gets invaild_plugin and nothing opens.
                PluginApi plugin = presenter.getPluginConfig().getPlugin("near");
                if (plugin != null) {
                    plugin.verifyPassword(JsParams.buildWalletParams(password, walletInfo), new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException error) {
                            hideLoading();
                            onError(error);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairs) {
                            hideLoading();
                            // The branch is chosen by comparing getType values. PrivateKey opens
                            // the private-key backup and Mnemonic opens the mnemonic backup. Any
                            // other way, such as DeleteWallet, shows the delete confirmation.
                            if (way.getType() == BackUpWay.PrivateKey.getType()) {
                                openBackUpPrivateKeyActivity(keypairs.getPrivateKey());
                            } else if (way.getType() == BackUpWay.Mnemonic.getType()) {
                                openBackUpMnActivity(keypairs.getMnemonic());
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


    private void showWalletInfo() {

        if (walletInfo != null) {
            mManageWalletanameTv.setText(walletInfo.getWalletName());
            mManageWalletaddressTv.setText(walletInfo.getAddress());
            // The mnemonic row is visible only when the keypairs report isHashMn as true.
            // getKeypairs must return non-null here, since its result is used without a check.
            mCopyMnenonicItemLl.setVisibility(walletInfo.getKeypairs().isHashMn() ? View.VISIBLE : View.GONE);
            mCopyPrivatekeyItemLl.setVisibility(View.GONE);
        }
    }

    private void setWalletInfo(BaseWalletAbstract walletInfo) {
        // A null argument keeps the current wallet, so the raw getParcelableExtra result can be
        // passed in without checking.
        if (walletInfo != null) {
            this.walletInfo = walletInfo;
        }
    }
}
