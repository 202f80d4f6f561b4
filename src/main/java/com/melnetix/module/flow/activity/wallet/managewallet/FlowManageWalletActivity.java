/*
 * Wallet management screen for the wallet in the "WALLETINFO" extra. It shows the wallet's name
 * and address, opens the rename and password screens, and places keystore or private-key backup
 * and wallet deletion behind a password check. Two presenters are attached: mPresenter supplies
 * the plugin config and deletes the wallet, and mWalletPresenter drives the no-secret-pay row and
 * refreshes the wallet status. Protected actions go through backUpWallet, which verifies the
 * password with the "flow" plugin and then opens a backup screen or the delete confirmation.
 * Results from the rename and password screens return through onActivityResult and update
 * mWalletInfo.
 */
package com.melnetix.module.flow.activity.wallet.managewallet;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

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
import com.melnetix.module.flow.activity.base.BaseFlowActivity;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import app.wallet.module.flow.R;
import app.wallet.module.flow.R2;

@Route(path = "/flow/manageWallet")
public class FlowManageWalletActivity extends BaseFlowActivity implements WalletContract.WalletView {

    @Inject
    WalletPresenterImpl<WalletContract.WalletView> mPresenter;
    @Inject
    IdentityStatusPresenter<BaseView> mWalletPresenter;
    @BindView(R2.id.walletname_item_ll)
    LinearLayout mWalletnameItemLl;
    @BindView(R2.id.manage_walletaname_tv)
    AppCompatTextView mManageWalletanameTv;
    @BindView(R2.id.manage_walletaddress_tv)
    AutofitTextView mManageWalletaddressTv;
    @BindView(R2.id.walletaddress_item_ll)
    LinearLayout mWalletaddressItemLl;
    @BindView(R2.id.white_list_item_ll)
    LinearLayout mWhiteListItemLl;
    @BindView(R2.id.white_list_item)
    LinearLayout mWhiteListItem;
    @BindView(R2.id.copy_privatekey_item_ll)
    LinearLayout mCopyPrivatekeyItemLl;
    @BindView(R2.id.copy_mnenonic_item_ll)
    LinearLayout mCopyMnenonicItemLl;
    @BindView(R2.id.copy_keystore_item_ll)
    LinearLayout mCopyKeystoreItemLl;
    @BindView(R2.id.copy_keystore_item_ll_m_t24_v)
    View         mCopyKeystoreItemLlMt24V;
    /**
     * Bound by a numeric resource id rather than an R2 constant; initViews hides it.
     */
    @BindView(2131427624)
    View         mView;
    @BindView(R2.id.walletpassword_item_ll)
    LinearLayout mWalletpasswordItemLl;
    @BindView(R2.id.walletpassword_item_ll_v)
    View mWalletpasswordItemLlV;
    @BindView(R2.id.delete_wallet_tv)
    AppCompatTextView mDeleteWalletTv;
    @BindView(R2.id.delete_wallet_tv_bottom_v)
    View              mDeleteWalletTvBottomV;
    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout      mNoSecertPayLl;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    @BindView(R2.id.delete_wallet_m_t24)
    View mDeleteWalletMt24;

    /**
     * Starts as the WALLETINFO extra. The wallet returned by the password screen replaces it,
     * while a rename result changes only its name.
     */
    private BaseWalletAbstract mWalletInfo;

    /**
     * Changes both the model and the label so they stay consistent; does nothing when no wallet
     * was passed in.
     */
    private void updateWalletName(String walletName) {
        if (mWalletInfo != null) {
            mWalletInfo.setWalletName(walletName);
            mManageWalletanameTv.setText(walletName);
        }
    }

    /**
     * Opens the rename screen with request code 102, sliding in from the bottom.
     */
    private void openModifyWalletName() {
        // The wallet travels as WALLETINFO, and the new name comes back to onActivityResult in
        // WALLETNAME_RESULTCODE.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/modifyWalletName").withParcelable("WALLETINFO", mWalletInfo)
               .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
               .navigation(this, 102);
    }

    /**
     * Returns under request code 101 with the updated wallet in WALLETPASSWORD_RESULTCODE.
     */
    private void openModifyWalletPassword() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/cosmosModifyWalletPassword")
               .withParcelable("WALLETINFO", mWalletInfo).navigation(this, 101);
    }

    /**
     * The mnemonic row is shown only when the keypairs report isHashMn, and the private-key row is
     * always hidden.
     */
    private void showWalletInfo() {
        if (mWalletInfo != null) {
            mManageWalletanameTv.setText(mWalletInfo.getWalletName());
            mManageWalletaddressTv.setText(mWalletInfo.getAddress());
            mCopyMnenonicItemLl.setVisibility(mWalletInfo.getKeypairs().isHashMn() ? View.VISIBLE : View.GONE);
            mCopyPrivatekeyItemLl.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.flow_activity_managewallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Both presenters are attached after injection has made them non-null; onDestroy detaches
        // each of them.
        getFlowActivityComponent().inject(this);
        mPresenter.attachView(this);
        mWalletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);
        mWalletInfo = getIntent().getParcelableExtra("WALLETINFO");
        // The keystore backup row is always shown, and the view bound by numeric id is always
        // hidden.
        mCopyKeystoreItemLl.setVisibility(View.VISIBLE);
        mView.setVisibility(View.GONE);
        showWalletInfo();
        // Hands the no-secret-pay label and row to mWalletPresenter together with the wallet.
        mWalletPresenter.bindWallet(this, mWalletInfo, mNoSecertPayTv, mNoSecertPayLl);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result leaves the screen unchanged.
        if (resultCode == RESULT_OK) {
            // 102: wallet name changed, 101: wallet password changed
            switch (requestCode) {
                case 102:
                    updateWalletName(data.getStringExtra("WALLETNAME_RESULTCODE"));
                    break;
                case 101:
                    // setWalletInfo ignores null, so a missing extra keeps the old wallet.
                    // Whichever wallet remains is then pushed to mWalletPresenter before the
                    // status refresh.
                    BaseWalletAbstract wallet = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    setWalletInfo(wallet);
                    mWalletPresenter.setWallet(mWalletInfo);
                    mWalletPresenter.refreshWalletStatus();
                    break;
                case 1050:
                    mWalletPresenter.refreshWalletStatus();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        mWalletPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.walletname_item_ll, R2.id.walletpassword_item_ll, R2.id.delete_wallet_tv,
                 R2.id.copy_privatekey_item_ll, R2.id.copy_mnenonic_item_ll, R2.id.copy_keystore_item_ll
    })
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.walletname_item_ll) {
            openModifyWalletName();
        } else if (i == R.id.walletpassword_item_ll) {
            openModifyWalletPassword();
        } else if (i == R.id.copy_privatekey_item_ll) {
            backUpWallet(BackUpWay.PrivateKey);
        } else if (i == R.id.copy_keystore_item_ll) {
            backUpWallet(BackUpWay.KeyStore);
        } else if (i == R.id.delete_wallet_tv) {
            // Deletion also goes through backUpWallet, so the password is checked before the
            // confirmation dialog appears.
            backUpWallet(BackUpWay.DeleteWallet);
        }
    }

    @Override
    public void openBackUpKeyStoreActivity(String keystore) {
        // The keystore string travels to the backup screen in the KEYSTORE extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpKeystore").withString("KEYSTORE", keystore).navigation();
    }

    @Override
    public void openBackUpMnActivity(String mnenomic) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/tortariaBackUpMn").withString("MN", mnenomic).navigation();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpPrivateKey").withString("PRIVATEKEY", privateKey).navigation();
    }

    @Override
    public void openNoWalletActivity() {
        // NEW_TASK together with CLEAR_TASK empties the back stack, so the no-wallet screen
        // becomes the only activity.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    @Override
    public void returnDeleteWalletSuccess() {
        // Type 17 makes an open FlowManagePermissionActivity finish as well, before this screen
        // closes.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(17));
        finish();
    }

    @Override
    public void returnNewActiveWallet() {
        // The same flags make the main screen the only activity once a new wallet is active.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    @Override
    public void showDeleteWalletDialog() {
        // Confirming hides the keyboard and asks mPresenter to delete mWalletInfo; cancelling only
        // dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(getString(R.string.delete_wallet_caution)).setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            hideKeyboard();
            mPresenter.deleteWallet(mWalletInfo);

        }).setNegativeButton(getString(R.string.cancle), null).create().show();
    }

    /**
     * Unlike the password checks on the other two screens, this one verifies against mWalletInfo.
     * On success the BackUpWay decides the next step: PrivateKey opens the private-key backup,
     * KeyStore opens the keystore backup, and any other way, such as DeleteWallet, shows the
     * delete confirmation.
     */
    private void backUpWallet(BackUpWay backUpWay) {
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int messages) {
                onError(messages);
            }

            @Override
            public void showMessage(String message) {
                showLoading();
                PluginApi pluginApi = mPresenter.getPluginConfig().getPlugin("flow");
                if (pluginApi != null) {
                    pluginApi.verifyPassword(JsParams.buildWalletParams(message, mWalletInfo), new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            hideLoading();
                            onError(e);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairs) {
                            hideLoading();
                            // Ways are compared by their getType values, not by identity.
                            if (backUpWay.getType() == BackUpWay.PrivateKey.getType()) {
                                openBackUpPrivateKeyActivity(keypairs.getPrivateKey());
                            } else if (backUpWay.getType() == BackUpWay.KeyStore.getType()) {
                                openBackUpKeyStoreActivity(keypairs.getKeystore());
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

    /**
     * Null is ignored, so a missing result extra keeps the current wallet.
     */
    private void setWalletInfo(BaseWalletAbstract info) {
        if (info != null) {
            mWalletInfo = info;
        }
    }
}
