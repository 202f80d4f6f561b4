/*
 * Binds the detail activity's annotated view fields by looking up each id under a root view. It
 * routes the receive button, transfer button and market row to onViewClicked through debouncing
 * click listeners. The one-argument constructor uses the window's decor view as that root. The
 * findRequired lookups throw when a view is missing or has the wrong type, naming the field in the
 * message. unbind reverses the work and may run only once, because a second call throws.
 */
package com.melnetix.module.soltarix.activity.assets;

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

import app.wallet.module.soltarix.R;

public class SoltaRixAssetDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which clears it first so a repeated unbind is detected.
     */
    private SoltaRixAssetDetailActivity target;

    /**
     * The raw clickable views are kept so unbind can remove their listeners. Those listeners
     * capture the target.
     */
    private View receivablesBtnView;
    private View tranferBtnView;
    private View marketLlView;

    @UiThread
    public SoltaRixAssetDetailActivity_ViewBinding(SoltaRixAssetDetailActivity target) {
        // The decor view is the root of the whole window, so every id is searched across the full
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SoltaRixAssetDetailActivity_ViewBinding(final SoltaRixAssetDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
        target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
        // These views are looked up once for both the field and the click method. castView then
        // checks the type, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
        target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
        receivablesBtnView = view;
        // A debouncing listener ignores further clicks until its posted re-enable runs, so a quick
        // double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
        target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
        tranferBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mItemWalletPriceTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_price_tv, "field 'mItemWalletPriceTv'", AppCompatTextView.class);
        target.mItemWalletRoseTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_tv, "field 'mItemWalletRoseTv'", AppCompatTextView.class);
        target.mItemWalletRoseIv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_iv, "field 'mItemWalletRoseIv'", AppCompatImageView.class);
        target.mItemWalletExchangeTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_exchange_tv, "field 'mItemWalletExchangeTv'", AppCompatTextView.class);
        target.mAssetdetailRlv = Utils.findRequiredViewAsType(source, R.id.assetdetail_rlv, "field 'mAssetdetailRlv'", RecyclerView.class);
        target.mAssetdetailSrl = Utils.findRequiredViewAsType(source, R.id.assetdetail_srl, "field 'mAssetdetailSrl'", SmartRefreshLayout.class);
        target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        target.mAssetdetailHeaderLl = Utils.findRequiredViewAsType(source, R.id.assetdetail_header_ll, "field 'mAssetdetailHeaderLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.assetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
        target.mMarketLl = Utils.castView(view, R.id.assetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
        marketLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEosResourcesLl = Utils.findRequiredViewAsType(source, R.id.eos_resources_ll, "field 'mEosResourcesLl'", LinearLayout.class);
        target.mEosLiquidTv = Utils.findRequiredViewAsType(source, R.id.eos_liquid_tv, "field 'mEosLiquidTv'", AppCompatTextView.class);
        target.mEosStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_staked_tv, "field 'mEosStakedTv'", AppCompatTextView.class);
        target.mEosStakedTitle = Utils.findRequiredViewAsType(source, R.id.eos_staked_title, "field 'mEosStakedTitle'", AppCompatTextView.class);
        target.mEosRefundTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_tv, "field 'mEosRefundTv'", AppCompatTextView.class);
        target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SoltaRixAssetDetailActivity target = this.target;
        // A second unbind, or one after the target was cleared, fails here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity holds no views once bindings are cleared.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mAssetdetailNumberTv = null;
        target.mAssetdetailMoneyTv = null;
        target.mReceivablesBtn = null;
        target.mTranferBtn = null;
        target.mItemWalletPriceTv = null;
        target.mItemWalletRoseTv = null;
        target.mItemWalletRoseIv = null;
        target.mItemWalletExchangeTv = null;
        target.mAssetdetailRlv = null;
        target.mAssetdetailSrl = null;
        target.mToolbarActionTv = null;
        target.mAssetdetailHeaderLl = null;
        target.mMarketLl = null;
        target.mEosResourcesLl = null;
        target.mEosLiquidTv = null;
        target.mEosStakedTv = null;
        target.mEosStakedTitle = null;
        target.mEosRefundTv = null;
        target.mAssetsTokenIdIv = null;

        // Removing the listeners drops their references to the target activity. The views then no
        // longer call onViewClicked.
        receivablesBtnView.setOnClickListener(null);
        receivablesBtnView = null;
        tranferBtnView.setOnClickListener(null);
        tranferBtnView = null;
        marketLlView.setOnClickListener(null);
        marketLlView = null;
    }
}
