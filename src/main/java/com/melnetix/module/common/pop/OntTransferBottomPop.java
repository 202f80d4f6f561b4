/*
 * Shows a bottom confirmation sheet for a pending transfer and reports the user's choice through
 * TransferListener. The caller sets a listener and then calls one bind method. bindInvokeData
 * fills the sheet from an ONT contract invocation, bindPayData from a simple payment, and
 * bindTransactionData from a fee-capped transaction whose fees a seekbar can raise. Each bind
 * method turns raw integer amounts into display units with BigDecimal. When a MonetaryUnitBean is
 * given, it also formats a fiat line through that bean. Confirm calls onConfirm; cancel, back and
 * taps on the backdrop dismiss the sheet and call onFailed.
 */
package com.melnetix.module.common.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.simplewallet.ont.OntInvokeSCBean;
import com.melnetix.module.common.bean.simplewallet.pay.SimplePay;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.seekbar.Web3jCrystalSeekbar;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import lib.kit.res.R;

public class OntTransferBottomPop extends BasePopupWindow {

    private AppCompatImageView headerImage;

    private AppCompatTextView nameText;

    private LinearLayout feeLayout;

    private FrameLayout contentFrame;
    private LinearLayout transferLayout;

    private AppCompatTextView gweiText;

    private AppCompatTextView balanceText;

    private AppCompatTextView feeText;

    private AppCompatTextView moneyText;

    private AppCompatTextView toAddressText;

    /**
     * Hidden by default; only bindTransactionData shows it and attaches the fee-raising listener.
     */
    private Web3jCrystalSeekbar seekbar;

    /**
     * May stay null. Every callback site checks for null first, so the sheet still opens and
     * closes without a listener.
     */
    private TransferListener listener;

    /**
     * onConfirm comes only from the confirm button. onFailed always gets the literal "failed",
     * whether the sheet closed through cancel, back or a tap on the backdrop.
     */
    public interface TransferListener {

        void onConfirm();

        void onFailed(String content);
    }

    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ont_bottom_transfer, null);
        transferLayout = view.findViewById(R.id.bottom_transfer_ll);
        contentFrame = view.findViewById(R.id.bottom_transfer_Fl);

        headerImage = view.findViewById(R.id.bottom_wallet_header_iv);
        nameText = view.findViewById(R.id.bottom_wallet_name_tv);
        gweiText = view.findViewById(R.id.bottom_wallet_gwei_tv);
        AppCompatTextView cancelText = view.findViewById(R.id.bottom_wallet_cancle_tv);
        feeLayout = view.findViewById(R.id.eth_bottom_fee_ll);
        // The cancel label dismisses directly instead of going through onBackPressed(), so it calls
        // onFailed here itself.
        cancelText.setOnClickListener(view12 -> {
            if (null != listener) {
                listener.onFailed("failed");
            }
            OntTransferBottomPop.this.dismiss();
        });
        balanceText = view.findViewById(R.id.bottom_wallet_balance_tv);
        moneyText = view.findViewById(R.id.bottom_wallet_money_tv);
        toAddressText = view.findViewById(R.id.bottom_wallet_toaddress_tv);
        feeText = view.findViewById(R.id.bottom_wallet_fee_tv);
        seekbar = view.findViewById(R.id.bottom_wallet_seekbar);
        // Hiding it here keeps the seekbar off the invoke and pay sheets, which have no adjustable
        // fee.
        seekbar.setVisibility(View.GONE);

        AppCompatButton confirmButton = view.findViewById(R.id.bottom_transfer_btn);
        // Confirm does not dismiss the sheet; closing it afterwards is left to the listener.
        confirmButton.setOnClickListener(view1 -> {
            if (null != listener)
                listener.onConfirm();
        });
        return view;
    }

    public void setListener(TransferListener listener) {
        this.listener = listener;
    }

    public OntTransferBottomPop(Context context) {
        super(context);
    }

    @Override
    public View initAnimaView() {
        return contentFrame;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public void onShowPopup(Context context, int width, int height) {
        super.onShowPopup(context, width, height);
        // The whole popup view is the click-to-dismiss target, and its clicks go through
        // onBackPressed, so a tap on the backdrop reports onFailed just as the back key does.
        getClickToDismissView().setOnClickListener(v -> onBackPressed());
    }

    @Override
    public boolean onBackPressed() {
        // Dismisses first and then notifies, and still returns the base class's result for the
        // back event.
        dismiss();
        if (null != listener) {
            listener.onFailed("failed");
        }
        return super.onBackPressed();
    }

    /**
     * Does nothing when data is null, but walletAbstract must be non-null. Expects at least one
     * function, each with at least one argument; the first function's first argument names the
     * asset.
     */
    public void bindInvokeData(BaseWalletAbstract walletAbstract,
                               OntInvokeSCBean data,
                               String rate,
                               MonetaryUnitBean value) {
        if (null != data) {
            Glide.with(getContext()).load(walletAbstract.getHeadImg()).dontAnimate().into(headerImage);
            nameText.setText(walletAbstract.getWalletName());

            List<OntInvokeSCBean.ParamsBean.InvokeConfigBean.FunctionsBean> functionsBeen = data.getParams().getInvokeConfig().getFunctions();
            BigDecimal originalValue = new BigDecimal(0);
            // Sums the last argument of every function as the amount. Each running total is cut to
            // 2 decimals, rounding down, which leaves whole raw amounts unchanged. For example,
            // last arguments "1000000000" and "500000000" sum to 1500000000.00.
            for (int i = 0; i < functionsBeen.size(); i++) {
                List<OntInvokeSCBean.ParamsBean.InvokeConfigBean.FunctionsBean.ArgsBean> args = functionsBeen.get(i).getArgs();
                originalValue = originalValue.add(new BigDecimal(args.get(args.size() - 1).getValue().trim())).setScale(2, BigDecimal.ROUND_DOWN);
            }
            List<OntInvokeSCBean.ParamsBean.InvokeConfigBean.FunctionsBean.ArgsBean> firstArgs = functionsBeen.get(0).getArgs();
            // A first argument of "String:ont" becomes "ONT".
            String assetName = firstArgs.get(0).getValue().replace("String:", "").toUpperCase();
            if (TextUtils.equals(assetName, "ONT") || TextUtils.equals(assetName, "ONG")) {
                // ONT and ONG amounts are divided by 10^9 and shown with 2 decimals, rounding
                // down, so 1500000000.00 shows as "1.50 ONT". Other assets show the raw sum.
                balanceText.setText(String.format("%s %s", originalValue.divide(new BigDecimal(Math.pow(10, 9)), 2, BigDecimal.ROUND_DOWN).toPlainString(), assetName));
            } else {
                balanceText.setText(String.format("%s %s", originalValue.toPlainString(), assetName));
            }

            // Dividing by a power of ten always terminates, so the unscaled divide cannot throw.
            // With a rate of "2", 1.5 ONT gives a fiat value of 3.0.
            BigDecimal money = (TextUtils.equals(assetName, "ONT") || TextUtils.equals(assetName, "ONG")
                    ? originalValue.divide(new BigDecimal(Math.pow(10, 9))) : originalValue).multiply(new BigDecimal(rate));
            if (null != value) {
                String info = value.getUnitFormat(getContext(), money);
                moneyText.setText(info);
            } else {
                // Without a MonetaryUnitBean, falls back to a yuan label cut to 2 decimals,
                // rounding down.
                moneyText.setText(String.format("≈ ¥%s", money.setScale(2, BigDecimal.ROUND_DOWN)));
            }

            // The recipient is the first function's third argument with its "HarmonyAddress:"
            // prefix removed. If there is no third argument, the contract hash is shown instead.
            if (firstArgs.size() >= 3 && firstArgs.get(2) != null) {
                toAddressText.setText(firstArgs.get(2).getValue().replace("HarmonyAddress:", ""));
            } else {
                toAddressText.setText(data.getParams().getInvokeConfig().getContractHash());
            }
            feeLayout.setVisibility(View.VISIBLE);
            // fee = gasLimit × gasPrice / 10^9, cut to 3 decimals in ONG. For example, 20000 ×
            // 2500 = 50000000 shows as "0.050".
            String fee = new BigDecimal(data.getParams().getInvokeConfig().getGasLimit())
                    .multiply(new BigDecimal(data.getParams().getInvokeConfig().getGasPrice()))
                    .divide(new BigDecimal(Math.pow(10, 9)), 3, BigDecimal.ROUND_DOWN)
                    .toPlainString();
            feeText.setText(String.format(getContext().getString(R.string.double_params), fee, "ONG"));

        }
    }


    /**
     * Does nothing when payBean is null. The amount is an integer string scaled down by
     * 10^precision, and the fiat line uses the same rules as bindInvokeData.
     */
    public void bindPayData(BaseWalletAbstract walletAbstract,
                            SimplePay payBean,
                            String rate,
                            MonetaryUnitBean value) {
        if (null != payBean) {
            Glide.with(getContext()).load(walletAbstract.getHeadImg()).dontAnimate().into(headerImage);
            nameText.setText(walletAbstract.getWalletName());

            // "12345" with precision 2 gives 123.45. A power-of-ten divisor keeps the unscaled
            // divide exact.
            BigDecimal originalValue = new BigDecimal(payBean.getAmount()).divide(new BigDecimal(Math.pow(10, payBean.getPrecision())));
            String name = payBean.getSymbol().toUpperCase();
            balanceText.setText(String.format("%s %s", originalValue.toPlainString(), name));

            //法币
            BigDecimal money = originalValue.multiply(new BigDecimal(rate));
            if (null != value) {
                String info = value.getUnitFormat(getContext(), money);
                moneyText.setText(info);
            } else {
                moneyText.setText(String.format("≈ ¥%s", money.setScale(2, BigDecimal.ROUND_DOWN)));
            }
            toAddressText.setText(payBean.getTo());
            // Simple payments have no fee row.
            feeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 交易数据
     */
    public void bindTransactionData(BaseWalletAbstract walletAbstract,
                                    final TransactionExtra extra,
                                    MonetaryUnitBean value,
                                    final String symbol) {
        // Mutates extra: seekbar moves write the raised fees back into its jsonInfo, so the
        // caller's object carries the chosen fees after confirm.
        final Map<String, String> info = new Gson().fromJson(extra.getJsonInfo(), new TypeToken<Map<String, String>>() {
        }.getType());
        // A missing or empty gasFeeCap or gasPremium counts as "0", so the BigDecimal parses below
        // have a number to work on.
        String gasFeeCap = "0";
        if (!TextUtils.isEmpty(info.get("gasFeeCap"))) {
            gasFeeCap = info.get("gasFeeCap");
        }
        String gasPremium = "0";
        if (!TextUtils.isEmpty(info.get("gasPremium"))) {
            gasPremium = info.get("gasPremium");
        }
        // The listener captures these originals. Each seekbar move therefore raises from the
        // starting fees rather than compounding on the previous move.
        final String premium = gasPremium;
        final String feeCap = gasFeeCap;
        feeText.setVisibility(View.VISIBLE);
        // Initial fee = gasLimit × gasFeeCap / 10^18, cut to 4 decimals. For example, 1000000 ×
        // 100000000000 = 10^17 shows as "0.1000".
        if (!TextUtils.isEmpty(gasPremium) && !TextUtils.isEmpty(extra.getGasLimit())) {
            String finalFee = (new BigDecimal(extra.getGasLimit())).multiply(new BigDecimal(gasFeeCap)).divide((new BigDecimal(10)).pow(18), 4, BigDecimal.ROUND_DOWN).toPlainString();
            feeText.setText(String.format(getContext().getString(R.string.double_params), finalFee, symbol));
        }

        seekbar.setThumbDrawable(R.drawable.oval_white).setThumbHighlightDrawable(R.drawable.oval_white).apply();
        seekbar.setVisibility(View.VISIBLE);
        // The range is 1 to 100 and the thumb starts at 50; the seekbar value is read as a
        // percentage increase.
        seekbar.setMinValue(1f);
        seekbar.setMaxValue((float) 100);
        seekbar.setNormalizedMinValue(50);
        seekbar.setMinStartValue(50);

        // 按拖动的百分比上调 gasPremium 与 gasFeeCap，并写回 jsonInfo
        seekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                // Each fee becomes base × (1 + value/100). At 50, a feeCap of 100 becomes 150 and
                // a premium of 10 becomes 15.
                BigDecimal raisedPremium = new BigDecimal(premium).add(new BigDecimal(premium).multiply(BigDecimal.valueOf(value.doubleValue() / 100)));
                BigDecimal raisedFeeCap = new BigDecimal(feeCap).add(new BigDecimal(feeCap).multiply(BigDecimal.valueOf(value.doubleValue() / 100)));

                if (!TextUtils.isEmpty(extra.getGasLimit())) {
                    // The live fee shows 10 decimals, so the small changes from dragging stay
                    // visible.
                    String feeStr = (new BigDecimal(extra.getGasLimit())).multiply(raisedFeeCap).divide((new BigDecimal(10)).pow(18), 10, BigDecimal.ROUND_DOWN).toPlainString();
                    // The fees are stored back as whole numbers, with toBigInteger dropping any
                    // fraction, and the map is serialised into extra.
                    info.put("gasPremium", raisedPremium.toBigInteger().toString());
                    info.put("gasFeeCap", raisedFeeCap.toBigInteger().toString());
                    feeText.setText(String.format(getContext().getString(R.string.double_params), feeStr, symbol));
                    extra.setJsonInfo(new Gson().toJson(info));
                }
            }
        });


        Glide.with(getContext()).load(walletAbstract.getHeadImg()).dontAnimate().into(headerImage);
        nameText.setText(walletAbstract.getWalletName());


        if (!TextUtils.isEmpty(extra.getValue())) {
            // The value is scaled down by 10^18 and cut to 4 decimals, rounding down. For example,
            // "1500000000000000000" shows as "1.5000".
            BigDecimal originalValue = new BigDecimal(extra.getValue()).divide((new BigDecimal(10)).pow(18), 4, BigDecimal.ROUND_DOWN);
            balanceText.setText(String.format("%s %s", originalValue.toPlainString(), symbol));
            //法币
            if (null != value) {
                moneyText.setText(value.getUnitFormat(getContext(), originalValue));
            } else {
                moneyText.setText(String.format("≈ ¥%s", originalValue.setScale(2, BigDecimal.ROUND_DOWN)));
            }

        }
        feeLayout.setVisibility(View.VISIBLE);
        toAddressText.setVisibility(View.VISIBLE);
        // Unlike the balance row, the recipient and fee row are set even when the value is empty.
        toAddressText.setText(extra.getTo());
    }
}
