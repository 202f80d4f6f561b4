/*
 * Shows the last confirmation screen for a Solana transfer of native SOL or an SPL token, and then
 * signs and submits it. initViews reads the transfer from the intent extras and fills in the
 * sender, amount and recipient views, and it wires the next button to wallet password
 * verification. requestPassword hands the entered password to the presenter's recent-block-hash
 * request. The presenter calls back into setRecentBlockHash, where the "solana" plugin turns the
 * password into a keypair and then signs and sends the transfer. The resulting hash goes to
 * submitTransaction, and submitTraSuccess then records and logs the transfer and moves to the
 * success screen.
 */
package com.melnetix.module.solana.activity.transfer;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.bean.solana.SolanaTransferAccount;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.solana.activity.base.BaseSolanaActivity;

import rx.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding.view.RxView;
import com.alibaba.android.arouter.launcher.ARouter;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.remote.api.PayPasswordManager;
import app.wallet.js.JsParams;
import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import vendor.wallet.core.solana.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/solana/confirmTransfer")
public class SolanaConfirmTransferActivity extends BaseSolanaActivity implements AnalyticsContract.AnalyticsView, SolanaTransferContract.View2 {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.confirm_transfer_fromheaderimg_iv)
    AppCompatImageView mConfirmTransferFromheaderimgIv;
    @BindView(R.id.confirm_transfer_fromname_tv)
    AppCompatTextView mConfirmTransferFromnameTv;
    @BindView(R.id.confirm_transfer_fromaddress_tv)
    AppCompatTextView mConfirmTransferFromaddressTv;
    @BindView(R.id.confirm_transfer_balance_tv)
    AppCompatTextView mConfirmTransferBalanceTv;
    @BindView(R.id.confirm_transfer_money_tv)
    AppCompatTextView mConfirmTransferMoneyTv;
    @BindView(R.id.confirm_transfer_gas_tv)
    AppCompatTextView mConfirmTransferGasTv;
    @BindView(R.id.confirm_transfer_toheaderimg_iv)
    CircleImageView mConfirmTransferToheaderimgIv;
    @BindView(R.id.confirm_transfer_toname_iv)
    AppCompatTextView mConfirmTransferTonameIv;
    @BindView(R.id.confirm_transfer_namebadge_tv)
    AppCompatImageView mConfirmTransferNamebadgeTv;
    @BindView(R.id.confirm_transfer_toaddress_iv)
    AppCompatTextView mConfirmTransferToaddressIv;
    @BindView(R.id.confirm_transfer_next_btn)
    AppCompatButton mConfirmTransferNextBtn;

    @BindView(R.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView mConfirmTransferTokenLogoIv;
    @BindView(R.id.confirm_transfer_alias_tv)
    AppCompatTextView mConfirmTransferAliasTv;

    /**
     * Is used both to upload the transfer log and to reach the node config that records the
     * transfer.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> transferPresenterInjector;

    /**
     * Loads the block hash, gives access to the plugin config and the active wallet, and submits
     * the signed transaction.
     */
    @Inject
    SolanaTransferPresenter<SolanaTransferContract.View2> walletPresenter;

    /**
     * Holds the transfer being confirmed, read from the "TRANSFERINFO" extra. If it is null, the
     * views stay empty and the next button does nothing.
     */
    private TransactionExtra transferInfo;
    /**
     * When true, the amount uses 9 decimals and the fixed SOL logo and alias. Otherwise the
     * token's own decimals, logo and alias are used.
     */
    private boolean isSolTransfer;

    /**
     * Is passed unchanged to the plugin's transfer parameters along with the contract address.
     */
    private String newSplAddress;
    /**
     * Is shown as the recipient when no recipient name is set. It also replaces the recipient
     * address in the data sent to the success screen.
     */
    private String showToAddress;
    /**
     * Is serialized to JSON with Gson and passed to the plugin transfer as a single string.
     */
    private List<SolanaTransferAccount> transferAccounts;

    // Asks for the wallet password, then loads a recent block hash to sign with
    final void requestPassword() {
        // An error resource id goes straight to onError. Any text that comes back is treated as
        // the password and sent with the block hash request, which is how it reaches
        // setRecentBlockHash as passwordL.
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int resId) {
                onError(resId);
            }

            @Override
            public void showMessage(String message) {
                walletPresenter.loadRecentBlockHash(message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_confirmtransfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first, because the presenters are null until the component fills
        // them in and attachView would otherwise fail.
        getSolanaActivityComponent().injectConfirmTransfer(this);
        transferPresenterInjector.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        // Every extra is optional. A missing boolean defaults to false, which means a token
        // transfer.
        transferInfo = getIntent().getParcelableExtra("TRANSFERINFO");
        isSolTransfer = getIntent().getBooleanExtra("SOL", false);
        newSplAddress = getIntent().getStringExtra("NEW_SPL");
        showToAddress = getIntent().getStringExtra("SHOW_TO_ADDRESS");
        transferAccounts = (List<SolanaTransferAccount>) getIntent().getSerializableExtra("TRASFER_ACCOUNTS");
        if (transferInfo != null) {
            //发送方信息
            com.bumptech.glide.Glide.with(this).load(transferInfo.getFromHeadImg())
                    .into(mConfirmTransferFromheaderimgIv);
            // With no sender name, the name line shows the active wallet's address, and the
            // address line is hidden so the same value isn't shown twice.
            if (TextUtils.isEmpty(transferInfo.getFromName())) {
                mConfirmTransferFromnameTv.setText(walletPresenter.getActiveWalletInfo().getAddress());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transferInfo.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transferInfo.getFrom());
            }
            //转账资产
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(TextUtils.isEmpty(transferInfo.getValue())?"0":transferInfo.getValue())));
            if (isSolTransfer) {
                com.bumptech.glide.Glide.with(this).load(Integer.valueOf(R.drawable.ic_solana_token))
                        .placeholder(R.drawable.ic_solana_token)
                        .into(mConfirmTransferTokenLogoIv);
                mConfirmTransferAliasTv.setText("SOL");
            } else {
                com.bumptech.glide.Glide.with(this).load(transferInfo.getTokenLogo())
                        .placeholder(R.drawable.ic_solana_token)
                        .into(mConfirmTransferTokenLogoIv);
                mConfirmTransferAliasTv.setText(transferInfo.getAlias());
            }
            if (!TextUtils.isEmpty(transferInfo.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transferInfo.getTotalMoney());
            }
            //接收方信息
            com.bumptech.glide.Glide.with(this).load(TextUtils.isEmpty(transferInfo.getToContactImg())?transferInfo.getToHeadeImg():transferInfo.getToContactImg())
                    .error(R.mipmap.portrait_default).dontAnimate()
                    .into(mConfirmTransferToheaderimgIv);
            // With no recipient name, only showToAddress is shown and the verified badge is
            // hidden. With a name, the badge follows isKyc.
            if (TextUtils.isEmpty(transferInfo.getToName())) {
                mConfirmTransferTonameIv.setText(showToAddress);
                mConfirmTransferToaddressIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setText(transferInfo.getToName());
                mConfirmTransferNamebadgeTv.setVisibility(transferInfo.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
                mConfirmTransferToaddressIv.setText(transferInfo.getTo());
            }
        }

        // throttleFirst keeps the first tap and drops any others within the next two seconds, so a
        // double tap can't start two password checks.
        RxView.clicks(mConfirmTransferNextBtn).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (transferInfo == null) {
                        return;
                    }
                    // The check uses the current wallet's blockchain and type with the sender
                    // address. The outcome goes to ConfirmTransferCallback, which holds this
                    // activity.
                    BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
                    PayPasswordManager.getInstance().verifyPassword(this,
                            walletAbstract.getBlockchain(),
                            transferInfo.getFrom(),
                            walletAbstract.getWalletType(),
                            new ConfirmTransferCallback(this));
                });
    }

    //交易成功
    public void jumpTransferSuccessActivity(String hash) {
        if (transferInfo != null) {
            // The timestamp is in whole seconds. For example, 1700000000123 ms becomes
            // "1700000000".
            String timeStamp = Long.toString(System.currentTimeMillis() / 1000);
            transferInfo.setTimeStamp(timeStamp);
            transferInfo.setHash(hash);

            // Logs the sender, the new hash, the recipient, the alias and the contract address
            // under the transfer event.
            AppLogParams params = new AppLogParams(35,
                    transferInfo.getFrom(),transferInfo.getHash(),
                    transferInfo.getTo(),
                    transferInfo.getAlias(),
                    transferInfo.getContractAddress(), "trans");
            transferPresenterInjector.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
        }

        // The success screen receives showToAddress as the recipient when it is set, so it shows
        // the same address as this screen did.
        if (!TextUtils.isEmpty(showToAddress)) {
            transferInfo.setTo(showToAddress);
        }
        // The success screen is started before this activity finishes, and the wallet session
        // event is posted after finish().
        ARouter
                .getInstance()
                .build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transferInfo).navigation();
        finish();

        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops presenter callbacks from reaching a destroyed
        // view.
        transferPresenterInjector.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    /**
     * This screen doesn't use the address, fee, balance or SPL-account callbacks of the shared
     * view contract, so they are left empty.
     */
    @Override
    public void getAddressInfoSuccess(AddressInfo addressInfo) {

    }

    @Override
    public void returnSolanaFee(String fee) {

    }

    @Override
    public void setAccountInfo(SolanaBalance balance, SolanaTokenAccounts tokenAccounts) {

    }

    @Override
    public void isNeedCreateSplAccount(String result, String address) {

    }

    @Override
    public void setRecentBlockHash(SolanaBlockHash hash, String passwordL) {
        // Without a "solana" plugin nothing is signed. The loading state is cleared and the
        // invalid-plugin error is shown.
        Plugin plugin = walletPresenter.getPluginConfig().getPlugin("solana");
        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
        if (plugin != null) {
            // The password and wallet are checked by the plugin, which returns the keypair whose
            // private key signs the transfer.
            plugin.verifyPassword(JsParams.buildWalletParams(passwordL, walletAbstract),
                    new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            hideLoading();
                            onError(e);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean bean) {
                            // Converts the display amount to integer base units, truncating any
                            // extra digits. For example, SOL "1.5" × 10^9 gives "1500000000", and
                            // a 6-decimal token "0.1234567" gives 123456.7, which rounds down to
                            // "123456".
                            String lamport = new BigDecimal(transferInfo.getValue())
                                    .multiply(BigDecimal.TEN.pow(isSolTransfer ? 9 : transferInfo.getDecimal()))
                                    .setScale(0, RoundingMode.DOWN).toPlainString();
                            // The transfer is built on the block hash fetched with the password,
                            // and the wallet address is passed separately from the sender.
                            plugin.transfer(JsParams.buildSolanaTransferParams(
                                    transferInfo.getFrom(),
                                    transferInfo.getTo(),
                                    lamport,
                                    bean.getPrivateKey(),
                                    hash.getResult().getValue().getBlockhash(),
                                    isSolTransfer,
                                    walletAbstract.getAddress(),
                                    newSplAddress,
                                    transferInfo.getContractAddress(),
                                    new Gson().toJson(transferAccounts)
                            ), new ZalraLixTranferCallBack() {
                                @Override
                                public void errorException(ApiException e) {
                                    hideLoading();
                                    onError(e);
                                }

                                @Override
                                public void transferCallBack(String hash) {
                                    hideLoading();
                                    walletPresenter.submitTransaction(hash);
                                }
                            });
                        }
                    });
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }

    }

    @Override
    public void submitTraSuccess(String hash) {
        // The transfer is recorded in the node config before the success screen is started, and
        // then the activity is finished.
        transferPresenterInjector.getNodeConfig().recordTransfer(
                transferInfo.getFrom(),
                transferInfo.getTo(),
                35);
        jumpTransferSuccessActivity(hash);
    }
}
