/*
 * Binds the asset detail activity's views to its fields by resource id. It also sends clicks on
 * the receive and transfer buttons, the market row and the swap and bridge rows to the activity's
 * single onViewClicked handler. The constructor looks up every view at once and fails on any view
 * that is missing or of the wrong class. unbind then nulls the fields and removes the five
 * listeners, and it may run only once per binding.
 */
package com.melnetix.module.fantom.ui.activity.assets;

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

import app.wallet.core.res.R;

public class FantomAssetDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private FantomAssetDetailActivity target;

    /**
     * The views that got a click listener are kept so unbind can remove those listeners. The swap
     * and bridge rows have no field on the target, so these references are the only handle on
     * them.
     */
    private View receivablesBtnView;
    private View tranferBtnView;
    private View marketLlView;
    private View evmSwapLlView;
    private View evmBridgeLlView;

    @UiThread
    public FantomAssetDetailActivity_ViewBinding(FantomAssetDetailActivity target) {
        // Searches the whole window from the decor view, so the activity's content view must
        // already be set, otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FantomAssetDetailActivity_ViewBinding(final FantomAssetDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is absent from source or the view has another
        // class, and the quoted description is put into that error message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
        target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
        // Views that are both a field and a click target are found once as a plain View and then
        // cast, so the listener goes on the same instance the field holds.
        view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
        target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
        receivablesBtnView = view;
        // All five listeners forward to target.onViewClicked, which has to tell them apart by view
        // id. The debouncing base class drops a click that arrives before an earlier one has
        // finished being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        // This field is filled from the toolbar_add_iv id.
        target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
        target.mEvmHeaderLl = Utils.findRequiredViewAsType(source, R.id.evm_header_ll, "field 'mEvmHeaderLl'", LinearLayout.class);
        // The swap and bridge rows get only a listener and no target field.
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
        FantomAssetDetailActivity target = this.target;
        // A second call fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Drops every bound view reference so the activity no longer holds its views after
        // unbinding.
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

        // Listeners are removed as well, because each anonymous listener holds the activity
        // through the captured target.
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
