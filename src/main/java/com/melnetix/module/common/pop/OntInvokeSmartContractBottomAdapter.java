/*
 * RecyclerView adapter that renders one row per contract function: the operation name, then a
 * label/value pair of text views for each argument, built in code inside the row's memo container.
 * Arguments named ongAmount are shown scaled rather than raw.
 */
package com.melnetix.module.common.pop;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.simplewallet.ont.OntInvokeSCBean;
import com.melnetix.module.common.utils.DensityUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import v.app.res.R;

public class OntInvokeSmartContractBottomAdapter extends BaseQuickAdapter<OntInvokeSCBean.ParamsBean.InvokeConfigBean.FunctionsBean, BaseViewHolder> {

    public OntInvokeSmartContractBottomAdapter(int layoutResId, @Nullable List<OntInvokeSCBean.ParamsBean.InvokeConfigBean.FunctionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OntInvokeSCBean.ParamsBean.InvokeConfigBean.FunctionsBean item) {
        helper.setText(R.id.bottom_wallet_contract_tv, item.getOperation());
        LinearLayout linearLayout = helper.getView(R.id.memo_ll);
        // Rows are recycled, so the old argument views are cleared first; without this each rebind
        // would append to the previous pairs.
        linearLayout.removeAllViews();
        for (int i = 0; i < item.getArgs().size(); i++) {
            OntInvokeSCBean.ParamsBean.InvokeConfigBean.FunctionsBean.ArgsBean argsBean = item.getArgs().get(i);
            String value = argsBean.getValue();

            if (argsBean.getName() != null) {
                // ongAmount is an integer in units of 10^-9 and is shown with 2 decimals, cut
                // down: 1500000000 becomes 1.50. The bean keeps the raw value.
                if (argsBean.getName().equals("ongAmount")) {
                    BigDecimal ongBigDecimal = new BigDecimal(argsBean.getValue());
                    BigDecimal ongAmount = ongBigDecimal.divide(new BigDecimal(Math.pow(10, 9)), 2, RoundingMode.DOWN);
                    value = ongAmount.toPlainString();
                }
            }
            // A null or empty name falls back to the generic arguments label; the value is shown
            // as given except for ongAmount.
            addArgRow(!TextUtils.isEmpty(argsBean.getName()) ? argsBean.getName() : mContext.getString(R.string.dapps_contract_args), value, linearLayout);
        }
    }

    /**
     * Adds a grey label above a black value, both 12sp, with a 12dp gap after the value to
     * separate one pair from the next.
     */
    private void addArgRow(String left, String right, LinearLayout linearLayout) {
        AppCompatTextView argLeft = new AppCompatTextView(mContext);
        argLeft.setText(left);
        argLeft.setTextColor(ContextCompat.getColor(mContext, R.color.text_colors_grey));
        argLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        linearLayout.addView(argLeft);

        AppCompatTextView argRight = new AppCompatTextView(mContext);
        argRight.setText(right);
        argRight.setTextColor(ContextCompat.getColor(mContext, R.color.text_colors_black));
        argRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        linearLayout.addView(argRight);

        // The layout params exist only after addView, which assigns LinearLayout params from the
        // container; read earlier they would be null.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) argRight.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(mContext, 12f));
        argRight.setLayoutParams(layoutParams);

    }
}
