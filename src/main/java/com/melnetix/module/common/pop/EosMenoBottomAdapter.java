/*
 * Renders each memo entry as a vertical stack of labels. The entry's params string is parsed as
 * JSON with fastjson and walked recursively, adding a grey key label and a black value label for
 * each leaf. The entry's code_action text goes into a separate text view. convert clears the
 * reused row before rebuilding it, and falls back to one label holding the raw string when parsing
 * throws. Numeric leaves are shown in plain notation instead of exponent form.
 */
package com.melnetix.module.common.pop;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.dapp.EosMemoBean;
import com.melnetix.module.common.utils.DensityUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

import module.common.res.R;

public class EosMenoBottomAdapter extends BaseQuickAdapter<EosMemoBean,BaseViewHolder>{


    public EosMenoBottomAdapter(int layoutResId, @Nullable List<EosMemoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EosMemoBean item) {
        LinearLayout linearLayout = baseViewHolder.getView(R.id.memo_ll);
        // Rows are recycled, so the labels from the previous item must be dropped first or they
        // would pile up under the new ones.
        linearLayout.removeAllViews();
        try {
            Object obj = JSON.parse(item.getEosParmas());
            addJsonViews(linearLayout,null,obj);
        }catch (Exception e){
            AppCompatTextView textView = new AppCompatTextView(mContext);
            textView.setText(item.getEosParmas());
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_colors_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            linearLayout.addView(textView);
        }

        baseViewHolder.setText(R.id.bottom_wallet_contract_tv, item.getCode_action());
    }


    // Walks the parsed JSON recursively and adds a key label and a value label for every leaf
    private void addJsonViews(LinearLayout linearLayout,String key,Object json){
        if(json instanceof JSONObject){
            JSONObject jsonObject = (JSONObject)json;
            Set<Map.Entry<String,Object>> set = jsonObject.entrySet();

            for (Map.Entry<String,Object> entry :set){
                String keyroot = entry.getKey();
                Object object = entry.getValue();
                // Each member carries only its own key, so a nested object's leaves are labelled
                // with their innermost key, not a full path.
                addJsonViews(linearLayout,keyroot,object);
            }

        }else if(json instanceof  JSONArray){
            JSONArray jsonArray = (JSONArray)json;
            for (Object obj : jsonArray) {
                // Array elements get a null key, so primitives inside an array show as bare values
                // with no label above them.
                addJsonViews(linearLayout,null,obj);
            }

        }else{
            if(!TextUtils.isEmpty(key)){
                AppCompatTextView appCompatTextView = new AppCompatTextView(mContext);
                appCompatTextView.setText(key);
                appCompatTextView.setTextColor(ContextCompat.getColor(mContext, R.color.text_colors_grey));
                appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);

                linearLayout.addView(appCompatTextView);

            }
            AppCompatTextView textView = new AppCompatTextView(mContext);
            if(json instanceof Double){
                // Converting to BigDecimal before toPlainString avoids the exponent form that
                // Double.toString gives for very small or large values.
                textView.setText(new BigDecimal((Double) json).toPlainString());
            }else if(json instanceof BigDecimal){
                // For example, a parsed value of 1E-8 is shown as 0.00000001.
                textView.setText(((BigDecimal) json).toPlainString());

            }else{
                // Strings, integers and booleans print as-is, and a JSON null reaching here prints
                // as the text "null".
                textView.setText(String.valueOf(json));
            }

            textView.setTextColor(ContextCompat.getColor(mContext, R.color.text_colors_black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            linearLayout.addView(textView);
            // The layout params exist only after addView; they are LinearLayout params because the
            // parent is a LinearLayout. The 12dp bottom margin separates one leaf from the next.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(mContext,12));
            textView.setLayoutParams(layoutParams);
        }
    }
}
