/*
 * Binds the asset detail screen's views from a root view onto the activity's fields, and wires
 * three of those views to the activity's single click handler. The constructor looks up each view
 * by id and type. For the three clickable views it does an untyped lookup, a cast into the field,
 * and then keeps the view in its own field so unbind can remove the listener. unbind clears every
 * bound field, drops the listeners and releases the activity. The target reference is the state
 * shared between binding and unbinding, and unbind can succeed only once per binding.
 */
package com.melnetix.module.trx.ui.activity.assetdetail;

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

public class TrxAssetDetailActivity_ViewBinding implements Unbinder {

    private TrxAssetDetailActivity target;
    /**
     * These three fields exist only so unbind can reach the clickable views after the activity's
     * fields have been cleared.
     */
    private View             receivablesBtnView;
    private View             tranferBtnView;
    private View             marketLlView;

    @UiThread
    public TrxAssetDetailActivity_ViewBinding(TrxAssetDetailActivity target) {
        // Binds against the window's decor view, so the activity's content view has to be set
        // already or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrxAssetDetailActivity_ViewBinding(final TrxAssetDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, when the id is missing from the layout or
        // the view has another type, so a layout change breaks here rather than as a null field
        // later.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
        target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
        // The clickable view is found untyped first so the same object can be cast into the field,
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
        target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
        receivablesBtnView = view;
        // All three listeners forward to the one onViewClicked, which must tell the views apart by
        // the view passed in; the debouncing listener ignores a repeat click arriving right after
        // the first.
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
        target.mRecentTransactionRecordsTv = Utils.findRequiredViewAsType(source, R.id.recent_transaction_records_tv, "field 'mRecentTransactionRecordsTv'", AppCompatTextView.class);
        // The market row follows the same pattern with a LinearLayout instead of a button, and its
        // clicks reach the same handler.
        view = Utils.findRequiredView(source, R.id.ontassetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
        target.mMarketLl = Utils.castView(view, R.id.ontassetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
        marketLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFreezeTv = Utils.findRequiredViewAsType(source, R.id.trx_freeze_tv, "field 'mFreezeTv'", AppCompatTextView.class);
        target.mAvaiableTv = Utils.findRequiredViewAsType(source, R.id.trx_avaiable_tv, "field 'mAvaiableTv'", AppCompatTextView.class);
        target.mResourceLl = Utils.findRequiredViewAsType(source, R.id.eos_resources_ll, "field 'mResourceLl'", LinearLayout.class);
        target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrxAssetDetailActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of running the
        // clearing twice.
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
        target.mFreezeTv = null;
        target.mAvaiableTv = null;
        target.mResourceLl = null;
        target.mAssetsTokenIdIv = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so after
        // unbind these views no longer hold a reference to it.
        receivablesBtnView.setOnClickListener(null);
        receivablesBtnView = null;
        tranferBtnView.setOnClickListener(null);
        tranferBtnView = null;
        marketLlView.setOnClickListener(null);
        marketLlView = null;
    }
}
