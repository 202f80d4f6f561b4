/*
 * Binds the views of PolygonAssetDetailActivity to its fields and sends clicks on five controls to
 * its onViewClicked method, and unbind undoes both. The constructor finds each view by resource id
 * under a root view using ButterKnife's Utils helpers, which throw if a required view is missing
 * or has the wrong type. The clickable views are also kept in private fields so that unbind can
 * remove their listeners later. The constructor must run after the activity's layout is in place,
 * and unbind may run only once because a second call throws.
 */
package com.melnetix.module.polygon.ui.activity.assets;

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

import app.wallet.module.res.R;

public class PolygonAssetDetailActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind runs; a null value here means the bindings were
     * already cleared.
     */
    private PolygonAssetDetailActivity target;

    /**
     * Kept only so unbind can detach its click listener, because the activity has no field for
     * this row.
     */
    private View evmSwapView;

    /**
     * Kept only so unbind can detach its click listener, because the activity has no field for
     * this row.
     */
    private View evmBridgeView;

    private View marketView;

    private View receivablesView;

    private View tranferView;

    @UiThread
    public PolygonAssetDetailActivity_ViewBinding(PolygonAssetDetailActivity target) {
        // Searches the window's decor view, so every id in the activity's content can be found;
        // setContentView must already have run or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolygonAssetDetailActivity_ViewBinding(PolygonAssetDetailActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
        target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
        View view;
        // The view is looked up once and reused for both the field cast and the listener, so the
        // field and the clicked view are the same object.
        view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
        target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
        receivablesView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself on
        // the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
        target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
        tranferView = view;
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
        // The market row is both stored in a field and made clickable, using the same single
        // lookup as the buttons above.
        view = Utils.findRequiredView(source, R.id.assetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
        target.mMarketLl = Utils.castView(view, R.id.assetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
        marketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name and the id differ here (toolbar_add_iv), so search by id when the layout
        // changes.
        target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
        target.mEvmHeaderLl = Utils.findRequiredViewAsType(source, R.id.evm_header_ll, "field 'mEvmHeaderLl'", LinearLayout.class);
        // Only the click handler is needed for this row, so no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.evm_swap_ll, "method 'onViewClicked'");
        evmSwapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the swap row, this one is only clickable and gets no activity field.
        view = Utils.findRequiredView(source, R.id.evm_bridge_ll, "method 'onViewClicked'");
        evmBridgeView = view;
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
        // Copying target to a local and nulling the field first means a second unbind fails at
        // once with IllegalStateException instead of clearing everything again.
        PolygonAssetDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views of its finished layout.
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

        // Each anonymous listener captures target, so listeners are removed before the view
        // references are dropped to keep the views from reaching the activity.
        receivablesView.setOnClickListener(null);
        receivablesView = null;
        tranferView.setOnClickListener(null);
        tranferView = null;
        marketView.setOnClickListener(null);
        marketView = null;
        evmSwapView.setOnClickListener(null);
        evmSwapView = null;
        evmBridgeView.setOnClickListener(null);
        evmBridgeView = null;
    }
}
