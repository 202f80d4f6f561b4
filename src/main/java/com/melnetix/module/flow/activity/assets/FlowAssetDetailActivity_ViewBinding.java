/*
 * Binds the asset detail activity's fields to views found in its layout and routes clicks on the
 * receive button, the transfer button and the market row to onViewClicked. The constructor looks
 * up every field by id and fails fast if a view is missing or of the wrong type. It keeps the
 * three clickable views so that unbind can later detach their listeners. unbind clears every bound
 * field and those listeners, and it may run only once.
 */
package com.melnetix.module.flow.activity.assets;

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

import app.wallet.module.flow.R;

public class FlowAssetDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private FlowAssetDetailActivity target;
    /**
     * The three saved views are kept only so unbind can remove the click listeners set on them.
     */
    private View receivablesBtnView;
    private View transferBtnView;
    private View marketLayoutView;

    @UiThread
    public FlowAssetDetailActivity_ViewBinding(FlowAssetDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a second call finds
        // null and throws.
        FlowAssetDetailActivity bindingTarget = target;
        if (bindingTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Nulling these fields drops the activity's references to its views.
        bindingTarget.mToolbarTitleTv = null;
        bindingTarget.mToolbar = null;
        bindingTarget.mAssetdetailNumberTv = null;
        bindingTarget.mAssetdetailMoneyTv = null;
        bindingTarget.mReceivablesBtn = null;
        bindingTarget.mTranferBtn = null;
        bindingTarget.mItemWalletPriceTv = null;
        bindingTarget.mItemWalletRoseTv = null;
        bindingTarget.mItemWalletRoseIv = null;
        bindingTarget.mItemWalletExchangeTv = null;
        bindingTarget.mToolbarActionTv = null;
        bindingTarget.mMarketLl = null;
        bindingTarget.mEosResourcesLl = null;
        bindingTarget.mEosLiquidTv = null;
        bindingTarget.mEosStakedTv = null;
        bindingTarget.mEosRefundTv = null;
        bindingTarget.mEosLiquidTitleTv = null;
        bindingTarget.mEosStakedTitle = null;
        bindingTarget.mEosRefundTitleTv = null;
        bindingTarget.mAssetdetailRlv = null;
        bindingTarget.mAssetdetailSrl = null;
        bindingTarget.mEosStakedLl = null;
        bindingTarget.mEosRefundLl = null;
        bindingTarget.mView_2 = null;
        bindingTarget.mAssetsTokenIdIv = null;

        // Each anonymous listener captured the activity. Removing the listeners before dropping
        // the saved views keeps those views from holding the activity.
        receivablesBtnView.setOnClickListener(null);
        receivablesBtnView = null;
        transferBtnView.setOnClickListener(null);
        transferBtnView = null;
        marketLayoutView.setOnClickListener(null);
        marketLayoutView = null;
    }

    @UiThread
    public FlowAssetDetailActivity_ViewBinding(FlowAssetDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAssetdetailNumberTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
        target.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
        // Clickable views are first found as plain Views and then cast for the field. The same
        // View is saved for unbind and given the click listener.
        View view = Utils.findRequiredView(source, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
        target.mReceivablesBtn = Utils.castView(view, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
        receivablesBtnView = view;
        // DebouncingOnClickListener suppresses a rapid second click, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
        target.mTranferBtn = Utils.castView(view, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
        transferBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mItemWalletPriceTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_price_tv, "field 'mItemWalletPriceTv'", AppCompatTextView.class);
        target.mItemWalletRoseTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_tv, "field 'mItemWalletRoseTv'", AppCompatTextView.class);
        target.mItemWalletRoseIv = Utils.findRequiredViewAsType(source, R.id.item_wallet_rose_iv, "field 'mItemWalletRoseIv'", AppCompatImageView.class);
        target.mItemWalletExchangeTv = Utils.findRequiredViewAsType(source, R.id.item_wallet_exchange_tv, "field 'mItemWalletExchangeTv'", AppCompatTextView.class);
        target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.assetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
        target.mMarketLl = Utils.castView(view, R.id.assetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
        marketLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are looked up even though the activity hides some of them later, so the
        // layout must contain all of them.
        target.mEosResourcesLl = Utils.findRequiredViewAsType(source, R.id.eos_resources_ll, "field 'mEosResourcesLl'", LinearLayout.class);
        target.mEosLiquidTv = Utils.findRequiredViewAsType(source, R.id.eos_liquid_tv, "field 'mEosLiquidTv'", AppCompatTextView.class);
        target.mEosStakedTv = Utils.findRequiredViewAsType(source, R.id.eos_staked_tv, "field 'mEosStakedTv'", AppCompatTextView.class);
        target.mEosRefundTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_tv, "field 'mEosRefundTv'", AppCompatTextView.class);
        target.mEosLiquidTitleTv = Utils.findRequiredViewAsType(source, R.id.eos_liquid_title_tv, "field 'mEosLiquidTitleTv'", AppCompatTextView.class);
        target.mEosStakedTitle = Utils.findRequiredViewAsType(source, R.id.eos_staked_title, "field 'mEosStakedTitle'", AppCompatTextView.class);
        target.mEosRefundTitleTv = Utils.findRequiredViewAsType(source, R.id.eos_refund_title_tv, "field 'mEosRefundTitleTv'", AppCompatTextView.class);
        target.mAssetdetailRlv = Utils.findRequiredViewAsType(source, R.id.assetdetail_rlv, "field 'mAssetdetailRlv'", RecyclerView.class);
        target.mAssetdetailSrl = Utils.findRequiredViewAsType(source, R.id.assetdetail_srl, "field 'mAssetdetailSrl'", SmartRefreshLayout.class);
        target.mEosStakedLl = Utils.findRequiredViewAsType(source, R.id.eos_staked_ll, "field 'mEosStakedLl'", LinearLayout.class);
        target.mEosRefundLl = Utils.findRequiredViewAsType(source, R.id.eos_refund_ll, "field 'mEosRefundLl'", LinearLayout.class);
        // This field is a plain View, so no type cast is needed.
        target.mView_2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mView_2'");
        target.mAssetsTokenIdIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
    }
}
