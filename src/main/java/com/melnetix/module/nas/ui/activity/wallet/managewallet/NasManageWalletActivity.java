/*
 * Screen that manages one NAS wallet. It resolves the wallet passed in the WALLETINFO extra
 * against the node config, shows its name and address, and routes taps to rename, password change,
 * key backup or deletion. Rename and password changes run on other screens started for a result;
 * onActivityResult then updates the held walletInfo and the identity-status presenter. Backup and
 * delete first collect input through a password dialog and then hand the keystore, that input and
 * a BackUpWay to ManageWalletPresenter. Both presenters are attached in initInjector and detached
 * in onDestroy.
 */
package com.melnetix.module.nas.ui.activity.wallet.managewallet;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.MessageCallback;
import app.mvp.IdentityStatusPresenter;
import app.wallet.modules.nas.R;
import app.wallet.modules.nas.R2;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.nas.ui.base.BaseNasActivity;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

@Route(path = "/nas/manageWallet")
public class NasManageWalletActivity extends BaseNasActivity implements ManageWalletContract.ManageWalletView {

    @Inject
    ManageWalletPresenter<ManageWalletContract.ManageWalletView> presenter;
    @Inject
    IdentityStatusPresenter<BaseView> walletPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.manage_walletaddress_tv)
    AutofitTextView mManageWalletaddressTv;
    @BindView(R2.id.walletaddress_item_ll)
    LinearLayout mWalletaddressItemLl;
    @BindView(R2.id.manage_walletaname_tv)
    AppCompatTextView mManageWalletanameTv;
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
    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;

    /**
     * The wallet being managed. It stays null when no WALLETINFO extra arrived or the lookup
     * returned null; in that case the name display, the rename update and every backup action do
     * nothing.
     */
    private NasWalletInfoBean walletInfo;

    /**
     * Request code for the password screen; onActivityResult matches on it, and 0x66 plays the
     * same role for the rename screen.
     */
    public static final int MODIFYWALLETPASSWORD_REQUSETCODE = 0x65;

    @Override
    public int getLayoutId() {
        return R.layout.nas_activity_managewallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first so both presenter fields are non-null before attachView is
        // called on them.
        getNasActivityComponent().inject(this);
        presenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);

        BaseWalletAbstract baseWallet = getIntent().getParcelableExtra("WALLETINFO");

        if (baseWallet != null) {
            // The parcel supplies only the address; the object shown and edited is the
            // NasWalletInfoBean the node config returns for that address, not the parceled
            // instance.
            walletInfo = presenter.getNodeConfig().findWalletByClass(NasWalletInfoBean.class, baseWallet.getAddress());
        }

        showWalletInfo();
        // bindWallet receives the raw parcel, which may be null, rather than the looked-up
        // walletInfo, together with the no-secret-pay views.
        walletPresenter.bindWallet(this, baseWallet, mNoSecertPayTv, mNoSecertPayLl);
    }

    /**
     * Changes only the in-memory name and its label; a null walletInfo makes this a no-op.
     */
    private void updateWalletName(String walletName) {
        if (walletInfo != null) {
            walletInfo.setWalletName(walletName);
            mManageWalletanameTv.setText(walletName);
        }
    }

    /**
     * Opens rename with a slide-up animation, using request code 0x66; the new name comes back as
     * the WALLETNAME_RESULTCODE string.
     */
    private void openModifyWalletName() {
        ARouter.getInstance().build("/main/modifyWalletName")
                .withParcelable("WALLETINFO", walletInfo)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, 0x66);
    }

    /**
     * Started for a result so that the updated wallet can come back under
     * WALLETPASSWORD_RESULTCODE.
     */
    private void openModifyWalletPassword() {
        ARouter.getInstance().build("/nas/nasModifyWalletPasswordPath")
                .withParcelable("WALLETINFO", walletInfo)
                .navigation(this, MODIFYWALLETPASSWORD_REQUSETCODE);
    }

    private void showWalletInfo() {
        if (walletInfo != null) {
            mManageWalletanameTv.setText(walletInfo.getWalletName());
            mManageWalletaddressTv.setText(walletInfo.getAddress());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on; any other result code leaves all state untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x66://改变钱包名称
                    String walletName = data.getStringExtra("WALLETNAME_RESULTCODE");
                    updateWalletName(walletName);
                    break;
                case MODIFYWALLETPASSWORD_REQUSETCODE:// 改变钱包密码
                    NasWalletInfoBean newWalletInfo = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    // The activity's copy is replaced first, and a null value is ignored; the
                    // presenter is then handed the same object before it re-reads the wallet
                    // status.
                    setWalletInfo(newWalletInfo);
                    walletPresenter.setWallet(newWalletInfo);
                    walletPresenter.refreshWalletStatus();
                    break;
                // Request code 1050 only refreshes the status; no request in this class's own code
                // uses that number.
                case 1050:
                    walletPresenter.refreshWalletStatus();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A null result is ignored, so a missing extra never clears the current wallet.
     */
    private void setWalletInfo(NasWalletInfoBean newWalletInfo) {
        if (newWalletInfo != null) {
            this.walletInfo = newWalletInfo;
        }
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before the base class tears down, mirroring the attach
        // calls in initInjector.
        presenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.walletname_item_ll, R2.id.walletpassword_item_ll, R2.id.copy_keystore_item_ll, R2.id.copy_privatekey_item_ll, R2.id.delete_wallet_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.walletname_item_ll) {
            openModifyWalletName();
        } else if (R.id.walletpassword_item_ll == id) {
            openModifyWalletPassword();
        } else if (R.id.copy_keystore_item_ll == id) {
            backUpWallet(BackUpWay.KeyStore);
        } else if (R.id.copy_privatekey_item_ll == id) {
            backUpWallet(BackUpWay.PrivateKey);
        } else if (R.id.delete_wallet_tv == id) {
            backUpWallet(BackUpWay.DeleteWallet);
        }
    }

    @Override
    public void openBackUpKeyStoreActivity(String keyStore) {
        ARouter.getInstance().build("/main/backUpKeystore")
                .withString("KEYSTORE", keyStore)
                .navigation();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String keyStore) {
        ARouter.getInstance().build("/main/backUpPrivateKey")
                .withString("PRIVATEKEY", keyStore)
                .navigation();
    }

    @Override
    public void openNoWalletActivity() {
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to this
        // wallet's screens.
        ARouter.getInstance().build("/main/noWallet")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void returnDeleteWalletSuccess(NasWalletInfoBean walletInfo) {
        // Posts a WalletSession carrying code 17 and the deleted wallet on the default EventBus,
        // then closes this screen.
        EventBus.getDefault().post(new WalletSession(17, walletInfo));
        finish();
    }

    @Override
    public void returnNewActiveWallet() {
        // The same flags clear the back stack before the main screen opens.
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void showDeleteWalletDialog() {
        // Deletion happens only on the positive button, after the keyboard is hidden. It deletes
        // whatever walletInfo holds at the moment of the tap, and the negative button just
        // dismisses the dialog.
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(getString(R.string.delete_wallet_caution))
                .setPositiveButton(getString(R.string.confirm),
                        (dialog, which) -> {
                            hideKeyboard();
                            presenter.deleteWallet(walletInfo);
                        })
                .setNegativeButton(getString(R.string.cancle), null)
                .create().show();
    }

    /**
     * Does nothing when walletInfo is null. In the callback, showMessageRes reports an error
     * resource through onError, while showMessage passes its string to the presenter together with
     * the keystore and the chosen way.
     */
    private void backUpWallet(BackUpWay backUpWay) {
        if (walletInfo != null) {
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int message_res) {
                    NasManageWalletActivity.this.onError(message_res);
                }

                @Override
                public void showMessage(String message) {
                    presenter.backUpWallet(walletInfo.getKeystore(), message, backUpWay);
                }
            });
        }
    }
}
