/*
 * Screen for managing a single stored wallet. It shows the wallet's name and address and offers
 * rename, password change, private-key backup and deletion. The wallet is looked up in the node
 * config by the address of the parcelable passed as WALLETINFO, and that walletInfo field is
 * shared by every action. Backup and delete both first ask for a password, and the presenter's
 * export checks it. Results from the rename and password screens come back through
 * onActivityResult and update walletInfo and the helper. After a deletion, the presenter's outcome
 * sends the user to the main screen, to the no-wallet screen, or back with a WalletSession event.
 */
package com.melnetix.module.torrenix.ui.activity.managewallet;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.torrenix.ui.activity.base.BaseTorrenixActivity;
import com.melnetix.module.torrenix.ui.activity.modify.ModifyTorrenixWalletPasswordActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.callback.MessageCallback;
import app.mvp.IdentityStatusPresenter;
import app.wallet.core.torrenix.R;
import app.wallet.core.torrenix.R2;

@Route(path = "/zil/manageWallet")
public class TorrenixManageWalletActivity extends BaseTorrenixActivity implements ManageWalletContract.ManageWalletView {

    /**
     * Request code for the password screen, matched in onActivityResult to read
     * WALLETPASSWORD_RESULTCODE.
     */
    public static final int MODIFYWALLETPASSWORD_REQUSETCODE = 103;

    @Inject
    ManageWalletPresenter<ManageWalletContract.ManageWalletView> presenter;
    @Inject
    IdentityStatusPresenter<BaseView> helper;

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
    @BindView(R2.id.trx_walletpassword_item_ll)
    LinearLayout mWalletPasswordLl;
    @BindView(R2.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R2.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;
    /**
     * Null when the intent had no wallet or the lookup failed; every action then does nothing,
     * because each checks or forwards this field.
     */
    private TorrenixWalletInfoBean walletInfo;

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
        // Injection must run before attachView, because presenter and helper are null until then.
        getTorrenixActivityComponent().inject(this);
        presenter.attachView(this);
        helper.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);
        // Only the address is used from the extra; the stored copy from findWallet becomes the
        // working wallet.
        BaseWalletAbstract walletAbstract = getIntent().getParcelableExtra("WALLETINFO");
        if (walletAbstract != null) {
            walletInfo = (TorrenixWalletInfoBean) presenter.getNodeConfig().findWallet(TorrenixWalletInfoBean.class, walletAbstract.getAddress());
        }

        if (walletInfo != null) {
            mManageWalletanameTv.setText(walletInfo.getWalletName());
            mManageWalletaddressTv.setText(walletInfo.getAddress());
        }
        // The helper gets the raw intent extra, not the looked-up walletInfo, and may receive
        // null.
        helper.bindWallet(this, walletAbstract, mNoSecertPayTv, mNoSecertPayLl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is read only when the result is
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 102 is the request code that openModifyWalletName passes to the rename route.
                case 102:
                    String ret = data.getStringExtra("WALLETNAME_RESULTCODE");
                    setWalletName(ret);
                    break;
                case MODIFYWALLETPASSWORD_REQUSETCODE:
                    // The password screen returns a whole wallet object; it replaces walletInfo
                    // only when not null, but it is passed to the helper even if null.
                    TorrenixWalletInfoBean walletInfoBean = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    setWalletInfo(walletInfoBean);
                    helper.setWallet(walletInfoBean);
                    helper.refreshWalletStatus();
                    break;
                // Request code 1050 only makes the helper refresh its status; nothing in this
                // class starts it.
                case 1050:
                    helper.refreshWalletStatus();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Both presenters detach before super.onDestroy, so late callbacks find no view attached.
        presenter.detachView();
        helper.detachView();
        super.onDestroy();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void returnNewActiveWallet() {
        // NEW_TASK with CLEAR_TASK drops this screen and the whole back stack before the main
        // screen opens.
        ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    @Override
    public void returnDeleteWalletSuccess(TorrenixWalletInfoBean walletInfo) {
        // Posts code 17 with the replacement wallet, which is null when a non-active wallet was
        // deleted, then closes this screen.
        EventBus.getDefault().post(new WalletSession(17, walletInfo));
        finish();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey) {
        ARouter.getInstance().build("/main/backUpPrivateKey")
                .withString("PRIVATEKEY", privateKey)
                .navigation();
    }

    @Override
    public void showDeleteWalletDialog() {
        // Confirming deletes the current walletInfo; cancel only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(getString(R.string.delete_wallet_caution)).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hideKeyboard();
                presenter.deleteWallet(walletInfo);
            }
        }).setNegativeButton(getString(R.string.cancle), null).create().show();
    }

    @Override
    public void openNoWalletActivity() {
        // Like returnNewActiveWallet, this clears the task, so there is nothing to go back to.
        ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    @OnClick({R2.id.walletname_item_ll, R2.id.copy_keystore_item_ll, R2.id.delete_wallet_tv, R2.id.trx_walletpassword_item_ll, R2.id.copy_wif_item_ll})
    public void onViewClicked(View view) {
        int _id = view.getId();

        // The wallet-address row is not in the bound ids, and the keystore row is bound but has no
        // branch here, so clicks on it do nothing.
        if (_id == R.id.walletname_item_ll) {
            openModifyWalletName();
        }  else if (_id == R.id.trx_walletpassword_item_ll) {
            startModifyPassword();
        } else if (_id == R.id.copy_wif_item_ll) {
            startBackUp(BackUpWay.PrivateKey);
        } else if (_id == R.id.delete_wallet_tv) {
            // Delete goes through the same password dialog as backup; the confirmation dialog
            // appears only after the export succeeds.
            startBackUp(BackUpWay.DeleteWallet);
        }
    }

    private void startBackUp(BackUpWay operate) {
        if (walletInfo != null) {
            // The dialog reports a message resource for bad input, or the entered password, which
            // goes to export along with the chosen BackUpWay.
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int error) {
                    onError(error);
                }

                @Override
                public void showMessage(String password) {
                    presenter.exportWallet(walletInfo, password, operate);
                }
            });
        }
    }

    private void setWalletName(String name) {
        if (walletInfo != null) {
            // Updates the in-memory wallet and the label; it does not write to the node config
            // here.
            walletInfo.setWalletName(name);
            mManageWalletanameTv.setText(name);
        }
    }

    private void setWalletInfo(TorrenixWalletInfoBean walletInfoBean) {
        if (walletInfoBean != null) {
            walletInfo = walletInfoBean;
        }
    }

    private void openModifyWalletName() {
        // The result comes back under request code 102 with the new name in WALLETNAME_RESULTCODE.
        ARouter.getInstance().build("/main/modifyWalletName").withParcelable("WALLETINFO", walletInfo)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                .navigation(this, 102);
    }

    private void startModifyPassword() {
        Intent intent = new Intent(this, ModifyTorrenixWalletPasswordActivity.class);
        // walletInfo may be null here if the wallet was never found.
        intent.putExtra("WALLETINFO", walletInfo);
        startActivityForResult(intent, MODIFYWALLETPASSWORD_REQUSETCODE);
    }
}
