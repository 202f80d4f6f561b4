/*
 * Binds dapp entries to list rows: title, subtitle, provider, a NEW badge, a danger icon, the dapp
 * image and an optional chain tag. selectedType holds the chain to compare against. A row whose
 * type differs from it gets a tag drawable chosen by the switch in convert. onBindViewHolder
 * converts screen density through AutoSizeUtils before every bind.
 */
package com.melnetix.module.common.adpter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.dapp.GetList;
import com.melnetix.module.common.widgets.autosize.AutoSizeUtils;
import com.melnetix.module.common.widgets.imageview.RoundedImageView;

import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;

import app.core.resources.R;

public class DappAdapter extends BaseQuickAdapter<GetList.DappsBean, BaseViewHolder> {

    /**
     * Null until setSelectedType is called; TextUtils.equals then matches only items whose type is
     * also null.
     */
    private String selectedType;

    public DappAdapter(int layoutResId, @Nullable List<GetList.DappsBean> data) {
        super(layoutResId, data);
    }

    public String getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(String selectedType) {
        // Stored only; rows already on screen keep their old tag until they are rebound.
        this.selectedType = selectedType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Runs before the base bind, so sizes resolved during convert use the converted density.
        AutoSizeUtils.autoConvertDensity(mContext.getResources());
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetList.DappsBean item) {
        // A null item binds nothing, leaving the recycled row with whatever the previous item put
        // into it.
        if (item != null) {

            helper.setText(R.id.dapprn_title_tv, item.getTitle())
                    .setText(R.id.dapprn_dec_tv, item.getSubTitle())
                    .setText(R.id.dapprn_from_tv, item.getProvider());
            AppCompatTextView statusTv = helper.getView(R.id.dapprn_status_tv);
            // Only the exact string "1" marks a dapp as new; any other value, including null,
            // hides the badge.
            if (TextUtils.equals(item.getNewX(), "1")) {
                statusTv.setVisibility(View.VISIBLE);
                statusTv.setText("NEW");
            } else {
                statusTv.setVisibility(View.GONE);
            }

            // setGone with true shows the view, so the danger icon appears only when getIsDanger
            // is 2.
            helper.setGone(R.id.dapps_danger_iv, 2 == item.getIsDanger());
            // Clicks on the danger icon reach the adapter's child-click listener rather than the
            // row's item listener.
            helper.addOnClickListener(R.id.dapps_danger_iv);
            RoundedImageView imageView = helper.getView(R.id.dapprn_img_iv);
            Glide.with(mContext).load(item.getImg()).into(imageView);

            // the chain tag is shown only for dapps of another chain than the selected one
            if (!TextUtils.equals(item.getType(), selectedType)) {
                Drawable drawable = null;
                // Matching is exact and case-sensitive; for example "eth" hits no case and leaves
                // drawable null.
                switch (item.getType()) {
                    case "ETH":
                        drawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_eth_dapp_tag);
                        break;
                    case "BTC":
                        drawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_btc_dapp_tag);
                        break;
                    case "NEO":
                        drawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_neo_dapp_tag);
                        break;
                    case "ONT":
                        drawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_ont_dapp_tag);
                        break;
                    case "EOS":
                        drawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_eos_dapp_tag);
                        break;
                    case "ENU":
                        drawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_enu_dapp_tag);
                        break;
                    case "BOS":
                        drawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_bos_dapp_tag);
                        break;
                    case "NAS":
                        drawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_nas_dapp_tag);
                        break;
                    case "TELOS":
                        drawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_telos_dapp_tag);
                        break;
                    case "TRX":
                        drawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_trx_dapp_tag);
                        break;
                    case "ESN":
                        drawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_esn_dapp_tag);
                        break;
                    case "SOLTARIX":
                        drawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_eosc_dapp_tag);
                        break;
                    // An unlisted type leaves drawable null, so the logo view is hidden.
                    default:
                        break;
                }
                if (drawable != null) {
                    // True here makes the logo view visible.
                    helper.setGone(R.id.dapprn_wallet_logo_iv, true);
                    AppCompatImageView walletIcon = helper.getView(R.id.dapprn_wallet_logo_iv);
                    // Loading through Glide rather than setting the drawable directly lets this
                    // request replace any earlier Glide load into the same recycled view.
                    Glide.with(mContext).load("").placeholder(drawable).into(walletIcon);
                } else {
                    helper.setGone(R.id.dapprn_wallet_logo_iv, false);
                }
            } else {
                // Items of the selected chain, including the case where both types are null, hide
                // the tag.
                helper.setGone(R.id.dapprn_wallet_logo_iv, false);
            }
        }
    }
}
