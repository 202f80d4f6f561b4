/*
 * Shows the details of a pending token transfer received in the intent and, once the user
 * confirms, sends it through the blockchain plugin of the current chain. initViews reads the
 * TransactionExtra and the current BlockChainBean into fields, fills the sender, amount, token and
 * recipient views, and makes the next button start a pay-password check. sendTransfer converts the
 * amount to integer base units, picks the node URL and passes both to the plugin, whose success
 * callback leads to jumpTransferSuccessActivity. The injected presenter is attached in
 * initInjector and detached in onDestroy.
 */
package com.melnetix.module.pelvofen.activity.transfer;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import app.callback.MessageCallback;
import app.remote.api.PayPasswordManager;
import app.wallet.js.JsParams;
import com.melnetix.module.common.chain.substrate.edgeware.EdgewareConfig;
import pelvofen.PelvofenConfig;
import polkadot.config.PolkadotConfig;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.pelvofen.R;
import com.melnetix.module.pelvofen.R2;
import com.melnetix.module.pelvofen.activity.base.BasePelvofenActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import com.jakewharton.rxbinding.view.RxView;

/**
 * Other screens open this one by this ARouter path and put the transfer under the TRANSFERINFO
 * key, the same key the success screen is given later.
 */
@Route(path = "/pelvofen/confirmTransfer")
public class PelvofenConfirmTransferActivity extends BasePelvofenActivity implements AnalyticsContract.AnalyticsView {

    /**
     * Filled by inject in initInjector; it supplies the plugin and node configs used by
     * sendTransfer and uploads the transfer log.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> presenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.confirm_transfer_fromheaderimg_iv)
    AppCompatImageView mConfirmTransferFromheaderimgIv;
    @BindView(R2.id.confirm_transfer_fromname_tv)
    AppCompatTextView mConfirmTransferFromnameTv;
    @BindView(R2.id.confirm_transfer_fromaddress_tv)
    AppCompatTextView mConfirmTransferFromaddressTv;
    @BindView(R2.id.confirm_transfer_balance_tv)
    AppCompatTextView mConfirmTransferBalanceTv;
    @BindView(R2.id.confirm_transfer_money_tv)
    AppCompatTextView mConfirmTransferMoneyTv;
    @BindView(R2.id.confirm_transfer_gas_tv)
    AppCompatTextView mConfirmTransferGasTv;
    @BindView(R2.id.confirm_transfer_toheaderimg_iv)
    CircleImageView mConfirmTransferToheaderimgIv;
    @BindView(R2.id.confirm_transfer_toname_iv)
    AppCompatTextView mConfirmTransferTonameIv;
    @BindView(R2.id.confirm_transfer_namebadge_tv)
    AppCompatImageView mConfirmTransferNamebadgeTv;
    @BindView(R2.id.confirm_transfer_toaddress_iv)
    AppCompatTextView mConfirmTransferToaddressIv;
    @BindView(R2.id.confirm_transfer_next_btn)
    AppCompatButton mConfirmTransferNextBtn;
    @BindView(R2.id.confirm_transfer_tokenLogo_iv)
    AppCompatImageView mConfirmTransferTokenLogoIv;
    @BindView(R2.id.confirm_transfer_alias_tv)
    AppCompatTextView mConfirmTransferAliasTv;

    /**
     * Set once in initViews from the intent extra; when it is null the views keep their layout
     * defaults and the next button returns without doing anything.
     */
    private TransactionExtra transferInfo;
    /**
     * The current chain taken from AppDataManager in initViews; its name string picks the token
     * placeholder and node URL rule, and its type goes with the recorded transfer and the app log.
     */
    private BlockChainBean blockChainBean;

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
        // Injection has to run first because presenter is null until inject fills it, and
        // attachView is called on it on the next line.
        getPelvofenActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_confirm_title);
        transferInfo = getIntent().getParcelableExtra("TRANSFERINFO");
        blockChainBean = AppDataManager.getInstance().getBlockChain();
        if (transferInfo != null) {
            Glide.with(this).load(transferInfo.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
            // A sender without a name shows its address in the name slot and hides the address
            // row, so the address is not shown twice; the recipient block below does the same.
            if (TextUtils.isEmpty(transferInfo.getFromName())) {
                mConfirmTransferFromnameTv.setText(transferInfo.getFrom());
                mConfirmTransferFromaddressTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferFromnameTv.setText(transferInfo.getFromName());
                mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
                mConfirmTransferFromaddressTv.setText(transferInfo.getFrom());
            }

            // Picks the placeholder drawn while the token logo loads; the chain name must equal
            // one of these strings exactly, and any other name keeps this polkadot default.
            int imgRes = R.drawable.ic_polkadot_icon_highlight;
            if("polkadot".equals(blockChainBean.getBlockChain())){
                imgRes = R.drawable.ic_polkadot_icon_highlight;
            } else if("ixnevel".equals(blockChainBean.getBlockChain())){
                imgRes = R.drawable.ic_ixnevel_token;
            } else if ("bifrost".equals(blockChainBean.getBlockChain())){
                imgRes = R.drawable.ic_bifrost_token;
            } else if ("crust".equals(blockChainBean.getBlockChain())){
                imgRes = R.drawable.ic_crust_token;
            } else if ("kulupu".equals(blockChainBean.getBlockChain())){
                imgRes = R.drawable.ic_kulupu_token;
            } else if ("edgeware".equals(blockChainBean.getBlockChain())){
                imgRes = R.drawable.ic_edgeware_icon_highlight;
            } else if ("pelvofen".equals(blockChainBean.getBlockChain())){
                imgRes = R.drawable.ic_pelvofen_icon;
            }  else if ("tortaria2".equals(blockChainBean.getBlockChain())){
                imgRes = R.drawable.ic_tortaria_icon;
            } else if ("alvitra".equals(blockChainBean.getBlockChain())){
                imgRes = R.drawable.ic_alvitra_token;
            } else if ("darwinia".equals(blockChainBean.getBlockChain())){
                imgRes = R.drawable.ic_darwinia_token;
            }else if ("statemine".equals(blockChainBean.getBlockChain())){
                imgRes = R.drawable.ic_statemine_token;
            }
            Glide.with(this).load(transferInfo.getTokenLogo()).placeholder(imgRes).into(mConfirmTransferTokenLogoIv);
            // An empty or null value is replaced by "0" because new BigDecimal rejects an empty
            // string; the number is then shown through the shared formatter.
            mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(!TextUtils.isEmpty(transferInfo.getValue()) ? transferInfo.getValue() : "0")));
            mConfirmTransferAliasTv.setText(transferInfo.getAlias());
            if (!TextUtils.isEmpty(transferInfo.getTotalMoney())) {
                mConfirmTransferMoneyTv.setText(transferInfo.getTotalMoney());
            }

            // A contact image, when present, wins over the recipient's own head image; if loading
            // fails the default portrait is drawn instead.
            Glide.with(PelvofenConfirmTransferActivity.this).load(TextUtils.isEmpty(transferInfo.getToContactImg()) ? transferInfo.getToHeadeImg() : transferInfo.getToContactImg()).error(R.mipmap.portrait_default).dontAnimate().into(mConfirmTransferToheaderimgIv);

            if (TextUtils.isEmpty(transferInfo.getToName())) {
                mConfirmTransferTonameIv.setText(transferInfo.getTo());
                mConfirmTransferToaddressIv.setVisibility(View.GONE);
                mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
            } else {
                mConfirmTransferTonameIv.setText(transferInfo.getToName());
                // The KYC badge can only appear for a named recipient, and only when isKyc is
                // true.
                mConfirmTransferNamebadgeTv.setVisibility(transferInfo.isKyc() ? View.VISIBLE : View.GONE);
                mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
                mConfirmTransferToaddressIv.setText(transferInfo.getTo());
            }
        }

        // The next button asks for the pay password of the active wallet for the sender address.
        // The result goes to PelvofenConfirmTransferCallback.
        RxView.clicks(mConfirmTransferNextBtn).throttleFirst(2L, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(obj -> {
            // throttleFirst lets through only the first click in each two-second window, so a
            // quick double tap opens one password prompt; without transfer data there is nothing
            // to confirm.
            if (transferInfo == null) {
                return;
            }
            // The password check uses the chain and wallet type of the app's current wallet
            // together with the sender address of this transfer.
            BaseWalletAbstract bwa = AppDataManager.getInstance().getWallet();
            PayPasswordManager.getInstance().verifyPassword(PelvofenConfirmTransferActivity.this, bwa.getBlockchain(),
                    transferInfo.getFrom(), bwa.getWalletType(), new PelvofenConfirmTransferCallback(PelvofenConfirmTransferActivity.this));
        });
    }

    /**
     * Shows the loading indicator, looks up the chain plugin and node point, and hands the
     * transfer parameters built from transferInfo and the given pay password to the plugin; the
     * plugin callbacks and the missing-plugin branch hide the indicator again.
     */
    final void sendTransfer(String payPassword) {
        showLoading();
        if (blockChainBean != null) {
            // The plugin is found by chain name but the node point by the active wallet type; both
            // must exist or the transfer is not attempted.
            PluginApi pluginApi = presenter.getPluginConfig().getPlugin(blockChainBean.getBlockChain());
            PointBean pointBean = presenter.getNodeConfig().getPoint(blockChainBean.getActiveWalletType());
            if (pluginApi != null && pointBean != null) {
                String nodeUrl = "";
                // Only pelvofen, edgeware and polkadot pass the stored URL through their own config.
                // The other listed chains use it as stored. An unlisted chain sends an empty node
                // URL.
                if ("pelvofen".equals(blockChainBean.getBlockChain())) {
                    nodeUrl = PelvofenConfig.resolveNodeUrl(pointBean.getUrl());
                } else if ("edgeware".equals(blockChainBean.getBlockChain())) {
                    nodeUrl = EdgewareConfig.resolveNodeUrl(pointBean.getUrl());
                } else if ("polkadot".equals(blockChainBean.getBlockChain())) {
                    nodeUrl = PolkadotConfig.normalizeNode(pointBean.getUrl());
                } else  if("ixnevel".equals(blockChainBean.getBlockChain())){
                    nodeUrl = pointBean.getUrl();
                } else  if("bifrost".equals(blockChainBean.getBlockChain())){
                    nodeUrl = pointBean.getUrl();
                } else  if("crust".equals(blockChainBean.getBlockChain())){
                    nodeUrl = pointBean.getUrl();
                } else  if("kulupu".equals(blockChainBean.getBlockChain())){
                    nodeUrl = pointBean.getUrl();
                } else  if("tortaria2".equals(blockChainBean.getBlockChain())){
                    nodeUrl = pointBean.getUrl();
                } else  if("alvitra".equals(blockChainBean.getBlockChain())){
                    nodeUrl = pointBean.getUrl();
                } else  if("darwinia".equals(blockChainBean.getBlockChain())){
                    nodeUrl = pointBean.getUrl();
                } else  if("statemine".equals(blockChainBean.getBlockChain())){
                    nodeUrl = pointBean.getUrl();
                }

                // The amount is sent as an integer string in the token's smallest unit: value
                // times ten to the power of decimal, rounded down, so value must be a non-empty
                // number string here. For example "1.5" with decimal 12 gives "1500000000000", and
                // "0.0000000000009" with decimal 12 gives 0.9, which rounds down to "0". The nonce
                // goes through the same scaling, or is "0" when empty.
                pluginApi.transfer(JsParams.buildTransferParams(
                        payPassword, transferInfo.getFrom(), transferInfo.getEosPublicKey(),
                        nodeUrl, transferInfo.getData(), transferInfo.getTo(),
                        new BigDecimal(transferInfo.getValue()).multiply(new BigDecimal(Math.pow(10, transferInfo.getDecimal()))).setScale(0, RoundingMode.DOWN).toString(),
                        !TextUtils.isEmpty(transferInfo.getNonce()) ? new BigDecimal(transferInfo.getNonce()).multiply(new BigDecimal(Math.pow(10, transferInfo.getDecimal()))).setScale(0, RoundingMode.DOWN).toString() : "0",
                        transferInfo.getContractAddress()), new ZalraLixTranferCallBack() {
                    // Loading is hidden before the error is shown so the indicator does not stay
                    // up after a failed transfer.
                    @Override
                    public void errorException(ApiException error) {
                        hideLoading();
                        onError(error);
                    }

                    // Records the sender and recipient pair under the chain type in the node
                    // config before moving to the success screen with the returned hash.
                    @Override
                    public void transferCallBack(String hash) {
                        hideLoading();
                        presenter.getNodeConfig().recordTransfer(transferInfo.getFrom(), transferInfo.getTo(), blockChainBean.getBlockChainType());
                        jumpTransferSuccessActivity(hash);
                    }
                });
            } else {
                hideLoading();
                onError(R.string.invaild_plugin);
            }
        }
    }

    /**
     * Opens the current-wallet dialog; a resource id it reports is shown as an error, and a string
     * it reports is passed to sendTransfer as the pay password.
     */
    final void askPasswordAndTransfer() {
        DialogUtils.showCurrentWalletDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int id) {
                onError(id);
            }

            @Override
            public void showMessage(String message) {
                sendTransfer(message);
            }
        });
    }

    /**
     * Stamps the transfer with the current time in whole seconds and the transaction hash, logs
     * it, then opens the success screen with the updated TransactionExtra and closes this one.
     * Navigation, finish and the WalletSession event happen even when transferInfo is null.
     */
    public void jumpTransferSuccessActivity(String txId) {
        if (transferInfo != null) {
            // Integer division drops the milliseconds, so 12345678 ms becomes "12345".
            String timeStamp = Long.toString(System.currentTimeMillis() / 1000);
            transferInfo.setTimeStamp(timeStamp);
            transferInfo.setHash(txId);

            if (blockChainBean != null) {
                // The log is uploaded only when both the transfer and the chain are known, and
                // carries the hash stored just above.
                AppLogParams logParams = new AppLogParams(blockChainBean.getBlockChainType(), transferInfo.getFrom(),
                        transferInfo.getHash(), transferInfo.getTo(), transferInfo.getAlias(),
                        transferInfo.getContractAddress(), "trans");
                presenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent(), logParams));
            }
        }

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess")
                .withParcelable("TRANSFERINFO", transferInfo)
                .navigation();
        finish();
        EventBus.getDefault().post(new WalletSession(8));
    }

    @Override
    public void onDestroy() {
        // Releases the view attached in initInjector before the base class tears down.
        presenter.detachView();
        super.onDestroy();
    }
}
