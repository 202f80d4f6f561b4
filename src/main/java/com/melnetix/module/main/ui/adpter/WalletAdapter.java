/*
 * Binds a wallet token row showing the symbol, exchange, balance, price, total value and percent
 * change. Balances are truncated to 8 decimals for BTC tokens and to 4 for all others. Price and
 * total value are formatted with the monetary unit from AppDataManager, using that unit's decimal
 * count and the unit placed before or after the number. The row's color and icon follow the sign
 * of the change, and the token image falls back to the current chain's logo when it fails to load.
 */
package com.melnetix.module.main.ui.adpter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.widgets.autosize.AutoSizeUtils;

import app.wallet.AppDataManager;
import app.wallet.core.res.R;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.util.List;

public class WalletAdapter extends BaseQuickAdapter<TokenMarketBean, BaseViewHolder> {

    public WalletAdapter(int layoutResId, @Nullable List<TokenMarketBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TokenMarketBean item) {
        helper.setText(R.id.item_wallet_symbol_tv, item.getAlias())
            .setText(R.id.item_wallet_platform_tv, item.getExchange())
            .setText(R.id.item_wallet_rose_tv, String.format(mContext.getString(R.string._2f_percent),
                item.getPercentChange()));
        // The test is a substring match, so any alias containing "BTC" takes the 8-decimal path. A
        // balance of "0.123456789" shows 0.12345678 here and 0.1234 in the else branch, because
        // ROUND_DOWN truncates before the value is formatted.
        if (item.getAlias().contains("BTC")) {
            helper.setText(R.id.item_wallet_number_tv, NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(item.getBalance())
                .setScale(8, BigDecimal.ROUND_DOWN)));
        } else {
            helper.setText(R.id.item_wallet_number_tv, NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal(item.getBalance())
                .setScale(4, BigDecimal.ROUND_DOWN)));
        }
        MonetaryUnitBean param = AppDataManager.getInstance().getMonetaryUnit();
        // Type 0 puts the unit before the number with no space, such as a unit followed by 12.34.
        // Any other type puts it after, with one space.
        if (param.getType() == 0) {
            helper.setText(R.id.item_wallet_price_tv, param.getUnit() + NumberFormatUtils.formatWithScale(new BigDecimal(item.getLast()), param.getPoint()))
                .setText(R.id.item_wallet_total_money_tv, String.format(mContext.getString(R.string.show_unit), param.getUnit(),
                    NumberFormatUtils.formatWithScale(new BigDecimal(item.getTotalMoney()), param.getPoint())));
        } else {
            helper.setText(R.id.item_wallet_price_tv, String.format("%s %s", NumberFormatUtils.formatWithScale(new BigDecimal(item.getLast()), param.getPoint()), param.getUnit()))
                .setText(R.id.item_wallet_total_money_tv, String.format(mContext.getString(R.string.show_unit), NumberFormatUtils.formatWithScale(new BigDecimal(item.getTotalMoney()), param.getPoint()), String.format(" %s", param.getUnit())));
        }
        // Only a negative change is shown red with the bearish icon. Zero is shown as a gain.
        if (item.getPercentChange() < 0) {
            helper.setTextColor(R.id.item_wallet_rose_tv, ContextCompat.getColor(mContext, R.color.primary_colors_red))
                .setImageResource(R.id.item_wallet_rose_iv, R.drawable.ic_bearish);
        } else {
            helper.setTextColor(R.id.item_wallet_rose_tv, ContextCompat.getColor(mContext, R.color.primary_colors_green))
                .setImageResource(R.id.item_wallet_rose_iv, R.drawable.ic_bullish);
        }
        // The image is loaded only when a current blockchain is set. Its icon is used as the Glide
        // error drawable in case the token image fails.
        BlockChainBean find = AppDataManager.getInstance().getBlockChain();
        if (find != null) {
            Drawable drawable = ContextCompat.getDrawable(mContext, find.getBlockChainIconLogo());
            Glide.with(mContext).load(item.getImg()).dontAnimate().error(drawable).into(helper.<AppCompatImageView>getView(R.id.item_wallet_img_iv));
            helper.setGone(R.id.item_wallet_line, helper.getAdapterPosition() != mData.size() + 1);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The density is adjusted before super binds the row, so the resources that convert reads
        // already carry the adjusted density.
        AutoSizeUtils.autoConvertDensity(mContext.getResources());
        super.onBindViewHolder(holder, position);
    }
}
