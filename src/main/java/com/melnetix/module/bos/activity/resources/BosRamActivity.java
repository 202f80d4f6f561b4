/*
 * Lets the user buy RAM with BOS or sell RAM in KB for the active BOS account, and shows RAM
 * usage, quota and price. initViews reads a fiat unit price, selects buy mode, shows a live
 * estimate for the typed amount, loads account data and starts polling the price every 10 seconds.
 * The presenter callbacks returnRamPrice and returnCurrentRamPrice overwrite the shared string
 * fields ramPrice, eosBalance, ramQuotaKb and ramUsageKb, then redraw the texts that depend on
 * them. The next button validates the amount and asks keyPresenter to check permission.
 * openBackUpPrivateKeyActivity then builds a buyram or sellram action and has transactionPresenter
 * sign it. returnSignedTransactionSuccess pushes the signed transaction, and
 * openTransferSuccessActivity reloads the account.
 */
package com.melnetix.module.bos.activity.resources;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosBuyram;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosSellram;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;

import app.wallet.module.bos.R;
import app.wallet.module.bos.R2;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.AppDataManager;
import app.eos.wallet.BackUpContract;
import app.eos.wallet.BackUpWalletPresenter;
import app.eos.wallet.EosTransferPresenter2;
import app.eos.wallet.YasTransactionContract;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/bos/ram")
public class BosRamActivity extends BaseBosActivity implements RamContract.View2, BackUpContract.BackUpView, YasTransactionContract.YasTransactionView {
  @BindView(R2.id.toolbar_title_tv)
  AppCompatTextView mToolbarTitleTv;
  @BindView(R2.id.toolbar)
  Toolbar mToolbar;
  @BindView(R2.id.toolbar_action_tv)
  AppCompatTextView mToolbarActionTv;
  @BindView(R2.id.eos_ram_rpb)
  RoundCornerRectPrograss mEosRamRpb;
  @BindView(R2.id.eos_buyram_tv)
  AppCompatTextView mEosBuyramTv;
  @BindView(R2.id.eos_buyram_circle_iv)
  AppCompatImageView mEosBuyramCircleIv;
  @BindView(R2.id.eos_buyram_ll)
  LinearLayout mEosBuyramLl;
  @BindView(R2.id.eos_sellram_tv)
  AppCompatTextView mEosSellramTv;
  @BindView(R2.id.eos_sellram_circle_iv)
  AppCompatImageView mEosSellramCircleIv;
  @BindView(R2.id.eos_sellram_ll)
  LinearLayout mEosSellramLl;
  @BindView(R2.id.eos_alias_tv)
  AppCompatTextView mEosAliasTv;
  @BindView(R2.id.eos_amount_edit)
  AppCompatEditText mEosAmountEdit;
  @BindView(R2.id.eos_ymoney_tv)
  AppCompatTextView mEosYmoneyTv;
  @BindView(R2.id.eos_asset_tv)
  AppCompatTextView mEosAssetTv;
  @BindView(R2.id.eos_next_btn)
  AppCompatButton mEosNextBtn;
  @BindView(R2.id.ram_price_trend_tv)
  AppCompatTextView mRamPriceTrendTv;
  @BindView(R2.id.ram_price_tv)
  AppCompatTextView mRamPriceTv;
  @BindView(R2.id.ram_available_ram_tv)
  AppCompatTextView mRamAvailableRamTv;

  /**
   * The three presenters are attached in initInjector and detached in onDestroy; each one reports
   * back through the view interface this activity implements.
   */
  @Inject
  RamPresenter<RamContract.View2> ramPresenter;
  @Inject
  EosTransferPresenter2<YasTransactionContract.YasTransactionView> transactionPresenter;
  @Inject
  BackUpWalletPresenter<BackUpContract.BackUpView> keyPresenter;

  /**
   * 是否是购买Ram
   */
  private boolean isBuyMode;

  /**
   * These are KB values stored as decimal strings, truncated to two places in returnRamPrice. They
   * start as "0" so that getAvailableRam can parse them before the first load.
   */
  private String ramQuotaKb = "0";
  private String ramUsageKb = "0";
  //最低权限
  private String permission = "active";
  //单价 1kb = x bos
  private String ramPrice = "0";
  //Eos余额
  private String eosBalance = "0";
  //法币价格
  private String unitPrice = "0";

  @Override
  public int getLayoutId() {
    return R.layout.eos_activity_layout_ram;
  }

  @Override
  public Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public void initInjector() {
    // Injection must come before attachView, because the presenter fields stay null until inject
    // fills them.
    getBosActivityComponent().inject(this);
    ramPresenter.attachView(this);
    keyPresenter.attachView(this);
    transactionPresenter.attachView(this);
    super.initInjector();
  }

  @Override
  public void initViews() {

    // The last price of the first token market becomes the fiat multiplier in updatePriceText.
    // With no markets, or an empty price, unitPrice stays "0".
    List<TokenMarketBean> tokens = ramPresenter.getTokenMarkets();
    if (tokens != null && !tokens.isEmpty()) {
      TokenMarketBean bean = tokens.get(0);
      if (!TextUtils.isEmpty(bean.getLast())) {
        unitPrice = bean.getLast();
      }
    }

    mToolbarTitleTv.setText(R.string.eos_ram);

    // Buy mode is set before the text watcher subscribes, so isBuyMode and the input filter are in
    // place for the first estimate.
    switchToBuyMode();

    // In buy mode the estimate divides the BOS amount by the price per KB: 10 at a price of 0.5
    // shows "≈ 20.00 KB". In sell mode it multiplies KB by the price: 3 at 0.5 shows "≈ 1.50 BOS".
    // Both are truncated to two decimals, and empty input shows only "≈".
    RxTextView.textChanges(mEosAmountEdit)
            .compose(this.bindLifecycle())
            .subscribe((ch)->{
              if (!TextUtils.isEmpty(ch.toString().trim())) {
                String input = ch.toString().trim();
                String result;
                if (isBuyMode) {
                  // compareTo returning 1 means the price is strictly positive. A zero price skips
                  // the division and shows 0.00 instead.
                  if (new BigDecimal(ramPrice).compareTo(new BigDecimal("0")) == 1) {
                    result = new BigDecimal(input).divide(new BigDecimal(ramPrice), 2, BigDecimal.ROUND_DOWN).toPlainString();
                  } else {
                    result = "0.00";
                  }
                  mEosYmoneyTv.setText(String.format("≈ %s KB", result));
                } else {
                  result = new BigDecimal(ramPrice).multiply(new BigDecimal(input)).setScale(2,
                          BigDecimal.ROUND_DOWN).toPlainString();
                  mEosYmoneyTv.setText(String.format("≈ %s BOS", result));
                }
              } else {
                mEosYmoneyTv.setText("≈");
              }
            });

    // One full account load runs now, and after that only the price is polled. Results arrive in
    // returnRamPrice and returnCurrentRamPrice.
    ramPresenter.loadRamAndAccount();
    startPriceRefresh();
  }

  @Override
  public void onDestroy() {
    // Presenters are detached before super.onDestroy, so late presenter results are not delivered
    // to a destroyed view.
    ramPresenter.detachView();
    keyPresenter.detachView();
    transactionPresenter.detachView();
    super.onDestroy();
  }

  @OnClick({R2.id.eos_buyram_ll, R2.id.eos_sellram_ll, R2.id.eos_next_btn, R2.id.ram_price_trend_tv})
  public void onViewClicked(View view) {
    // A mode tab switches only when the mode actually changes, so tapping the active tab does not
    // clear the typed amount.
    int id = view.getId();
    if (id == R.id.eos_buyram_ll) {
      if (!isBuyMode) {
        switchToBuyMode();
      }
    } else if (id == R.id.eos_sellram_ll) {
      if (isBuyMode) {
        switchToSellMode();
      }
    } else if (id == R.id.eos_next_btn) {
      // The amount must be greater than zero. Buy mode checks it against eosBalance in BOS, and
      // sell mode checks it against the available KB. The transaction itself is built in
      // openBackUpPrivateKeyActivity, the BackUpView callback that receives the key.
      if (!TextUtils.isEmpty(mEosAmountEdit.getText().toString())
              && new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(new BigDecimal("0")) == 1) {
        if (isBuyMode) {
          if (new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(new BigDecimal(eosBalance)) == 1) {
            onError(getString(R.string.insufficient_balance));
            return;
          }
        } else {
          if (new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(getAvailableRam()) == 1) {
            onError(getString(R.string.insufficient_balance));
            return;
          }
        }
        keyPresenter.checkPermission(ramPresenter.getActiveBosWallet() , true);
      } else {
        onToast(getString(R.string.eos_resource_ram_input_value_zero));
      }
    }
  }

  /**
   * Sell amounts are in KB with at most two decimals. The input is cleared because the unit of any
   * typed value changes.
   */
  private void switchToSellMode() {
    isBuyMode = false;
    mEosBuyramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
    mEosBuyramCircleIv.setVisibility(View.INVISIBLE);
    mEosSellramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
    mEosSellramCircleIv.setVisibility(View.VISIBLE);
    mEosNextBtn.setText(R.string.eos_resource_ram_sell);
    mEosAliasTv.setText("KB");
    mEosAmountEdit.setText(null);
    mEosAmountEdit.setHint(R.string.eos_resource_ram_sell_placeholder);
    InputFilter[] filters = {new DecimalInputFilter2(2)};
    mEosAmountEdit.setFilters(filters);
    updateAssetText();
  }

  /**
   * Available RAM is quota minus usage in KB. For example, 8.00 − 3.25 gives 4.75.
   */
  private BigDecimal getAvailableRam() {
    return new BigDecimal(ramQuotaKb).subtract(new BigDecimal(ramUsageKb));
  }

  /**
   * Buy amounts are in BOS and limited to four decimals, matching the scale used for the buyram
   * quantity.
   */
  private void switchToBuyMode() {
    isBuyMode = true;
    mEosBuyramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
    mEosBuyramCircleIv.setVisibility(View.VISIBLE);
    mEosSellramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
    mEosSellramCircleIv.setVisibility(View.INVISIBLE);
    mEosNextBtn.setText(R.string.eos_resource_ram_buy);
    mEosAliasTv.setText("BOS");
    mEosAmountEdit.setText(null);
    mEosAmountEdit.setHint(R.string.eos_resource_ram_buy_placeholder);
    InputFilter[] filters = {new DecimalInputFilter2(4)};
    mEosAmountEdit.setFilters(filters);
    updateAssetText();
  }

  private void startPriceRefresh() {
    // The first tick comes after 10 seconds, then one every 10 seconds. The lifecycle binding ends
    // polling with the activity, and prices return through returnCurrentRamPrice.
    rx.Observable.interval(10L, 10L, TimeUnit.SECONDS)
            .compose(RxSchedulers.applySchedulers())
            .compose(this.bindToLifecycle())
            .subscribe((tick)->{
              ramPresenter.loadRamPrice();
            });
  }


  /**
   * Buy mode shows the BOS balance truncated to four decimals. Sell mode shows the sellable KB
   * truncated to two.
   */
  private void updateAssetText() {
    if (isBuyMode) {
      mEosAssetTv.setText(String.format(getString(R.string.bos_resource_eos_balance), new BigDecimal(eosBalance).setScale(4, BigDecimal.ROUND_DOWN).toPlainString()));
    } else {
      mEosAssetTv.setText(String.format(getString(R.string.eos_resource_ram_sell_kb_balance), getAvailableRam().setScale(2,
              BigDecimal.ROUND_DOWN).toPlainString()));
    }
  }

  /**
   * The fiat part is appended only when a monetary unit is configured. It is unitPrice × ramPrice
   * per KB, so 2 × 0.5 gives a fiat value of 1.0 per KB.
   */
  private void updatePriceText() {
    String priceUnit = String.format(getString(R.string.bos_resource_ram_price_trade), ramPrice);

    MonetaryUnitBean unitBean = AppDataManager.getInstance().getMonetaryUnit();
    if (unitBean != null) {
      priceUnit += unitBean.getUnitFormat(this, new BigDecimal(unitPrice).multiply(new BigDecimal(ramPrice))) + "/KB";
    }

    mRamPriceTv.setText(priceUnit);

    // 赎回总价值
    String availableRam = getAvailableRam().multiply(new BigDecimal(ramPrice)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
    // The value is available KB × price, truncated to four decimals. For example, 4.75 KB at 0.5
    // shows 2.3750.
    mRamAvailableRamTv.setText(String.format(getString(R.string.bos_resource_ram_available_value), availableRam));
  }

  @Override
  public void openBackUpPrivateKeyActivity(String key, String account) {
    // Nothing is signed when there is no active wallet. In buy mode the same account pays and
    // receives. In sell mode the KB amount becomes whole bytes, so 1.5 KB gives 1536. Signing uses
    // the permission from returnPermission, or "active" by default.
    ArrayList<Action> actions = new ArrayList<>();
    BosAccountBean bean = ramPresenter.getActiveBosWallet();
    if (bean != null) {
      if (isBuyMode) {
        String quantity = new BigDecimal(mEosAmountEdit.getText().toString()).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
        EosBuyram buyram = new EosBuyram(bean.getAccountName(), bean.getAccountName(), quantity + " BOS");
        Action action = new Action("eosio", buyram.getActionName());
        action.setData(buyram.getAsHex());
        actions.add(action);
      } else {
        long bytes = new BigDecimal(mEosAmountEdit.getText().toString()).multiply(new BigDecimal("1024")).longValue();
        EosSellram sellram = new EosSellram(bean.getAccountName(), bytes);
        Action action = new Action("eosio", sellram.getActionName());
        action.setData(sellram.getAsHex());
        actions.add(action);
      }
      transactionPresenter.signTransaction(transactionPresenter.getAccount(), actions, key, permission);
    }
  }

  @Override
  public void returnNegativeFailed(String error) {
  }

  /**
   * 返回最低权限
   *
   * @param permission
   */
  @Override
  public void returnPermission(String permission, String keys) {
    // The stored permission is the one passed to signTransaction; the keys argument is not used
    // here.
    this.permission = permission;
  }

  /**
   * 返回ram剩余总量/已经使用的ram总量
   *
   * @param account
   */
  @Override
  public void returnRamPrice(GetAccountResponse account) {
    // A null account leaves every earlier value and label unchanged.
    if (account != null) {
      ramPrice = account.getRamCurrentPrice();
      eosBalance = account.getEosBalance();
      long ramQuota = account.getRam_quota();
      long ramUsage = account.getRam_usage();
      // Bytes become KB truncated to two decimals, so 5000 bytes gives 4.88.
      ramQuotaKb = new BigDecimal(ramQuota).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
      ramUsageKb = new BigDecimal(ramUsage).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
      // Each label uses the largest unit the value reaches: 3145728 bytes is at least 1048576 and
      // shows "3.00 MB". The TB bound needs long literals because 1024⁴ overflows int, while 1024³
      // still fits.
      if (ramUsage >= 1024L * 1024L * 1024L * 1024L) {
        mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(ramUsage).divide(new BigDecimal
                ("1099511627776"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
      } else if (ramUsage >= 1024 * 1024 * 1024) {
        mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(ramUsage).divide(new BigDecimal
                ("1073741824"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
      } else if (ramUsage >= 1024 * 1024) {
        mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(ramUsage).divide(new BigDecimal
                ("1048576"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
      } else if (ramUsage >= 1024) {
        mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + ramUsageKb + " KB");
      } else {
        mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + ramUsage + " bytes");
      }
      if (ramQuota >= 1024L * 1024L * 1024L * 1024L) {
        mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + new BigDecimal(ramQuota).divide(new BigDecimal
                ("1099511627776"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
      } else if (ramQuota >= 1024 * 1024 * 1024) {
        mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + new BigDecimal(ramQuota).divide(new BigDecimal
                ("1073741824"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
      } else if (ramQuota >= 1024 * 1024) {
        mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + new BigDecimal(ramQuota).divide(new BigDecimal
                ("1048576"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
      } else if (ramQuota >= 1024) {
        mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + ramQuotaKb + " KB");
      } else {
        mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + ramQuota + " bytes");
      }
      // The progress bar works in raw bytes, so usage is drawn as a share of quota.
      mEosRamRpb.setMax(ramQuota);
      mEosRamRpb.setProgress(ramUsage);
      mEosRamRpb.invalidate();

      // The text refresh runs last, so it reads the price, balance and KB values just set.
      updatePriceText();
      updateAssetText();
    }
  }

  /**
   * 签名完成
   *
   * @param tx
   */
  @Override
  public void returnSignedTransactionSuccess(PackedTransaction tx) {
    // A signed transaction is pushed immediately, with no further confirmation step.
    transactionPresenter.pushTransaction(tx, true);
  }

  /**
   * 交易成功
   *
   * @param result
   */
  @Override
  public void openTransferSuccessActivity(String result) {
    // An empty result is not treated as success. On success the input is cleared and the full
    // account is reloaded, so the balance and usage shown reflect the trade.
    if (!TextUtils.isEmpty(result)) {
      onCompleted(R.string.success);
      mEosAmountEdit.setText(null);
      ramPresenter.loadRamAndAccount();
    }
  }

  @Override
  public void returnErrorCallBack(String contract, String data) {
    // The contract argument becomes the dialog title. For the two listed codes, confirm restarts
    // the main screen on a cleared task and then opens the /bos/cpuNet route, and cancel only
    // closes the dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog).setTitle(contract).setMessage(data);
    if ("3080002".equals(contract) || "3080004".equals(contract)) {
      builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                  .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                  .navigation();
          com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bos/cpuNet").navigation();
        }
      }).setNegativeButton(R.string.cancle, null);
    } else {
      builder.setPositiveButton(R.string.confirm, null);
    }
    builder.create().show();
  }

  @Override
  public void returnCurrentRamPrice(String price) {
    // Only the price texts are redrawn, because updateAssetText does not use ramPrice. An estimate
    // already shown under the input waits for the next text change.
    ramPrice = price;
    updatePriceText();
  }
}
