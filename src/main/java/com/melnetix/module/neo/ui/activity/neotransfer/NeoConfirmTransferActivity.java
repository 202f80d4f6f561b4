/*
 * Shows a pending NEO transfer for confirmation and sends it once the payment password is settled.
 * initViews reads a TransactionExtra and a TokenMarketBean from the launching intent, fills the
 * sender, amount and recipient views, and hooks the next button. A click goes through
 * PayPasswordManager, which yields a password, reports an error, or reports that none is stored;
 * in the last case a dialog asks the user for one. Both paths hand the password to
 * NeoTransferPresenter.sendTransaction. openTransferSuccessActivity and onSendTokenError are the
 * view callbacks for the outcome; success logs an event, opens the success screen, finishes and
 * posts a WalletSession event.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.neo.NeoTransactionRecord;
import com.melnetix.module.common.neoutils.api.NeoAPI;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.neo.ui.activity.base.BaseNeoActivity;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.neo.transfer.NeoTransferContracts;
import app.neo.transfer.NeoTransferPresenter;
import app.remote.api.PayPasswordManager;
import app.wallet.core.neo.R;
import app.wallet.core.neo.R2;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Opened through ARouter by this path. Without a "TRANSFERINFO" extra, the views stay unfilled and
 * the next button does nothing.
 */
@Route(path = "/neo/confirmTransfer")
public class NeoConfirmTransferActivity extends BaseNeoActivity implements
        NeoTransferContracts.NeoTransferView,
        AnalyticsContract.AnalyticsView {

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
  @BindView(R2.id.confirm_transfer_gas_ll)
  LinearLayout mGasLayout;

  /**
   * Both presenters are filled and attached in initInjector and detached in onDestroy.
   */
  @Inject
  NeoTransferPresenter<NeoTransferContracts.NeoTransferView> transferPresenter;

  @Inject
  AnalyticsPresenter<AnalyticsContract.AnalyticsView> confirmPresenter;

  /**
   * Null when the intent carries no "TRANSFERINFO" extra; each action below checks it before use.
   */
  private TransactionExtra transactionExtra;
  /**
   * Set in initViews only when the contract address matches one of two fixed strings; otherwise it
   * stays null.
   */
  private NeoAPI.Asset asset;
  private TokenMarketBean tokenMarket;

  @Override
  public int getLayoutId() {
    return R.layout.neo_activity_confirmtransfer;
  }

  @Override
  public Toolbar getToolbar() {
    return mToolbar;
  }

  /**
   * Injection must come first, because the presenter fields are null until the component fills
   * them; the superclass hook runs last.
   */
  @Override
  public void initInjector() {
    getNeoActivityComponent().inject(this);
    transferPresenter.attachView(this);
    confirmPresenter.attachView(this);
    super.initInjector();
  }

  @Override
  public void initViews() {
    mToolbarTitleTv.setText(R.string.transaction_confirm_title);
    transactionExtra = getIntent().getParcelableExtra("TRANSFERINFO");
    tokenMarket = getIntent().getParcelableExtra("TOKENMARKETBEAN");
    // The view fill runs only when the extra exists and has a non-empty alias; otherwise the
    // layout keeps its default contents.
    if (transactionExtra != null && !TextUtils.isEmpty(transactionExtra.getAlias())) {
      // The contract address is compared with two fixed strings to pick NEO or GAS; any other
      // address leaves asset as it was.
      if ("c56f33fc6ecfcd0c225c4ab356fee59390af8560be0e930faebe74a6daff7c9b".equals(transactionExtra.getContractAddress())) {
        asset = NeoAPI.Asset.NEO;
      } else if ("602c79718b16e442de58778e148d0b1084e3b2dffd5de6b7b16cee7969282de7".equals(transactionExtra.getContractAddress())) {
        asset = NeoAPI.Asset.GAS;
      }

      Glide.with(this)
              .load(transactionExtra.getFromHeadImg())
              .into(mConfirmTransferFromheaderimgIv);
      mConfirmTransferFromnameTv.setText(transactionExtra.getFromName());
      mConfirmTransferFromaddressTv.setText(transactionExtra.getFrom());
      Glide.with(this)
              .load(transactionExtra.getTokenLogo())
              .placeholder(R.drawable.ic_neo_token)
              .into(mConfirmTransferTokenLogoIv);
      // A null or empty value is replaced by "0", because new BigDecimal rejects both. For
      // example, "12.5" is passed to formatUpToTenDecimals as is.
      String balance = "0";
      if (!TextUtils.isEmpty(transactionExtra.getValue())) {
        balance = transactionExtra.getValue();
      }
      mConfirmTransferBalanceTv.setText(NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(balance)));
      mConfirmTransferAliasTv.setText(transactionExtra.getAlias());
      mConfirmTransferMoneyTv.setText(transactionExtra.getTotalMoney());
      // The contact image wins; the recipient's own head image is used only when no contact image
      // is set.
      String headImg = TextUtils.isEmpty(transactionExtra.getToContactImg()) ? transactionExtra.getToHeadeImg() : transactionExtra.getToContactImg();
      // A failed load shows the default portrait, and dontAnimate shows the result without a
      // transition.
      Glide.with(this)
              .load(headImg)
              .error(R.mipmap.portrait_default)
              .dontAnimate()
              .into(mConfirmTransferToheaderimgIv);


      // With no recipient name, both the name and the badge are hidden. With a name, the badge
      // shows only when isKyc is true.
      if (TextUtils.isEmpty(transactionExtra.getToName())) {
        mConfirmTransferTonameIv.setVisibility(View.GONE);
        mConfirmTransferNamebadgeTv.setVisibility(View.GONE);
      } else {
        mConfirmTransferTonameIv.setVisibility(View.VISIBLE);
        mConfirmTransferNamebadgeTv.setVisibility(transactionExtra.isKyc() ? View.VISIBLE : View.GONE);
        mConfirmTransferTonameIv.setText(transactionExtra.getToName());
      }
      mConfirmTransferToaddressIv.setText(transactionExtra.getTo());

    }
    // throttleFirst passes the first click and ignores any others for two seconds, so a double tap
    // cannot start two password checks. bindLifecycle ties the subscription to the activity.
    com.jakewharton.rxbinding.view.RxView.clicks(mConfirmTransferNextBtn)
            .throttleFirst(2, TimeUnit.SECONDS)
            .compose(bindLifecycle())
            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<Void>() {
              @Override
              public void call(Void aVoid) {
                if (transactionExtra == null) {
                  return;
                }
                // The current wallet's blockchain and type are passed with the sender address so
                // PayPasswordManager can check the right password.
                BaseWalletAbstract wallet = AppDataManager.getInstance().getWallet();
                PayPasswordManager.getInstance().verifyPassword(NeoConfirmTransferActivity.this
                        , wallet.getBlockchain()
                        , transactionExtra.getFrom()
                        , wallet.getWalletType(), new PayPasswordManager.PasswordCallback() {
                          // No stored password: fall back to asking the user in a dialog.
                          @Override
                          public void onNoPassword() {
                            askPasswordAndTransfer();
                          }

                          @Override
                          public void onError3(String error) {
                            onError(error);
                          }

                          // The verified password goes straight to the presenter along with the
                          // token market data.
                          @Override
                          public void onPassword(String pwd) {
                            transferPresenter.sendTransaction(transactionExtra, pwd, tokenMarket);
                          }
                        });
              }
            });
  }

  /**
   * Both presenters are detached before the superclass tears the activity down.
   */
  @Override
  public void onDestroy() {
    transferPresenter.detachView();
    confirmPresenter.detachView();
    super.onDestroy();
  }

  // Asks for the password in a dialog, then sends the transaction with it
  private void askPasswordAndTransfer() {
    if (transactionExtra != null) {
      DialogUtils.showPasswordDialog(
              NeoConfirmTransferActivity.this,
              new MessageCallback() {
                // The dialog reports problems as string resources, which are shown as errors.
                // showMessage carries the entered password, not text to display.
                @Override
                public void showMessageRes(int res) {
                  onError(res);
                }

                @Override
                public void showMessage(String message) {
                  transferPresenter.sendTransaction(transactionExtra, message, tokenMarket);
                }
              });
    }
  }

  /**
   * The record's txid, alias, addresses and contract address overwrite the extra, so the success
   * screen shows what was actually sent.
   */
  @Override
  public void openTransferSuccessActivity(NeoTransactionRecord record) {
    if (transactionExtra != null) {
      transactionExtra.setHash(record.getTxid());
      transactionExtra.setAlias(record.getAlias());
      transactionExtra.setFrom(record.getFrom());
      transactionExtra.setTo(record.getTo());
      transactionExtra.setContractAddress(record.getContractAddress());
      jumpTransferSuccessActivity(transactionExtra);
    } else {
      // A success callback that arrives without the original extra is shown as a failed transfer.
      onError(R.string.transfer_status_fail);
    }
  }

  @Override
  public void onSendTokenError() {
    onError(R.string.transfer_status_fail);
  }

  private void jumpTransferSuccessActivity(TransactionExtra transactionExtra) {
    // Logs a transfer event with the sender, hash, recipient, alias and contract address before
    // leaving this screen.
    confirmPresenter.uploadAppLog(new AppLog(AppLogEvent.TRANSFER.getEvent()
            , new AppLogParams(2
            , transactionExtra.getFrom()
            , transactionExtra.getHash()
            , transactionExtra.getTo()
            , transactionExtra.getAlias()
            , transactionExtra.getContractAddress()
            , "trans")));
    // The updated extra travels to the success screen under the same "TRANSFERINFO" key this
    // screen reads.
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/transferSuccess")
            .withParcelable("TRANSFERINFO", transactionExtra).navigation();
    // finish is called before the event is posted, so this screen is already finishing when
    // subscribers react.
    finish();
    org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(8));
  }
}
