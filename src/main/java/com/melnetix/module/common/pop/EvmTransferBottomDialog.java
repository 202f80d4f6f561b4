/*
 * A bottom sheet that asks the user to confirm an EVM-chain transaction. The caller fills it with
 * setTransactionData, may supply gas tiers through updateGasOptions, and listens through Callback.
 * Choosing a gas tier in the embedded gas layout writes the limit and price back into the shared
 * TransactionExtra and refreshes the money and fee text. The confirm button recomputes the total
 * cost (fee plus value) from that same TransactionExtra. It then either hands it to onConfirm or,
 * when the total exceeds the real balance, dismisses the sheet and reports onFailed; cancelling
 * also ends in onFailed.
 */
package com.melnetix.module.common.pop;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.gas.ActiveGasBean;
import com.melnetix.module.common.bean.gas.GasBean;
import com.melnetix.module.common.bean.gas.GasTransBean;
import com.melnetix.module.common.widgets.gas.DappGasLayout;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.web3j.utils.Convert;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import v.app.res.R;

public class EvmTransferBottomDialog extends BottomSheetDialog {
    private AppCompatImageView walletHeaderIcon;
    private AppCompatTextView walletNameText;
    private AppCompatTextView balanceText;
    private AppCompatTextView moneyText;
    private AppCompatTextView toAddressText;

    private LinearLayout noFingerLayout;

    /**
     * Shared state: set by setTransactionData, changed by gas selection, read by the confirm
     * button and updateGasFee, and the same instance is handed to onConfirm.
     */
    private TransactionExtra transactionExtra;

    private AppCompatButton transferButton;

    private AppCompatTextView cancelText;

    private SwitchButton noFingerSwitch;
    private AppCompatTextView warningText;

    private LottieAnimationView animationView;

    private LinearLayout transferLayout;

    /**
     * Multiplier applied to the transaction value and to the gas cost to get money amounts;
     * updateGasFee parses it as a BigDecimal, so it must be numeric text.
     */
    private String amount = "0.00";

    /**
     * 货币单位
     */
    private MonetaryUnitBean monetaryUnit;

    /**
     * Only the switch and confirm paths check this for null; the cancel handlers call it directly,
     * so set it before the sheet is shown.
     */
    private Callback callback;

    private DappGasLayout gasLayout;
    private AppCompatTextView feeText;
    private AppCompatTextView granterText;

    /**
     * Uses the BottomSheetEdit theme.
     */
    public EvmTransferBottomDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetEdit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later the window gets a translucent status bar once the dialog is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public EvmTransferBottomDialog(@NonNull Context context, int theme) {
        super(context, theme);
        // Views are inflated in the constructor, so setters such as setTransactionData can run
        // before show().
        initView(context);
    }

    private void initView(Context context) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_evm_bottom_transfer, null);
        transferLayout = dialogView.findViewById(R.id.bottom_transfer_ll);
        walletHeaderIcon = dialogView.findViewById(R.id.bottom_wallet_header_iv);
        walletNameText = dialogView.findViewById(R.id.bottom_wallet_name_tv);
        cancelText = dialogView.findViewById(R.id.bottom_wallet_cancle_tv);
        gasLayout = dialogView.findViewById(R.id.dapp_gas_ll);

        animationView = dialogView.findViewById(R.id.animation_view);
        // Reports failure first, then closes; dismiss() does not fire the cancel listener below,
        // so onFailed is reported once on this path.
        cancelText.setOnClickListener(view -> {
            callback.onFailed("failed");
            dismiss();
        });
        // Covers back press and outside taps, which cancel the dialog rather than only dismissing
        // it.
        setOnCancelListener(dialog -> callback.onFailed("failed"));
        balanceText = dialogView.findViewById(R.id.bottom_wallet_balance_tv);
        moneyText = dialogView.findViewById(R.id.bottom_wallet_money_tv);
        toAddressText = dialogView.findViewById(R.id.bottom_wallet_toaddress_tv);
        feeText = dialogView.findViewById(R.id.bottom_wallet_fee_tv);
        noFingerLayout = dialogView.findViewById(R.id.bottom_nofinger_ll);
        // The no-fingerprint option is hidden here and nothing in this class shows it again.
        noFingerLayout.setVisibility(View.GONE);
        noFingerSwitch = dialogView.findViewById(R.id.bottom_nofinger_sb);
        warningText = dialogView.findViewById(R.id.eth_warning_tv);
        granterText = dialogView.findViewById(R.id.bottom_wallet_granter_tv);

        // RxBinding emits the current checked state on subscribe; callback is still null then, so
        // only later toggles reach onNoFingerChecked.
        RxCompoundButton.checkedChanges(noFingerSwitch).subscribe(aBoolean -> {
            if (this.callback != null)
                this.callback.onNoFingerChecked(aBoolean);
        });

        // Each tier choice overwrites gasLimit and gasPrice on the transaction, so the confirm
        // button checks whatever was picked last.
        gasLayout.setChangeSelectGasListener(new DappGasLayout.GasChangeListener() {
            @Override
            public void onGasChanged(ActiveGasBean activeGasBean) {
                if (transactionExtra != null) {
                    transactionExtra.setGasLimit(activeGasBean.getGasLimit());
                    transactionExtra.setGasPrice(activeGasBean.getGasPrice());
                }
                updateGasFee(activeGasBean);
            }
        });

        transferButton = dialogView.findViewById(R.id.evm_bottom_transfer_btn);
        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (transactionExtra != null) {

                    // Both gas fields must be present before any arithmetic; an empty one shows a
                    // toast and keeps the sheet open.
                    if (TextUtils.isEmpty(transactionExtra.getGasLimit())) {
                        Toast.makeText(context, R.string.gas_limit_is_null, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(transactionExtra.getGasPrice())) {
                        Toast.makeText(context, R.string.gas_price_is_null, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    BigDecimal gasLimit = new BigDecimal(transactionExtra.getGasLimit());
                    BigDecimal gasPrice = new BigDecimal(transactionExtra.getGasPrice());

                    // Divisor from gas units times price to coin units: 10^9 for ETH, BNB and any
                    // other alias, 10^18 for RBTC. Example: limit 21000 and price 20 give 420000 /
                    // 10^9 = 0.00042, and with value 0.5 the total is 0.50042.
                    BigDecimal gasFee = Convert.Unit.GWEI.getWeiFactor();

                    if (transactionExtra.getAlias().equals("ETH")) {
                        gasFee = Convert.Unit.GWEI.getWeiFactor();
                    } else if (transactionExtra.getAlias().equals("RBTC")) {
                        gasFee = Convert.Unit.ETHER.getWeiFactor();
                    } else if (transactionExtra.getAlias().equals("BNB")) {
                        gasFee = BigDecimal.TEN.pow(9);
                    }
                    BigDecimal gasFeeFinal = gasLimit.multiply(gasPrice).divide(gasFee).add(new BigDecimal(transactionExtra.getValue()));

                    BigDecimal realBalance = new BigDecimal(transactionExtra.getRealBalance());

                    // A total above realBalance closes the sheet and reports the same message the
                    // toast shows; a total equal to the balance passes.
                    if (gasFeeFinal.compareTo(realBalance) > 0) {
                        Toast.makeText(context, String.format(getContext().getString(R.string.need_more_chains_to_pay_the_gas_fee), transactionExtra.getAlias()), Toast.LENGTH_SHORT).show();
                        dismiss();
                        if (callback != null) {
                            callback.onFailed(String.format(getContext().getString(R.string.need_more_chains_to_pay_the_gas_fee), transactionExtra.getAlias()));
                        }
                        return;
                    }
                    // The sheet stays open on confirm; the caller decides when to close it, for
                    // instance after showLoading.
                    if (callback != null) {
                        callback.onConfirm(transactionExtra);
                    }
                }
            }
        });
        setContentView(dialogView);
    }

    /**
     * Stores the data used later by the gas and confirm paths and fills the header, value and
     * recipient views; with a null transaction only the three fields are stored.
     */
    public void setTransactionData(TransactionExtra transactionExtra, String amount, MonetaryUnitBean monetaryUnit) {
        this.transactionExtra = transactionExtra;
        this.amount = amount;
        this.monetaryUnit = monetaryUnit;
        if (transactionExtra != null) {
            Glide.with(getContext()).load(transactionExtra.getFromHeadImg()).dontAnimate().into(walletHeaderIcon);

            walletNameText.setText(transactionExtra.getFromName());
            // The value is cut, not rounded, to 6 decimals for display, e.g. 1.23456789 shows as
            // 1.234567.
            BigDecimal bigDecimal = new BigDecimal(transactionExtra.getValue()).setScale(6, BigDecimal.ROUND_DOWN);
            balanceText.setText(String.format("%s %s", bigDecimal, transactionExtra.getAlias()));

            // For ETH, a value above 5 shows the warning with whatever text the view already
            // holds; exactly 5 hides it.
            if (TextUtils.equals(transactionExtra.getAlias(), "ETH")) {
                if (bigDecimal.compareTo(new BigDecimal(5)) > 0) {
                    warningText.setVisibility(View.VISIBLE);
                } else {
                    warningText.setVisibility(View.GONE);
                }
            }

            // Runs after the ETH check and can override it: any non-empty data either switches the
            // warning to the approval text or hides it, even when the value is above 5.
            String data = transactionExtra.getData();
            if (!TextUtils.isEmpty(data)) {
                // Only call data with this exact prefix and a total length of 138 characters
                // triggers the approval text.
                if (data.startsWith("0x095ea7b3") && data.length() == 138) {
                    warningText.setVisibility(View.VISIBLE);
                    warningText.setText(R.string.evm_approve_dapp_warming);
                } else
                    warningText.setVisibility(View.GONE);
            }

            toAddressText.setText(transactionExtra.getTo());
        }
    }

    /**
     * Refreshes the money amount and fee text for a chosen gas tier; it reads transactionExtra and
     * amount, so setTransactionData must have run first. Nothing changes when the tier lacks a
     * limit or a price.
     */
    private void updateGasFee(ActiveGasBean activeGasBean) {
        // Money value of the transfer: amount 2000 and value 0.5 give 1000.
        BigDecimal amountEth = new BigDecimal(amount).multiply(new BigDecimal(transactionExtra.getValue()));

        // Same alias-to-divisor choice as the confirm button; the two must stay in step or the
        // shown fee and the checked fee differ.
        BigDecimal gasFee = Convert.Unit.GWEI.getWeiFactor(); //10的9次方

        if (transactionExtra.getAlias().equals("ETH")) {
            gasFee = Convert.Unit.GWEI.getWeiFactor(); //10的9次方
        } else if (transactionExtra.getAlias().equals("RBTC")) {
            gasFee = Convert.Unit.ETHER.getWeiFactor(); //10的18次方  rbtc
        } else if (transactionExtra.getAlias().equals("BNB")) {
            gasFee = BigDecimal.TEN.pow(9);
        }
        if (!TextUtils.isEmpty(activeGasBean.getGasLimit()) && !TextUtils.isEmpty(activeGasBean.getGasPrice())) {

            BigDecimal gasLimit = new BigDecimal(activeGasBean.getGasLimit());
            BigDecimal gasPrice = new BigDecimal(activeGasBean.getGasPrice());
            BigDecimal gasEth = gasLimit.multiply(gasPrice).divide(gasFee);

            // Fee in money terms, e.g. gas 0.00042 at amount 2000 gives 0.84.
            BigDecimal gasUsd = new BigDecimal(amount).multiply(gasEth);
            if (monetaryUnit != null) {
                moneyText.setText(monetaryUnit.getUnitFormat(getContext(), amountEth));

                String gasInUnit = monetaryUnit.getUnitFormat(getContext(), gasUsd);

                feeText.setText(String.format("%s %s", gasEth.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), gasInUnit));
            } else {
                // Without a unit, the money text falls back to a yuan sign with 2 truncated
                // decimals, and the fee shows the coin amount at 8 decimals followed by the bare
                // money number, e.g. "0.00042000 0.84".
                moneyText.setText(String.format("≈ ¥%s", amountEth.setScale(2, BigDecimal.ROUND_DOWN)));
                feeText.setText(String.format("%s %s", gasEth.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), gasUsd.setScale(2, BigDecimal.ROUND_DOWN)));
            }

        }
    }

    /**
     * Builds low, recommended and fast tiers from the oracle and hands them to the gas layout with
     * the recommended price active; it does nothing until both oracle and transaction exist.
     * Prices are parsed with Float.valueOf, so they must be numeric text.
     */
    public void updateGasOptions(GasPriceOracle priceOracle) {
        if (priceOracle == null || transactionExtra == null) return;

        Float safeLow = Float.valueOf(priceOracle.getSafeLow());
        Float average = Float.valueOf(priceOracle.getStandard());
        Float fastest = Float.valueOf(priceOracle.getFast());

        // A non-positive low price is raised to 1.
        safeLow = safeLow <= 0 ? 1 : safeLow;

        Float transactionPrice = Float.valueOf(transactionExtra.getGasPrice());

        // At most one tier is lifted to the transaction's own price, checked from fast down.
        // Example: tiers 10/20/30 and price 25 lift the recommended tier to 25; price 40 lifts
        // only fast to 40 and leaves the others.
        if (fastest < transactionPrice) {
            fastest = transactionPrice;
        } else if (average < transactionPrice) {
            average = transactionPrice;
        } else if (safeLow < transactionPrice) {
            safeLow = transactionPrice;
        }

        GasTransBean gasTransBean = new GasTransBean();

        ArrayList<GasBean> gasBeans = new ArrayList<>();
        gasBeans.add(new GasBean(getContext().getString(R.string.transaction_custom_speed_low), String.valueOf(safeLow), priceOracle.getSafeLowTime(), false));
        // Recommended is the only tier flagged true.
        gasBeans.add(new GasBean(getContext().getString(R.string.transaction_custom_speed_recommend), String.valueOf(average), priceOracle.getStandardTime(), true));
        gasBeans.add(new GasBean(getContext().getString(R.string.transaction_custom_speed_fast), String.valueOf(fastest), priceOracle.getFastTime(), false));

        gasTransBean.setGasBeans(gasBeans);
        ActiveGasBean activeGasBean = new ActiveGasBean();
        // The active tier keeps the transaction's gas limit and uses the recommended price.
        activeGasBean.setGasLimit(transactionExtra.getGasLimit());
        activeGasBean.setGasPrice(String.valueOf(average));
        gasTransBean.setActiveGasBean(activeGasBean);

        gasLayout.setGasData(gasTransBean);
    }

    /**
     * Hides the form with INVISIBLE rather than GONE so it keeps its space while the animation
     * plays.
     */
    public void showLoading() {
        if (animationView != null) {
            animationView.playAnimation();
            animationView.setVisibility(View.VISIBLE);
        }
        if (transferLayout != null) {
            transferLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void hideLoading() {
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.setVisibility(View.GONE);
        }
        if (transferLayout != null) {
            transferLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Contract with the host; onFailed receives "failed" on cancel or the insufficient-balance
     * message.
     */
    public interface Callback {
        /**
         * Receives the shared TransactionExtra carrying the gas last chosen.
         */
        void onConfirm(TransactionExtra etherData);

        void onNoFingerChecked(boolean checked);

        void onFailed(String errorMsg);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
