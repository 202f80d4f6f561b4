/*
 * Butter Knife binding for the activity: the constructor looks up each bound view by id in the
 * given root, casts it to the field's type and stores it on the activity, and attaches debounced
 * click listeners that send the receive, transfer and market-row taps to onViewClicked. unbind
 * reverses this by nulling every field and removing the three listeners, and it may run only once
 * per binding.
 */
package com.melnetix.module.btc.ui.activity.assetdetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.core.module.btc.R;

public class BtcAssetDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the binding as already released.
     */
    private BtcAssetDetailActivity target;

    /**
     * Kept so unbind can still reach these three views to remove their listeners after the
     * activity's fields have been nulled.
     */
    private View receivablesBtnView;
    private View tranferBtnView;
    private View marketLlView;

    @UiThread
    public BtcAssetDetailActivity_ViewBinding(BtcAssetDetailActivity target) {
        // Defaults the search root to the window's decor view, so every id is looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public BtcAssetDetailActivity_ViewBinding(final BtcAssetDetailActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type throws at bind time, with the quoted field name
        // in the message, rather than leaving a null field.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
        target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
        View view;
        // Clickable views are fetched once as plain View so that one reference gets both the cast
        // into the field and the click listener.
        view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
        target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
        receivablesBtnView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
        target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
        tranferBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mAssetdetailRlv = Utils.findRequiredViewAsType(source, R.id.assetdetail_rlv, "field 'mAssetdetailRlv'", RecyclerView.class);
        target.mAssetdetailSrl = Utils.findRequiredViewAsType(source, R.id.assetdetail_srl, "field 'mAssetdetailSrl'", SmartRefreshLayout.class);
        target.mItemWalletPriceTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_price_tv, "field 'mItemWalletPriceTv'", AppCompatTextView.class);
        target.mItemWalletRoseTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_tv, "field 'mItemWalletRoseTv'", AppCompatTextView.class);
        target.mItemWalletRoseIv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_iv, "field 'mItemWalletRoseIv'", AppCompatImageView.class);
        target.mItemWalletExchangeTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_exchange_tv, "field 'mItemWalletExchangeTv'", AppCompatTextView.class);
        target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        target.mAssetdetailHeaderLl = Utils.findRequiredViewAsType(source, R.id.assetdetail_header_ll, "field 'mAssetdetailHeaderLl'", LinearLayout.class);
        target.mRecentTransactionRecordsTv = Utils.findRequiredViewAsType(source, R.id.recent_transaction_records_tv, "field 'mRecentTransactionRecordsTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.btcassetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
        target.mMarketLl = Utils.castView(view, R.id.btcassetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
        marketLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The toolbar icon is stored in mAssetsTokenIdIv, the view initViews hands to the
        // presenter for the token icon.
        target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
    }

    @Override
    @CallSuper

    public void unbind() {
        BtcAssetDetailActivity target = this.target;
        // The target is set to null before the fields are cleared, so a second unbind hits this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mAssetdetailNumberTv = null;
        target.mAssetdetailMoneyTv = null;
        target.mReceivablesBtn = null;
        target.mTranferBtn = null;
        target.mAssetdetailRlv = null;
        target.mAssetdetailSrl = null;
        target.mItemWalletPriceTv = null;
        target.mItemWalletRoseTv = null;
        target.mItemWalletRoseIv = null;
        target.mItemWalletExchangeTv = null;
        target.mToolbarActionTv = null;
        target.mAssetdetailHeaderLl = null;
        target.mRecentTransactionRecordsTv = null;
        target.mMarketLl = null;
        target.mAssetsTokenIdIv = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it reachable.
        receivablesBtnView.setOnClickListener(null);
        receivablesBtnView = null;
        tranferBtnView.setOnClickListener(null);
        tranferBtnView = null;
        marketLlView.setOnClickListener(null);
        marketLlView = null;
    }
}
