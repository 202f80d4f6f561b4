/*
 * Binds the asset-detail screen's views to fields of BosAssetDetailActivity and routes three click
 * targets to its onViewClicked. The constructor looks up each view by resource id under a root
 * view, casts it to the field's type and stores it. Later, unbind reverses every assignment and
 * detaches the listeners. The binding keeps the activity reference as its only state, so unbind
 * can run once, and the bound fields are valid only between construction and unbind.
 */
package com.melnetix.module.bos.activity.assets;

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

public class BosAssetDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind treats null here as a second call.
     */
    private BosAssetDetailActivity activity;

    /**
     * Kept only so unbind can remove the click listeners set on these three views.
     */
    private View receivablesBtnView;
    private View tranferBtnView;
    private View marketLlView;

    @UiThread
    public BosAssetDetailActivity_ViewBinding(BosAssetDetailActivity activity) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BosAssetDetailActivity_ViewBinding(final BosAssetDetailActivity mActivity, View view) {
        this.activity = mActivity;

        // A required lookup fails with an error naming the field when the id is absent or the view
        // has another type, so layout and fields must stay in step.
        mActivity.mToolbarTitleTv = Utils.findRequiredViewAsType(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        mActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
        mActivity.mAssetdetailNumberTv = Utils.findRequiredViewAsType(view, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
        mActivity.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(view, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
        // Clickable views are found untyped first, so the same view can be cast into the field,
        // kept for unbind and given a listener.
        View view1 = Utils.findRequiredView(view, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
        mActivity.mReceivablesBtn = Utils.castView(view1, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
        receivablesBtnView = view1;
        // The debouncing listener ignores a click that comes while a previous one is still
        // pending, so a quick double tap calls onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three listeners call the same method, which must tell them apart by the
                // clicked view.
                mActivity.onViewClicked(view);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
        mActivity.mTranferBtn = Utils.castView(view2, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
        tranferBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mActivity.onViewClicked(view);
            }
        });
        mActivity.mItemWalletPriceTv = Utils.findRequiredViewAsType(view, R.id.item_wallet_price_tv, "field 'mItemWalletPriceTv'", AppCompatTextView.class);
        mActivity.mItemWalletRoseTv = Utils.findRequiredViewAsType(view, R.id.item_wallet_rose_tv, "field 'mItemWalletRoseTv'", AppCompatTextView.class);
        mActivity.mItemWalletRoseIv = Utils.findRequiredViewAsType(view, R.id.item_wallet_rose_iv, "field 'mItemWalletRoseIv'", AppCompatImageView.class);
        mActivity.mItemWalletExchangeTv = Utils.findRequiredViewAsType(view, R.id.item_wallet_exchange_tv, "field 'mItemWalletExchangeTv'", AppCompatTextView.class);
        mActivity.mAssetdetailRlv = Utils.findRequiredViewAsType(view, R.id.assetdetail_rlv, "field 'mAssetdetailRlv'", RecyclerView.class);
        mActivity.mAssetdetailSrl = Utils.findRequiredViewAsType(view, R.id.assetdetail_srl, "field 'mAssetdetailSrl'", SmartRefreshLayout.class);
        mActivity.mToolbarActionTv = Utils.findRequiredViewAsType(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        mActivity.mAssetdetailHeaderLl = Utils.findRequiredViewAsType(view, R.id.assetdetail_header_ll, "field 'mAssetdetailHeaderLl'", LinearLayout.class);
        View view3 = Utils.findRequiredView(view, R.id.assetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
        mActivity.mMarketLl = Utils.castView(view3, R.id.assetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
        marketLlView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mActivity.onViewClicked(view);
            }
        });
        mActivity.mEosLiquidTv = Utils.findRequiredViewAsType(view, R.id.eos_liquid_tv, "field 'mEosLiquidTv'", AppCompatTextView.class);
        mActivity.mEosStakedTv = Utils.findRequiredViewAsType(view, R.id.eos_staked_tv, "field 'mEosStakedTv'", AppCompatTextView.class);
        mActivity.mEosRefundTv = Utils.findRequiredViewAsType(view, R.id.eos_refund_tv, "field 'mEosRefundTv'", AppCompatTextView.class);
        mActivity.mEosResourcesLl = Utils.findRequiredViewAsType(view, R.id.eos_resources_ll, "field 'mEosResourcesLl'", LinearLayout.class);
        // The refund button is stored without a click listener in this binding.
        mActivity.mRefundBtn = Utils.findRequiredViewAsType(view, R.id.refund_btn, "field 'mRefundBtn'", AppCompatButton.class);
        mActivity.mEosRefundTimeTv = Utils.findRequiredViewAsType(view, R.id.eos_refundtime_tv, "field 'mEosRefundTimeTv'", AppCompatTextView.class);
        mActivity.mAssetsTokenIdIv = Utils.findRequiredViewAsType(view, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BosAssetDetailActivity mActivity = this.activity;
        // Checking and clearing activity first makes any second unbind throw at once.
        if (mActivity == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Nulling the fields lets the views be released with the layout even if the activity
        // object lives on.
        mActivity.mToolbarTitleTv = null;
        mActivity.mToolbar = null;
        mActivity.mAssetdetailNumberTv = null;
        mActivity.mAssetdetailMoneyTv = null;
        mActivity.mReceivablesBtn = null;
        mActivity.mTranferBtn = null;
        mActivity.mItemWalletPriceTv = null;
        mActivity.mItemWalletRoseTv = null;
        mActivity.mItemWalletRoseIv = null;
        mActivity.mItemWalletExchangeTv = null;
        mActivity.mAssetdetailRlv = null;
        mActivity.mAssetdetailSrl = null;
        mActivity.mToolbarActionTv = null;
        mActivity.mAssetdetailHeaderLl = null;
        mActivity.mMarketLl = null;
        mActivity.mEosLiquidTv = null;
        mActivity.mEosStakedTv = null;
        mActivity.mEosRefundTv = null;
        mActivity.mEosResourcesLl = null;
        mActivity.mRefundBtn = null;
        mActivity.mEosRefundTimeTv = null;
        mActivity.mAssetsTokenIdIv = null;

        // The anonymous listeners capture the activity, so removing them breaks the link from the
        // views back to it; the view references are then dropped too.
        receivablesBtnView.setOnClickListener(null);
        receivablesBtnView = null;
        tranferBtnView.setOnClickListener(null);
        tranferBtnView = null;
        marketLlView.setOnClickListener(null);
        marketLlView = null;
    }
}
