/*
 * Shows a transfer from the "TRANSFERINFO" intent extra for confirmation and then sends it through
 * the "flow" plugin. initInjector attaches both presenters. initViews fills the sender, amount and
 * recipient views and wires a throttled confirm button that hands a FlowConfirmTransferListener to
 * PayPasswordManager. doTransfer takes a password, signs with the current wallet's keystore and
 * sends against the URL of node point 42. On success jumpTransferSuccessActivity stamps the
 * transaction, uploads a log event, opens the success screen, finishes this activity and posts a
 * WalletSession event.
 */
package com.melnetix.module.flow.activity.transfer;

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
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.LogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.flow.activity.base.BaseFlowActivity;

import app.remote.api.PayPasswordManager;
import app.wallet.js.JsParams;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import v.app.core.flow.R;
import v.app.core.flow.R2;

import java.math.BigDecimal;
import java.security.Provider;
import java.security.Security;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

@Route(path = "/flow/confirmTransfer")
public class FlowConfirmTransferActivity extends BaseFlowActivity
  implements AnalyticsContract.AnalyticsView, FlowTransferContract.TransferView {

  /**
   * Every bound field must exist in the layout from getLayoutId with a matching class, or binding
   * throws at startup.
   */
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
   * Supplies the node config used for the point lookup in doTransfer and uploads the transfer log
   * event.
   */
  @Inject
  AnalyticsPresenter<AnalyticsContract.AnalyticsView> transferPresenter;
  /**
   * Resolves the "flow" plugin through its plugin config; its node config records the sender and
   * recipient after a plugin transfer.
   */
  @Inject
  FlowTransferPresenter<FlowTransferContract.TransferView> pluginPresenter;

  /**
   * Read from the intent in initViews and possibly null; timestamp and hash are written into it
   * before it is forwarded to the success screen.
   */
  private TransactionExtra transactionExtra;

  static {
    // Runs once when the class loads, before any instance exists; security providers are
    // process-wide, so the swap affects all later lookups.
    registerBouncyCastleProvider();
  }

  // Replaces a "BC" provider of another class with BouncyCastle; does nothing when no "BC" provider is installed
  private static void registerBouncyCastleProvider() {
    Provider provider = Security.getProvider("BC");
    if (provider == null) {
      return;
    }
    // An already installed BouncyCastleProvider is kept as it is.
    if (provider.getClass().equals(BouncyCastleProvider.class)) {
      return;
    }
    Security.removeProvider("BC");
    // Position 1 is the highest preference, so both requests that name "BC" and algorithm lookups
    // without a provider name reach it first.
    Security.insertProviderAt(new BouncyCastleProvider(), 1);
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
    getFlowActivityComponent().inject(this);
    transferPresenter.attachView(this);
    pluginPresenter.attachView(this);
    super.initInjector();
  }

  @Override
  public void initViews() {
    mToolbarTitleTv.setText(R.string.transaction_confirm_title);
    // Without this extra, the views keep their layout defaults and the confirm button returns
    // without acting.
    transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
    if (transactionExtra != null) {
      Glide.with(this).load(transactionExtra.getFromHeadImg()).into(mConfirmTransferFromheaderimgIv);
      // With no sender name the address becomes the title and the separate address line is hidden,
      // so the address never shows twice.
      if (TextUtils.isEmpty(transactionExtra.getFromName())) {
        mConfirmTransferFromnameTv.setText(transactionExtra.getFrom());
        mConfirmTransferFromaddressTv.setVisibility(View.GONE);
      } else {
        mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
        mConfirmTransferFromaddressTv.setVisibility(View.VISIBLE);
        mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
      }

      Glide.with(this).load(transactionExtra.getTokenLogo()).placeholder(R.drawable.ic_flow_token).into(mConfirmTransferTokenLogoIv);
      // An empty value shows as 0; a value that is not a decimal number makes the BigDecimal
      // constructor throw NumberFormatException.
      mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToSixDecimals(new BigDecimal(!TextUtils.isEmpty(transactionExtra.getValue()) ? transactionExtra.getValue() : "0")));
      mConfirmTransferAliasTv.setText(transactionExtra.getAlias());

      // An empty total leaves the money view with its layout text.
      if (!TextUtils.isEmpty(transactionExtra.getTotalMoney())) {
        mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
      }
      // A contact image takes priority over the recipient's head image; if loading fails, the
      // default portrait is shown, with no transition animation.
      Glide.with(this).load(TextUtils.isEmpty(transactionExtra.getToContactImg()) ?
        transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg()).error(R.mipmap.portrait_default).dontAnimate().into(mConfirmTransferToheaderimgIv);
      // Same rule as for the sender: an unnamed recipient shows only the address, and the badge is
      // hidden too.
      if (TextUtils.isEmpty(transactionExtra.getToName())) {
        mConfirmTransferTonameIv.setText(transactionExtra.getTo());
        mConfirmTransferToaddressIv.setVisibility(View.GONE);
        mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
      } else {
        mConfirmTransferTonameIv.setText(transactionExtra.getToName());
        // The badge shows only for a named recipient whose isKyc is true.
        mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
        mConfirmTransferToaddressIv.setVisibility(View.VISIBLE);
        mConfirmTransferToaddressIv.setText(transactionExtra.getTo());
      }
    }

    // throttleFirst lets one tap through and drops the others for the next two seconds, so a quick
    // double tap starts only one password check.
    com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn)
      .throttleFirst(2, TimeUnit.SECONDS)
      .compose(bindLifecycle())
      .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(unit -> {
        if (transactionExtra == null) {
          return;
        }
        BaseWalletAbstract mCurrentAccount = AppDataManager.getInstance().getWallet();
        // Verification uses the sender address from the extra together with the chain and wallet
        // type of the current wallet; the listener receives the outcome.
        PayPasswordManager.getInstance()
          .verifyPassword(this, mCurrentAccount.getBlockchain(), transactionExtra.getFrom(), mCurrentAccount.getWalletType(), new FlowConfirmTransferListener(FlowConfirmTransferActivity.this));
      });
  }

  /**
   * Stores the timestamp as whole seconds since the epoch, for example 5500 ms becomes "5", and
   * the transaction id as the hash.
   */
  public void jumpTransferSuccessActivity(String txId) {
    if (transactionExtra != null) {
      String timestamp = Long.toString(System.currentTimeMillis() / 1000);
      transactionExtra.setTimeStamp(timestamp);
      transactionExtra.setHash(txId);
      // The log event is uploaded only when the extra exists, but the success screen still opens,
      // with a null extra in that case.
      AppLogParams params = new AppLogParams(43,
        transactionExtra.getFrom(),
        transactionExtra.getHash(),
        transactionExtra.getTo(),
        transactionExtra.getAlias(),
        transactionExtra.getContractAddress(),
        "trans");
      AppLog appLog = new AppLog(AppLogEvent.TRANSFER.getEvent(), params);
      transferPresenter.uploadAppLog(appLog);
    }
    // Navigation starts before finish so that the success screen follows this one; the EventBus
    // post then notifies subscribers of the session change.
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess").withParcelable("TRANSFERINFO", transactionExtra).navigation();
    finish();
    org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));

  }

  @Override
  public void onDestroy() {
    // Detaches both presenters before the base teardown, in the same order as they were attached
    // in initInjector.
    transferPresenter.detachView();
    pluginPresenter.detachView();
    super.onDestroy();
  }

  @Override
  public void setCurrentBalance(BigDecimal balance) {

  }

  @Override
  public void submitTraSuccess(String txId) {
    // Records sender and recipient in the node config, then takes the same success path that the
    // plugin callback uses.
    transferPresenter.getNodeConfig().existsWallet(transactionExtra.getFrom(), transactionExtra.getTo(), 43);
    jumpTransferSuccessActivity(txId);
  }

  final void verifyPassword() {
    // A confirmed password goes straight to doTransfer, while an error resource id is shown
    // through onError.
    DialogUtils.showPasswordDialog(this, new MessageCallback() {
      @Override
      public void showMessageRes(int message) {
        FlowConfirmTransferActivity.this.onError(message);
      }

      @Override
      public void showMessage(String password) {
        doTransfer(password);
      }
    });
  }

  final void doTransfer(final String password) {
    // Needs a loaded current wallet and a non-null transactionExtra; the loading indicator stays
    // until the plugin reports back or the setup fails.
    showLoading();
    PluginApi mPluginApi = pluginPresenter.getPluginConfig().getPlugin("flow");
    // Only the URL of node point 42 is used, as the endpoint handed to the plugin.
    PointBean nodePoint = transferPresenter.getNodeConfig().findPointByIndex(42);
    BaseWalletAbstract mCurrentAccount = AppDataManager.getInstance().getWallet();
    // A missing plugin or node point ends the attempt with the invaild_plugin error, and no
    // request is sent.
    if (mPluginApi != null && nodePoint != null) {
      mPluginApi.transfer(JsParams.buildExtraBalanceParams(password,
        nodePoint.getUrl(), mCurrentAccount.getKeypairs().getKeystore(), "", transactionExtra), new ZalraLixTranferCallBack() {
        @Override
        public void errorException(ApiException apiException) {
          // The error is shown first, then loading is hidden; the user stays on this screen and
          // can tap confirm again.
          FlowConfirmTransferActivity.this.onError(apiException);
          FlowConfirmTransferActivity.this.hideLoading();
        }

        @Override
        public void transferCallBack(String txId) {
          FlowConfirmTransferActivity.this.hideLoading();
          // The timestamp set here is written again in jumpTransferSuccessActivity, where the hash
          // is also added.
          String timestamp = Long.toString(System.currentTimeMillis() / 1000);
          FlowConfirmTransferActivity.this.transactionExtra.setTimeStamp(timestamp);
          LogUtils.printWalletMessage(txId);
          // Uses pluginPresenter's node config, while submitTraSuccess uses transferPresenter's
          // for the same record.
          pluginPresenter.getNodeConfig().existsWallet(FlowConfirmTransferActivity.this.transactionExtra.getFrom(), FlowConfirmTransferActivity.this.transactionExtra.getTo(), 43);
          FlowConfirmTransferActivity.this.jumpTransferSuccessActivity(txId);
        }
      });
    } else {
      hideLoading();
      onError(R.string.invaild_plugin);
    }
  }
}
