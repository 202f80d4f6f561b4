/*
 * Shows one NEO wallet's name and address and lets the user rename it, change its password, back
 * up its keystore or private key, or delete it. The wallet comes in as the parcelable "WALLETINFO"
 * extra in initViews and is kept in walletInfo. Each action reads walletInfo, and results from the
 * rename and password screens update it or replace it. Backup and delete both start with a
 * password dialog whose answer goes to the presenter with a BackUpWay. The overridden view methods
 * are the contract through which the presenter reports back: open a backup screen, confirm
 * deletion, or finish. Both presenters are attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.neo.ui.activity.manageneowallet;

import android.content.DialogInterface;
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
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.neo.ui.activity.base.BaseNeoActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.callback.MessageCallback;
import app.mvp.IdentityStatusPresenter;
import neo.res.R;
import neo.res.R2;

@Route(path = "/neo/manageWallet")
public class ManageNeoWalletActivity extends BaseNeoActivity implements ManageNeoWalletContract.ManageNeoWalletView {

    /**
     * Request code for the password screen; onActivityResult switches on it, so it must stay
     * distinct from the 102 used by the rename route and from 1050.
     */
    public static final int MODIFYWALLETPASSWORD_REQUSETCODE = 101;

    @Inject
    ManageNeoWalletPresenterImpl<ManageNeoWalletContract.ManageNeoWalletView> presenter;
    @Inject
    IdentityStatusPresenter<BaseView> walletPresenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.walletaddress_item_ll)
    LinearLayout mWalletaddressItemLl;
    @BindView(R2.id.walletname_item_ll)
    LinearLayout mWalletnameItemLl;
    @BindView(R2.id.copy_keystore_item_ll)
    LinearLayout mCopyKeystoreItemLl;
    @BindView(R2.id.copy_wif_item_ll)
    LinearLayout mCopyWifItemLl;
    @BindView(R2.id.delete_wallet_tv)
    AppCompatTextView mDeleteWalletTv;
    @BindView(R2.id.manage_walletaddress_tv)
    AutofitTextView mManageWalletaddressTv;
    @BindView(R2.id.manage_walletaname_tv)
    AppCompatTextView mManageWalletanameTv;
    @BindView(R2.id.neo_walletpassword_item_ll)
    LinearLayout mWalletPasswordLl;
    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;

    /**
     * Stays null when the launching intent carried no "WALLETINFO" extra; updateWalletName and
     * backUpWallet then do nothing.
     */
    private NeoWalletInfoBean walletInfo;

    /**
     * Updates the in-memory bean and the label together, so later actions such as the password
     * screen receive the new name; with no wallet, neither is touched.
     */
    private void updateWalletName(String walletName) {
        if (walletInfo != null) {
            walletInfo.setWalletName(walletName);
            mManageWalletanameTv.setText(walletName);
        }
    }

    /**
     * The password screen answers RESULT_OK with the updated bean under
     * "WALLETPASSWORD_RESULTCODE", which onActivityResult picks up via this request code.
     */
    private void openModifyWalletPassword() {
        Intent intent = new Intent(this, ModifyNeoWalletPasswordActivity.class);
        intent.putExtra("WALLETINFO", walletInfo);
        startActivityForResult(intent, MODIFYWALLETPASSWORD_REQUSETCODE);
    }

    /**
     * The literal 102 passed to navigation must match case 102 in onActivityResult, or the new
     * name would never reach the label; the screen slides in from the bottom while this one fades.
     */
    private void openModifyWalletNameRoute() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/modifyWalletName")
                .withParcelable("WALLETINFO", walletInfo)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, 102);
    }

    @Override
    public int getLayoutId() {
        return R.layout.neo_activity_manageneowallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * The component must inject both presenters before attachView is called on them, since the
     * fields are null until then.
     */
    @Override
    public void initInjector() {
        getNeoActivityComponent().inject(this);
        presenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);
        // If this extra is absent, the name and address labels stay blank and walletPresenter is
        // never bound to the no-secret-pay views.
        this.walletInfo = getIntent().getParcelableExtra("WALLETINFO");

        if (walletInfo != null) {
            mManageWalletanameTv.setText(walletInfo.getWalletName());
            mManageWalletaddressTv.setText(walletInfo.getAddress());
            walletPresenter.bindWallet(this, walletInfo, mNoSecertPayTv, mNoSecertPayLl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled rename or password change leaves
        // walletInfo and the labels as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 102:
                    // For example, a rename result of "Savings" replaces both the label text and
                    // the bean's name, and the other bean fields keep their values.
                    updateWalletName(data.getStringExtra("WALLETNAME_RESULTCODE"));
                    break;
                case MODIFYWALLETPASSWORD_REQUSETCODE:
                    NeoWalletInfoBean beanResult = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    // setWalletInfo ignores a null bean, so walletPresenter then receives
                    // whichever wallet is current before the status refresh.
                    setWalletInfo(beanResult);
                    walletPresenter.setWallet(walletInfo);
                    walletPresenter.refreshWalletStatus();
                    break;
                // A 1050 result reads no data here; it only asks walletPresenter to refresh the
                // status.
                case 1050:
                    walletPresenter.refreshWalletStatus();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    /**
     * One handler serves five rows; keystore, private key and delete all go through backUpWallet
     * and differ only in the BackUpWay passed, so deletion is also password-gated.
     */
    @OnClick({R2.id.walletname_item_ll, R2.id.copy_keystore_item_ll, R2.id.delete_wallet_tv, R2.id.neo_walletpassword_item_ll, R2.id.copy_wif_item_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.walletname_item_ll) {
            openModifyWalletNameRoute();
        } else if (id == R.id.neo_walletpassword_item_ll) {
            openModifyWalletPassword();
        } else if (id == R.id.copy_keystore_item_ll) {
            backUpWallet(BackUpWay.KeyStore);
        } else if (id == R.id.copy_wif_item_ll) {
            backUpWallet(BackUpWay.PrivateKey);
        } else if (id == R.id.delete_wallet_tv) {
            backUpWallet(BackUpWay.DeleteWallet);
        }
    }


    /**
     * Fire-and-forget navigation: the keystore text is passed as "KEYSTORE" and no result comes
     * back here.
     */
    @Override
    public void openBackUpKeyStoreActivity(String keystore) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpKeystore")
                .withString("KEYSTORE", keystore)
                .navigation();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/backUpPrivateKey")
                .withString("PRIVATEKEY", privateKey)
                .navigation();
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the current task, so pressing
     * back from the no-wallet screen cannot return here.
     */
    @Override
    public void openNoWalletActivity() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/noWallet")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    /**
     * Posts a WalletSession with code 17 and the removed bean on the default EventBus so
     * subscribers elsewhere can react, then closes this screen.
     */
    @Override
    public void returnDeleteWalletSuccess(NeoWalletInfoBean walletInfoBean) {
        EventBus.getDefault().post(new WalletSession(17, walletInfoBean));
        finish();
    }

    /**
     * Restarts the main screen in a fresh task with the same flags as openNoWalletActivity,
     * dropping this screen from the back stack.
     */
    @Override
    public void returnNewActiveWallet() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    /**
     * Deletion happens only on the positive button; the negative button has a null listener, so it
     * simply dismisses the dialog. The keyboard is hidden before the presenter is asked to delete.
     */
    @Override
    public void showDeleteWalletDialog() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(getString(R.string.delete_wallet_caution))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideKeyboard();
                        presenter.deleteWallet(walletInfo);
                    }
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create().show();
    }

    /**
     * Password errors from the dialog arrive as a string resource and are shown through onError;
     * an entered password is sent with the wallet's keystore and the chosen way. With no wallet
     * loaded, no dialog appears.
     */
    private void backUpWallet(BackUpWay way) {
        if (walletInfo != null) {
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int messageRecourse) {
                    onError(messageRecourse);
                }

                @Override
                public void showMessage(String password) {
                    presenter.backUpWallet(walletInfo.getKeystore(), password, way);
                }
            });
        }
    }

    /**
     * A null result keeps the current wallet rather than clearing it.
     */
    private void setWalletInfo(NeoWalletInfoBean walletInfoBean) {
        if (walletInfoBean != null) {
            this.walletInfo = walletInfoBean;
        }
    }
}
