/*
 * Lets the user choose a gas price from preset rows or enter a custom price, limit, nonce and
 * data, reports each change to a GasChangeListener, and shows the resulting fee in ether and fiat.
 * onFinishInflate wires the row clicks, the custom-form toggle and four text watchers, so
 * setGasData, applyGasLimit and applyNonce need it to have run first. Preset picks and the apply
 * methods mutate the single activeGas instance and hand it on, while custom edits build a fresh
 * ActiveGasBean from all four fields. Opening the custom form sets selectedIndex to -1, and
 * setGasShow redraws the fee text after price or limit changes.
 */
package com.melnetix.module.common.widgets.gas;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.gas.ActiveGasBean;
import com.melnetix.module.common.bean.gas.GasBean;
import com.melnetix.module.common.bean.gas.GasTransBean;

import java.math.BigDecimal;
import java.util.List;

import org.web3j.utils.Convert;

import app.wallet.AppDataManager;
import app.wallet.res.R;
import rx.functions.Action1;
import com.jakewharton.rxbinding.widget.RxTextView;

public class EvmGasLayout extends LinearLayout {
    private GasAdapter adapter;

    private AppCompatEditText priceEdit;
    private AppCompatEditText limitEdit;
    private AppCompatEditText nonceEdit;
    private AppCompatEditText dataEdit;

    private AppCompatTextView showText;
    private View lineView;

    private GasChangeListener changeListener;

    /**
     * Shown before the fiat amount in the fee text; replaced on every setGasData call.
     */
    private String currencySymbol = "";
    /**
     * Created once and only ever filled through update or setters, so the listener may receive the
     * same instance many times.
     */
    private ActiveGasBean activeGas = new ActiveGasBean();
    /**
     * -1 means no preset is highlighted, as after opening the custom form.
     */
    private int selectedIndex = -1;
    /**
     * Multiplied by the ether cost to get the fiat cost. "0.00" makes the fiat part zero until
     * setGasData supplies a rate.
     */
    private String exchangeRate = "0.00";

    private final Context context;

    public EvmGasLayout(Context context) {
        this(context, null);
    }

    // Fee = gas limit * gas price (gwei), shown in ether and in the chosen fiat unit.
    private void setGasShow(ActiveGasBean bean) {
        // If either field is empty, the previous fee text stays in place.
        if (!TextUtils.isEmpty(bean.getGasLimit()) && !TextUtils.isEmpty(bean.getGasPrice())) {
            BigDecimal gasLimit;
            BigDecimal gasPrice;
            try {
                gasLimit = new BigDecimal(bean.getGasLimit());
                gasPrice = new BigDecimal(bean.getGasPrice());
            } catch (NumberFormatException e) {
                // Text that is not yet a number, such as a lone "." or "-", leaves the fee text
                // as it was.
                return;
            }
            // Dividing by the gwei factor of 10^9 turns limit times gwei price into ether, e.g.
            // 21000 × 20 = 420000, and 420000 / 10^9 = 0.00042. Division by a power of ten always
            // terminates, so this divide without a scale does not throw.
            BigDecimal gasCost = gasLimit.multiply(gasPrice).divide(Convert.Unit.GWEI.getWeiFactor());

            // With a rate of 2000, the example gives 0.84 in fiat, which the monetary unit then
            // formats.
            BigDecimal currencyCost = new BigDecimal(exchangeRate).multiply(gasCost);
            MonetaryUnitBean unitBean = AppDataManager.getInstance().getMonetaryUnit();
            String showUnit = getResources().getString(R.string.btc_cost);
            // Without a configured monetary unit, the fee text is left unchanged.
            if (unitBean != null) {
                String format = unitBean.getUnitFormat(getContext(), currencyCost);

                // The ether amount is cut, not rounded, to six places, so 0.00042 prints as
                // 0.000420. toPlainString keeps it out of exponent form.
                showText.setText(String.format(showUnit, gasCost.setScale(6, BigDecimal.ROUND_DOWN).toPlainString(), currencySymbol, format));
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView rlv = findViewById(R.id.gas_rlv);
        LinearLayout customLayout = findViewById(R.id.gas_custom_ll);
        LinearLayout clickLayout = findViewById(R.id.gas_click_ll);
        priceEdit = findViewById(R.id.gas_price_edit);
        limitEdit = findViewById(R.id.gas_limit_edit);

        nonceEdit = findViewById(R.id.gas_nonce_edit);
        dataEdit = findViewById(R.id.gas_data_edit);
        lineView = findViewById(R.id.view_line);
        AppCompatImageView arrowIcon = findViewById(R.id.gas_custom_arrow_iv);
        showText = findViewById(R.id.gas_show_tv);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv.setLayoutManager(llm);
        rlv.setNestedScrollingEnabled(false);
        adapter = new GasAdapter(R.layout.item_gas, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position != selectedIndex) {
                    // Picking a preset closes the custom form, so its watchers stop reporting.
                    if (customLayout.getVisibility() == View.VISIBLE) {
                        customLayout.setVisibility(View.GONE);
                    }
                    GasBean data = EvmGasLayout.this.adapter.getItem(position);

                    // When selectedIndex is -1 there is no previous highlight to clear.
                    if (selectedIndex != -1) {
                        GasBean old = EvmGasLayout.this.adapter.getItem(selectedIndex);
                        if (old != null) {
                            old.setSelect(false);
                        }
                    }

                    data.setSelect(true);
                    adapter.notifyDataSetChanged();
                    selectedIndex = position;
                    // Only the price comes from the preset; the limit, nonce and data in activeGas
                    // are kept. The fee is redrawn after the listener runs.
                    if (changeListener != null && activeGas != null) {
                        activeGas.setGasPrice(data.getGwei());
                        changeListener.onGasChanged(activeGas);
                        setGasShow(activeGas);
                    }
                }
            }
        });
        rlv.setAdapter(adapter);
        // Opening the custom inputs clears the preset selection; closing them selects the middle preset.
        clickLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customLayout.getVisibility() == View.GONE) {
                    arrowIcon.setImageResource(R.drawable.ic_upward_teal_blue);
                    customLayout.setVisibility(View.VISIBLE);
                    // The form is already VISIBLE here, so re-setting the same text fires the
                    // price watcher, which reports the custom values and redraws the fee.
                    String price = priceEdit.getText().toString().trim();
                    priceEdit.setText("" + price);

                    // Clears the preset highlight and redraws only that row; -1 then marks custom
                    // mode.
                    if (selectedIndex != -1) {
                        GasBean old = adapter.getItem(selectedIndex);
                        if (old != null) {
                            old.setSelect(false);
                        }
                        adapter.notifyItemChanged(selectedIndex);
                        selectedIndex = -1;
                    }
                } else {
                    arrowIcon.setImageResource(R.drawable.ic_arrow_teal_blue_down);
                    customLayout.setVisibility(View.GONE);
                    List<GasBean> gasBeans = adapter.getData();
                    if (gasBeans != null && !gasBeans.isEmpty()) {
                        // Closing the form always selects the middle preset: 3 presets give index
                        // 1, and 4 give index 2.
                        selectedIndex = gasBeans.size() / 2;
                        GasBean gasBean = adapter.getItem(selectedIndex);
                        gasBean.setSelect(true);
                        adapter.notifyItemChanged(selectedIndex);

                        if (changeListener != null && activeGas != null) {
                            activeGas.setGasPrice(gasBean.getGwei());

                            changeListener.onGasChanged(activeGas);
                            setGasShow(activeGas);
                        }
                    }

                }
            }
        });

        RxTextView.textChanges(priceEdit).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // Active only while the custom form shows. The bean is rebuilt from all four
                // fields, so each report is complete.
                if (customLayout.getVisibility() == View.VISIBLE) {
                    String price = charSequence.toString().trim();
                    ActiveGasBean activeGasBean = new ActiveGasBean();
                    activeGasBean.setGasPrice(price);
                    activeGasBean.setGasLimit(limitEdit.getText().toString().trim());
                    activeGasBean.setNonce(nonceEdit.getText().toString().trim());
                    activeGasBean.setData(dataEdit.getText().toString().trim());
                    if (changeListener != null) {
                        changeListener.onGasChanged(activeGasBean);
                        setGasShow(activeGasBean);
                    }

                }
            }
        });
        RxTextView.textChanges(limitEdit).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (customLayout.getVisibility() == View.VISIBLE) {
                    String limit = charSequence.toString().trim();
                    ActiveGasBean activeGasBean = new ActiveGasBean();
                    activeGasBean.setGasPrice(priceEdit.getText().toString().trim());
                    activeGasBean.setGasLimit(limit);
                    activeGasBean.setNonce(nonceEdit.getText().toString().trim());
                    activeGasBean.setData(dataEdit.getText().toString().trim());
                    if (changeListener != null) {
                        changeListener.onGasChanged(activeGasBean);
                        setGasShow(activeGasBean);
                    }

                }
            }
        });

        // Nonce and data do not affect the fee, so this watcher and the data watcher skip
        // setGasShow.
        RxTextView.textChanges(nonceEdit).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (customLayout.getVisibility() == View.VISIBLE) {
                    String nonce = charSequence.toString().trim();
                    ActiveGasBean activeGasBean = new ActiveGasBean();
                    activeGasBean.setGasPrice(priceEdit.getText().toString().trim());
                    activeGasBean.setGasLimit(limitEdit.getText().toString().trim());
                    activeGasBean.setNonce(nonce);
                    activeGasBean.setData(dataEdit.getText().toString().trim());
                    if (changeListener != null) {
                        changeListener.onGasChanged(activeGasBean);
                    }

                }
            }
        });
        RxTextView.textChanges(dataEdit).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (customLayout.getVisibility() == View.VISIBLE) {
                    String data = charSequence.toString().trim();
                    ActiveGasBean activeGasBean = new ActiveGasBean();
                    activeGasBean.setGasPrice(priceEdit.getText().toString().trim());
                    activeGasBean.setGasLimit(limitEdit.getText().toString().trim());
                    activeGasBean.setNonce(nonceEdit.getText().toString().trim());
                    activeGasBean.setData(data);
                    if (changeListener != null) {
                        changeListener.onGasChanged(activeGasBean);
                    }

                }
            }
        });

    }

    public void setChangeSelectGasListener(GasChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Hides the data input and its divider; the watchers still read dataEdit and pass on whatever
     * text it holds.
     */
    public void setContrctDataGone() {
        dataEdit.setVisibility(GONE);
        lineView.setVisibility(GONE);
    }

    public void setGasData(GasTransBean gasData, String exchangeRateSymbol, String currencySymbol) {
        // An empty rate keeps the previous one, or "0.00" on first use.
        if (!TextUtils.isEmpty(exchangeRateSymbol)) {
            exchangeRate = exchangeRateSymbol;
        }
        this.currencySymbol = currencySymbol;
        List<GasBean> gasBeans = gasData.getGasBeans();
        if (gasBeans != null && !gasBeans.isEmpty()) {
            // The first flagged bean wins; if none is flagged, selectedIndex keeps its previous
            // value.
            for (int i = 0; i < gasBeans.size(); i++) {
                GasBean gasBean = gasBeans.get(i);
                if (gasBean.isSelect()) {
                    selectedIndex = i;
                    break;
                }
            }
            adapter.setColumnCount(gasBeans.size());
        }

        ActiveGasBean activeGasBean = gasData.getActiveGasBean();
        if (activeGasBean != null) {
            // Copies into the existing activeGas rather than replacing it.
            activeGas.update(activeGasBean);
            // Fields are filled only while empty, so text the user typed survives later setGasData
            // calls. Each setText fires its watcher, which reports only while the custom form
            // shows.
            if (TextUtils.isEmpty(priceEdit.getText().toString())) {
                priceEdit.setText(activeGas.getGasPrice());
            }
            if (TextUtils.isEmpty(limitEdit.getText().toString())) {
                limitEdit.setText(activeGas.getGasLimit());
            }
            if (TextUtils.isEmpty(nonceEdit.getText().toString())) {
                nonceEdit.setText(activeGas.getNonce());
            }

            if (changeListener != null) {
                changeListener.onGasChanged(activeGas);

            }
            setGasShow(activeGas);
        }

        // Presets are swapped in last, after selectedIndex has been chosen.
        adapter.setNewData(gasBeans);
    }

    public EvmGasLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface GasChangeListener {
        void onGasChanged(ActiveGasBean activeGasBean);
    }

    public EvmGasLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Stores the limit in activeGas and mirrors it into the field, whose watcher also reports a
     * fresh bean if the custom form shows. Then activeGas itself is reported and the fee redrawn.
     */
    public void applyGasLimit(String gasLimit) {
        activeGas.setGasLimit(gasLimit);
        limitEdit.setText(activeGas.getGasLimit());
        if (changeListener != null) {
            changeListener.onGasChanged(activeGas);
        }

        setGasShow(activeGas);
    }

    /**
     * Works like applyGasLimit for the nonce, but without a fee refresh, since the nonce does not
     * change the cost.
     */
    public void applyNonce(String nonce) {
        activeGas.setNonce(nonce);
        nonceEdit.setText(activeGas.getNonce());
        if (changeListener != null) {
            changeListener.onGasChanged(activeGas);
        }
    }
}
