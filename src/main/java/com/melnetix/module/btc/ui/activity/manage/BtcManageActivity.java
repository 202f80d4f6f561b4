/*
 * Screen for managing one BTC wallet, reached by route with the wallet passed in the WALLETINFO
 * extra. It reloads that wallet from the node config by address and shows its name. For wallet
 * type 2 it hides the password, backup and delete options, and it lets an identity status
 * presenter bind the mNoSecertPay row. Taps open the name, password or address page. Backup and
 * delete first show a password dialog, then call the presenter's backUpWallet with the Mnemonic or
 * DeleteWallet way. Page results and WalletSession events can replace the held walletInfo.
 * onDestroy detaches both presenters and undoes the event bus registration made in initViews.
 */
package com.melnetix.module.btc.ui.activity.manage;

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
import com.melnetix.module.btc.ui.activity.base.BaseBtcActivity;
import com.melnetix.module.btc.ui.activity.modify.ModifyBtcWalletPwdActivity;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callback.MessageCallback;
import app.mvp.IdentityStatusPresenter;
import app.wallet.core.res.R;

@Route(path = "/btc/manageWallet")
public class BtcManageActivity extends BaseBtcActivity implements BtcManageContract.View2{

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.copy_mnenonic_item_ll)
    LinearLayout mCopyMnenonicItemLl;
    @BindView(R.id.delete_wallet_tv)
    AppCompatTextView mDeleteWalletTv;
    @BindView(R.id.manage_walletaname_tv)
    AppCompatTextView mManageWalletanameTv;
    @BindView(R.id.btc_walletpassword_item_ll)
    LinearLayout mWalletPasswordLl;
    @BindView(R.id.view_mt24_delete)
    View mViewMt24Delete;
    @BindView(R.id.view_mt24_backup)
    View mViewMt24Backup;
    @BindView(R.id.manage_walletaddress_tv)
    AppCompatTextView mManageWalletaddressTv;
    @BindView(R.id.manage_walletaddress_iv)
    AppCompatImageView mManageWalletaddressIv;
    @BindView(R.id.btc_walletaddress_item_ll)
    LinearLayout mWalletaddressItemLl;
    @BindView(R.id.btc_walletname_item_ll)
    LinearLayout mWalletnameItemLl;
    @BindView(R.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;

    /**
     * 0x67 is 103 and 0x69 is 105. The name page uses the literal 102 and 1050 is also handled, so
     * a new request code must not reuse any of these four values.
     */
    public static final int MODIFYWALLETPASSWORD_REQUSETCODE = 0x00000067;
    public static final int MODIFYWALLET_ACTIVEADDRESS_REQUSETCODE = 0x00000069;

    /**
     * Stays null when the intent has no WALLETINFO or no stored wallet matches its address. In
     * that case the backup and delete taps do nothing.
     */
    private BtcWalletInfoBean walletInfo;

    @Inject
    BtcManagePresenter<BtcManageContract.View2> presenter;
    @Inject
    IdentityStatusPresenter<BaseView> basePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.btc_activity_manageneowallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        getBtcActivityComponent().inject(this);
        presenter.attachView(this);
        basePresenter.attachView(this);
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // while the screen is alive.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        mToolbarTitleTv.setText(R.string.manage_wallet);

        BaseWalletAbstract baseWalletAbstract = getIntent().getParcelableExtra("WALLETINFO");
        if (baseWalletAbstract != null) {
            // The stored record, looked up by the passed wallet's address, is used instead of the
            // parceled copy.
            walletInfo = presenter.getNodeConfig().findWalletByClass(BtcWalletInfoBean.class,
                    baseWalletAbstract.getAddress());
        }
        if (walletInfo != null) {
            mManageWalletanameTv.setText(walletInfo.getWalletName());

            // For type 2 the password, backup and delete rows are hidden. The active address is
            // shown as plain text and the address row is disabled.
            if (walletInfo.getWalletType() == 2){
                mWalletPasswordLl.setVisibility(View.GONE);
                mCopyMnenonicItemLl.setVisibility(View.GONE);
                mDeleteWalletTv.setVisibility(View.GONE);
                mViewMt24Delete.setVisibility(View.GONE);
                mViewMt24Backup.setVisibility(View.GONE);
                mWalletaddressItemLl.setEnabled(false);
                mManageWalletaddressTv.setVisibility(View.VISIBLE);
                mManageWalletaddressIv.setVisibility(View.INVISIBLE);
                mManageWalletaddressTv.setText(walletInfo.getActiveAddress());
            }

            // Runs only when a wallet was found; the identity presenter receives the wallet
            // together with the mNoSecertPay text and row.
            basePresenter.bindWallet(this,walletInfo,mNoSecertPayTv,mNoSecertPayLl);
        }
    }

    /**
     * Updates the held object and the label only; nothing is saved here.
     */
    private void setWalletName(String walletName){
        if (walletInfo != null) {
            walletInfo.setWalletName(walletName);
            mManageWalletanameTv.setText(walletName);
        }
    }

    private void openAddressPage(){
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/btc/addressPath")
                .withParcelable("WALLETINFO", walletInfo)
                .navigation();
    }

    private void openModifyPasswordActivity(){
        // The result comes back in onActivityResult under MODIFYWALLETPASSWORD_REQUSETCODE.
        Intent intent = new Intent(this,ModifyBtcWalletPwdActivity.class);
        intent.putExtra("WALLETINFO", walletInfo);
        startActivityForResult(intent, MODIFYWALLETPASSWORD_REQUSETCODE);
    }

    private void openModifyWalletNameActivity(){
        // Navigating with this activity and request code 102 sends the new name back through
        // onActivityResult.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/modifyWalletName")
                .withParcelable("WALLETINFO", walletInfo)
                .withOptionsCompat(ActivityOptionsCompat
                        .makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 102:
                    String walletName = data.getStringExtra("WALLETNAME_RESULTCODE");
                    setWalletName(walletName);
                    break;
                case MODIFYWALLETPASSWORD_REQUSETCODE:
                    // The returned wallet replaces walletInfo only if it is non-null, but the
                    // identity presenter is given it and refreshed either way.
                    BtcWalletInfoBean walletInfoBean = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    updateWalletInfo(walletInfoBean);
                    basePresenter.setWallet(walletInfoBean);
                    basePresenter.refreshWalletStatus();
                    break;
                case MODIFYWALLET_ACTIVEADDRESS_REQUSETCODE:
                    // Only swaps the held wallet; the name and address labels are not redrawn
                    // here.
                    BtcWalletInfoBean walletActivieInfoBean = data.getParcelableExtra("WALLET_ACTIVEADDRESS_RESULTCODE");
                    updateWalletInfo(walletActivieInfoBean);
                    break;
                // Only refreshes the identity status; no wallet is read from the result.
                case 1050:
                    basePresenter.refreshWalletStatus();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        basePresenter.detachView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only type 37 events that carry a wallet replace walletInfo. Other types, such as the 17
        // posted after a delete, are ignored here.
        if (walletSession.getType() == 37 && walletSession.getBtcWalletInfo() != null) {
            walletInfo = walletSession.getBtcWalletInfo();
        }
    }


    @OnClick({R.id.btc_walletaddress_item_ll, R.id.btc_walletname_item_ll, R.id.btc_walletpassword_item_ll, R.id.delete_wallet_tv, R.id.copy_mnenonic_item_ll})
    public void onViewClicked(View view) {
        // Dispatches by view id. The five ids are the ones in the @OnClick list, which the binding
        // class forwards here.
        int i = view.getId();
        if (i == R.id.btc_walletname_item_ll) {
            openModifyWalletNameActivity();

        } else if (i == R.id.btc_walletpassword_item_ll) {
            openModifyPasswordActivity();

        } else if (i == R.id.copy_mnenonic_item_ll) {
            backUpWallet(BackUpWay.Mnemonic);

        } else if (i == R.id.delete_wallet_tv) {
            backUpWallet(BackUpWay.DeleteWallet);
        } else if (i == R.id.btc_walletaddress_item_ll) {
            openAddressPage();
        }

    }

    @Override
    public void openBackUpMnCodeActivity(String mn) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/tortariaBackUpMn")
                .withString("MN", mn)
                .navigation();
    }

    @Override
    public void openNoWalletActivity() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/noWallet")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void returnDeleteWalletSuccess(BtcWalletInfoBean walletInfoBean) {
        // Posts a type 17 WalletSession carrying the deleted wallet before closing this screen.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(17,walletInfoBean));
        finish();
    }

    @Override
    public void returnNewActiveWallet() {
        // Uses the same task-clearing route to the main screen as the import flow, but without the
        // CREATE_WALLET_SUCCESS extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void showDeleteWalletDialog() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(getString(R.string.delete_wallet_caution))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    hideKeyboard();
                    // Confirming hides the keyboard and hands the held walletInfo to the presenter
                    // for deletion. The negative button only closes the dialog.
                    presenter.deleteWallet(walletInfo);
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create().show();
    }


    private void backUpWallet(BackUpWay backUpWay) {
        if (walletInfo != null) {
            // The dialog reports either an error resource, which is shown through onError, or the
            // entered text.
            DialogUtils.showPasswordDialog(this, new MessageCallback() {
                @Override
                public void showMessageRes(int resId) {
                    onError(resId);
                }
                @Override
                public void showMessage(String msg) {
                    // The entered text goes to the presenter along with the active address and the
                    // chosen backup way.
                    presenter.backUpWallet(walletInfo.getActiveAddress(), msg, backUpWay);
                }
            });
        }
    }
    private void updateWalletInfo(BtcWalletInfoBean walletInfoBean){
        // A null result leaves the current wallet in place.
        if (walletInfoBean != null){
            walletInfo = walletInfoBean;
        }
    }
}
