/*
 * Binds the activity's view fields by looking up each id under a root view and casting it to the
 * field's type. It also routes clicks on five views to the activity's onViewClicked. Construction
 * must come after the layout is inflated, because every lookup is required and ButterKnife's Utils
 * throws when an id is missing or a view has the wrong type. unbind nulls the fields and removes
 * the click listeners, and it may be called only once per binding.
 */
package com.melnetix.module.arbitrum.ui.activity.assets;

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

import com.melnetix.module.arbitrum.R;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

public class ArbitrumAssetDetailActivity_ViewBinding implements Unbinder
{
    /**
     * Activity being bound. It is non-null from construction until unbind, which uses null to
     * detect a second call.
     */
    private ArbitrumAssetDetailActivity target;

    /**
     * The five clickable views are kept so unbind can remove their listeners, including swap and
     * bridge, which have no field in the activity.
     */
    private View receivablesView;
    private View tranferView;
    private View marketView;
    private View swapView;
    private View bridgeView;


    @UiThread
    public ArbitrumAssetDetailActivity_ViewBinding(ArbitrumAssetDetailActivity obj)
    {
        // Uses the window's decor view as root, so the layout must already be set on the window.
        this(obj, obj.getWindow().getDecorView());
    }


    @UiThread
    public ArbitrumAssetDetailActivity_ViewBinding(final ArbitrumAssetDetailActivity arbitrumAssetDetailActivity, View view) {

        target = arbitrumAssetDetailActivity;
        arbitrumAssetDetailActivity.mToolbarTitleTv = Utils.findRequiredViewAsType(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        arbitrumAssetDetailActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.assetdetail_toolbar, "field 'mToolbar'", Toolbar.class);
        arbitrumAssetDetailActivity.mAssetdetailNumberTv = Utils.findRequiredViewAsType(view, R.id.assetdetail_number_tv, "field 'mAssetdetailNumberTv'", AppCompatTextView.class);
        arbitrumAssetDetailActivity.mAssetdetailMoneyTv = Utils.findRequiredViewAsType(view, R.id.assetdetail_money_tv, "field 'mAssetdetailMoneyTv'", AppCompatTextView.class);
        // The description text only appears in the exception message when the view is missing or
        // mistyped.
        View recView = Utils.findRequiredView(view, R.id.receivables_btn, "field 'mReceivablesBtn' and method 'onViewClicked'");
        arbitrumAssetDetailActivity.mReceivablesBtn = Utils.castView(recView, R.id.receivables_btn, "field 'mReceivablesBtn'", AppCompatButton.class);
        receivablesView = recView;
        // The debouncing listener ignores a click that follows another before the main thread
        // re-enables clicks, so a quick double tap calls onViewClicked once.
        recView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                // Passes the clicked view on so onViewClicked can tell the five sources apart by
                // id.
                arbitrumAssetDetailActivity.onViewClicked(view);
            }
        });
        View traView = Utils.findRequiredView(view, R.id.tranfer_btn, "field 'mTranferBtn' and method 'onViewClicked'");
        arbitrumAssetDetailActivity.mTranferBtn = Utils.castView(traView, R.id.tranfer_btn, "field 'mTranferBtn'", AppCompatButton.class);
        tranferView = traView;
        traView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                arbitrumAssetDetailActivity.onViewClicked(view);
            }
        });
        arbitrumAssetDetailActivity.mAssetdetailRlv = Utils.findRequiredViewAsType(view, R.id.assetdetail_rlv, "field 'mAssetdetailRlv'", RecyclerView.class);
        arbitrumAssetDetailActivity.mAssetdetailSrl = Utils.findRequiredViewAsType(view, R.id.assetdetail_srl, "field 'mAssetdetailSrl'", SmartRefreshLayout.class);
        arbitrumAssetDetailActivity.mItemWalletPriceTv = Utils.findRequiredViewAsType(view, R.id.item_wallet_price_tv, "field 'mItemWalletPriceTv'", AppCompatTextView.class);
        arbitrumAssetDetailActivity.mItemWalletRoseTv = Utils.findRequiredViewAsType(view, R.id.item_wallet_rose_tv, "field 'mItemWalletRoseTv'", AppCompatTextView.class);
        arbitrumAssetDetailActivity.mItemWalletRoseIv = Utils.findRequiredViewAsType(view, R.id.item_wallet_rose_iv, "field 'mItemWalletRoseIv'", AppCompatImageView.class);
        arbitrumAssetDetailActivity.mItemWalletExchangeTv = Utils.findRequiredViewAsType(view, R.id.item_wallet_exchange_tv, "field 'mItemWalletExchangeTv'", AppCompatTextView.class);
        arbitrumAssetDetailActivity.mToolbarActionTv = Utils.findRequiredViewAsType(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        arbitrumAssetDetailActivity.mAssetdetailHeaderLl = Utils.findRequiredViewAsType(view, R.id.assetdetail_header_ll, "field 'mAssetdetailHeaderLl'", LinearLayout.class);
        // The market row is both a field and a click source. Its click opens the token's detail
        // page when the token has a URL.
        View marView = Utils.findRequiredView(view, R.id.assetdetail_market_ll, "field 'mMarketLl' and method 'onViewClicked'");
        arbitrumAssetDetailActivity.mMarketLl = Utils.castView(marView, R.id.assetdetail_market_ll, "field 'mMarketLl'", LinearLayout.class);
        marketView = marView;
        marView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                arbitrumAssetDetailActivity.onViewClicked(view);
            }
        });
        arbitrumAssetDetailActivity.mAssetsTokenIdIv = Utils.findRequiredViewAsType(view, R.id.toolbar_add_iv, "field 'mAssetsTokenIdIv'", AppCompatImageView.class);
        arbitrumAssetDetailActivity.mEvmHeaderLl = Utils.findRequiredViewAsType(view, R.id.evm_header_ll, "field 'mEvmHeaderLl'", LinearLayout.class);
        // Bound only for its click, so nothing is assigned to the activity.
        View swView = Utils.findRequiredView(view, R.id.evm_swap_ll, "method 'onViewClicked'");
        swapView = swView;
        swView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                arbitrumAssetDetailActivity.onViewClicked(view);
            }
        });
        View bridView = Utils.findRequiredView(view, R.id.evm_bridge_ll, "method 'onViewClicked'");
        bridgeView = bridView;
        bridView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                arbitrumAssetDetailActivity.onViewClicked(view);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind()
    {
        ArbitrumAssetDetailActivity data = target;
        // A second call throws, since the first call cleared target.
        if(data == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // Cleared first, so a repeat call fails even if a later step in this call throws.
            target = null;
            data.mToolbarTitleTv = null;
            data.mToolbar = null;
            data.mAssetdetailNumberTv = null;
            data.mAssetdetailMoneyTv = null;
            data.mReceivablesBtn = null;
            data.mTranferBtn = null;
            data.mAssetdetailRlv = null;
            data.mAssetdetailSrl = null;
            data.mItemWalletPriceTv = null;
            data.mItemWalletRoseTv = null;
            data.mItemWalletRoseIv = null;
            data.mItemWalletExchangeTv = null;
            data.mToolbarActionTv = null;
            data.mAssetdetailHeaderLl = null;
            data.mMarketLl = null;
            data.mAssetsTokenIdIv = null;
            data.mEvmHeaderLl = null;
            // Each anonymous listener holds the activity, so removing them stops the views from
            // keeping a destroyed activity reachable.
            receivablesView.setOnClickListener(null);
            tranferView.setOnClickListener(null);
            marketView.setOnClickListener(null);
            swapView.setOnClickListener(null);
            bridgeView.setOnClickListener(null);
            // The references are dropped only after their listeners are removed, since the removal
            // calls above need them.
            swapView = null;
            bridgeView = null;
            receivablesView = null;
            tranferView = null;
            marketView = null;
            return;
        }
    }

}
