/*
 * Lets the user manage one stored wallet: rename it, change its password, back it up by private
 * key or mnemonic, or delete it. Each tap on a row is routed by onViewClicked to either a child
 * screen opened for a result or a password dialog whose input goes to
 * ManageWalletPresenter.backUpWallet. The presenter then calls back into the view methods at the
 * bottom, which open the backup screens, ask for delete confirmation or leave after deletion. The
 * walletInfo field is the shared state: initViews fills it from the intent, onActivityResult
 * replaces or edits it, and the presenters receive it on every action.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.managewallet;

import android.annotation.SuppressLint;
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
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.codec.bytes.ByteStringCodec;
import com.melnetix.module.common.utils.crypto2.AddressUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.dalritor.ui.activity.base.BaseDalriTorActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.callback.MessageCallback;
import exchange.signing.ByteEncoder;
import app.mvp.IdentityStatusPresenter;
import app.core.common.res.R;
import app.core.common.res.R2;

/**
 * Screen for managing one DalriTor wallet, reached through the "/dalritor/manageWallet" route with
 * the wallet in the "WALLETINFO" extra. Backup and delete actions all ask for the password first
 * and hand it to the presenter.
 */
@Route(path = "/dalritor/manageWallet")
public class DalriTorManageWalletActivity extends BaseDalriTorActivity implements ManageWalletContract.ManageWalletView {
    /**
     * Request code for the password screen; onActivityResult matches it to pick up the
     * re-encrypted wallet that screen returns.
     */
    public static final int MODIFYWALLETPASSWORD_REQUSETCODE = 101;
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
    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;

    /**
     * Handles the backup and delete actions; it is attached to this view in initInjector and
     * detached in onDestroy.
     */
    @Inject
    ManageWalletPresenter<ManageWalletContract.ManageWalletView> presenter;
    /**
     * Drives the no-secret-pay row passed to it in initViews and is refreshed whenever the wallet
     * or its status changes.
     */
    @Inject
    IdentityStatusPresenter<BaseView> walletPresenter;

    /**
     * Wallet on screen; while it is null the labels stay blank and the backup and delete taps do
     * nothing.
     */
    private BaseDalriTorWalletInfoBean walletInfo;

    @OnClick({R2.id.walletname_item_ll,
            R2.id.walletpassword_item_ll,
            R2.id.copy_keystore_item_ll,
            R2.id.delete_wallet_tv,
            R2.id.copy_privatekey_item_ll,
            R2.id.copy_mnenonic_item_ll,
            R2.id.whitelist_item_ll})
    public void onViewClicked(View view) {

        // Rename and password open child screens directly, while every backup way and delete first
        // go through the password dialog with a BackUpWay saying what to do after the password is
        // entered.
        if (view.getId() == R.id.walletname_item_ll) {
            openModifyWalletName();
        } else if (view.getId() == R.id.walletpassword_item_ll) {
            openModifyWalletPassword();
        } else if (view.getId() == R.id.copy_keystore_item_ll) {
            requestPasswordForBackUp(BackUpWay.KeyStore);
        } else if (view.getId() == R.id.copy_privatekey_item_ll) {
            requestPasswordForBackUp(BackUpWay.PrivateKey);
        } else if (view.getId() == R.id.copy_mnenonic_item_ll) {
            requestPasswordForBackUp(BackUpWay.Mnemonic);
        } else if (view.getId() == R.id.delete_wallet_tv) {
            requestPasswordForBackUp(BackUpWay.DeleteWallet);
        }
    }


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
        // Injection must come first because both presenter fields are null until the component
        // fills them; the base class setup runs last.
        getDalriTorActivityComponent().inject(this);
        presenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);
        // Read before refreshWalletInfo and bindWallet, which both depend on it.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        mCopyKeystoreItemLl.setVisibility(View.GONE);//屏蔽keystore

        refreshWalletInfo();
        walletPresenter.bindWallet(this, walletInfo, mNoSecertPayTv, mNoSecertPayLl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed child screens change nothing here; only RESULT_OK results are read.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case MODIFYWALLETPASSWORD_REQUSETCODE:
                    // The password screen returns the updated wallet under this key, so the local
                    // copy and the identity presenter both switch to it before the status is
                    // refreshed.
                    BaseDalriTorWalletInfoBean _walletInfo = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    setWalletInfo(_walletInfo);
                    walletPresenter.setWallet(_walletInfo);
                    walletPresenter.refreshWalletStatus();
                    break;
                // Result of the rename screen opened by openModifyWalletName.
                case 102:
                    String newWalletName = data.getStringExtra("WALLETNAME_RESULTCODE");
                    updateWalletName(newWalletName);
                    break;
                // Request code 1050 only triggers a status refresh; its result data is not read.
                case 1050:
                    walletPresenter.refreshWalletStatus();
                    break;
                default:
                    break;
            }
        }
    }

    private void openModifyWalletName() {
        // Request code 102 here must match the rename case in onActivityResult.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/modifyWalletName")
                .withParcelable("WALLETINFO", walletInfo)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, 102);
    }

    private void openModifyWalletPassword() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/dalritor/modifyWalletPassword")
                .withParcelable("WALLETINFO", walletInfo)
                .navigation(this, MODIFYWALLETPASSWORD_REQUSETCODE);
    }


    @Override
    public void onDestroy() {
        presenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    private void requestPasswordForBackUp(BackUpWay backUpWay) {
        // With no wallet the dialog is never shown. The callback's showMessage receives the
        // entered password and passes it, with the chosen way, to the presenter; showMessageRes
        // shows an error from a string resource.
        if (walletInfo != null)
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessage(String message) {
                    presenter.backUpWallet(walletInfo, message, backUpWay);
                }

                @Override
                public void showMessageRes(int res) {
                    onError(res);
                }
            });
    }

    /**
     * The private key row is always shown, while the mnemonic row is shown only for a wallet with
     * a non-empty mnemonic, so a wallet imported without one offers no mnemonic backup.
     */
    private void refreshWalletInfo() {
        if (walletInfo != null) {
            mManageWalletanameTv.setText(walletInfo.getWalletName());
            // The address is shown in lower case whatever case it was stored in.
            mManageWalletaddressTv.setText(walletInfo.getAddress().toLowerCase());
            
            if (!TextUtils.isEmpty(walletInfo.getMnemonicCode())) {
                mCopyMnenonicItemLl.setVisibility(View.VISIBLE);
            } else {
                mCopyMnenonicItemLl.setVisibility(View.GONE);
            }

            mCopyPrivatekeyItemLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the in-memory wallet and its label only; persisting the new name is left to the
     * rename screen.
     */
    private void updateWalletName(String name) {
        if (walletInfo != null) {
            walletInfo.setWalletName(name);
            mManageWalletanameTv.setText(name);
        }
    }

    /**
     * A null result is ignored, so the screen keeps showing the wallet it had.
     */
    private void setWalletInfo(BaseDalriTorWalletInfoBean walletInfo) {
        if (walletInfo != null) {
            this.walletInfo = walletInfo;
        }
    }


    @Override
    public void returnDeleteWalletSuccess(BaseDalriTorWalletInfoBean walletInfo) {
        // Posts a WalletSession built from code 17 and the deleted wallet on the default EventBus
        // so other subscribers can react, then closes this screen.
        WalletSession session = new WalletSession(17, walletInfo);
        EventBus.getDefault().post(session);
        finish();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void openNoWalletActivity() {
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back cannot lead into
        // screens for the deleted wallet.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void returnNewActiveWallet() {
        // Restarts the main screen in a fresh task for the wallet that is now active, clearing
        // this screen and everything beneath it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void openBackUpKeyStoreActivity(String keyStroie) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpKeystore")
                .withString("KEYSTORE", keyStroie)
                .navigation();
    }

    @Override
    public void openBackUpMnActivity(String mnenonic, String address) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/tortariaBackUpMn")
                .withString("MN", mnenonic)
                .navigation();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey) {
        // The hex prefix is stripped, the rest is decoded into bytes by ByteStringCodec, and those
        // bytes are re-encoded by ByteEncoder before being handed over as "PRIVATEKEY".
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpPrivateKey")
                .withString("PRIVATEKEY", ByteEncoder.getInstance().encode(ByteStringCodec.decode(AddressUtils.stripHexPrefix(privateKey))))
                .navigation();
    }

    @Override
    public void showDeleteWalletDialog() {

        // Only the positive button deletes; it hides the soft keyboard left open by the password
        // dialog before asking the presenter to delete the current wallet, and Cancel just
        // dismisses.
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
}
