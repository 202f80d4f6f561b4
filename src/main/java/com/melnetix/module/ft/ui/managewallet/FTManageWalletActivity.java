/*
 * Lets the user manage one FT wallet. initViews reloads the wallet by address from the presenter's
 * node config, and refreshWalletViews shows or hides the option rows by wallet type. onViewClicked
 * routes each row either to another screen or, for backup and delete, through a password dialog
 * into the presenter. Results come back through the View2 callbacks, which navigate or, after a
 * deletion, post a WalletSession event that closes the permission screen. A second presenter keeps
 * the no-secret-pay row in sync and is refreshed when a password change returns.
 */
package com.melnetix.module.ft.ui.managewallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.ft.ui.base.BaseFTActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.callback.MessageCallback;
import app.mvp.IdentityStatusPresenter;
import app.core.modules.ft.R;
import app.core.modules.ft.R2;

@Route(path = "/ft/manageWallet")
public class FTManageWalletActivity extends BaseFTActivity
        implements ManageWalletContract.View2 {

    /**
     * Request code for the password screen; onActivityResult uses it to pick up the changed
     * wallet.
     */
    public static final int MODIFYWALLETPASSWORD_REQUSETCODE = 0x65;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView toolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView toolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @Inject
    IdentityStatusPresenter<BaseView> noSecretPayPresenter;

    @Inject
    ManageWalletPresenter<ManageWalletContract.View2> presenter;
    @BindView(R2.id.manage_account_name_tv)
    AppCompatTextView manageAccountNameTv;
    @BindView(R2.id.account_password_ll)
    LinearLayout accountPasswordLl;
    @BindView(R2.id.manager_permission_ll)
    LinearLayout managerPermissionLl;
    @BindView(R2.id.manager_privatekey_ll)
    LinearLayout managerPrivatekeyLl;
    @BindView(R2.id.manager_mnenonic_ll)
    LinearLayout managerMnenonicLl;
    @BindView(R2.id.manager_keystore_ll)
    LinearLayout managerKeystoreLl;
    @BindView(R2.id.delete_account_tv)
    AppCompatTextView deleteAccountTv;
    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;

    /**
     * Stored copy of the wallet. It may be null, in which case backup actions do nothing and
     * refreshWalletViews leaves the layout defaults.
     */
    private FTWalletInfoBean walletInfo;

    private void openModifyWalletPassword() {

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ft/modifyWalletPassword").withParcelable("WALLETINFO", walletInfo)
                .navigation(this, MODIFYWALLETPASSWORD_REQUSETCODE);
    }

    /**
     * Chooses rows by wallet type. Types 0 and 2 hide the mnemonic and private key rows, and type
     * 3 also hides password, keystore and delete. Any other type shows the private key row and
     * shows mnemonic or keystore only when that value is non-empty, e.g. type 1 with a keystore
     * but no mnemonic hides the mnemonic row and shows private key and keystore.
     */
    private void refreshWalletViews() {
        if (walletInfo != null) {
            manageAccountNameTv.setText(walletInfo.getWalletName());
            if (walletInfo.getWalletType() == 0) {
                managerMnenonicLl.setVisibility(View.GONE);
                managerPrivatekeyLl.setVisibility(View.GONE);
            } else if (walletInfo.getWalletType() == 2) {
                managerMnenonicLl.setVisibility(View.GONE);
                managerPrivatekeyLl.setVisibility(View.GONE);
            } else if (walletInfo.getWalletType() == 3) {
                accountPasswordLl.setVisibility(View.GONE);
                managerMnenonicLl.setVisibility(View.GONE);
                managerPrivatekeyLl.setVisibility(View.GONE);
                managerKeystoreLl.setVisibility(View.GONE);
                deleteAccountTv.setVisibility(View.GONE);
            } else {
                managerMnenonicLl.setVisibility(TextUtils.isEmpty(walletInfo.getMnemonicCode()) ? View.GONE : View.VISIBLE);
                managerPrivatekeyLl.setVisibility(View.VISIBLE);
                managerKeystoreLl.setVisibility(TextUtils.isEmpty(walletInfo.getKeystore()) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ft_activity_manageaccount;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Both presenters are filled by inject, so attachView must follow it.
     */
    @Override
    public void initInjector() {
        getFTActivityComponent().inject(this);
        presenter.attachView(this);
        noSecretPayPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        this.mToolbarTitleTv.setText(R.string.manage_wallet);
        BaseWalletAbstract newDatas = getIntent().getParcelableExtra("WALLETINFO");
        if (newDatas != null) {
            // The intent copy only supplies the address; the wallet used by this screen is looked
            // up again in the node config so it reflects the stored data.
            this.walletInfo = (FTWalletInfoBean) presenter.getNodeConfig().findWallet(FTWalletInfoBean.class, newDatas.getAddress());
        }
        refreshWalletViews();
        // The no-secret-pay presenter gets the intent copy, not the looked-up wallet.
        noSecretPayPresenter.bindWallet(this, newDatas, mNoSecertPayTv, mNoSecertPayLl);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MODIFYWALLETPASSWORD_REQUSETCODE:
                    // setWalletInfo keeps the current wallet if the result carries none, while the
                    // no-secret-pay presenter is given the returned value as is before refreshing.
                    FTWalletInfoBean walletInfoBean = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    setWalletInfo(walletInfoBean);
                    noSecretPayPresenter.setWallet(walletInfoBean);
                    noSecretPayPresenter.refreshWalletStatus();
                    break;
                // Request code 1050 only refreshes the no-secret-pay status.
                case 1050:
                    noSecretPayPresenter.refreshWalletStatus();
                    break;
            }

        }
    }


    @Override
    public void onDestroy() {
        presenter.detachView();
        noSecretPayPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Keystore, private key, mnemonic and delete all go through backUpWallet with a matching
     * BackUpWay, so each one first asks for the password.
     */
    @OnClick({R2.id.account_password_ll, R2.id.manager_keystore_ll, R2.id.delete_account_tv, R2.id.manager_privatekey_ll, R2.id.manager_mnenonic_ll, R2.id.manager_permission_ll})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.account_password_ll) {
            openModifyWalletPassword();
        } else if (i == R.id.manager_keystore_ll) {
            backUpWallet(BackUpWay.KeyStore);
        } else if (i == R.id.manager_privatekey_ll) {
            backUpWallet(BackUpWay.PrivateKey);
        } else if (i == R.id.manager_mnenonic_ll) {
            backUpWallet(BackUpWay.Mnemonic);
        } else if (i == R.id.delete_account_tv) {
            backUpWallet(BackUpWay.DeleteWallet);
        } else if (i == R.id.manager_permission_ll) {
            // FTManagePermissionActivity reads the wallet from this same "WALLETINFO" extra.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ft/managePermission").withParcelable("WALLETINFO", walletInfo).navigation();
        }
    }

    @Override
    public void openBackUpKeyStoreActivity(String keyStore) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpKeystore").withString("KEYSTORE", keyStore).navigation();
    }

    @Override
    public void openBackUpMnActivity(String mnemonicCode, String address) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/tortariaBackUpMn").withString("MN", mnemonicCode).navigation();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privatekey) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpPrivateKey").withString("PRIVATEKEY", privatekey).navigation();
    }


    /**
     * NEW_TASK with CLEAR_TASK discards the current back stack, so the user cannot return to this
     * screen.
     */
    @Override
    public void openNoWalletActivity() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    /**
     * Type 17 makes an open FTManagePermissionActivity finish as well before this screen closes.
     */
    @Override
    public void returnDeleteWalletSuccess(FTWalletInfoBean walletInfo) {
        EventBus.getDefault().post(new WalletSession(17, walletInfo));
        finish();
    }

    @Override
    public void returnNewActiveWallet() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    /**
     * Confirm hides the keyboard and deletes the current walletInfo; cancel only closes the
     * dialog.
     */
    @Override
    public void showDeleteWalletDialog() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(getString(R.string.delete_wallet_caution))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    hideKeyboard();
                    presenter.deleteWallet(walletInfo);
                }).setNegativeButton(getString(R.string.cancle), null).create().show();
    }

    /**
     * Does nothing when there is no wallet. The dialog reports a resource message as an error.
     * Entered text is passed to the presenter as the password, together with the wallet's
     * mnemonic, its keystore and the chosen way.
     */
    private void backUpWallet(BackUpWay backUpWay) {
        if (walletInfo != null)
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int message) {
                    onError(message);
                }

                @Override
                public void showMessage(String message) {
                    presenter.backUpWallet(walletInfo.getMnemonicCode(), walletInfo.getKeystore(), message, backUpWay);
                }
            });
    }

    private void setWalletInfo(FTWalletInfoBean walletInfoBean) {
        if (walletInfoBean != null) {
            this.walletInfo = walletInfoBean;
        }
    }
}
