/*
 * Shows one Solana wallet's name and address and offers renaming, password change, private-key and
 * mnemonic backup, child-address creation and deletion. Backup, child-address and delete actions
 * first ask for the password, which the "solana" plugin checks. Its keypair callback then opens
 * the backup screen, the child-address screen or the delete confirmation. The wallet comes in
 * through the "WALLETINFO" extra in initViews and is kept in the wallet field; later results from
 * the rename and password screens update that field. The two injected presenters are attached in
 * initInjector and detached in onDestroy.
 */
package com.melnetix.module.solana.activity.wallet.managewallet;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.solana.activity.base.BaseSolanaActivity;
import app.wallet.core.common.http.exception.ApiException;
import app.callback.MessageCallback;
import app.mvp.IdentityStatusPresenter;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;
import app.wallet.js.JsParams;
import app.kit.chain.solana.R;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * 管理钱包
 */
@Route(path = "/solana/manageWallet")
public class SolanaManageWalletActivity extends BaseSolanaActivity implements WalletContract.WalletView {

    /**
     * Reuses the eth_activity_managewallet layout; rows that do not apply here are hidden in
     * initViews.
     */
    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_managewallet;
    }

    /**
     * Returns the bound toolbar, which is only non-null once the view binding has run.
     */
    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * These fields are filled by SolanaManageWalletActivity_ViewBinding and left package-private
     * so that class can assign them directly.
     */
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.walletaddress_item_ll)
    LinearLayout mWalletaddressItemLl;
    @BindView(R.id.walletname_item_ll)
    LinearLayout mWalletnameItemLl;
    @BindView(R.id.walletpassword_item_ll)
    LinearLayout mWalletpasswordItemLl;
    @BindView(R.id.copy_keystore_item_ll)
    LinearLayout mCopyKeystoreItemLl;
    @BindView(R.id.copy_privatekey_item_ll)
    LinearLayout mCopyPrivatekeyItemLl;
    @BindView(R.id.copy_mnenonic_item_ll)
    LinearLayout mCopyMnenonicItemLl;
    @BindView(R.id.delete_wallet_tv)
    AppCompatTextView mDeleteWalletTv;
    @BindView(R.id.manage_walletaddress_tv)
    AutofitTextView mManageWalletaddressTv;
    @BindView(R.id.manage_walletaname_tv)
    AppCompatTextView mManageWalletanameTv;
    @BindView(R.id.whitelist_item)
    LinearLayout mWhiteListItem;
    @BindView(R.id.whitelist_item_ll)
    LinearLayout mWhiteListItemLl;
    @BindView(R.id.copy_keystore_item_ll_mt_24_v)
    View mCopyKeystoreItemLlMt24V;
    @BindView(R.id.delete_wallet_mt24)
    View mDeleteWalletMt24;
    @BindView(R.id.delete_wallet_tv_bottom_v)
    View mDeleteWalletTvBottomV;
    @BindView(R.id.walletpassword_item_ll_v)
    View mWalletpasswordItemLlV;
    @BindView(R.id.copy_privatekey_item_view)
    View mView;
    @BindView(R.id.no_secert_pay_tv)
    AppCompatTextView mNoSecertPayTv;
    @BindView(R.id.no_secert_pay_ll)
    LinearLayout mNoSecertPayLl;
    /**
     * This is the container of the child-address row, shown only when the wallet has a mnemonic;
     * the clickable item inside it is sonaddress_item_ll.
     */
    @BindView(R.id.sonaddress_item_top_ll)
    LinearLayout mCreateSonAddressLl;

    /**
     * Deletes and removes wallets, gives the plugin config and detects mnemonic paths; it is set
     * by SolanaManageWalletActivityInjector.
     */
    @Inject
    WalletPresenterImpl<WalletContract.WalletView> walletPresenter;

    /**
     * Drives the no-secret-pay row and wallet status refresh, and is handed the new wallet after a
     * password change.
     */
    @Inject
    IdentityStatusPresenter<BaseView> activityPresenter;

    /**
     * This is the wallet being managed. It is passed to every child screen and to the password
     * check, and later results replace or rename it.
     */
    private BaseWalletAbstract wallet;

    @Override
    public void initInjector() {
        // Injection has to come before attachView, because both presenter fields are null until
        // the component fills them.
        getSolanaActivityComponent().injectManageWallet(this);
        walletPresenter.attachView(this);
        activityPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet);
        // If the extra is missing this is null, and refreshWalletInfo then leaves the labels and
        // rows as they are.
        wallet = getIntent().getParcelableExtra("WALLETINFO");
        // Keystore backup is not offered here, so its row and the view tied to the private-key row
        // are hidden.
        mCopyKeystoreItemLl.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);
        refreshWalletInfo();
        // bindWallet gets the no-secret-pay views so the presenter can show this wallet's state in
        // them.
        activityPresenter.bindWallet(this, wallet, mNoSecertPayTv, mNoSecertPayLl);
    }

    /**
     * A null result is ignored, so the field keeps the last known wallet.
     */
    private void setWallet(BaseWalletAbstract baseWalletAbstract) {
        if (baseWalletAbstract != null) {
            wallet = baseWalletAbstract;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so data is only read when the result is RESULT_OK. 101
        // comes from openModifyWalletPassword and 102 from openModifyWalletName.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The password screen returns the updated wallet. This local shadows the
                    // field, and setWallet copies it into the field only when it is non-null.
                    BaseWalletAbstract wallet = data.getParcelableExtra("WALLETPASSWORD_RESULTCODE");
                    setWallet(wallet);
                    // The presenter gets the same object and then reloads its status.
                    activityPresenter.setWallet(wallet);
                    activityPresenter.refreshWalletStatus();
                    break;
                case 102:
                    // Only the name changed, so the held wallet is patched in place instead of
                    // being reloaded.
                    updateWalletName(data.getStringExtra("WALLETNAME_RESULTCODE"));
                    break;
                // Request code 1050 only triggers a status refresh.
                case 1050:
                    activityPresenter.refreshWalletStatus();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        walletPresenter.detachView();
        activityPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Rename and password change open their screens directly. The other four options, deletion
     * included, go through the password check in backUpWallet first.
     */
    @OnClick({R.id.walletname_item_ll, R.id.walletpassword_item_ll, R.id.delete_wallet_tv, R.id.copy_privatekey_item_ll, R.id.copy_mnenonic_item_ll,R.id.sonaddress_item_ll})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.walletname_item_ll) {
            openModifyWalletName();
        } else if (i == R.id.walletpassword_item_ll) {
            openModifyWalletPassword();
        } else if (i == R.id.copy_privatekey_item_ll) {
            backUpWallet(BackUpWay.PrivateKey);
        } else if (i == R.id.copy_mnenonic_item_ll) {
            backUpWallet(BackUpWay.Mnemonic);
        } else if (i == R.id.delete_wallet_tv) {
            backUpWallet(BackUpWay.DeleteWallet);
        } else if (i == R.id.sonaddress_item_ll){
            backUpWallet(BackUpWay.CreateSonAddress);
        }
    }

    /**
     * This is required by WalletView, and nothing in this class calls it.
     */
    @Override
    public void openBackUpKeyStoreActivity(String keystore) {
        ARouter.getInstance().build("/main/backUpKeystore")
                .withString("KEYSTORE", keystore)
                .navigation();
    }

    @Override
    public void openBackUpPrivateKeyActivity(String privateKey) {
        ARouter.getInstance().build("/main/backUpPrivateKey")
                .withString("PRIVATEKEY", privateKey)
                .navigation();
    }

    @Override
    public void openBackUpMnActivity(String mn) {
        ARouter.getInstance().build("/main/tortariaBackUpMn")
                .withString("MN", mn)
                .navigation();
    }

    @Override
    public void openNoWalletActivity() {
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to this screen.
        ARouter.getInstance().build("/main/noWallet")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void returnNewActiveWallet() {
        // Clears the task the same way and restarts at the main route.
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }

    @Override
    public void returnDeleteWalletSuccess() {
        // Posts a WalletSession with code 17 on the default EventBus for subscribers elsewhere,
        // then closes this screen.
        EventBus.getDefault().post(new WalletSession(17));
        finish();
    }

    private void openSonAddressActivity(String mn){
        // Ends the loading indicator started by the password flow. The verified mnemonic, the
        // chain tag SSOLANA and the wallet are passed on, and the wallet's mnemonic path may have
        // just been set.
        hideLoading();
        ARouter.getInstance().build("/main/sonAddress")
                .withString("MN", mn)
                .withString("blockchain", "SSOLANA")
                .withParcelable("WALLETINFO", wallet)
                .navigation();
    }

    @Override
    public void showDeleteWalletDialog() {
        // Deletion runs only on Confirm; Cancel just closes the dialog. deleteWallet receives the
        // wallet held at click time.
        new AlertDialog.Builder(this).setMessage(getString(R.string.delete_wallet_caution))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    hideKeyboard();
                    walletPresenter.deleteWallet(wallet);
                }).setNegativeButton(getString(R.string.cancle), null).create().show();
    }

    /**
     * The password dialog reports through MessageCallback: showMessageRes carries an error
     * resource and showMessage carries the typed password. The password and wallet go to the
     * solana plugin's verifyPassword, and on success the keypair callback picks a branch by
     * comparing BackUpWay types. Every outcome hides the loading indicator, either directly or
     * through openSonAddressActivity.
     */
    private void backUpWallet(final BackUpWay backUpWay) {
        DialogUtils.showPasswordDialog((Context) this, new MessageCallback() {

            @Override
            public void showMessageRes(int resId) {
                onError(resId);
            }

            @Override
            public void showMessage(String s) {
                showLoading();
                // The plugin is looked up by name on each attempt; if it is missing, the flow ends
                // with invaild_plugin.
                PluginApi plugin = walletPresenter.getPluginConfig().getPlugin("solana");
                if (plugin != null) {
                    plugin.verifyPassword(JsParams.buildWalletParams(s, wallet), new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException apiException) {
                            hideLoading();
                            onError(apiException);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairsBean) {
                            if (backUpWay.getType() == BackUpWay.PrivateKey.getType()) {
                                hideLoading();
                                openBackUpPrivateKeyActivity(keypairsBean.getPrivateKey());
                            } else if (backUpWay.getType() == BackUpWay.Mnemonic.getType()) {
                                hideLoading();
                                openBackUpMnActivity(keypairsBean.getMnemonic());
                            }else if (backUpWay.getType() == BackUpWay.CreateSonAddress.getType()){
                                // A wallet with no stored mnemonic path gets one detected from the
                                // mnemonic, written to both MnPath and OriginMnPath. For example,
                                // if detection returns SolanaNull's path, that path is still
                                // stored, but the user sees not_supported instead of the
                                // child-address screen.
                                if(TextUtils.isEmpty(((SolanaWalletInfoBean)wallet).getMnPath())){
                                    String mnPath = walletPresenter.detectPathType(keypairsBean.getMnemonic(),wallet);
                                    if(mnPath != null){
                                        ((SolanaWalletInfoBean)wallet).setMnPath(mnPath);
                                        ((SolanaWalletInfoBean)wallet).setOriginMnPath(mnPath);
                                        // This is called with the updated wallet before the
                                        // SolanaNull check, so it runs for both outcomes.
                                        walletPresenter.removeWallet(wallet);
                                        if (!TextUtils.equals(mnPath,MnType.SolanaNull.getPath())){
                                            openSonAddressActivity(keypairsBean.getMnemonic());
                                        }else{
                                            hideLoading();
                                            onError(R.string.not_supported);
                                        }
                                    }else{
                                        hideLoading();
                                        onError(R.string.not_supported);
                                    }
                                }else{
                                    // When a path is already stored, only the SolanaNull path is
                                    // refused.
                                    if (!TextUtils.equals(((SolanaWalletInfoBean) wallet).getMnPath(), MnType.SolanaNull.getPath())) {
                                        openSonAddressActivity(keypairsBean.getMnemonic());
                                    }else{
                                        hideLoading();
                                        onError(R.string.not_supported);
                                    }
                                }
                            }else {
                                // The only other way onViewClicked passes is DeleteWallet, which
                                // ends at the confirmation dialog.
                                hideLoading();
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

    private void openModifyWalletName() {
        // Opened for result 102 with a slide-in animation, so the new name arrives in
        // onActivityResult.
        ARouter.getInstance().build("/main/modifyWalletName")
                .withParcelable("WALLETINFO", wallet)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation(this, 102);
    }

    private void refreshWalletInfo() {
        // The mnemonic row shows only when the keypairs report isHashMn. The child-address row
        // needs that same flag plus a visible mnemonic row, so after this method the two rows are
        // either both shown or both hidden. The private-key row is always shown.
        if (wallet != null) {
            mManageWalletanameTv.setText(wallet.getWalletName());
            mManageWalletaddressTv.setText(wallet.getAddress());
            mCopyMnenonicItemLl.setVisibility(wallet.getKeypairs().isHashMn() ? View.VISIBLE : View.GONE);
            mCopyPrivatekeyItemLl.setVisibility(View.VISIBLE);
            if (wallet.getKeypairs().isHashMn() && mCopyMnenonicItemLl.getVisibility() == View.VISIBLE) {
                mCreateSonAddressLl.setVisibility(View.VISIBLE);
            } else {
                mCreateSonAddressLl.setVisibility(View.GONE);
            }
        }
    }

    private void openModifyWalletPassword() {
        // Uses the cosmosModifyWalletPassword route with request code 101, and the updated wallet
        // comes back in onActivityResult.
        ARouter.getInstance().build("/main/cosmosModifyWalletPassword")
                .withParcelable("WALLETINFO", wallet)
                .navigation(this, 101);
    }

    private void updateWalletName(String walletName) {
        // When wallet is null the label is not changed either, even though a name came back.
        if (wallet != null) {
            wallet.setWalletName(walletName);
            mManageWalletanameTv.setText(walletName);
        }
    }
}
