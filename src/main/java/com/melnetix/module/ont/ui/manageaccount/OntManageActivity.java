/*
 * Shows one Ontology wallet's name and address and lets the user rename it, change its password,
 * back up its keystore, WIF, private key or mnemonic, or delete it. The wallet bean arrives in the
 * launching intent under "WALLETINFO" and is held in walletInfo, which every action reads; rename
 * and password results come back through onActivityResult and update that field. Backup and delete
 * both begin with a password dialog whose entry goes to OntManagePresenter.backUpWallet, which
 * answers through one of the open... methods or through showDeleteWalletDialog, whose confirm
 * button calls deleteWallet. IdentityStatusPresenter fills a separate status row and is refreshed
 * after password changes; both presenters are attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.ont.ui.manageaccount;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.alibaba.android.arouter.launcher.ARouter;
import app.callback.MessageCallback;
import app.mvp.IdentityStatusPresenter;
import app.core.module.ont.R;
import app.core.module.ont.R2;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.ont.ui.base.BaseOntActivity;
import com.melnetix.module.ont.ui.modify.ModifyOntWalletPasswordActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under "/ont/manageWallet" so other modules can open it by path; callers
 * put the wallet bean in the "WALLETINFO" extra, which initViews reads.
 */
@Route(path = "/ont/manageWallet")
public class OntManageActivity extends BaseOntActivity implements OntManageContract.OntManageViewContract {

    /**
     * Request code for the password screen.
     */
    public final static int MODIFYWALLETPASSWORD_REQUSETCODE = 103;

    /**
     * Handles backup and deletion and calls back into this activity through OntManageViewContract.
     */
    @Inject
    OntManagePresenter<OntManageContract.OntManageViewContract> presenter;
    /**
     * Used here only through bindWallet, setWallet and refreshWalletStatus, which keep the status
     * row in step with the held wallet.
     */
    @Inject
    IdentityStatusPresenter<BaseView>                           dataManager;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R2.id.walletaddress_item_ll)
    LinearLayout      mWalletaddressItemLl;
    @BindView(R2.id.ont_walletname_item_ll)
    LinearLayout      mWalletnameItemLl;
    @BindView(R2.id.copy_keystore_item_ll)
    LinearLayout      mCopyKeystoreItemLl;
    @BindView(R2.id.copy_wif_item_ll)
    LinearLayout      mCopyWifItemLl;
    @BindView(R2.id.copy_privatekey_item_ll)
    LinearLayout      mCopyPrivatekeyItemLl;
    @BindView(R2.id.copy_mnenonic_item_ll)
    LinearLayout      mCopyMnenonicItemLl;
    @BindView(R2.id.delete_wallet_tv)
    AppCompatTextView mDeleteWalletTv;
    @BindView(R2.id.manage_walletaddress_tv)
    AutofitTextView   mManageWalletaddressTv;
    @BindView(R2.id.manage_walletaname_tv)
    AppCompatTextView mManageWalletanameTv;
    @BindView(R2.id.ont_walletpassword_item_ll)
    LinearLayout      mWalletPasswordLl;
    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout      mNoSecertPayLl;

    /**
     * Wallet shown on this screen; null when the intent carried no "WALLETINFO" extra, in which
     * case the labels stay blank and the backup and delete rows do nothing.
     */
    private OntWalletInfoBean walletInfo;

    @Override
    public int getLayoutId() {
        return R.layout.ont_activity_manageneowallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // Injection has to come first: the two presenter fields are null until
        // injectOntManageActivity fills them, so the attachView calls below would fail otherwise.
        this.getOntActivityComponent().injectOntManageActivity(this);
        dataManager.attachView(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);
        // May be null; the label updates, the mnemonic check and the later actions each check for
        // that before reading it.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");

        if (walletInfo != null) {
            mManageWalletanameTv.setText(walletInfo.getWalletName());
            mManageWalletaddressTv.setText(walletInfo.getAddress());
        }

        // When the encrypted key is empty, the mnemonic backup row is hidden.
        if (walletInfo != null && TextUtils.equals(walletInfo.getEncryptedKey(), "")) {
            mCopyMnenonicItemLl.setVisibility(View.GONE);
        }

        // Runs after walletInfo is read so the status presenter gets the same bean, together with
        // the text view and row it fills.
        dataManager.bindWallet(this, walletInfo, mNoSecertPayTv, mNoSecertPayLl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the held wallet and name change only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 102 is the request code openModifyWalletNameActivity passes to
                // ARouter.navigation.
                case 102:
                    // modify wallet name
                    setWalletName(data.getStringExtra("WALLETNAME_RESULTCODE"));
                    break;
                case MODIFYWALLETPASSWORD_REQUSETCODE:
                    // modify wallet password
                    OntWalletInfoBean walletInfo = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    // The returned bean replaces the held one only if it is non-null. The identity
                    // presenter is given the held one before the status refresh.
                    setWalletInfo(walletInfo);
                    dataManager.setWallet(this.walletInfo);
                    dataManager.refreshWalletStatus();
                    break;
                // This result only refreshes the identity status; the held wallet is left as it
                // is.
                case 1050:
                    dataManager.refreshWalletStatus();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy; OntManagePresenter checks isViewAttached() before each
        // view call, so later callbacks then skip the view.
        presenter.detachView();
        dataManager.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.ont_walletpassword_item_ll, R2.id.ont_walletname_item_ll, R2.id.copy_keystore_item_ll,
            R2.id.delete_wallet_tv,R2.id.copy_wif_item_ll,R2.id.copy_privatekey_item_ll,R2.id.copy_mnenonic_item_ll})
    public void onViewClicked(View view) {
        // Two rows open editors; the other five all go through the same password check and differ
        // only in the BackUpWay passed.
        int id = view.getId();
        if (id == R.id.ont_walletname_item_ll) {
            openModifyWalletNameActivity();
        } else if (id == R.id.ont_walletpassword_item_ll) {
            openModifyWalletPasswordActivity();
        } else if (id == R.id.copy_keystore_item_ll) {
            verifyAndBackUp(BackUpWay.KeyStore);
        }else if (id == R.id.copy_wif_item_ll){
            verifyAndBackUp(BackUpWay.WIF);
        } else if (id == R.id.copy_mnenonic_item_ll){
            verifyAndBackUp(BackUpWay.Mnemonic);
        } else if (id == R.id.copy_privatekey_item_ll) {
            verifyAndBackUp(BackUpWay.PrivateKey);
        }else if (id == R.id.delete_wallet_tv) {
            // Deletion also asks for the password first; backUpWallet answers a DeleteWallet
            // request by calling showDeleteWalletDialog.
            verifyAndBackUp(BackUpWay.DeleteWallet);
        }
    }

    @Override
    public void openBackUpKeyStoreActivity(String privateKey) {
        // Each open... method passes on the single string the presenter obtained, under its own
        // route and extra key; nothing is kept in this activity.
        ARouter.getInstance()
                .build("/main/backUpKeystore")
                .withString("KEYSTORE", privateKey)
                .navigation();
    }

    @Override
    public void openBackUpMnCodeActivity(String mnemonic) {
        ARouter.getInstance()
                .build("/main/tortariaBackUpMn")
                .withString("MN", mnemonic)
                .navigation();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey) {
        ARouter.getInstance()
                .build("/main/backUpPrivateKey")
                .withString("PRIVATEKEY", privateKey)
                .navigation();
    }

    @Override
    public void openBackUpWIFActivity(String privateKey) {
        ARouter.getInstance()
                .build("/main/backupWIFPath")
                .withString("WIF", privateKey)
                .navigation();
    }

    @Override
    public void openNoWalletActivity() {
        // NEW_TASK with CLEAR_TASK removes this activity and the rest of the task, so back cannot
        // return to a screen for the deleted wallet.
        ARouter
                .getInstance()
                .build("/main/noWallet")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void returnDeleteWalletSuccess(OntWalletInfoBean walletInfo) {
        // Posts a WalletSession to the default EventBus with the bean the presenter passes (the
        // one from removeWalletAndGetNext, or null when a non-active wallet was deleted), then
        // closes this screen.
        EventBus.getDefault().post(new WalletSession(17, walletInfo));
        finish();
    }

    @Override
    public void returnNewActiveWallet() {
        // Restarts at the main route in a cleared task after the active wallet was replaced.
        ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    //添加删除钱包时候的提示
    @Override
    public void showDeleteWalletDialog() {
        // Confirming hides the keyboard and deletes the held walletInfo synchronously in the
        // presenter; the negative button only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(getString(R.string.delete_wallet_caution))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideKeyboard();
                        presenter.deleteWallet(walletInfo);
                    }
                })
                .setNegativeButton(getString(R.string.cancle), null);

        builder.create().show();
    }

    /**
     * With no wallet held, no dialog is shown. A resource id from the dialog goes to onError; a
     * returned string is passed as the password, with the wallet's address, to backUpWallet.
     * walletInfo is checked again because the callback runs later.
     */
    private void verifyAndBackUp(final BackUpWay backUpWay){
        if (walletInfo != null) {
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int msgId) {
                    onError(msgId);
                }

                @Override
                public void showMessage(String msg) {
                    if (walletInfo != null) {
                        presenter.backUpWallet(walletInfo.getAddress(), msg, backUpWay);
                    }
                }
            });
        }
    }


    private void openModifyWalletPasswordActivity() {
        // Uses the local request code so onActivityResult can tell this result apart and read the
        // returned bean; renaming goes through ARouter instead.
        Intent intent = new Intent(this, ModifyOntWalletPasswordActivity.class);
        // The result comes back under "WALLETPASSWORD_RESULTCODE".
        intent.putExtra("WALLETINFO", walletInfo);
        startActivityForResult(intent, MODIFYWALLETPASSWORD_REQUSETCODE);
    }

    private void openModifyWalletNameActivity() {
        // navigation(this, 102) starts the route for a result, so the new name reaches
        // onActivityResult under code 102; the options slide the screen in from the bottom and
        // fade this one out.
        ARouter.getInstance()
                .build("/main/modifyWalletName")
                .withParcelable("WALLETINFO", walletInfo)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, 102);
    }

    /**
     * Updates both the held bean and the label; with no wallet held the returned name is dropped.
     */
    private void setWalletName(String walletName) {
        if (walletInfo != null) {
            walletInfo.setWalletName(walletName);
            mManageWalletanameTv.setText(walletName);
        }
    }

    /**
     * A null result keeps the current bean, so an empty return cannot clear it.
     */
    private void setWalletInfo(OntWalletInfoBean walletInfo) {
        if (walletInfo != null) {
            this.walletInfo = walletInfo;
        }
    }

}
