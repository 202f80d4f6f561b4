/*
 * Shows a DranoVo token transfer for confirmation, then signs and submits it. The sender,
 * recipient, token and amount come from the TransactionExtra passed in the intent. A throttled tap
 * on the next button asks walletPresenter to load the sender's account info; setAccountInfo stores
 * it and gets the pay password either from PayPasswordManager or from a password dialog.
 * submitTransfer has a plugin turn the password into a keypair, builds a transfer message and fee,
 * has the plugin sign them, and wraps the signature with a public key into a DranoVoTx for
 * walletPresenter to submit. On submitTraSuccess the transfer is recorded and logged, the success
 * screen opens and this screen finishes.
 */
package com.melnetix.module.dranovo.activity.transfer;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.bean.dranovo.DranoVoAccountInfo;
import com.melnetix.module.common.bean.dranovo.DranoVoTx;
import com.melnetix.module.common.configs.plugins.DranoVo;
import com.melnetix.module.common.configs.plugins.Plugin;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.cosmos.crypto.enc.Coin;
import com.melnetix.module.common.data.cosmos.crypto.enc.Fee;
import com.melnetix.module.common.data.cosmos.crypto.enc.Msg;
import com.melnetix.module.common.data.cosmos.crypto.enc.StdSignMsg;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.crypto2.AddressUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.dranovo.activity.base.BaseDranoVoActivity;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.remote.api.PayPasswordManager;
import app.wallet.js.JsParams;
import app.mvp.AnalyticsContract.AnalyticsView;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.module.dranovo.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.bitcoinj.core.ECKey;
import org.spongycastle.util.encoders.Hex;

@Route(path = "/dranovo/confirmTransfer")
public class DranoVoConfirmTransferActivity extends BaseDranoVoActivity implements AnalyticsView, DranoVoTransferContract.TransferView {


    /**
     * Serves the app log upload and the node config that records a finished transfer.
     */
    @Inject
    AnalyticsPresenter<AnalyticsView> transferPresenter;

    /**
     * Loads the sender's account info, supplies the plugin config and submits the signed
     * transaction; its results come back through setAccountInfo and submitTraSuccess.
     */
    @Inject
    DranoVoTransferPresenter<DranoVoTransferContract.View2> walletPresenter;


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
     * Read from the TRANSFERINFO intent extra in initViews and left null if that extra is absent,
     * in which case the click handler does nothing. Every later step reads from, to, value and
     * alias from it.
     */
    private TransactionExtra transactionExtra;

    /**
     * Stored by setAccountInfo before either password path reaches submitTransfer, which reads its
     * account number, sequence and public key.
     */
    private DranoVoAccountInfo accountInfo;



    /**
     * Runs the whole sign-and-submit chain inside nested callbacks while the loading indicator is
     * shown. Each failure branch hides the indicator before reporting the error, and only the
     * success path hands a DranoVoTx to walletPresenter, whose result arrives in submitTraSuccess.
     */
    private void submitTransfer(String password) {
        showLoading();

        // The plugin is looked up by a fixed key in the presenter's plugin config; a null result
        // ends in the invaild_plugin error at the bottom.
        Plugin plugin = walletPresenter.getPluginConfig().getPlugin("okchainex");
        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
        if (null != plugin) {
            plugin.verifyPassword(
                    JsParams.buildWalletParams(password, bwa),
                    new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            hideLoading();
                            onError(e);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairsBean) {
                            //交易
                            ArrayList<Msg> msgs = new ArrayList<>();
                            List<Coin> amounts = new ArrayList<Coin>();
                            Coin coin = new Coin();
                            // The amount is cut, not rounded, to eight decimals and written
                            // without an exponent: "1.123456789" becomes "1.12345678" and "5"
                            // becomes "5.00000000". An empty or non-numeric value makes the
                            // BigDecimal constructor throw NumberFormatException.
                            coin.amount = new BigDecimal(transactionExtra.getValue()).setScale(8, RoundingMode.DOWN).toPlainString();
                            // The alias shown on screen also serves as the coin denomination.
                            coin.denom = transactionExtra.getAlias();
                            amounts.add(coin);
                            Msg.Value value = new Msg.Value();
                            value.amount = amounts;
                            value.from_address = transactionExtra.getFrom();
                            value.to_address = transactionExtra.getTo();
                            Msg msg = new Msg();
                            msg.type = "dranovo/token/MsgTransfer";
                            msg.value = value;
                            msgs.add(msg);

                            //手续费
                            Fee fee = new Fee();
                            ArrayList<Coin> feeCoins = new ArrayList<>();
                            Coin feeCoin = new Coin();
                            // The fee coin amount and denomination are fixed here, while the gas
                            // value comes from the transaction extra.
                            feeCoin.amount = "0.00200000";
                            feeCoin.denom = "tokt";
                            feeCoins.add(feeCoin);
                            fee.gas = transactionExtra.getGasPrice();
                            fee.amount = feeCoins;
                            // Account number and sequence come from the account info loaded for
                            // this tap, and the note becomes the memo of the message to be signed.
                            StdSignMsg signMsg = DranoVo.buildSignMsg("dranovo", accountInfo.getValue().getAccount_number(), accountInfo.getValue().getSequence(), msgs, fee, transactionExtra.getNote());
                            // The plugin signs the message with the private key from the keypair,
                            // and its result string is stored as the signature below.
                            plugin.transfer(
                                    JsParams.buildStdSignPrivateKeyParams(
                                            signMsg, keypairsBean.getPrivateKey()),

                                    new ZalraLixTranferCallBack() {
                                        @Override
                                        public void errorException(ApiException e) {
                                            hideLoading();
                                            onError(e);
                                        }

                                        @Override
                                        public void transferCallBack(String transferJson) {
                                            hideLoading();
                                            // The submitted transaction reuses the same msgs and
                                            // fee objects that were signed, so they must not be
                                            // changed between signing and submission.
                                            DranoVoTx dranoVoTx = new DranoVoTx();
                                            DranoVoTx.Tx tx = new DranoVoTx.Tx();
                                            List<DranoVoTx.Signatures> signatures = new ArrayList<>();
                                            DranoVoTx.Signatures signatures1 = new DranoVoTx.Signatures();
                                            tx.setMsg(msgs);
                                            signatures1.setSignature(transferJson);
                                            // A public key already known for the account is reused
                                            // as it is.
                                            if (accountInfo.getValue().getPublic_key() != null) {
                                                signatures1.setPub_key(accountInfo.getValue().getPublic_key());
                                            } else {
                                                // account has no public key on chain yet: derive it from the private key
                                                ECKey ecKey = ECKey.fromPrivate(Hex.decode(AddressUtils.stripHexPrefix(keypairsBean.getPrivateKey())));
                                                DranoVoTx.Pub_Key pub_key = new DranoVoTx.Pub_Key();
                                                // The type string tags the key as secp256k1. The
                                                // value is DranoVo.encodePublicKey of the key
                                                // derived from the private key, which first goes
                                                // through stripHexPrefix and is then hex-decoded.
                                                pub_key.setType("tendermint/PubKeySecp256k1");
                                                String pubKey = DranoVo.encodePublicKey(ecKey);
                                                pub_key.setValue(pubKey);
                                                signatures1.setPub_key(pub_key);
                                            }
                                            signatures.add(signatures1);
                                            tx.setSignatures(signatures);
                                            tx.setMemo(transactionExtra.getNote());
                                            tx.setFee(fee);
                                            dranoVoTx.setTx(tx);
                                            dranoVoTx.setMode("block");
                                            walletPresenter.submitTransfer(dranoVoTx);
                                        }
                                    }
                            );
                        }
                    }
            );
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }


    /**
     * Used when PayPasswordManager reports no stored password. The dialog delivers the typed
     * password through showMessage or an error string resource through showMessageRes.
     */
    private void askPasswordAndTransfer() {
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int msgres) {
                onError(msgres);
            }

            @Override
            public void showMessage(String password) {
                submitTransfer(password);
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
        // Injection has to come before attachView, because both presenters are null until inject
        // runs; the base implementation runs last.
        getDranoVoActivityComponent().inject(this);
        transferPresenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        // Without this extra, every view update below is skipped and taps on the button do
        // nothing.
        transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
        if (null != transactionExtra) {
            Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            // With no sender name, the address fills the name slot and the separate address line
            // is hidden; otherwise both are shown.
            if (TextUtils.isEmpty(transactionExtra.getFromName())) {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
            }
            Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(R.drawable.ic_dranovo_token).into(mConfirmTransferTokenLogoIv);

            // An empty value is shown as 0 instead of failing the BigDecimal parse.
            String balance = TextUtils.isEmpty(transactionExtra.getValue()) ? "0" : transactionExtra.getValue();
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(balance)));
            mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
            // The money text keeps its layout value when no total is supplied.
            if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
            }
            // A contact image, when present, takes priority over the recipient head image; a
            // failed load shows portrait_default.
            Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg()).
                    error(R.mipmap.portrait_default).dontAnimate().into(mConfirmTransferToheaderimgIv);
            if (TextUtils.isEmpty(transactionExtra.getToName())) {
                mConfirmTransferTonameIv.setText(transactionExtra.getTo());
                mConfirmTransferToaddressIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setText(transactionExtra.getToName());
                // The badge appears only for a named recipient whose isKyc flag is set.
                mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
                mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
            }
        }
        // throttleFirst lets the first tap through and drops further taps for two seconds, so a
        // double tap does not start two account loads.
        com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn).throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (transactionExtra == null) {
                        return;
                    }
                    // Only starts the chain; signing waits until account info arrives in
                    // setAccountInfo.
                    walletPresenter.loadAccountInfo(transactionExtra.getFrom());
                });

    }

    /**
     * Stamps the extra with the time in whole seconds (12345678 ms gives "12345") and with the
     * hash before logging, so the success screen receives both in the same TRANSFERINFO extra.
     */
    public void jumpTransferSuccessActivity(String hash) {
        //跳转上报
        if (transactionExtra != null) {
            transactionExtra.setTimeStamp(Long.toString(System.currentTimeMillis() / 1000));
            transactionExtra.setHash(hash);
            AppLogParams params =
                    new AppLogParams(29,
                            transactionExtra.getFrom(),
                            transactionExtra.getHash(),
                            transactionExtra.getTo(),
                            transactionExtra.getAlias(),
                            transactionExtra.getContractAddress(),"trans");
            transferPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), params));
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess").
                withParcelable("TRANSFERINFO", transactionExtra)
                .navigation();

        // The screen finishes after starting the success screen, then posts WalletSession(8) on
        // the default EventBus for other subscribers.
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
    }


    @Override
    public void onDestroy() {
        // Both presenters drop their reference to this view before the base teardown runs.
        transferPresenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setAccountInfo(DranoVoAccountInfo accountInfo) {
        // Stored first, because submitTransfer reads it on whichever path delivers the password.
        // The click handler loads account info only when transactionExtra is non-null, which the
        // getFrom call below relies on.
        this.accountInfo = accountInfo;
        BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();

        // Passes the wallet's blockchain, the sender address and the wallet type. A stored
        // password goes straight to submitTransfer, no password opens the dialog, and an error
        // message is shown as it is.
        PayPasswordManager.getInstance().verifyPassword(this, bwa.getBlockchain(), transactionExtra.getFrom(), bwa.getWalletType(), new PayPasswordManager.PasswordCallback() {
            @Override
            public void onNoPassword() {
                askPasswordAndTransfer();
            }

            @Override
            public void onError3(String msg) {
                onError(msg);
            }

            @Override
            public void onPassword(String password) {
                submitTransfer(password);
            }
        });
    }

    @Override
    public void submitTraSuccess(String txid) {
        // The sender and recipient are recorded in the node config with the fixed code 33 before
        // the screen is left.
        transferPresenter.getNodeConfig().recordTransfer(transactionExtra.getFrom(), transactionExtra.getTo(), 33);
        jumpTransferSuccessActivity(txid);
    }

    @Override
    public void setCurrentBalance(BigDecimal tokenBalance) {
    }
}
