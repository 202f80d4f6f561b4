/*
 * Connects the asset detail activity's fields to the views in its layout and routes clicks on five
 * views to its onViewClicked method. The constructor looks up each view once, casting it to the
 * field's type, and keeps the five clickable views so unbind can detach their listeners. unbind
 * clears the target reference first, then nulls each bound field and removes the listeners, and it
 * may run only once per binding.
 */
package com.melnetix.module.movr.ui.activity.assets;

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

import com.wallet.module.movr.R;

public class MovrAssetDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the binding as already
     * released.
     */
    private MovrAssetDetailActivity target;

    /**
     * Held only so unbind can remove this button's click listener.
     */
    private View receivablesBtnView;

    private View tranferBtnView;

    private View evmSwapLlView;

    private View marketLlView;

    private View evmBridgeLlView;

    /**
     * UiThread marks that the lookups must run on the main thread.
     */
    @UiThread
    public MovrAssetDetailActivity_ViewBinding(MovrAssetDetailActivity target) {
        // Without an explicit root, lookups search the whole window through its decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MovrAssetDetailActivity_ViewBinding(final MovrAssetDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class. The quoted text names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
        target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
        // Clickable views are found first and then cast for the field, so the same view serves
        // both the field and the listener.
        view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
        target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
        receivablesBtnView = view;
        // The debouncing listener drops clicks that arrive right after another, so a quick double
        // tap opens the page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The transfer button follows the same pattern as the receive button. onViewClicked tells
        // the two apart by view id.
        view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
        target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
        tranferBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
        view = Utils.findRequiredView(source, R.id.assetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
        target.mMarketLl = Utils.castView(view, R.id.assetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
        marketLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
        target.mEvmHeaderLl = Utils.findRequiredViewAsType(source, R.id.evm_header_ll, "field 'mEvmHeaderLl'", LinearLayout.class);
        // The swap and bridge rows have no field, only the click route into onViewClicked.
        view = Utils.findRequiredView(source, R.id.evm_swap_ll, "method 'onViewClicked'");
        evmSwapLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.evm_bridge_ll, "method 'onViewClicked'");
        evmBridgeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MovrAssetDetailActivity target = this.target;
        // A second unbind fails here instead of nulling fields on a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes the guard above fire on any later call.
        this.target = null;

        // Each field set in the constructor is nulled, so the activity keeps no view references
        // once the binding is released.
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
        target.mMarketLl = null;
        target.mAssetsTokenIdIv = null;
        target.mEvmHeaderLl = null;

        // Removing each listener stops the views from holding the activity through their anonymous
        // listeners after unbind.
        receivablesBtnView.setOnClickListener(null);
        receivablesBtnView = null;
        tranferBtnView.setOnClickListener(null);
        tranferBtnView = null;
        marketLlView.setOnClickListener(null);
        marketLlView = null;
        evmSwapLlView.setOnClickListener(null);
        evmSwapLlView = null;
        evmBridgeLlView.setOnClickListener(null);
        evmBridgeLlView = null;
    }
}
