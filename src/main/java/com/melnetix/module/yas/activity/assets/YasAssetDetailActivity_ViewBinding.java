/*
 * Binds the asset detail screen's views to the activity's fields by resource id, and sends clicks
 * on the receive button, the transfer button and the market row to the activity's onViewClicked.
 * The constructor looks up every view once under the given root, and a view that is missing or of
 * the wrong type makes it throw through ButterKnife's Utils. unbind later clears the same fields
 * and listeners. Between these two calls the binder holds the activity and the three clickable
 * views, and a second unbind throws.
 */
package com.melnetix.module.yas.activity.assets;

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

import app.lib.base.res.R;

public class YasAssetDetailActivity_ViewBinding implements Unbinder {
    private YasAssetDetailActivity target;

    /**
     * Only the clickable views are kept here, so that unbind can detach their listeners. The other
     * views are reached only through the activity's fields.
     */
    private View receivablesBtnView;
    private View tranferBtnView;
    private View marketLlView;

    @UiThread
    public YasAssetDetailActivity_ViewBinding(YasAssetDetailActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YasAssetDetailActivity_ViewBinding(final YasAssetDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, quoting the field description, if the id is absent under source or
        // the view is not of the given class.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
        target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
        // The view is first fetched as a plain View so that the same reference can carry the click
        // listener and be kept for unbind. The cast to AppCompatButton follows.
        view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
        target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
        receivablesBtnView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so quick
        // repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share this one handler, so onViewClicked has to tell
                // them apart by the view it receives, for example by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
        target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
        tranferBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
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
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEosLiquidTv = Utils.findRequiredViewAsType(source, R.id.eos_liquid_tv, "field 'mEosLiquidTv'", AppCompatTextView.class);
        target.mEosStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_staked_tv, "field 'mEosStakedTv'", AppCompatTextView.class);
        target.mEosRefundTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_tv, "field 'mEosRefundTv'", AppCompatTextView.class);
        target.mEosResourcesLl = Utils.findRequiredViewAsType(source, R.id.eos_resources_ll, "field 'mEosResourcesLl'", LinearLayout.class);
        // The refund button gets no click listener from this binder, unlike the three views above.
        target.mRefundBtn = Utils.findRequiredViewAsType(source, R.id.refund_btn, "field 'mRefundBtn'", AppCompatButton.class);
        target.mEosRefundTimeTv = Utils.findRequiredViewAsType(source, R.id.eos_refundtime_tv, "field 'mEosRefundTimeTv'", AppCompatTextView.class);
        // The field mAssetsTokenIdIv is bound to the toolbar_add_iv id, not to an id that matches
        // its name.
        target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YasAssetDetailActivity target = this.target;
        // Setting target to null marks the binder as spent, so a second unbind fails here instead
        // of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to the views it was bound to.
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
        target.mEosLiquidTv = null;
        target.mEosStakedTv = null;
        target.mEosRefundTv = null;
        target.mEosResourcesLl = null;
        target.mRefundBtn = null;
        target.mEosRefundTimeTv = null;
        target.mAssetsTokenIdIv = null;

        // Each listener captured the final target in the constructor. Removing the listeners stops
        // the views from calling into the activity after unbind.
        receivablesBtnView.setOnClickListener(null);
        receivablesBtnView = null;
        tranferBtnView.setOnClickListener(null);
        tranferBtnView = null;
        marketLlView.setOnClickListener(null);
        marketLlView = null;
    }
}
