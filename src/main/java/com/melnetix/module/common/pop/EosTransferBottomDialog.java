/*
 * A bottom-sheet dialog that asks the user to confirm a token transfer. The constructor inflates
 * one layout and wires its controls. The caller then fills it through showTransfer, which takes an
 * EOS-style quantity string, or showIrisTransfer, which takes an amount and symbol. Both fill
 * methods write into the same text views and compute a fiat value as exchange rate times amount.
 * User actions go out through the single TransferCallback stored by setCallback, which every
 * listener reads only when it fires, so the callback may be set before or after the views are
 * built.
 */
package com.melnetix.module.common.pop;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.eos.account.TransferBinToJson;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;

import java.math.BigDecimal;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import app.module.res.R;

public class EosTransferBottomDialog extends BottomSheetDialog {

    private LinearLayout  transferLayout;
    private FrameLayout   transferFrame;
    private AppCompatImageView headerImage;
    private AppCompatTextView nameText;
    private AppCompatTextView cancelText;

    private LinearLayout             feeLayout;
    private AppCompatTextView        feeText;
    private AppCompatTextView        balanceText;
    private AppCompatTextView        moneyText;
    private AppCompatTextView        toAddressText;
    private AppCompatTextView        memoText;
    private LinearLayout             noFingerLayout;
    private SwitchButton             noFingerSwitch;
    private AppCompatTextView        warningText;
    private AppCompatButton          transferButton;
    private TransferCallback         callback;

    /**
     * Uses the BottomSheetEdit style when no theme is given.
     */
    public EosTransferBottomDialog(@NonNull Context context) {
        this(context, R.style.BottomSheetEdit);
    }

    /**
     * Runs when the dialog is first shown, after the constructor has built the views; on KitKat
     * and later the status bar is made translucent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Views are built here rather than in onCreate, so showTransfer or showIrisTransfer can fill
     * them before show() is ever called.
     */
    public EosTransferBottomDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_eos_bottom_transfer, null);
        transferLayout = view.findViewById(R.id.bottom_transfer_ll);
        transferFrame = view.findViewById(R.id.bottom_transfer_Fl);
        headerImage = view.findViewById(R.id.bottom_wallet_header_iv);
        nameText = view.findViewById(R.id.bottom_wallet_name_tv);
        cancelText = view.findViewById(R.id.bottom_wallet_cancle_tv);
        feeLayout = view.findViewById(R.id.bottom_wallet_fee_ll);
        feeText = view.findViewById(R.id.bottom_wallet_fee_tv);
        noFingerLayout = view.findViewById(R.id.bottom_nofinger_ll);
        noFingerSwitch = view.findViewById(R.id.bottom_nofinger_sb);
        warningText = view.findViewById(R.id.eos_transfer_warning_tv);
        // The cancel label reports "failed" itself because dismiss() does not fire the
        // OnCancelListener below; this keeps it from reporting twice.
        cancelText.setOnClickListener(v -> {
            if (callback != null) {
                callback.onResult("failed");
            }
            dismiss();
        });
        balanceText = view.findViewById(R.id.bottom_wallet_balance_tv);
        moneyText = view.findViewById(R.id.bottom_wallet_money_tv);
        toAddressText = view.findViewById(R.id.bottom_wallet_toaddress_tv);
        memoText = view.findViewById(R.id.bottom_wallet_meno_tv);
        transferButton = view.findViewById(R.id.bottom_transfer_btn);
        // Confirming does not dismiss the dialog; the callback owner must close it.
        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });

        // The callback is still null while the constructor runs, so any state emitted at
        // subscription time is not forwarded; only later toggles reach onNoFingerChanged.
        RxCompoundButton.checkedChanges(noFingerSwitch)
                .subscribe(ischeck-> {
                    if (callback != null) {
                        callback.onNoFingerChanged(ischeck);
                    }

                });
        // Covers back-press and outside-tap cancellation, which also report "failed".
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(callback != null)callback.onResult("failed");
            }
        });
        setContentView(view);
    }

    /**
     * The quantity is expected as "amount SYMBOL", e.g. "150.0000 EOS"; with a non-empty fee the
     * shown label becomes "150.0000 EOSC". If transferBinToJson is null, only the fee, name,
     * avatar and switch row are updated.
     */
    public void showTransfer(String url, String name, TransferBinToJson transferBinToJson, String fee, String exchangeRate, MonetaryUnitBean bean, boolean nofinger) {
        if (transferBinToJson != null) {
            toAddressText.setText(transferBinToJson.getTo());
            if (TextUtils.isEmpty(fee)) {
                balanceText.setText(transferBinToJson.getQuantity());
            } else {
                String quantityText = transferBinToJson.getQuantity();
                if (quantityText.contains("EOS")) {
                    quantityText = quantityText.replace("EOS", "EOSC");
                }
                balanceText.setText(quantityText);
            }
            // Takes the numeric part before the first space, "150.0000"; new BigDecimal throws
            // NumberFormatException if that part is not a number.
            String quantity = transferBinToJson.getQuantity().split(" ")[0];
            // The large-amount warning is only re-evaluated when there is no fee; otherwise its
            // visibility stays as it was.
            if (TextUtils.isEmpty(fee)) {
                BigDecimal bigDecimal = new BigDecimal(quantity);
                BigDecimal oneHundred = new BigDecimal(100);
                int compareToIndex = bigDecimal.compareTo(oneHundred);
                // The comparison is strict and ignores scale, so "100.0000" hides the warning and
                // "100.0001" shows it.
                if (compareToIndex > 0) {
                    warningText.setVisibility(View.VISIBLE);
                } else {
                    warningText.setVisibility(View.GONE);
                }
            }
            // For example, rate "6.5" times 150.0000 gives 975.00000.
            BigDecimal quantityBigDecimal = new BigDecimal(quantity);
            BigDecimal exchangeRateBigDecimal = new BigDecimal(exchangeRate);
            BigDecimal moneyBigDecimal = exchangeRateBigDecimal.multiply(quantityBigDecimal);
            if (bean != null) {
                String mFormat = bean.getUnitFormat(getContext(), moneyBigDecimal);
                moneyText.setText(mFormat);
            } else {
                // Without a unit bean the value is truncated, not rounded, to two places:
                // 975.00000 becomes "≈ ¥975.00" and 12.349 becomes "≈ ¥12.34".
                moneyText.setText(String.format("≈ ¥%s", moneyBigDecimal.setScale(2, BigDecimal.ROUND_DOWN)));

            }
            memoText.setText(transferBinToJson.getMemo());
        }

        // An empty or null fee hides the whole fee row, so stale fee text is never seen.
        if (TextUtils.isEmpty(fee)) {
            feeLayout.setVisibility(View.GONE);
        } else {
            feeLayout.setVisibility(View.VISIBLE);
            feeText.setText(fee);
        }

        nameText.setText(name);

        Glide.with(getContext()).load(url).dontAnimate().into(headerImage);

        // Only this method sets the transfer panel visible; showIrisTransfer leaves its visibility
        // unchanged.
        transferLayout.setVisibility(View.VISIBLE);

        if (nofinger) {
            noFingerLayout.setVisibility(View.VISIBLE);
        } else {
            noFingerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The account bean's amount and symbol take priority; amount and currency are used only when
     * accountBean is null. The no-finger row is always hidden here, and the large-amount warning
     * is never touched.
     */
    public void showIrisTransfer(String url, String name, String toAddress, String fee, String memo,
                                 String exchangeRate, MonetaryUnitBean bean, IrisBalanceResult.ResultBean accountBean,
                                 String currency, String amount) {

        toAddressText.setText(toAddress);

        nameText.setText(name);
        Glide.with(getContext()).load(url).dontAnimate().into(headerImage);
        memoText.setText(memo);

        noFingerLayout.setVisibility(View.GONE);

        if (TextUtils.isEmpty(fee)) {
            feeLayout.setVisibility(View.GONE);
        } else {
            feeLayout.setVisibility(View.VISIBLE);
            feeText.setText(fee);
        }

        // Both branches below overwrite this zero, so it never reaches the display.
        BigDecimal BigDecimalAmount = new BigDecimal("0");

        if (accountBean != null){

            balanceText.setText(accountBean.getActualAmount() + " " + accountBean.getActualSymbol());

            BigDecimal quantityBigDecimal = new BigDecimal(accountBean.getActualAmount());
            BigDecimal exchangeRateBigDecimal = new BigDecimal(exchangeRate);
            BigDecimalAmount = exchangeRateBigDecimal.multiply(quantityBigDecimal);
        } else {

            // 设置转账的数量
            balanceText.setText(amount + " " + currency);

            // amount must be a numeric string; the null and parse rules match those for
            // exchangeRate.
            BigDecimal quantityBigDecimal = new BigDecimal(amount);
            BigDecimal exchangeRateBigDecimal = new BigDecimal(exchangeRate);
            BigDecimalAmount = exchangeRateBigDecimal.multiply(quantityBigDecimal);
        }

        if (bean != null) {
            String mFormat = bean.getUnitFormat(getContext(), BigDecimalAmount);
            moneyText.setText(mFormat);
        } else {
            // Same truncating fallback as showTransfer: rate "0.5" times amount "3.333" gives
            // 1.6665, shown as "≈ ¥1.66".
            moneyText.setText(String.format("≈ ¥%s", BigDecimalAmount.setScale(2, BigDecimal.ROUND_DOWN)));
        }
    }

    /**
     * Replaces any earlier callback; passing null silences all events, including the cancel
     * report.
     */
    public void setCallback(TransferCallback callback) {
        this.callback = callback;

    }

    /**
     * onResult currently receives only "failed"; a successful confirmation arrives as onConfirm
     * with no result string.
     */
    public interface TransferCallback {
        void onResult(String result);
        void onNoFingerChanged(Boolean nofinger);
        void onConfirm();
    }

}
