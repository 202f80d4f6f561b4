/*
 * Shows one TRX wallet's name and address and lets the user rename it, change its password, export
 * its private key or delete it. initViews looks up the wallet passed in the launch intent in the
 * node config and keeps it in walletInfo, which every action then reads. Export and delete both
 * start with a password dialog whose result the presenter checks. A correct password opens the
 * private key backup screen or shows the delete confirmation, and confirming calls
 * presenter.deleteWallet, which ends in one of three exit callbacks. Child screens return through
 * onActivityResult, which updates walletInfo and the no-secret-pay status.
 */
package com.melnetix.module.trx.ui.activity.manage;

import android.annotation.SuppressLint;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.trx.ui.activity.base.BaseTrxActivity;
import com.melnetix.module.trx.ui.activity.modify.ModifyTrxWalletPasswordActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.callback.MessageCallback;
import app.mvp.IdentityStatusPresenter;
import app.wallet.core.trx.R;
import app.wallet.core.trx.R2;

@Route(path = "/trx/manageWallet")
public class TrxManageWalletActivity extends BaseTrxActivity implements TrxManageContract.View2 {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R2.id.walletaddress_item_ll)
    LinearLayout      mWalletaddressItemLl;
    @BindView(R2.id.walletname_item_ll)
    LinearLayout      mWalletnameItemLl;
    @BindView(R2.id.copy_keystore_item_ll)
    LinearLayout      mCopyKeystoreItemLl;
    @BindView(R2.id.copy_wif_item_ll)
    LinearLayout      mCopyWifItemLl;
    @BindView(R2.id.delete_wallet_tv)
    AppCompatTextView mDeleteWalletTv;
    @BindView(R2.id.manage_walletaddress_tv)
    AutofitTextView   mManageWalletaddressTv;
    @BindView(R2.id.manage_walletaname_tv)
    AppCompatTextView mManageWalletanameTv;
    @BindView(R2.id.trx_walletpassword_item_ll)
    LinearLayout      mWalletPasswordLl;
    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout      mNoSecertPayLl;

    @Inject
    TrxManageWalletPresenter<TrxManageContract.View2> presenter;
    @Inject
    IdentityStatusPresenter<BaseView> noSecretPayPresenter;

    /**
     * Wallet shown and acted on. It is null when the launch intent carries no wallet or the node
     * config has no TRX wallet at that address; name updates and password dialogs are then
     * skipped.
     */
    private TrxWalletInfoBean walletInfo;

    /**
     * Request code for the password screen; onActivityResult matches it to read back the wallet
     * that screen returns.
     */
    public static final int MODIFYWALLETPASSWORD_REQUSETCODE = 103;

    /**
     * Changes only the in-memory name and its label, and does nothing while walletInfo is null.
     */
    private void updateWalletName(String walletName) {
        if (walletInfo != null) {
            walletInfo.setWalletName(walletName);
            mManageWalletanameTv.setText(walletName);
        }
    }

    private void openModifyWalletPassword() {
        Intent intent = new Intent(TrxManageWalletActivity.this, ModifyTrxWalletPasswordActivity.class);
        intent.putExtra("WALLETINFO", walletInfo);
        startActivityForResult(intent, MODIFYWALLETPASSWORD_REQUSETCODE);
    }

    /**
     * Launched with request code 102, which onActivityResult matches to read the new name.
     */
    private void openModifyWalletNameActivity() {
        ARouter.getInstance()
                .build("/main/modifyWalletName")
                .withParcelable("WALLETINFO", walletInfo)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(TrxManageWalletActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, 102);
    }

    @Override
    public int getLayoutId() {
        return R.layout.trx_activity_managetrxwallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to run before attachView, because both presenter fields stay null until
        // the component fills them.
        getTrxActivityComponent().inject(this);
        presenter.attachView(this);
        noSecretPayPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);

        // The parceled wallet is used only for its address. The wallet kept is the one
        // findWalletByClass returns, so later edits act on that object and not on the intent's
        // copy.
        BaseWalletAbstract baseWallet = getIntent().getParcelableExtra("WALLETINFO");
        if (baseWallet != null) {
            walletInfo = presenter.getNodeConfig()
                    .findWalletByClass(TrxWalletInfoBean.class, baseWallet.getAddress());
        }
        if (walletInfo != null) {
            mManageWalletanameTv.setText(walletInfo.getWalletName());
            mManageWalletaddressTv.setText(walletInfo.getAddress());
        }
        // Gets the parceled wallet even when it is null or the lookup found nothing.
        noSecretPayPresenter.bindWallet(this, baseWallet, mNoSecertPayTv, mNoSecertPayLl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 102: {
                updateWalletName(data.getStringExtra("WALLETNAME_RESULTCODE"));
                break;
            }
            // A null returned wallet leaves walletInfo unchanged, but the no-secret-pay presenter
            // is still given it before refreshing.
            case MODIFYWALLETPASSWORD_REQUSETCODE: {
                TrxWalletInfoBean trxWalletWrapper = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                setWalletInfo(trxWalletWrapper);
                noSecretPayPresenter.setWallet(trxWalletWrapper);
                noSecretPayPresenter.refreshWalletStatus();
                break;
            }
            // Only refreshes the no-secret-pay status; walletInfo is left as it is.
            case 1050: {
                noSecretPayPresenter.refreshWalletStatus();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaching drops the presenters' hold on this view before the activity is destroyed.
        presenter.detachView();
        noSecretPayPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey) {
        ARouter.getInstance()
                .build("/main/backUpPrivateKey")
                .withString("PRIVATEKEY", privateKey)
                .navigation();
    }

    @Override
    public void openNoWalletActivity() {
        // Clearing the task means the back button cannot return to this screen.
        ARouter.getInstance()
                .build("/main/noWallet")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void returnDeleteWalletSuccess(TrxWalletInfoBean trxWalletInfoBean) {
        // Posts the deleted wallet as a WalletSession event with code 17 on the default EventBus,
        // then closes this screen; the wallet is null when a non-active wallet was removed.
        EventBus.getDefault().post(new WalletSession(17, trxWalletInfoBean));
        finish();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void returnNewActiveWallet() {
        ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void showDeleteWalletDialog() {
        // Reached only after the presenter has accepted the password. Confirming passes the
        // current walletInfo to deleteWallet, which reports a null wallet as a failure.
        new AlertDialog.Builder(TrxManageWalletActivity.this, R.style.BDAlertDialog).setMessage(getString(R.string.delete_wallet_caution)).setPositiveButton(getString(R.string.confirm), new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideKeyboard();
                        presenter.deleteWallet(walletInfo);
                    }
                }).setNegativeButton(getString(R.string.cancle), null).create().show();
    }

    @OnClick({R2.id.walletname_item_ll,
            R2.id.copy_keystore_item_ll,
            R2.id.delete_wallet_tv,
            R2.id.trx_walletpassword_item_ll,
            R2.id.copy_wif_item_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.walletname_item_ll) {
            openModifyWalletNameActivity();
        } else if (id == R.id.trx_walletpassword_item_ll) {
            openModifyWalletPassword();
        } else  if (id == R.id.copy_wif_item_ll) {
            // Private key export and deletion share the same password check; the BackUpWay decides
            // what the presenter does once the password matches.
            verifyPasswordAndBackUp(BackUpWay.PrivateKey);
        } else  if (id == R.id.delete_wallet_tv) {
            verifyPasswordAndBackUp(BackUpWay.DeleteWallet);
        }
    }

    /**
     * No dialog appears without a wallet. The dialog's error callback goes to onError, and the
     * entered password goes to the presenter with the chosen BackUpWay.
     */
    private void verifyPasswordAndBackUp(BackUpWay backUpWay) {
        if (walletInfo != null)
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int resourceId) {
                    onError(resourceId);
                }

                @Override
                public void showMessage(String password) {
                    presenter.verifyPasswordAndBackUp(walletInfo, password, backUpWay);
                }
            });
    }

    /**
     * Keeps the previous wallet when the password screen returns none.
     */
    private void setWalletInfo(TrxWalletInfoBean trxWalletWrapper) {
        if (trxWalletWrapper != null)
            walletInfo = trxWalletWrapper;
    }


}
