/*
 * Shows a bottom-sheet confirmation for a transfer or an approval: a bind method fills the shared
 * views, and the Confirm button reports back through TransferActionListener. For the transaction
 * binds, the fee is gas limit times gas price divided by a per-alias unit. It is shown in the coin
 * and, through priceRate, in fiat. The seekbar and applyGasOracle rewrite the transaction's gas
 * price and redraw that fee. bindWallet, bindTokenApproval and bindWalletSummary hide the fee and
 * gas controls, and Confirm then calls onConfirmWallet, but only while no transaction is bound,
 * because the transaction path is checked first. Cancelling reports onFailed.
 */
package com.melnetix.module.common.pop;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.widgets.seekbar.Web3jCrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;

import java.math.BigDecimal;
import java.text.NumberFormat;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import app.module.resources.R;

/**
 * Views are inflated and wired in the constructor, so any bind method can be called right after
 * construction, before show().
 */
public class EthTransferBottomDialog extends BottomSheetDialog {

    private AppCompatImageView walletHeaderImage;
    private AppCompatTextView walletNameText, walletCancelText, walletBalanceText, walletMoneyText, walletToAddressText, walletFeeText, gweiText, warningText, grantText;
    private LinearLayout feeLayout, transferLayout, noFingerLayout;
    private AppCompatButton transferButton;
    private TransferActionListener listener;
    private BaseWalletAbstract walletAbstract;
    private Web3jCrystalSeekbar gasSeekbar;
    /**
     * Fiat price of one coin, as a decimal string that BigDecimal must parse; amounts and fees are
     * multiplied by it, so the default makes every fiat figure zero until a bind method replaces
     * it.
     */
    private String priceRate = "0.00";
    private String priceText = "0.00";
    /**
     * Gas-price range in Gwei that the seekbar maps onto: bar values up to 50 cover min..mid,
     * values above 50 cover mid..max. The defaults match the seekbar setup; bindTransaction
     * replaces mid, and applyGasOracle replaces all three.
     */
    private float maxGasPrice = 100f;
    private float midGasPrice = 50f;
    private float minGasPrice = 1f;

    /**
     * When non-null, this selects the transaction path in the seekbar callback and the Confirm
     * button. Its gas price is overwritten in place by the seekbar and by applyGasOracle.
     */
    private TransactionExtra transaction;
    private SwitchButton noFingerSwitch;
    private LottieAnimationView loadingAnimation;
    private FrameLayout transferFrame;

    /**
     * May be null; fiat figures then fall back to a bare two-decimal number.
     */
    private MonetaryUnitBean monetaryUnit;

    public EthTransferBottomDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetEdit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS lets the sheet's window draw under the status bar; the flag
        // exists only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public EthTransferBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent and handed to setContentView at the end of initView, after every
        // listener is wired.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_eth_bottom_transfer, null);
        transferLayout = (LinearLayout) view.findViewById(R.id.bottom_transfer_ll);
        transferFrame = (FrameLayout) view.findViewById(R.id.bottom_transfer_Fl);
        walletHeaderImage = (AppCompatImageView) view.findViewById(R.id.bottom_wallet_header_iv);
        walletNameText = (AppCompatTextView) view.findViewById(R.id.bottom_wallet_name_tv);
        walletCancelText = (AppCompatTextView) view.findViewById(R.id.bottom_wallet_cancle_tv);
        feeLayout = (LinearLayout) view.findViewById(R.id.eth_bottom_fee_ll);
        loadingAnimation = view.findViewById(R.id.animation_view);
        // Dialog.dismiss() does not fire the OnCancelListener below, so tapping cancel reports
        // onFailed once; setListener must have been called before the user can tap.
        walletCancelText.setOnClickListener(v -> {
            listener.onFailed("failed");
            dismiss();
        });

        // Back press or an outside tap cancels the dialog, and this reports the same "failed"
        // message as the cancel text.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onFailed("failed");
            }
        });

        walletBalanceText = (AppCompatTextView) view.findViewById(R.id.bottom_wallet_balance_tv);
        walletMoneyText = (AppCompatTextView) view.findViewById(R.id.bottom_wallet_money_tv);
        walletToAddressText = (AppCompatTextView) view.findViewById(R.id.bottom_wallet_toaddress_tv);
        walletFeeText = (AppCompatTextView) view.findViewById(R.id.bottom_wallet_fee_tv);
        gasSeekbar = (Web3jCrystalSeekbar) view.findViewById(R.id.bottom_wallet_seekbar);
        noFingerLayout = (LinearLayout) view.findViewById(R.id.bottom_nofinger_ll);
        // Hidden by default; the wallet and address bind methods show it according to their
        // boolean flag.
        noFingerLayout.setVisibility(View.GONE);
        noFingerSwitch = (SwitchButton) view.findViewById(R.id.bottom_nofinger_sb);

        warningText = (AppCompatTextView) view.findViewById(R.id.eth_warning_tv);

        grantText = (AppCompatTextView) view.findViewById(R.id.bottom_wallet_granter_tv);
        gasSeekbar.setThumbDrawable(R.mipmap.oval_white).setThumbHighlightDrawable(R.mipmap.oval_white).apply();
        // The bar runs from 1 to 100 with the thumb starting at 50, the point that valueChanged
        // maps to midGasPrice.
        gasSeekbar.setMinValue(1f).setMaxValue(100f).setNormalizedMinValue(50d);
        gasSeekbar.setMinStartValue(50);
        // Subscribed here in the constructor, before setListener can run, so the null check is
        // needed.
        RxCompoundButton.checkedChanges(noFingerSwitch).subscribe(b -> {
            if (listener != null) {
                listener.onNoFingerChanged(b);
            }
        });

        gasSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                // Seekbar moves do nothing until bindTransaction or bindApproval has set a
                // transaction.
                if (transaction != null) {
                    // the lower half of the bar spans min..mid gas price, the upper half mid..max
                    float minToMiddleRangeRatio = 50f;
                    int gas;
                    // Example with the defaults min 1, mid 50: value 25 gives (49 / 50) × 25 =
                    // 24.5, plus 1 = 25.5, and the int cast truncates it to 25 Gwei.
                    if (value.floatValue() > 0 && value.floatValue() <= 50) {
                        float valueDiff = midGasPrice - minGasPrice;
                        float diff = (valueDiff / minToMiddleRangeRatio) * value.floatValue();
                        gas = (int) (diff + minGasPrice);
                    } else {
                        // Values above 50, and a value of 0, land here: with mid 50 and max 100,
                        // value 75 gives 1 × 25 + 50 = 75 Gwei, while 0 gives 50 − 50 = 0.
                        float valueDiff = maxGasPrice - midGasPrice;
                        float diff = (valueDiff / minToMiddleRangeRatio) * (value.floatValue() - minToMiddleRangeRatio);
                        gas = (int) (diff + midGasPrice);
                    }
                    gweiText.setText(gas + "Gwei");
                    // The chosen price is written back into the transaction, so the Confirm
                    // button's balance check uses what the user picked.
                    transaction.setGasPrice(String.valueOf(gas));

                    // Per-alias divisor that turns gas limit × gas price into coin units: 10^9
                    // (the GWEI factor) for ETH, BNB and any other alias, and 10^18 (the ETHER
                    // factor) for RBTC. Dividing by a power of ten always terminates, so the
                    // unscaled divide() cannot throw.
                    BigDecimal weiUnit = org.web3j.utils.Convert.Unit.GWEI.getWeiFactor();
                    if (transaction.getAlias().equals("ETH")) {
                        weiUnit = org.web3j.utils.Convert.Unit.GWEI.getWeiFactor();
                    } else if (transaction.getAlias().equals("RBTC")) {
                        weiUnit = org.web3j.utils.Convert.Unit.ETHER.getWeiFactor();
                    } else if (transaction.getAlias().equals("BNB")) {
                        weiUnit = BigDecimal.TEN.pow(9);
                    }

                    // Example for ETH: 21000 × 30 / 10^9 = 0.00063, shown as "0.00063000" after
                    // setScale(8, ROUND_DOWN).
                    BigDecimal feeValue = new BigDecimal(transaction.getGasLimit()).multiply(new BigDecimal(transaction.getGasPrice()))
                            .divide(weiUnit);

                    BigDecimal totalFeeValue = new BigDecimal(priceRate).multiply(feeValue);

                    if (monetaryUnit != null) {
                        String currencyFeeCode = monetaryUnit.getUnitFormat(getContext(), totalFeeValue);
                        walletFeeText.setText(String.format("%s %s", feeValue.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), currencyFeeCode));
                    } else {
                        walletFeeText.setText(String.format("%s %s", feeValue.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), totalFeeValue.setScale(2, BigDecimal.ROUND_DOWN)));
                    }


                }
            }
        });

        gweiText = (AppCompatTextView) view.findViewById(R.id.bottom_wallet_gwei_tv);
        transferButton = (AppCompatButton) view.findViewById(R.id.bottom_transfer_btn);
        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bound transaction takes priority over a bound wallet; with neither bound, the
                // tap does nothing.
                if (transaction != null) {
                    BigDecimal weiUnit = org.web3j.utils.Convert.Unit.GWEI.getWeiFactor();
                    if (transaction.getAlias().equals("ETH")) {
                        weiUnit = org.web3j.utils.Convert.Unit.GWEI.getWeiFactor();
                    } else if (transaction.getAlias().equals("RBTC")) {
                        weiUnit = org.web3j.utils.Convert.Unit.ETHER.getWeiFactor();
                    } else if (transaction.getAlias().equals("BNB")) {
                        weiUnit = BigDecimal.TEN.pow(9);
                    }
                    // Total cost is fee plus transfer value, both in coin units, checked against
                    // getRealBalance rather than the displayed amount.
                    BigDecimal totalCostValue = new BigDecimal(transaction.getGasLimit()).multiply(new BigDecimal(transaction.getGasPrice()))
                            .divide(weiUnit)
                            .add(new BigDecimal(transaction.getValue()));
                    // Example: value 1, fee 0.00063 and real balance 1.0005 give 1.00063 > 1.0005,
                    // so the user gets a toast, the sheet is dismissed and onFailed carries the
                    // alias; otherwise the transaction goes to onConfirmTransaction.
                    if (totalCostValue.compareTo(new BigDecimal(transaction.getRealBalance())) > 0) {
                        Toast.makeText(context, getContext().getString(R.string.need_more_eth_to_pay_the_gas_fee), Toast.LENGTH_SHORT).show();
                        EthTransferBottomDialog.this.dismiss();
                        if (listener != null) {
                            listener.onFailed(String.format(getContext().getString(R.string.need_more_chains_to_pay_the_gas_fee), transaction.getAlias()));
                        }
                    } else {
                        if (listener != null) {
                            listener.onConfirmTransaction(transaction);
                        }
                    }
                } else if (walletAbstract != null) {
                    if (listener != null) {
                        listener.onConfirmWallet();
                    }
                }
            }
        });
        setContentView(view);
    }

    /**
     * Requires a bound transaction and reads the priceRate and monetaryUnit fields, so callers set
     * those first. The fiat amount is priceRate × value, and the fee uses the same formula as the
     * seekbar callback.
     */
    private void updateFeeDisplay() {
        BigDecimal priceValue = new BigDecimal(priceRate).multiply(new BigDecimal(transaction.getValue()));

        BigDecimal weiUnit = org.web3j.utils.Convert.Unit.GWEI.getWeiFactor();
        if (transaction.getAlias().equals("ETH")) {
            weiUnit = org.web3j.utils.Convert.Unit.GWEI.getWeiFactor();
        } else if (transaction.getAlias().equals("RBTC")) {
            weiUnit = org.web3j.utils.Convert.Unit.ETHER.getWeiFactor();
        } else if (transaction.getAlias().equals("BNB")) {
            weiUnit = BigDecimal.TEN.pow(9);
        }
        BigDecimal bigDecimalGasUse = new BigDecimal(transaction.getGasLimit()).multiply(new BigDecimal(transaction.getGasPrice())).divide(weiUnit);

        BigDecimal priceGasUse = new BigDecimal(priceRate).multiply(bigDecimalGasUse);

        if (monetaryUnit != null) {
            String currencyCode = monetaryUnit.getUnitFormat(getContext(), priceValue);
            walletMoneyText.setText(currencyCode);
            String currencyFeeCode = monetaryUnit.getUnitFormat(getContext(), priceGasUse);
            // All three alias branches produce the same text: the fee truncated to 8 decimals,
            // then the formatted fiat fee.
            if (transaction.getAlias().equals("ETH")) {
                walletFeeText.setText(String.format("%s %s", bigDecimalGasUse.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), currencyFeeCode));
            } else if (transaction.getAlias().equals("RBTC")) {
                walletFeeText.setText(String.format("%s %s", bigDecimalGasUse.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), currencyFeeCode));
            } else {
                walletFeeText.setText(String.format("%s %s", bigDecimalGasUse.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), currencyFeeCode));
            }
        } else {
            // Without a monetaryUnit, the amount gets a fixed "≈ ¥" prefix and is truncated to two
            // decimals.
            walletMoneyText.setText(String.format("≈ ¥%s", priceValue.setScale(2, BigDecimal.ROUND_DOWN)));
            walletFeeText.setText(String.format("%s %s", bigDecimalGasUse.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(), priceGasUse.setScale(2, BigDecimal.ROUND_DOWN)));
        }
    }

    /**
     * Shows the seekbar and gwei label only for ETH and BNB. getAlias() is called before the null
     * check below, so a non-null transaction with a non-null alias is required.
     */
    public void bindTransaction(TransactionExtra transaction, String priceRate, MonetaryUnitBean monetaryUnit) {
        this.transaction = transaction;
        if (this.transaction.getAlias().equals("ETH")) {
            gasSeekbar.setVisibility(View.VISIBLE);
            gweiText.setVisibility(View.VISIBLE);
        } else if (this.transaction.getAlias().equals("RBTC")) {
            gasSeekbar.setVisibility(View.GONE);
            gweiText.setVisibility(View.GONE);
        } else if (this.transaction.getAlias().equals("BNB")) {
            gasSeekbar.setVisibility(View.VISIBLE);
            gweiText.setVisibility(View.VISIBLE);
        } else {
            gasSeekbar.setVisibility(View.GONE);
            gweiText.setVisibility(View.GONE);
        }
        // Stored before updateFeeDisplay runs, because that method reads these fields rather than
        // the parameters.
        this.priceRate = priceRate;
        this.monetaryUnit = monetaryUnit;

        if (transaction != null) {
            Glide.with(getContext()).load(transaction.getFromHeadImg()).dontAnimate().into(walletHeaderImage);
            walletNameText.setText(transaction.getFromName());
            walletBalanceText.setText(String.format("%s %s", new BigDecimal(transaction.getValue()).setScale(6, BigDecimal.ROUND_DOWN), transaction.getAlias()));
            if (TextUtils.equals(transaction.getAlias(), "ETH")) {
                // The warning applies only to ETH and appears when the amount, truncated to 6
                // decimals, exceeds 5: 5.0000009 becomes 5.000000 and stays hidden. Other aliases
                // leave warningText as it was.
                if (new BigDecimal(transaction.getValue()).setScale(6, BigDecimal.ROUND_DOWN).compareTo(new BigDecimal(5)) > 0) {
                    warningText.setVisibility(View.VISIBLE);
                } else {
                    warningText.setVisibility(View.GONE);
                }
            }

            updateFeeDisplay();

            walletToAddressText.setText(transaction.getTo());
            gweiText.setText(transaction.getGasPrice() + "Gwei");
            // The transaction's price becomes the bar's midpoint, so the thumb's start at 50
            // matches the shown price; min and max keep their values until applyGasOracle runs.
            midGasPrice = Float.valueOf(transaction.getGasPrice());
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the transfer layout's space, so the sheet keeps its height
     * while the animation plays; hideLoading reverses both steps.
     */
    public void showLoading() {
        if (loadingAnimation != null) {
            loadingAnimation.playAnimation();
            loadingAnimation.setVisibility(View.VISIBLE);
        }

        if (transferLayout != null) {
            transferLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds a wallet-only confirmation: fee, gas and fiat views are hidden, the total is formatted
     * by formatAmount, and hasFinger toggles the no-finger row. A null wallet leaves every view
     * unchanged.
     */
    public void bindWallet(BaseWalletAbstract abstract1, double total, String toAddress, String symbol, boolean hasFinger) {
        walletAbstract = abstract1;
        if (walletAbstract != null) {

            feeLayout.setVisibility(View.GONE);
            gasSeekbar.setVisibility(View.GONE);
            gweiText.setVisibility(View.GONE);
            walletMoneyText.setVisibility(View.GONE);

            Glide.with(getContext()).load(abstract1.getHeadImg()).dontAnimate().into(walletHeaderImage);
            walletNameText.setText(abstract1.getWalletName());
            walletBalanceText.setText(String.format("%s %s", formatAmount(total), symbol));
            walletToAddressText.setText(toAddress);

            if (hasFinger) {
                noFingerLayout.setVisibility(View.VISIBLE);
            } else {
                noFingerLayout.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Hides the gas controls and relabels the recipient as the authorized address; monetaryUnit is
     * dereferenced without a check, so it must be non-null here.
     */
    public void bindApproval(TransactionExtra transaction, String priceRate, MonetaryUnitBean monetaryUnit) {
        this.transaction = transaction;
        gasSeekbar.setVisibility(View.GONE);
        gweiText.setVisibility(View.GONE);
        grantText.setText(getContext().getString(R.string.authorized_address));
        this.priceRate = priceRate;
        this.monetaryUnit = monetaryUnit;

        if (transaction != null) {
            Glide.with(getContext()).load(transaction.getFromHeadImg()).dontAnimate().into(walletHeaderImage);
            walletNameText.setText(transaction.getFromName());
            walletBalanceText.setText(String.format("%s %s %s", getContext().getString(R.string.authorized_amount),
                    new BigDecimal(transaction.getValue()).setScale(6, BigDecimal.ROUND_DOWN),
                    transaction.getAlias()));

            warningText.setVisibility(View.GONE);
            walletToAddressText.setText(transaction.getTo());

            BigDecimal priceValue = new BigDecimal(this.priceRate).multiply(new BigDecimal(this.transaction.getValue()));

            gweiText.setText(transaction.getGasPrice() + transaction.getSymbol());

            BigDecimal priceGasUse = new BigDecimal(this.priceRate).multiply(new BigDecimal(transaction.getGasPrice()));

            String currencyCode = monetaryUnit.getUnitFormat(getContext(), priceValue);
            walletMoneyText.setText(currencyCode);
            // Here the fee is the gas-price value divided by 10^6, shown with the alias: "2500000"
            // gives 2.5. The division is exact because the divisor is a power of ten.
            walletFeeText.setText(String.format("%s %s", new BigDecimal(transaction.getGasPrice()).divide(BigDecimal.TEN.pow(6)), transaction.getAlias()));


        }
    }

    /**
     * Requires a bound transaction. Example: safeLow 0, fast 30, fastest 40 and a current price of
     * 20 give min 1, mid 30 and max 50, and the transaction's price becomes "30.0".
     */
    public void applyGasOracle(GasPriceOracle oracle) {
        if (oracle == null || transaction == null) {
            return;
        }

        Float oracleLower = Float.valueOf(oracle.getSafeLow());
        Float oracleUpper = Float.valueOf(oracle.getFastest());

        // A non-positive safe-low is raised to 1 Gwei so the lower half of the bar never maps
        // below 1.
        if (oracleLower <= 0)
            oracleLower = 1f;

        Float invalidGas = Float.valueOf(this.transaction.getGasPrice());

        Float oracleGasMiddle = Float.valueOf(oracle.getFast());
        // The top of the range is never below the transaction's current price, so that price stays
        // reachable on the bar.
        if (oracleUpper < invalidGas) {
            oracleUpper = invalidGas;
        }

        // The price is only ever raised: if fast is lower, the current price stays and becomes the
        // midpoint; otherwise fast replaces it and the labels are redrawn. String.valueOf on a
        // Float gives text like "30.0", which BigDecimal still parses.
        if (oracleGasMiddle < invalidGas) {
            oracleGasMiddle = invalidGas;
        } else {
            transaction.setGasPrice(String.valueOf(oracleGasMiddle));
            gweiText.setText(oracleGasMiddle + "Gwei");
            updateFeeDisplay();
        }

        midGasPrice = oracleGasMiddle;
        minGasPrice = oracleLower;
        // Adds 10 Gwei of headroom above the oracle's fastest price at the top of the bar.
        maxGasPrice = oracleUpper + 10;

        // The thumb returns to 50, which maps exactly to the new midGasPrice.
        gasSeekbar.setMinStartValue(50);
    }

    public void hideLoading() {
        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
            loadingAnimation.setVisibility(View.GONE);
        }

        if (transferLayout != null) {
            transferLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Amount is in units of 10^6: 25,000,000 is shown as "25". A flagged spender always shows the
     * approval warning; otherwise only TRX can warn.
     */
    public void bindTokenApproval(BaseWalletAbstract abstract1, double amount, String spender, String tokenSymbol, String ethPrice, MonetaryUnitBean monetaryUnitBean, boolean hasFinger, boolean isBlackAddress) {

        priceText = ethPrice;
        walletAbstract = abstract1;
        if (walletAbstract != null) {
            this.monetaryUnit = monetaryUnitBean;
            feeLayout.setVisibility(View.GONE);
            gasSeekbar.setVisibility(View.GONE);
            gweiText.setVisibility(View.GONE);
            walletMoneyText.setVisibility(View.GONE);

            Glide.with(getContext()).load(abstract1.getHeadImg()).dontAnimate().into(walletHeaderImage);
            walletNameText.setText(abstract1.getWalletName());
            walletBalanceText.setText(String.format("%s %s", formatAmount(amount / 1000000), tokenSymbol));

            if (isBlackAddress) {
                warningText.setVisibility(View.VISIBLE);
                warningText.setText(R.string.evm_approve_dapp_warming);
            } else {
                warningText.setVisibility(View.GONE);
                // The TRX warning shows above 10000 whole units, that is an amount above 10^10.
                if ("TRX".equals(tokenSymbol)) {
                    BigDecimal value = new BigDecimal(amount / 1000000);
                    if (value.compareTo(new BigDecimal(10000)) > 0) {
                        warningText.setVisibility(View.VISIBLE);
                    } else {
                        warningText.setVisibility(View.GONE);
                    }
                }
            }


            walletToAddressText.setText(spender);

            if (hasFinger) {
                noFingerLayout.setVisibility(View.VISIBLE);
            } else {
                noFingerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same layout as bindWallet, except isError drives the no-finger row.
     */
    public void bindWalletSummary(BaseWalletAbstract walletAbstract, double value, String to, String alias, boolean isError) {
        this.walletAbstract = walletAbstract;
        if (this.walletAbstract != null) {

            feeLayout.setVisibility(View.GONE);
            gasSeekbar.setVisibility(View.GONE);
            gweiText.setVisibility(View.GONE);
            walletMoneyText.setVisibility(View.GONE);

            Glide.with(getContext()).load(walletAbstract.getHeadImg()).dontAnimate().into(walletHeaderImage);
            walletNameText.setText(walletAbstract.getWalletName());
            walletBalanceText.setText(String.format("%s %s", formatAmount(value), alias));
            walletToAddressText.setText(to);

            if (isError) {
                noFingerLayout.setVisibility(View.VISIBLE);
            } else {
                noFingerLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Uses the default locale with no grouping and at most 8 fraction digits: 1234.5 gives
     * "1234.5" in an English locale, and the decimal separator follows the locale.
     */
    String formatAmount(double value) {
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(8);
        return format.format(value);
    }

    /**
     * Unlike the other binds, this keeps the fee row visible and sets neither transaction nor
     * wallet, so Confirm does nothing unless an earlier bind set one.
     */
    public void bindAddress(String headIcon, String walletName, double balance, String tAddress, String alias, boolean isError) {

        feeLayout.setVisibility(View.VISIBLE);
        gasSeekbar.setVisibility(View.GONE);
        gweiText.setVisibility(View.GONE);
        walletMoneyText.setVisibility(View.GONE);

        Glide.with(getContext()).load(headIcon).dontAnimate().into(walletHeaderImage);
        walletNameText.setText(walletName);
        walletBalanceText.setText(String.format("%s %s", formatAmount(balance), alias));
        walletToAddressText.setText(tAddress);

        if (isError) {
            noFingerLayout.setVisibility(View.VISIBLE);
        } else {
            noFingerLayout.setVisibility(View.GONE);
        }
    }

    public void setListener(TransferActionListener listener) {
        this.listener = listener;
    }

    /**
     * onFailed receives "failed" on cancel or a formatted insufficient-gas message;
     * onConfirmTransaction receives the bound object with its gas price as last set by the seekbar
     * or oracle.
     */
    public interface TransferActionListener {
        void onConfirmWallet();

        void onConfirmTransaction(TransactionExtra transaction);

        void onNoFingerChanged(boolean on);

        void onFailed(String msg);
    }
}
