/*
 * Connects the asset detail activity's fields to views found in its layout, and routes clicks on
 * the receive, transfer and market views to the activity's onViewClicked. Construction looks up
 * every view by id and fails if one is missing or of the wrong type. It keeps the three clickable
 * views so their listeners can be removed later. unbind may be called only once; afterwards the
 * activity's view fields are null and the listeners are detached.
 */
package com.melnetix.module.cosmos.activity.assets;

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

public class CosmosAssetDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, and checked there to detect a second call.
     */
    private CosmosAssetDetailActivity activity;
    /**
     * These three views are kept only so unbind can detach the click listeners set on them.
     */
    private View receivablesBtnView;
    private View transferBtnView;
    private View marketView;

    @UiThread
    public CosmosAssetDetailActivity_ViewBinding(CosmosAssetDetailActivity activity) {
        // Uses the window's decor view as the search root, so ids are resolved across the whole
        // activity window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CosmosAssetDetailActivity_ViewBinding(final CosmosAssetDetailActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws if the id is absent or the view is not the requested type. The quoted
        // string only names the field in that error.
        activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
        activity.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
        // Clickable views are found first as a plain View and then cast, so one reference serves
        // both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
        activity.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
        receivablesBtnView = view;
        // The debouncing listener ignores clicks that follow too closely after one it has handled.
        // It passes the clicked view to the shared onViewClicked, so the handler can tell which
        // one fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // The view variable is reused here, which is why transferBtnView is saved before it is
        // reused again for the market row.
        view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
        activity.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
        transferBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.mItemWalletPriceTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_price_tv, "field 'mItemWalletPriceTv'", AppCompatTextView.class);
        activity.mItemWalletRoseTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_tv, "field 'mItemWalletRoseTv'", AppCompatTextView.class);
        activity.mItemWalletRoseIv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_iv, "field 'mItemWalletRoseIv'", AppCompatImageView.class);
        activity.mItemWalletExchangeTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_exchange_tv, "field 'mItemWalletExchangeTv'", AppCompatTextView.class);
        activity.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        // The market row is a LinearLayout, not a button, yet it is wired to the same click
        // handler.
        view = Utils.findRequiredView(source, R.id.assetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
        activity.mMarketLl = Utils.castView(view, R.id.assetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
        marketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // These EOS resource views are bound here too and must exist in the layout, or
        // construction fails.
        activity.mEosResourcesLl = Utils.findRequiredViewAsType(source, R.id.eos_resources_ll, "field 'mEosResourcesLl'", LinearLayout.class);
        activity.mEosLiquidTv = Utils.findRequiredViewAsType(source, R.id.eos_liquid_tv, "field 'mEosLiquidTv'", AppCompatTextView.class);
        activity.mEosStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_staked_tv, "field 'mEosStakedTv'", AppCompatTextView.class);
        activity.mEosRefundTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_tv, "field 'mEosRefundTv'", AppCompatTextView.class);
        activity.mEosLiquidTitleTv = Utils.findRequiredViewAsType(source, R.id.eos_liquid_title_tv, "field 'mEosLiquidTitleTv'", AppCompatTextView.class);
        activity.mEosStakedTitle = Utils.findRequiredViewAsType(source, R.id.eos_staked_title, "field 'mEosStakedTitle'", AppCompatTextView.class);
        activity.mEosRefundTitleTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_title_tv, "field 'mEosRefundTitleTv'", AppCompatTextView.class);
        activity.mAssetdetailRlv = Utils.findRequiredViewAsType(source, R.id.assetdetail_rlv, "field 'mAssetdetailRlv'", RecyclerView.class);
        activity.mAssetdetailSrl = Utils.findRequiredViewAsType(source, R.id.assetdetail_srl, "field 'mAssetdetailSrl'", SmartRefreshLayout.class);
        // The toolbar_add_iv id is bound to mAssetsTokenIdIv; the field name differs from the id.
        activity.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CosmosAssetDetailActivity activity = this.activity;
        // A second call throws, because the first call set activity to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding is marked as cleared before the activity's views are touched, so a failure
        // later in this method still counts as unbound.
        this.activity = null;
        activity.mToolbarTitleTv = null;
        activity.mToolbar = null;
        activity.mAssetdetailNumberTv = null;
        activity.mAssetdetailMoneyTv = null;
        activity.mReceivablesBtn = null;
        activity.mTranferBtn = null;
        activity.mItemWalletPriceTv = null;
        activity.mItemWalletRoseTv = null;
        activity.mItemWalletRoseIv = null;
        activity.mItemWalletExchangeTv = null;
        activity.mToolbarActionTv = null;
        activity.mMarketLl = null;
        activity.mEosResourcesLl = null;
        activity.mEosLiquidTv = null;
        activity.mEosStakedTv = null;
        activity.mEosRefundTv = null;
        activity.mEosLiquidTitleTv = null;
        activity.mEosStakedTitle = null;
        activity.mEosRefundTitleTv = null;
        activity.mAssetdetailRlv = null;
        activity.mAssetdetailSrl = null;
        activity.mAssetsTokenIdIv = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so these
        // views no longer keep it reachable.
        receivablesBtnView.setOnClickListener(null);
        receivablesBtnView = null;
        transferBtnView.setOnClickListener(null);
        transferBtnView = null;
        marketView.setOnClickListener(null);
        marketView = null;
    }
}
