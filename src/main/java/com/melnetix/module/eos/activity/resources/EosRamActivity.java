/*
 * Lets the user buy RAM with EOS, or sell RAM measured in KB, for the active account, and shows
 * usage, quota, price and an estimate of what the typed amount converts to. State lives in string
 * fields (ramPrice, eosBalance, ramQuota and ramUsage in KB, eosLastPrice). The presenter
 * callbacks returnRamPrice and returnCurrentRamPrice overwrite these fields, and the text updaters
 * and the validation read them. The next button validates the amount and asks the
 * BackUpKeyPresenter for a permission check; the openBackUpPrivateKeyActivity callback then builds
 * one eosio buyram or sellram action and hands it to the transfer presenter, and the transfer
 * callbacks broadcast the signed transaction and, on a non-empty transaction id, clear the input
 * and reload account info. A ten-second timer keeps refreshing the price while the activity lives.
 */
package com.melnetix.module.eos.activity.resources;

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
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.GetAccountResponse;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosBuyram;
import com.melnetix.module.common.data.eos_sdk.rpc.action.EosSellram;
import com.melnetix.module.common.data.eos_sdk.rpc.transaction.PackedTransaction;
import com.melnetix.module.common.utils.DecimalInputFilter2;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import rx.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferPresenter2;
import app.eos.wallet2.TransferContract;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.core.module.eos.R;
import app.core.module.eos.R2;

/**
 * Registered with ARouter under this path; returnErrorCallBack navigates from here to the sibling
 * route /eos/cpuNet.
 */
@Route(path = "/eos/ram")
public class EosRamActivity extends BaseEosActivity implements RamContract.View2, BackUpKeyContract.BackUpKeyView, TransferContract.TransferView {

    @BindView(R2.id.ram_available_ram_tv)
    AppCompatTextView mRamAvailableRamTv;
    @BindView(R2.id.eos_assets_tv)
    AppCompatTextView mEosAssetTv;
    @BindView(R2.id.eos_buyram_circle_iv)
    AppCompatImageView mEosBuyramCircleIv;
    @BindView(R2.id.eos_buyram_ll)
    LinearLayout mEosBuyramLl;
    @BindView(R2.id.eos_buyram_tv)
    AppCompatTextView mEosBuyramTv;
    @BindView(R2.id.eos_next_btn)
    AppCompatButton mEosNextBtn;
    @BindView(R2.id.eos_ram_rpb)
    RoundCornerRectPrograss mEosRamRpb;
    @BindView(R2.id.eos_sellram_circle_iv)
    AppCompatImageView mEosSellramCircleIv;
    @BindView(R2.id.eos_sellram_ll)
    LinearLayout mEosSellramLl;
    @BindView(R2.id.eos_sellram_tv)
    AppCompatTextView mEosSellramTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.eos_alias_tv)
    AppCompatTextView mEosAliasTv;
    @BindView(R2.id.ram_price_tv)
    AppCompatTextView mRamPriceTv;
    @BindView(R2.id.ram_price_trend_tv)
    AppCompatTextView mRamPriceTrendTv;

    /**
     * All three presenters are filled in initInjector and attached to this activity, which
     * implements all three view contracts; onDestroy detaches them.
     */
    @Inject
    EosRamPresenter2<RamContract.View2> ramPresenter;

    @Inject
    EosTransferPresenter2<TransferContract.TransferView> transferPresenter;

    @Inject
    BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView> ramPresenterHolder;

    /**
     * True while the buy tab is selected. It decides the unit of the amount field (EOS when
     * buying, KB when selling), the validation limit and which action is built.
     */
    private boolean isBuyMode;

    /**
     * Quota and usage in KB as two-decimal strings, derived from byte counts in returnRamPrice;
     * both start at zero, so available RAM is 0 before the first response.
     */
    private String ramQuota = "0";
    private String ramUsage = "0";

    /**
     * Signing permission passed to transfer; it stays active unless returnPermission supplies
     * another.
     */
    private String permission = "active";


    @BindView(R2.id.eos_amount_edit)
    AppCompatEditText mEosAmountEdit;
    @BindView(R2.id.eos_ymoney_tv)
    AppCompatTextView mEosYmoneyTv;

    /**
     * Price in EOS per KB, EOS balance and the EOS market price. All are kept as strings and
     * parsed to BigDecimal at each use, so each must stay a valid decimal.
     */
    private String ramPrice = "0";
    private String eosBalance = "0";
    private String eosLastPrice = "0";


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
        // Injection must come before attachView because the presenter fields are null until the
        // component fills them.
        getEosActivityComponent().inject(this);

        ramPresenter.attachView(this);
        ramPresenterHolder.attachView(this);
        transferPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        // Only the first market entry is read, and only a non-empty price replaces the default of
        // zero.
        List<TokenMarketBean> tokenMarketBeans = ramPresenter.getTokenMarkets();
        if (tokenMarketBeans != null && !tokenMarketBeans.isEmpty()) {
            TokenMarketBean bean = tokenMarketBeans.get(0);
            if (!TextUtils.isEmpty(bean.getPrice())) {
                eosLastPrice = bean.getPrice();
            }
        }

        mToolbarTitleTv.setText(R.string.eos_ram);

        // Buy mode is set up before the text watcher subscribes, so the first emitted text is read
        // as an EOS amount.
        showBuyMode();

        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mEosAmountEdit)
                .compose(bindLifecycle())
                .subscribe(v -> {
                    // Estimate with ramPrice in EOS per KB: buying divides, so 1 EOS at 0.05 gives
                    // 20.00 KB, and selling multiplies, so 10 KB at 0.05 gives 0.50 EOS. Both
                    // round down to two decimals.
                    if (!TextUtils.isEmpty(v.toString().trim())) {
                        String amount = v.toString().trim();
                        if (isBuyMode) {
                            String buyVal;
                            // A price of zero or below would make the division fail or
                            // meaningless, so the buy estimate falls back to 0.00.
                            if (new BigDecimal(ramPrice).compareTo(new BigDecimal("0")) == 1) {
                                buyVal = new BigDecimal(amount).divide(new BigDecimal(ramPrice), 2, BigDecimal.ROUND_DOWN).toPlainString();
                            } else {
                                buyVal = "0.00";
                            }
                            mEosYmoneyTv.setText(String.format("≈ %s KB", buyVal));
                        } else {
                            String sellVal = new BigDecimal(ramPrice).multiply(new BigDecimal(amount)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
                            mEosYmoneyTv.setText(String.format("≈ %s EOS", sellVal));
                        }
                    } else {
                        mEosYmoneyTv.setText("≈");
                    }
                });

        // One full account load fills price, balance and RAM figures; the polling started next
        // refreshes only the price.
        ramPresenter.loadRamInfo();

        startPricePolling();

    }

    @Override
    public void onDestroy() {
        ramPresenter.detachView();

        ramPresenterHolder.detachView();

        transferPresenter.detachView();

        super.onDestroy();
    }

    private void showBuyMode() {
        isBuyMode = true;
        mEosBuyramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        mEosBuyramCircleIv.setVisibility(View.VISIBLE);
        mEosSellramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosSellramCircleIv.setVisibility(View.INVISIBLE);
        mEosNextBtn.setText(R.string.eos_resource_ram_buy);
        mEosAliasTv.setText(R.string.eos);
        // Clearing the field drops any amount typed in the other unit.
        mEosAmountEdit.setText(null);
        mEosAmountEdit.setHint(R.string.eos_resource_ram_buy_placeholder);

        // The filter argument 4 here and 2 in sell mode match the scales used elsewhere: four
        // decimals for the EOS amount in the buy action and two for the KB figures.
        InputFilter[] filters = {new DecimalInputFilter2(4)};
        mEosAmountEdit.setFilters(filters);

        updateAssetText();
    }


    private void showSellMode() {
        isBuyMode = false;
        mEosBuyramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_grey));
        mEosBuyramCircleIv.setVisibility(View.INVISIBLE);
        mEosSellramTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_black));
        mEosSellramCircleIv.setVisibility(View.VISIBLE);
        mEosNextBtn.setText(R.string.eos_resource_ram_sell);
        // The unit label becomes KB because sell amounts are entered in kilobytes, not EOS.
        mEosAliasTv.setText("KB");
        mEosAmountEdit.setText(null);
        mEosAmountEdit.setHint(R.string.eos_resource_ram_sell_placeholder);

        InputFilter[] filters = {new DecimalInputFilter2(2)};
        mEosAmountEdit.setFilters(filters);


        updateAssetText();
    }

    // refreshes the current RAM price every 10 seconds
    private void startPricePolling() {
        // The first tick comes after ten seconds, not at once; the initial price comes from
        // loadRamInfo. bindToLifecycle ends the ticks together with the activity.
        Observable.interval(10, 10, TimeUnit.SECONDS).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle()).subscribe(
                new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        ramPresenter.loadCurrentRamPrice();
                    }
                }
        );
    }

    /**
     * Free RAM in KB is quota minus usage, so quota 8.00 and usage 3.50 give 4.50.
     */
    private BigDecimal getAvailableRam() {
        return new BigDecimal(ramQuota).subtract(new BigDecimal(ramUsage));
    }
    private void updateAssetText() {
        if (isBuyMode) {
            // Buy mode shows the EOS balance truncated to four decimals; sell mode shows free RAM
            // in KB truncated to two.
            mEosAssetTv.setText(String.format(getString(R.string.eos_resource_eos_balance),new BigDecimal(eosBalance).setScale(4, BigDecimal.ROUND_DOWN).toPlainString()));
        } else {
            mEosAssetTv.setText(String.format(getString(R.string.eos_resource_ram_sell_kb_balance),getAvailableRam().setScale(2, BigDecimal.ROUND_DOWN).toPlainString()));
        }
    }

    private void updatePriceText() {
        // The price line shows EOS per KB and, when a monetary unit is configured, its fiat value
        // as eosLastPrice times ramPrice, so 4 times 0.05 gives 0.2 per KB.
        String rp = String.format(getString(R.string.eos_resource_ram_price_trade),ramPrice);

        MonetaryUnitBean monetaryBean = AppDataManager.getInstance().getMonetaryUnit();
        if(monetaryBean != null){
            rp += monetaryBean.getUnitFormat(this,new BigDecimal(eosLastPrice).multiply(new BigDecimal(ramPrice)))+"/KB";
        }

        mRamPriceTv.setText(rp);

        // Available RAM is valued in EOS as free KB times price, so 4.50 KB at 0.05 gives 0.2250.
        String availableRam = getAvailableRam().multiply(new BigDecimal(ramPrice)).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
        mRamAvailableRamTv.setText(String.format(getString(R.string.eos_resource_ram_available_value), availableRam));
    }

    @OnClick({R2.id.eos_buyram_ll, R2.id.eos_sellram_ll, R2.id.eos_next_btn,R2.id.ram_price_trend_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.eos_buyram_ll) {
            if (!isBuyMode) {
                showBuyMode();
            }
        } else if (id == R.id.eos_sellram_ll) {
            if (isBuyMode) {
                showSellMode();
            }
        } else if (id == R.id.eos_next_btn) {

            // Rejects empty input and any value of zero or below before the mode-specific checks.
            if(TextUtils.isEmpty(mEosAmountEdit.getText().toString()) || new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(new BigDecimal("0")) != 1){
                onToast(getString(R.string.eos_resource_ram_input_value_zero));
                return;
            }

            if (isBuyMode) {

                // Only an amount strictly above the balance is refused; spending the entire
                // balance passes.
                if (new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(new BigDecimal(eosBalance)) == 1) {
                    onError(getString(R.string.insufficient_balance));
                    return;
                }

            }else {

                // Sell amounts are in KB and are checked against free RAM, not against the quota.
                if(new BigDecimal(mEosAmountEdit.getText().toString()).compareTo(getAvailableRam()) == 1){
                    onError(getString(R.string.insufficient_balance));
                    return;
                }
            }
            // The transaction is built later, in the BackUpKeyView callback
            // openBackUpPrivateKeyActivity, which reads the amount field again.
            ramPresenterHolder.checkPermissionWithFlag(ramPresenter.getActiveEosWallet(), true);
        } else if (id == R.id.ram_price_trend_tv) {
            // Passes the current figures as strings to the exchange screen; available RAM is sent
            // in KB.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/ramExChange").
                    withString("EOSLASTPRICE", eosLastPrice).
                    withString("EOSAVIABLERAM", getAvailableRam().toPlainString()).
                    withString("EOSRAMPRICE", ramPrice).
                    withString("EOSBALANCE", eosBalance).navigation();
        }

    }

    @Override
    public void returnCurrentRamPrice(String currentRamPrice) {
        // A poll changes only the price, so only the price texts are redrawn; the asset line keeps
        // the last balance.
        ramPrice = currentRamPrice;
        updatePriceText();
    }

    @Override
    public void returnErrorCallBack(String code, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(code)
                .setMessage(msg);
        // For the two listed codes the dialog offers to restart at the main screen with a cleared
        // task and then open the CPU/NET screen; any other code gets a plain confirm button.
        if ("3080002".equals(code) || "3080004".equals(code)) {

            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/cpuNet").navigation();
                }
            }).setNegativeButton(R.string.cancle, null);

        }else
            builder.setPositiveButton(R.string.confirm,null);

        builder.create().show();
    }

    @Override
    public void returnPermission(String permission, String publicKey) {
        this.permission = permission;
    }


    @Override
    public void returnRamPrice(GetAccountResponse eosRamResponse) {

        if (eosRamResponse != null) {

            ramPrice = eosRamResponse.getRamCurrentPrice();
            eosBalance = eosRamResponse.getEosBalance();

            // Byte counts from the response. The KB strings are truncated to two decimals, so 8191
            // bytes give 7.99.
            long quota = eosRamResponse.getRam_quota();
            long usage = eosRamResponse.getRam_usage();

            ramQuota = new BigDecimal(quota).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();
            ramUsage = new BigDecimal(usage).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toPlainString();

            // Each threshold is a power of 1024, and 1024L forces long arithmetic because 2^40
            // does not fit in an int. For example, 3145728 bytes show as 3.00 MB. Values from 1 KB
            // up to 1 MB reuse the KB string, and values below 1 KB show raw bytes.
            if (usage >= (1024L * 1024 * 1024 * 1024)) {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(usage).divide(new BigDecimal("1073741824").multiply(new BigDecimal("1024")), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
            } else if (usage >= 1024 * 1024 * 1024) {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(usage).divide(new BigDecimal("1073741824"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
            } else if (usage >= 1024 * 1024) {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + new BigDecimal(usage).divide(new BigDecimal("1048576"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
            } else if (usage >= 1024) {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + ramUsage + " KB");
            } else {
                mEosRamRpb.setLeftProgressText(getString(R.string.eos_ram_used) + "\n" + usage + " bytes");
            }

            if (quota >= (1024L * 1024 * 1024 * 1024)) {
                mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + new BigDecimal(quota).divide(new BigDecimal("1073741824").multiply(new BigDecimal("1024")), 2, BigDecimal.ROUND_DOWN).toPlainString() + " TB");
            } else if (quota >= 1024 * 1024 * 1024) {
                mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + new BigDecimal(quota).divide(new BigDecimal("1073741824"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " GB");
            } else if (quota >= 1024 * 1024) {
                mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + new BigDecimal(quota).divide(new BigDecimal("1048576"), 2, BigDecimal.ROUND_DOWN).toPlainString() + " MB");
            } else if (quota >= 1024) {
                mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + ramQuota + " KB");
            } else {
                mEosRamRpb.setRightProgressText(getString(R.string.eos_ram_quota) + "\n" + quota + " bytes");
            }

            // The bar is scaled in raw bytes, so progress is usage over quota whatever unit the
            // labels use.
            mEosRamRpb.setMax(quota);
            mEosRamRpb.setProgress(usage);
            mEosRamRpb.invalidate();

            // Both updaters run only after the fields are set, because they read ramPrice,
            // eosBalance and the KB figures.
            updatePriceText();
            updateAssetText();
        }

    }

    @Override
    public void returnSignedTransactionSuccess(PackedTransaction packedTransaction) {

        // The signed transaction goes straight to broadcast, with no further confirmation step in
        // this activity.
        transferPresenter.broadcast(packedTransaction,true);
    }

    @Override
    public void returnNegativeFailed(String error) {

    }

    @Override
    public void openBackUpPrivateKeyActivity(String keyName, String scatterNonce) {
        // Builds exactly one action on the eosio contract, with the active account as payer and,
        // for a buy, as receiver too; if there is no active wallet, nothing is sent.
        ArrayList<Action> actionList = new ArrayList<>();
        EosAccountBean eosAccountBean = ramPresenter.getActiveEosWallet();
        if (eosAccountBean != null) {

            if (isBuyMode) {
                // buy ram

                String amount = new BigDecimal(mEosAmountEdit.getText().toString()).setScale(4,BigDecimal.ROUND_DOWN).toPlainString();

                // The amount, truncated to four decimals, becomes an asset string such as 1.2345
                // EOS.
                EosBuyram eosBuyram = new EosBuyram(eosAccountBean.getAccountName(), eosAccountBean.getAccountName(), amount + " EOS");

                Action action = new Action("eosio", eosBuyram.getActionName());

                action.setData(eosBuyram.getAsHex());

                actionList.add(action);

            } else {
                // sell ram

                EosSellram eosSellram = new EosSellram(eosAccountBean.getAccountName(), new BigDecimal(mEosAmountEdit.getText().toString()).multiply(new BigDecimal("1024")).longValue());
                // The sell amount in KB is converted to whole bytes with fractions dropped, so 1.5
                // KB gives 1536 and 0.01 KB gives 10.
                Action action = new Action("eosio", eosSellram.getActionName());
                action.setData(eosSellram.getAsHex());
                actionList.add(action);


            }
            // Signs with permission, which returnPermission may have replaced; the sending account
            // comes from the transfer presenter, not from eosAccountBean.
            transferPresenter.transfer(transferPresenter.getAccountBean(), actionList, keyName, permission);
        }
    }

    @Override
    public void openTransferSuccessActivity(String transactionId) {


        // An empty transaction id counts as no success and leaves the input untouched.
        if (!TextUtils.isEmpty(transactionId)) {
            // success
            onCompleted(R.string.success);

            mEosAmountEdit.setText(null);
            // Reloading refreshes balance, usage and price, so the next validation uses current
            // figures.
            ramPresenter.loadRamInfo();
        }
    }
}
