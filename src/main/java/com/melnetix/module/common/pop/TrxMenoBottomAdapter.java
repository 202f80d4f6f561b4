/*
 * Lists the fields of TRON contract entries as key/value rows, one entry per list item. Each item
 * is a LinkedTreeMap parsed by Gson. contractType, set once for the whole list, decides which keys
 * convert binds and how each value is decoded. Hex addresses are shown in Base58Check form, hex
 * text as readable text, and numbers as whole values.
 */
package com.melnetix.module.common.pop;

import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.internal.LinkedTreeMap;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;

import java.util.ArrayList;
import java.util.List;

import app.util.hex.HexCodec;
import lib.kit.res.R;

public class TrxMenoBottomAdapter extends BaseQuickAdapter<LinkedTreeMap,BaseViewHolder> {

    /**
     * Applies to every row. If it is unset or not one of the three handled types, items show only
     * this title with no fields.
     */
    private String contractType;
    public TrxMenoBottomAdapter(int layoutResId, @Nullable List<LinkedTreeMap> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkedTreeMap item) {
        LinearLayout layout = helper.getView(R.id.memo_ll);
        // Holders are recycled, so rows left from an earlier item must be cleared before new ones
        // are added.
        layout.removeAllViews();
        if("AccountUpdateContract".equals(contractType)){
            if(item.containsKey("account_name")){
                String account_name = (String) item.get("account_name");
                // account_name is hex-encoded text; a leading "0x" is stripped before decoding.
                addRow("account_name",HexCodec.hexToText(account_name.replace("0x","")),layout);
            }
            if(item.containsKey("owner_address")){
                String owner_address = (String) item.get("owner_address");
                // Addresses arrive as hex bytes and are shown as Base58Check strings, the usual
                // TRON address form.
                addRow("owner_address", TrxWalletManager.encode58Check(HexCodec.decodeHex(owner_address)),layout);
            }
        }else if("VoteWitnessContract".equals(contractType)){
            if(item.containsKey("owner_address")){
                String owner_address = (String) item.get("owner_address");
                addRow("owner_address", TrxWalletManager.encode58Check(HexCodec.decodeHex(owner_address)),layout);
            }

            if(item.containsKey("votes")){
                // Each vote adds two rows in order, its address and then its count, so a single
                // item can produce many rows.
                ArrayList<LinkedTreeMap> votes = (ArrayList<LinkedTreeMap>) item.get("votes");
                for (LinkedTreeMap vote : votes) {
                    if(vote.containsKey("vote_address")){
                        String vote_address = (String)vote.get("vote_address");
                        addRow("vote_address",TrxWalletManager.encode58Check(HexCodec.decodeHex(vote_address)),layout);
                    }
                    if(vote.containsKey("vote_count")){
                        // Gson parses JSON numbers in a LinkedTreeMap as Double, so values are
                        // cast to Double and then cut to long for display. For example, 5.0 shows
                        // as "5".
                        double vote_count = (Double) vote.get("vote_count");
                        addRow("vote_count",String.valueOf((long)vote_count),layout);
                    }
                }
            }
        }else if("ExchangeTransactionContract".equals(contractType)) {
            if(item.containsKey("owner_address")){
                String owner_address = (String) item.get("owner_address");
                addRow("owner_address", TrxWalletManager.encode58Check(HexCodec.decodeHex(owner_address)),layout);
            }
            if(item.containsKey("exchange_id")){
                double exchange_id = (Double) item.get("exchange_id");
                addRow("exchange_id",String.valueOf((long)exchange_id),layout);
            }
            if(item.containsKey("token_id")){
                String token_id = (String) item.get("token_id");
                // A token_id of "5f", with or without "0x", shows as TRX; any other id is decoded
                // from hex as text.
                if(token_id.replace("0x","").equals("5f")){
                    token_id = "TRX";
                }else {
                    token_id = HexCodec.hexToText(token_id.replace("0x",""));
                }
                addRow("token_id",token_id,layout);
            }
            if(item.containsKey("quant")){
                double quant = (Double) item.get("quant");
                addRow("quant",String.valueOf((long)quant),layout);
            }
            if(item.containsKey("expected")){
                double expected = (Double) item.get("expected");
                addRow("expected",String.valueOf((long)expected),layout);
            }

        }


        // The title shows the raw contractType string.
        helper.setText(R.id.bottom_wallet_contract_tv,contractType);
    }

    /**
     * Adds two stacked text views, a grey key and a black value, both 12sp.
     */
    private void addRow(String key,String value,LinearLayout layout){
        AppCompatTextView keyText = new AppCompatTextView(this.mContext);
        keyText.setText(key);
        keyText.setTextColor(ContextCompat.getColor(mContext, R.color.text_colors_grey));
        keyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        layout.addView(keyText);


        AppCompatTextView valueText = new AppCompatTextView(this.mContext);
        valueText.setText(value);
        valueText.setTextColor(ContextCompat.getColor(mContext, R.color.text_colors_black));
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        layout.addView(valueText);

        // addView has already given valueText LinearLayout params, so the cast holds. The 12dp
        // bottom margin separates one pair from the next.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) valueText.getLayoutParams();
        params.setMargins(0,0,0, DensityUtils.dp2px(mContext,12));
        valueText.setLayoutParams(params);

    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }
}
