/*
 * Pairs the wallet passed in the intent with a dapp over WalletConnect, then signs what the dapp
 * asks for. initViews reads the session string and the wallet, builds walletKey and calls
 * initSession, which creates the WCClient and connects; tapping login approves the session once
 * the dapp has asked for one. Each signing callback stores requestId and one pending payload.
 * startNoSecretPayOrShowPasswordPop then either gets a password at once or opens the password
 * sheet, and both paths lead to submitWithPassword. That method picks a presenter call from the
 * pending fields, and the View2 methods below take the presenter's results and approve the request
 * under requestId.
 */
package com.melnetix.module.main.ui.activity.walletconnect;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melnetix.module.common.bean.EthHexAndNonce;
import com.melnetix.module.common.bean.bnb.BnbWalletConnetSignTx;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixSignTxCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.dialog.WalletBottomSheetDialog;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.ixdarex.walletconnect.WCClient;
import com.ixdarex.walletconnect.models.WCPeerMeta;
import com.ixdarex.walletconnect.models.binance.WCBinanceCancelOrder;
import com.ixdarex.walletconnect.models.binance.WCBinanceTradeOrder;
import com.ixdarex.walletconnect.models.binance.WCBinanceTransferOrder;
import com.ixdarex.walletconnect.models.binance.WCBinanceTxConfirmParam;
import com.ixdarex.walletconnect.models.ethereum.WCEthereumTransaction;
import com.ixdarex.walletconnect.models.session.WCSession;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

import app.remote.api.PayPasswordManager;
import app.wallet.js.JsParams;
import app.token.heco.HecoChainConfig;
import matic.config.MaticConfig;
import meldavel.MovrConfig;
import v.k.c.g.f.n.daldalin.DaldaLinConfig;
import blockchain.config.BlockChainRegistry;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jakewharton.rxbinding.view.RxView;

@Route(path = "/main/walletConnect")
public class WalletConnectJavaActivity extends MainLockActivity implements WalletConnectContract.View2 {

    @Inject
    WalletConnectPresenter<WalletConnectContract.View2> presenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.dappicon_iv)
    AppCompatImageView mDappiconIv;
    @BindView(R2.id.dappname_tv)
    AppCompatTextView mDappnameTv;
    @BindView(R2.id.dappdec_tv)
    AppCompatTextView mDappdecTv;
    @BindView(R2.id.dapplogin_btn)
    AppCompatButton mDapploginBtn;
    @BindView(R2.id.dappcancle_btn)
    AppCompatButton mDappcancleBtn;
    /**
     * Client for the running session, package-private so PasswordDialogCallback can reject with
     * it. It stays null when the intent has no wallet, because initSession is then never called.
     */
    WCClient wcClient;
    /**
     * Id of the latest dapp request. Every signing callback overwrites it and every approve or
     * reject uses it, so only one request is tracked at a time.
     */
    long requestId;
    /**
     * Pending payloads read by submitWithPassword. The BNB fields are checked in the order cancel,
     * trade, transfer, and ethTransaction is used only when all three are null.
     */
    private WCEthereumTransaction ethTransaction;
    private WCBinanceTransferOrder binanceTransferOrder;
    private WCBinanceCancelOrder binanceCancelOrder;
    private WCBinanceTradeOrder binanceTradeOrder;
    private BaseWalletAbstract wallet;
    /**
     * Message to sign when isSignMessage is true; signSesssion sets that flag and every other
     * signing callback clears it.
     */
    private String signMessage;
    private boolean isSignMessage;
    // set to 0 once the dapp has asked for a session
    private int sessionStatus = -1;

    /**
     * Latest password sheet; each result method below dismisses it if it is still showing.
     */
    private WalletBottomSheetDialog bottomSheetDialog;

    /**
     * Chain key and wallet address joined by an underscore, e.g. key K and address A give "K_A".
     * It is passed to the presenter and stays null when the chain lookup in initViews finds
     * nothing.
     */
    private String walletKey;

    /**
     * Chain id used both to approve the session and to sign Ethereum transactions; it is 1 until a
     * login click on a listed chain changes it.
     */
    long chainId = 1L;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_simplewalletlogin;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * Builds a new WCClient with a 2-minute connect timeout and 1-minute read and write timeouts,
     * registers the dapp callbacks and connects to the session parsed from value. When
     * WCSession.Companion.from returns null, no connect is made and the screen keeps its waiting
     * text.
     */
    public void initSession(String value) {
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES).build();

        GsonBuilder gsonBuilder = new GsonBuilder();

        // These callbacks change views only through post or runOnUiThread, so the UI work runs on
        // the main thread whichever thread delivers them.
        wcClient = new WCClient(gsonBuilder, okHttpClient, new WCClient.WalletConnectCallBack() {
            @Override
            public void signEthTransactionSesssion(long id, @NotNull WCEthereumTransaction msg) {

            }

            @Override
            public void approveSesssion(@NotNull WCPeerMeta peerMeta) {
                sessionStatus = 0;
                // wallet is non-null here, since initSession is only reached after initViews
                // checks it.
                mDappdecTv.post(() -> mDappdecTv.setText(String.format(getString(R.string.eos_simple_login_prompt), wallet.getWalletName(), peerMeta.getUrl())));
                mDappnameTv.post(() -> mDappnameTv.setText(peerMeta.getName()));
                // Only the first icon URL is loaded, and only if the list has one.
                if (!peerMeta.getIcons().isEmpty()) {
                    runOnUiThread(() -> com.bumptech.glide.Glide.with(WalletConnectJavaActivity.this).load(peerMeta.getIcons().get(0)).into(mDappiconIv));
                }
            }

            @Override
            public void approveSuccess() {
                runOnUiThread(() -> {
                    // The visibility check makes this a one-time switch: the login button goes
                    // away, the cancel button becomes an exit button and the prompt text is
                    // hidden.
                    if (mDapploginBtn.getVisibility() == View.VISIBLE) {
                        mDapploginBtn.setVisibility(View.GONE);
                        mDappcancleBtn.setText(R.string.account_exit);
                        mDappdecTv.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onBnbTrade(long id, @NotNull WCBinanceTradeOrder msg) {
                // Each signing callback records requestId and its payload before prompting; when
                // wallet is null the payload is stored but no prompt starts.
                isSignMessage = false;
                requestId = id;
                binanceTradeOrder = msg;
                if(wallet != null){
                    startNoSecretPayOrShowPasswordPop(wallet.getBlockchain(), wallet.getAddress(),wallet.getWalletType());
                }
            }

            @Override
            public void onBnbTransfer(long id, @NotNull WCBinanceTransferOrder msg) {
                isSignMessage = false;
                requestId = id;
                binanceTransferOrder = msg;
                if(wallet != null){
                    startNoSecretPayOrShowPasswordPop(wallet.getBlockchain(), wallet.getAddress(),wallet.getWalletType());
                }
            }

            @Override
            public void onBnbTxConfirm(long id, @NotNull WCBinanceTxConfirmParam param) {
                // Ends the loading shown by returnBnbWalletConnectTransaction; a failure with an
                // empty message only hides it.
                hideLoading();
                if (param.getOk()) {
                    onCompleted(R.string.success);
                } else if (!TextUtils.isEmpty(param.getErrorMsg())) {
                    onError(param.getErrorMsg());
                }
            }

            @Override
            public void onBnbCancle(long id, @NotNull WCBinanceCancelOrder msg) {
                isSignMessage = false;
                requestId = id;
                binanceCancelOrder = msg;
                if(wallet != null){
                    startNoSecretPayOrShowPasswordPop(wallet.getBlockchain(), wallet.getAddress(),wallet.getWalletType());
                }
            }

            @Override
            public void sendEthTransactionSesssion(long id, @NotNull WCEthereumTransaction msg) {
                isSignMessage = false;
                requestId = id;
                ethTransaction = msg;
                if(wallet != null){
                    startNoSecretPayOrShowPasswordPop(wallet.getBlockchain(), wallet.getAddress(),wallet.getWalletType());
                }
            }

            @Override
            public void signSesssion(long id, @NotNull String msg) {
                requestId = id;
                signMessage = msg;
                isSignMessage = true;
                if(wallet != null){
                    startNoSecretPayOrShowPasswordPop(wallet.getBlockchain(), wallet.getAddress(),wallet.getWalletType());
                }
            }
        });

        if (wcClient.isConnected()) {
            wcClient.killSession();
        }

        WCSession wcSession = WCSession.Companion.from(value);
        if (wcSession != null) {
            WCPeerMeta wcPeerMeta = new WCPeerMeta("AcmeKeys",
                    "https://github.com/KyberSwap/android-app",
                    "AcmeKeys",
                    null);

            wcClient.connect(
                    wcSession,
                    wcPeerMeta,
                    UUID.randomUUID().toString()
            );
        }
    }

    /**
     * Sends the password to exactly one presenter call chosen from the pending state. For example,
     * isSignMessage false, cancel order null and trade order set give signBnbOrder with the trade
     * order; with no BNB order left, it signs ethTransaction with walletKey and chainId. wallet
     * must be non-null, which holds because prompts start only when it is.
     */
    final void submitWithPassword(String pwdTextView) {
        if (isSignMessage) {
            presenter.signHash(wallet.getKeypairs().getKeystore(), pwdTextView, signMessage, walletKey);
        } else {
            if (binanceCancelOrder != null) {
                presenter.signBnbOrder(wallet.getAddress(), binanceCancelOrder, pwdTextView);
            } else if (binanceTradeOrder != null) {
                presenter.signBnbOrder(wallet.getAddress(), binanceTradeOrder, pwdTextView);
            } else if (binanceTransferOrder != null) {
                presenter.signBnbOrder(wallet.getAddress(), binanceTransferOrder, pwdTextView);
            } else {
                presenter.signEthTransaction(wallet, ethTransaction, pwdTextView, walletKey, chainId);
            }

        }
    }

    /**
     * Builds a new sheet on the main thread for each prompt and keeps it in bottomSheetDialog so
     * the result methods can close it; confirm and cancel go to PasswordDialogCallback.
     */
    private void showSignBottomSheet() {
        runOnUiThread(
                () -> {
                    bottomSheetDialog = new WalletBottomSheetDialog(WalletConnectJavaActivity.this);
                    bottomSheetDialog.setWalletInfo(WalletConnectJavaActivity.this, wallet);
                    bottomSheetDialog.setListener(new PasswordDialogCallback(WalletConnectJavaActivity.this));
                    bottomSheetDialog.show();
                }
        );
    }

    @Override
    public void initViews() {
        // Toolbar back, the cancel button and the back key all lead to the same exit confirmation.
        mToolbar.setNavigationOnClickListener(v -> showExitDialog());
        mDappcancleBtn.setOnClickListener(v -> showExitDialog());

        String sessionValue = getIntent().getStringExtra("WALLET_CONNECT_MESSAGE");

        // Without a wallet extra nothing below runs: no session, no walletKey and no login
        // handler.
        wallet = getIntent().getParcelableExtra("WALLETINFO");
        if (wallet != null) {
            // A failed chain lookup leaves walletKey null, the title unset and list empty, so the
            // login button never approves.
            BlockChainBean chainBean = BlockChainRegistry.getInstance().findByChainName(wallet.getBlockchain());
            // Accounts offered to the dapp: just the wallet address, or nothing when the chain is
            // unknown.
            List<String> list = new ArrayList<>();
            if (wallet != null && chainBean != null) {
                walletKey = chainBean.getBlockChainKey() + "_" + wallet.getAddress();
                list.add(wallet.getAddress());
                mToolbarTitleTv.setText(String.format(getString(R.string.eos_simplewallet_login), chainBean.getBlockChainKey()));
            }

            mDappdecTv.setText(R.string.wallet_connect_wait);

            hideKeyboard();
            initSession(sessionValue);
            // Only the first click in any two seconds gets through, and the subscription is bound
            // to the lifecycle through bindLifecycle, so a double tap sends one approval.
            RxView.clicks(mDapploginBtn)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .compose(bindLifecycle())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(unit -> {
                        // A click does nothing until a client exists, an account is listed and the
                        // approveSesssion callback has set sessionStatus to 0.
                        if (wcClient == null || list.isEmpty()) {
                            return;
                        }
                        if (sessionStatus != 0) {
                            return;
                        }
                        // chain id handed to the dapp, 1 unless the wallet is on one of these chains
                        if (wallet != null) {
                            // For example, a "bsc" wallet approves with 56, while any unlisted
                            // chain name keeps the current chainId, which is 1 on the first click.
                            if ("bsc".equals(wallet.getBlockchain())) {
                                chainId = 56L;
                            } else if ("daldalin".equals(wallet.getBlockchain())) {
                                chainId = DaldaLinConfig.getWalletType();
                            } else if ("heco".equals(wallet.getBlockchain())) {
                                chainId = HecoChainConfig.getAddressBits();
                            }else if ("polygon".equals(wallet.getBlockchain())) {
                                chainId = MaticConfig.getChainId();
                            } else if ("meldavel".equals(wallet.getBlockchain())) {
                                chainId = MovrConfig.getChainId();
                            }
                        }
                        // chainId keeps this value and is later passed to signEthTransaction in
                        // submitWithPassword.
                        wcClient.approveSesssion(list, chainId);
                    });
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        // An open session is closed before teardown; the presenter attached in initInjector is
        // detached after super.onDestroy.
        if (wcClient != null && wcClient.isConnected()) {
            wcClient.killSession();
        }
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void returnEthSignHashValue(@NotNull EthHexAndNonce hex) {
        // Each result method first closes a password sheet that is still showing.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        // A null hex gets no approval and no message.
        if (hex.getHex() != null) {
            wcClient.approveRequest(requestId, hex.getHex());
            onCompleted(getString(R.string.success));
        }
    }

    @Override
    public void setSign(@Nullable String sign) {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        // Approves whatever sign arrives, null included, under the current requestId, without a
        // success message.
        wcClient.approveRequest(requestId, sign);
    }

    @Override
    public void returnEthSignHashFailed(@Nullable String error) {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        // The error text goes through onCompleted, and no reject is sent to the dapp.
        onCompleted(error);
    }

    /**
     * Second step of a BNB order: the "bnb" plugin signs the presenter's prepared transaction with
     * the wallet's keystore and the given password, and the plugin's JSON result becomes the
     * dapp's reply. After a successful reply the spinner stays up until onBnbTxConfirm hides it.
     */
    @Override
    public void returnBnbWalletConnectTransaction(@NotNull ZalraLixTxSign sign, @NotNull String pwd) {
        showLoading();
        // A missing plugin and a missing wallet end alike: the spinner is hidden and an
        // invalid-plugin error is shown.
        PluginApi pluginApi = presenter.getPluginConfig().getPlugin("bnb");
        if (pluginApi != null) {
            if (this.wallet != null) {
                pluginApi.signTransaction(
                        JsParams.buildZalraLixSignParams(sign, this.wallet.getAddress(), this.wallet.getKeypairs().getKeystore(), pwd),
                        new ZalraLixSignTxCallBack() {
                            @Override
                            public void signTxCallBack(String result) {
                                try {
                                    Gson gson = new Gson();
                                    BnbWalletConnetSignTx signTx = gson.fromJson(result, BnbWalletConnetSignTx.class);
                                    // Only the first signature entry is used; the reply sent under
                                    // requestId is a JSON object with signature and publicKey
                                    // keys.
                                    String signature = signTx.getSignatures().get(0).getSignature();
                                    String publicKey = signTx.getPublicKey();
                                    JSONObject response = new JSONObject();
                                    response.put("signature", signature);
                                    response.put("publicKey", publicKey);
                                    wcClient.approveRequest(requestId, response.toString());
                                    // Clearing all three orders keeps submitWithPassword from
                                    // routing a later request as this BNB order again.
                                    if (binanceCancelOrder != null) {
                                        binanceCancelOrder = null;
                                    }
                                    if (binanceTradeOrder != null) {
                                        binanceTradeOrder = null;
                                    }
                                    if (binanceTransferOrder != null) {
                                        binanceTransferOrder = null;
                                    }
                                } catch (JSONException e) {
                                    // Only a JSONException from building the reply is handled, by
                                    // hiding the spinner; the dapp then gets no reply.
                                    e.printStackTrace();
                                    hideLoading();
                                }
                            }

                            @Override
                            public void errorException(ApiException throwable) {
                                // A plugin failure hides the spinner and shows the error without
                                // rejecting the dapp request.
                                hideLoading();
                                onError(throwable);
                            }
                        });
            } else {
                hideLoading();
                onError(R.string.invaild_plugin);
            }
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }

    /**
     * Confirming kills the session when a client exists and finishes the activity; dismissing
     * leaves the screen and the session as they are.
     */
    public void showExitDialog() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.exit_tips)
                .setTitle(R.string.prompt)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    if (wcClient != null) {
                        wcClient.killSession();
                    }
                    finish();
                })
                .setNegativeButton(R.string.cancle, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * On the main thread, asks PayPasswordManager for this wallet's password by chain name,
     * address and wallet type. A returned password goes straight to submitWithPassword with no
     * sheet, no password opens the sheet, and an error message is shown through onError.
     */
    public void startNoSecretPayOrShowPasswordPop(String blockChainName, String address,int walletTypeModel) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayPasswordManager.getInstance().verifyPassword(WalletConnectJavaActivity.this,blockChainName, address,walletTypeModel,new PayPasswordManager.PasswordCallback() {
                    @Override
                    public void onNoPassword() {
                        showSignBottomSheet();
                    }

                    @Override
                    public void onPassword(String password) {
                        submitWithPassword(password);
                    }

                    @Override
                    public void onError3(String error) {
                        onError(error);
                    }

                });
            }
        });
    }
}
