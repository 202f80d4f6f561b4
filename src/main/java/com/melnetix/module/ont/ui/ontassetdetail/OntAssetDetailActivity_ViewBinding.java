/*
 * Finds each bound view by id in the given root view, casts it to the field's declared type and
 * assigns it to the activity. It also wires the three clickable views to onViewClicked. unbind
 * reverses all of this by clearing every field and every listener it set, and it may run only once
 * per binding.
 */
package com.melnetix.module.ont.ui.ontassetdetail;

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
import com.melnetix.module.ont.R;

public class OntAssetDetailActivity_ViewBinding implements Unbinder {
    private OntAssetDetailActivity target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View view2131428131;
    private View view2131428368;
    private View view2131428065;

    @UiThread
    public OntAssetDetailActivity_ViewBinding(OntAssetDetailActivity target) {
        // The one-argument form binds against the window's decor view, so the activity's content
        // has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OntAssetDetailActivity_ViewBinding(final OntAssetDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type fails here with an error naming the field, so a
        // layout change surfaces at bind time rather than later as a null field.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
        target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
        // Views that also carry a click handler are found first as plain views and cast afterward,
        // because the same reference has to receive the listener.
        view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
        target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
        view2131428131 = view;
        // Butter Knife's DebouncingOnClickListener ignores further clicks until its reset is
        // posted to the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
        target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
        view2131428368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mAssetdetailRlv = Utils.findRequiredViewAsType(source, R.id.assetdetail_rlv, "field 'mAssetdetailRlv'", RecyclerView.class);
        // The refresh layout and the recycler view bound here are the ones initViews sets up for
        // paging.
        target.mAssetdetailSrl = Utils.findRequiredViewAsType(source, R.id.assetdetail_srl, "field 'mAssetdetailSrl'", SmartRefreshLayout.class);
        target.mItemWalletPriceTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_price_tv, "field 'mItemWalletPriceTv'", AppCompatTextView.class);
        target.mItemWalletRoseTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_tv, "field 'mItemWalletRoseTv'", AppCompatTextView.class);
        target.mItemWalletRoseIv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_iv, "field 'mItemWalletRoseIv'", AppCompatImageView.class);
        target.mItemWalletExchangeTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_exchange_tv, "field 'mItemWalletExchangeTv'", AppCompatTextView.class);
        target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        target.mAssetdetailHeaderLl = Utils.findRequiredViewAsType(source, R.id.assetdetail_header_ll, "field 'mAssetdetailHeaderLl'", LinearLayout.class);
        target.mRecentTransactionRecordsTv = Utils.findRequiredViewAsType(source, R.id.recent_transaction_records_tv, "field 'mRecentTransactionRecordsTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.ontassetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
        target.mMarketLl = Utils.castView(view, R.id.ontassetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
        view2131428065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The toolbar image is bound under toolbar_add_iv and later receives the token icon.
        target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OntAssetDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that any later call hits the check above.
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

        // The listeners are removed from the saved views, because the activity's own fields have
        // already been set to null.
        view2131428131.setOnClickListener(null);
        view2131428131 = null;
        view2131428368.setOnClickListener(null);
        view2131428368 = null;
        view2131428065.setOnClickListener(null);
        view2131428065 = null;
    }
}
