/*
 * Shows one wallet's name and address and lets the user rename it, change its password, back up
 * its private key or mnemonic, or delete it. The wallet comes from the "WALLETINFO" intent extra
 * in initViews and is kept in walletInfo. The rename and password screens are started for results
 * 102 and 101, and onActivityResult applies what they return. Backup and delete both begin with a
 * password dialog whose password the "vapor" plugin verifies; the requested BackUpWay then picks
 * the screen or dialog that follows. Both injected presenters are attached in initInjector and
 * detached in onDestroy.
 */
package com.melnetix.module.vapor.activity.wallet.managewallet;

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
import com.melnetix.module.vapor.activity.base.BaseVaporActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.callback.MessageCallback;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;
import v.wallet.core.res.R;
import v.wallet.core.res.R2;

@Route(path = "/vapor/manageWallet")
public class VaporManageWalletActivity extends BaseVaporActivity implements WalletContract.WalletView {


    /**
     * Supplies the plugin config used for password checks and performs deleteWallet. It is
     * non-null only after initInjector has run the injection.
     */
    @Inject
    WalletPresenterImpl<WalletContract.WalletView> mPresenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    /**
     * Gets the wallet and the two no-secret-pay views in initViews, takes the new wallet after
     * result 101, and refreshes its status after results 101 and 1050.
     */
    @Inject
    IdentityStatusPresenter<BaseView> mWalletManager;
    @BindView(R2.id.walletaddress_item_ll)
    LinearLayout mWalletaddressItemLl;
    @BindView(R2.id.walletname_item_ll)
    LinearLayout mWalletnameItemLl;
    @BindView(R2.id.walletpassword_item_ll)
    LinearLayout mWalletpasswordItemLl;
    @BindView(R2.id.walletpassword_item_ll_v)
    View mWalletpasswordItemLlV;
    @BindView(R2.id.copy_keystore_item_ll)
    LinearLayout mCopyKeystoreItemLl;
    @BindView(R2.id.copy_privatekey_item_ll)
    LinearLayout mCopyPrivatekeyItemLl;
    @BindView(R2.id.copy_mnenonic_item_ll)
    LinearLayout mCopyMnenonicItemLl;
    @BindView(R2.id.delete_wallet_tv)
    AppCompatTextView mDeleteWalletTv;
    @BindView(R2.id.delete_wallet_mt24)
    View mDeleteWalletMt24;
    @BindView(R2.id.delete_wallet_tv_bottom_v)
    View mDeleteWalletTvBottomV;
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
    @BindView(R2.id.copy_privatekey_item_view)
    View mView;
    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    /**
     * The wallet being managed. It is passed to the rename and password screens and to the plugin,
     * replaced by result 101 only when that result is non-null, and renamed in place by result
     * 102.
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
        // Injection must come before attachView, because both presenter fields are null until the
        // component fills them.
        getVaporActivityComponent().inject(this);
        mPresenter.attachView(this);
        mWalletManager.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);
        // If the extra is missing, walletInfo stays null, showWalletInfo changes nothing, and the
        // layout's own text and visibility remain.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        mCopyKeystoreItemLl.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);
        showWalletInfo();
        // Receives the same walletInfo that was just displayed, together with the no-secret-pay
        // label and row it manages.
        mWalletManager.bindWallet(this, walletInfo, mNoSecertPayTv, mNoSecertPayLl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled rename or password change leaves walletInfo
        // and the labels as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The password screen returns the updated wallet object. setWalletInfo keeps
                    // the current wallet if that object is null, while mWalletManager receives it
                    // as returned.
                    BaseWalletAbstract walletAbstract = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    setWalletInfo(walletAbstract);
                    mWalletManager.setWallet(walletAbstract);
                    mWalletManager.refreshWalletStatus();
                    break;
                case 102:
                    // 102 matches the request code used by openModifyWalletName. The new name is applied
                    // only to walletInfo and the label.
                    String walletname = data.getStringExtra("WALLETNAME_RESULTCODE");
                    renameWallet(walletname);
                    break;
                // Result 1050 only refreshes the wallet manager's status and does not touch
                // walletInfo.
                case 1050:
                    mWalletManager.refreshWalletStatus();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        mWalletManager.detachView();
        super.onDestroy();
    }

    /**
     * The keystore row is not in this ID list, so it has no click handler; the binding class
     * attaches listeners to exactly these five rows.
     */
    @OnClick({R2.id.walletname_item_ll, R2.id.walletpassword_item_ll, R2.id.delete_wallet_tv, R2.id
            .copy_privatekey_item_ll, R2.id.copy_mnenonic_item_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.walletname_item_ll) {
            // Opens the rename screen and expects result 102.
            openModifyWalletName();
        } else if (id == R.id.walletpassword_item_ll) {
            startModifyWalletPassword();
        } else if (id == R.id.copy_privatekey_item_ll) {
            backUpWallet(BackUpWay.PrivateKey);
        } else if (id == R.id.copy_mnenonic_item_ll) {
            backUpWallet(BackUpWay.Mnemonic);
        } else if (id == R.id.delete_wallet_tv) {
            // Delete goes through backUpWallet like the backups, so the password must pass the
            // plugin check before the confirmation dialog appears.
            backUpWallet(BackUpWay.DeleteWallet);
        }
    }

    @Override
    public void openBackUpKeyStoreActivity(String keystore) {
        // Opens the keystore backup route with the keystore under the "KEYSTORE" extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/backUpKeystore")
                .withString("KEYSTORE",keystore)
                .navigation();
    }

    @Override
    public void openBackUpMnActivity(String Mn) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/tortariaBackUpMn")
                .withString("MN",Mn)
                .navigation();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privatekey) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/backUpPrivateKey")
                .withString("PRIVATEKEY",privatekey)
                .navigation();
    }

    @Override
    public void openNoWalletActivity() {
        // NEW_TASK together with CLEAR_TASK starts the no-wallet screen as a fresh task, so Back
        // cannot return to this screen.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/noWallet")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void returnDeleteWalletSuccess() {
        // Announces the deletion on the default EventBus before finishing, so subscribers see the
        // event while this screen closes.
        EventBus.getDefault().post(new WalletSession(17));
        finish();
    }

    @Override
    public void returnNewActiveWallet() {

        // Restarts the main route as a fresh task with the same flag pair as openNoWalletActivity.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void showDeleteWalletDialog() {

        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_wallet_caution))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {

                    hideKeyboard();
                    mPresenter.deleteWallet(walletInfo);

                })
                .setNegativeButton(getString(R.string.cancle), null).create().show();

    }


    private void openModifyWalletName() {

        // Starts the rename screen with the current wallet, sliding it in from the bottom while
        // this screen fades; ARouter returns its result to onActivityResult as request 102.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/modifyWalletName")
                .withParcelable("WALLETINFO", walletInfo)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, 102);
    }


    private void startModifyWalletPassword() {
        // Request code 101 sends the returned wallet object to the 101 branch of onActivityResult.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/cosmosModifyWalletPassword")
                .withParcelable("WALLETINFO", walletInfo)
                .navigation(this, 101);
    }

    private void backUpWallet(BackUpWay way) {
        // The dialog calls showMessageRes with an error resource, shown through onError, or calls
        // showMessage with the entered password, which starts the check.
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int resId) {
                onError(resId);
            }

            @Override
            public void showMessage(String password) {
                // Every branch below calls hideLoading before it reports an error or moves on, so
                // the spinner never stays up after the check ends.
                showLoading();
                PluginApi pluginApi = mPresenter.getPluginConfig().getPlugin("vapor");
                // If no "vapor" plugin is configured, no verification happens and the user sees
                // invaild_plugin.
                if (pluginApi != null) {
                    pluginApi.verifyPassword(
                            JsParams.buildWalletParams(password, walletInfo),
                            new ZalraLixKeypairCallBack() {
                                @Override
                                public void errorException(ApiException e) {
                                    hideLoading();
                                    onError(e);
                                }

                                @Override
                                public void keypairCallBack(KeypairsBean bean) {
                                    hideLoading();
                                    // Compares types rather than references. For example,
                                    // PrivateKey opens the private key screen with
                                    // bean.getPrivateKey(), Mnemonic opens the mnemonic screen,
                                    // and any other way, DeleteWallet here, shows the delete
                                    // confirmation.
                                    if (way.getType() == BackUpWay.PrivateKey.getType()) {
                                        openBackUpPrivateKeyActivity(bean.getPrivateKey());
                                    } else if (way.getType() == BackUpWay.Mnemonic.getType()) {
                                        openBackUpMnActivity(bean.getMnemonic());
                                    } else {
                                        showDeleteWalletDialog();
                                    }
                                }
                            }
                    );
                } else {
                    hideLoading();
                    onError(R.string.invaild_plugin);
                }
            }
        });
    }


    /**
     * With no wallet loaded, the returned name is dropped and the label is left unchanged.
     */
    private void renameWallet(String walletname) {
        if (walletInfo != null) {
            walletInfo.setWalletName(walletname);
            mManageWalletanameTv.setText(walletname);
        }
    }

    private void setWalletInfo(BaseWalletAbstract walletInfo) {
        if (walletInfo != null) {
            this.walletInfo = walletInfo;
        }
    }

    private void showWalletInfo() {
        if (walletInfo != null) {
            mManageWalletanameTv.setText(walletInfo.getWalletName());
            mManageWalletaddressTv.setText(walletInfo.getAddress());
            // The mnemonic row is shown only when the wallet's keypairs report isHashMn. The
            // private key row is hidden here for every wallet that is present, so its click branch
            // is reachable only while this method has not run.
            mCopyMnenonicItemLl.setVisibility(walletInfo.getKeypairs().isHashMn() ? View.VISIBLE : View.GONE);
            mCopyPrivatekeyItemLl.setVisibility(View.GONE);
        }
    }
}
