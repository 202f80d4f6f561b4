/*
 * Shows a horizontal row of preset gas prices plus a collapsible custom price and limit form, and
 * reports every change to one GasChangeListener. onFinishInflate finds the child views by id and
 * wires a row click handler, a toggle and two text watchers, so setGasData only works after
 * inflation. Preset picks write the chosen price into the shared activeGas from setGasData and
 * pass that same instance on. Custom edits instead build a new ActiveGasBean from both fields. The
 * row's visibility decides which path reports: the watchers stay silent while the row shows.
 */
package com.melnetix.module.common.widgets.gas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.gas.ActiveGasBean;
import com.melnetix.module.common.bean.gas.GasBean;
import com.melnetix.module.common.bean.gas.GasTransBean;

import rx.functions.Action1;

import java.util.List;

import app.wallet.res.R;
import com.jakewharton.rxbinding.widget.RxTextView;

public class DappGasLayout extends LinearLayout {
    private GasAdapter adapter;
    /**
     * Index of the highlighted preset. It starts at 0, and setGasData moves it to the first bean
     * flagged as selected.
     */
    private int selectedIndex = 0;
    private AppCompatEditText priceEdit;
    private AppCompatEditText limitEdit;

    private GasChangeListener changeListener;
    /**
     * Set only by setGasData. Until then, preset picks and toggling back report nothing, because
     * both paths require it to be non-null.
     */
    private ActiveGasBean activeGas;

    /**
     * Kept for the layout manager created in onFinishInflate.
     */
    private final Context context;

    public DappGasLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView rlv = findViewById(R.id.gas_rlv);
        LinearLayout customLayout = findViewById(R.id.gas_custom_ll);
        LinearLayout priceLayout = findViewById(R.id.gas_price_ll);
        priceEdit = findViewById(R.id.gas_price_edit);
        LinearLayout limitLayout = findViewById(R.id.gas_limit_ll);
        limitEdit = findViewById(R.id.gas_limit_edit);
        AppCompatImageView arrowIcon = findViewById(R.id.gas_custom_arrow_iv);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv.setLayoutManager(llm);
        rlv.setNestedScrollingEnabled(false);
        // The adapter starts empty; setGasData supplies the presets.
        adapter = new GasAdapter(R.layout.item_gas, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the preset that is already highlighted does nothing.
                if (position != selectedIndex) {
                    GasBean data = DappGasLayout.this.adapter.getItem(position);
                    GasBean old = DappGasLayout.this.adapter.getItem(selectedIndex);
                    data.setSelect(true);
                    // The null check covers getItem yielding no bean at selectedIndex, in which
                    // case there is no old highlight to clear.
                    if (old != null) {
                        old.setSelect(false);
                    }
                    // Redraws every row so that both the old and the new highlight repaint.
                    adapter.notifyDataSetChanged();
                    selectedIndex = position;
                    if (changeListener != null && activeGas != null) {
                        // Only the price changes; the gas limit in activeGas stays as setGasData
                        // delivered it.
                        activeGas.setGasPrice(data.getGwei());

                        changeListener.onGasChanged(activeGas);
                    }
                }
            }
        });
        rlv.setAdapter(adapter);
        // Toggles between the preset gas list and the custom price/limit inputs.
        customLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rlv.getVisibility() == View.VISIBLE) {
                    rlv.setVisibility(View.GONE);
                    arrowIcon.setImageResource(R.drawable.ic_upward_teal_blue);
                    priceLayout.setVisibility(View.VISIBLE);
                    limitLayout.setVisibility(View.VISIBLE);

                    // The row is already GONE at this point, so setting the same text again fires
                    // the price watcher and reports the current custom price and limit at once.
                    String price = priceEdit.getText().toString().trim();
                    priceEdit.setText("" + price);

                } else {
                    arrowIcon.setImageResource(R.drawable.ic_arrow_teal_blue_down);
                    rlv.setVisibility(View.VISIBLE);
                    priceLayout.setVisibility(View.GONE);
                    limitLayout.setVisibility(View.GONE);

                    // Going back to the presets re-reports the preset at selectedIndex, so the
                    // listener drops the custom values.
                    GasBean gasBean = adapter.getItem(selectedIndex);
                    if (gasBean != null && changeListener != null && activeGas != null) {
                        activeGas.setGasPrice(gasBean.getGwei());

                        changeListener.onGasChanged(activeGas);
                    }
                }
            }
        });

        RxTextView.textChanges(priceEdit).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                // Runs only while the custom form shows; otherwise the preset path does the
                // reporting.
                if (rlv.getVisibility() == View.GONE) {
                    String price = charSequence.toString().trim();
                    // A new bean, not activeGas, so typing never overwrites the preset data. The
                    // limit comes from the other field, e.g. price "5" with limit "21000" reports
                    // 5 and 21000.
                    ActiveGasBean activeGasBean = new ActiveGasBean();
                    activeGasBean.setGasPrice(price);
                    activeGasBean.setGasLimit(limitEdit.getText().toString().trim());

                    if (changeListener != null) {
                        changeListener.onGasChanged(activeGasBean);
                    }

                }
            }
        });
        RxTextView.textChanges(limitEdit).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (rlv.getVisibility() == View.GONE) {
                    String limit = charSequence.toString().trim();
                    // Mirrors the price watcher with the roles swapped: the typed text is the
                    // limit and the price is read from its field.
                    ActiveGasBean activeGasBean = new ActiveGasBean();
                    activeGasBean.setGasPrice(priceEdit.getText().toString().trim());
                    activeGasBean.setGasLimit(limit);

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
     * Sets selectedIndex to the first bean whose select flag is set; if none is flagged, the
     * previous index stays. A null gasData throws.
     */
    public void setGasData(GasTransBean gasData) {
        List<GasBean> gasBeans = gasData.getGasBeans();
        if (gasBeans != null && !gasBeans.isEmpty()) {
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
            activeGas = activeGasBean;

            // Each setText fires its watcher, which reports a fresh bean only while the custom
            // form shows. The price is set first, so that first report pairs the new price with
            // the old limit.
            priceEdit.setText(activeGas.getGasPrice());
            limitEdit.setText(activeGas.getGasLimit());
            if (changeListener != null) {
                changeListener.onGasChanged(activeGas);
            }
        }

        // The list data is swapped in last, after selectedIndex has been chosen.
        adapter.setNewData(gasBeans);
    }

    public DappGasLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface GasChangeListener {
        void onGasChanged(ActiveGasBean activeGasBean);
    }

    public DappGasLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
}
