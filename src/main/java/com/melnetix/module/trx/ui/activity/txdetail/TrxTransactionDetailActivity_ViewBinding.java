/*
 * Binds the @BindView fields of TrxTransactionDetailActivity to views in its layout and wires the
 * four @OnClick views to onViewClicked. The constructor looks up every view by id under a root
 * view and throws if one is missing or has the wrong type. It keeps the four clickable views so
 * their listeners can be removed later. unbind clears every bound field and those listeners, and
 * it may be called only once for each binding.
 */
package com.melnetix.module.trx.ui.activity.txdetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.imageview.CircleImageView;

import app.wallet.core.res.R;

public class TrxTransactionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind clears it and uses it to detect a second call.
     */
    private TrxTransactionDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it; the next three fields serve the
     * same purpose.
     */
    private View fromaddressView;

    private View toaddressView;

    private View txhashView;

    private View etherscanView;

    @UiThread
    public TrxTransactionDetailActivity_ViewBinding(TrxTransactionDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrxTransactionDetailActivity_ViewBinding(final TrxTransactionDetailActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup: it is found as a plain View, cast separately,
        // then given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id isn't
        // found, and the cast fails when the view has another type.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
        target.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
        target.mTransdetailStatusTv = Utils.findRequiredViewAsType(source, R.id.transdetail_status_tv, "field 'mTransdetailStatusTv'", AppCompatTextView.class);
        // The description names both the field and onViewClicked, so a missing view reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv' and method 'onViewClicked'");
        target.mTransdetailFromaddressTv = Utils.castView(view, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
        fromaddressView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // re-enabled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so onViewClicked can branch on its id.
                target.onViewClicked(clickedView);
            }
        });
        target.mTransdetailFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_iv, "field 'mTransdetailFromheaderimgIv'", AppCompatImageView.class);
        target.mTransdetailFromnameTv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv' and method 'onViewClicked'");
        target.mTransdetailToaddressTv = Utils.castView(view, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv'", AppCompatTextView.class);
        toaddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTransdetailToheaderimgIv = Utils.findRequiredViewAsType(source, R.id.transdetail_toheaderimg_iv, "field 'mTransdetailToheaderimgIv'", AppCompatImageView.class);
        target.mTransdetailTonameTv = Utils.findRequiredViewAsType(source, R.id.transdetail_toname_tv, "field 'mTransdetailTonameTv'", AppCompatTextView.class);
        target.mTransdetailGascostTv = Utils.findRequiredViewAsType(source, R.id.transdetail_gascost_tv, "field 'mTransdetailGascostTv'", AppCompatTextView.class);
        target.mTransdetailTimestepTv = Utils.findRequiredViewAsType(source, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
        target.mTransdetailNoteTv = Utils.findRequiredViewAsType(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
        target.mTransdetailBlockTv = Utils.findRequiredViewAsType(source, R.id.transdetail_block_tv, "field 'mTransdetailBlockTv'", AppCompatTextView.class);
        target.mTransdetailActionTv = Utils.findRequiredViewAsType(source, R.id.transdetail_action_tv, "field 'mTransdetailActionTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv' and method 'onViewClicked'");
        target.mTransdetailTxhashTv = Utils.castView(view, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv'", AppCompatTextView.class);
        txhashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The explorer link row is wired to onViewClicked in the same way as the three text views
        // above.
        view = Utils.findRequiredView(source, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl' and method 'onViewClicked'");
        target.mTransdetailEtherscanLl = Utils.castView(view, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl'", LinearLayout.class);
        etherscanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining fields have no click handling and are only looked up and cast.
        target.mTransdetailFromLl = Utils.findRequiredViewAsType(source, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'", LinearLayout.class);
        target.mTransdetailToLl = Utils.findRequiredViewAsType(source, R.id.transdetail_to_ll, "field 'mTransdetailToLl'", LinearLayout.class);
        target.mTransdetailAliasTv = Utils.findRequiredViewAsType(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
        target.mTransdetailFromheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_civ, "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
        target.mTransdetailToheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_toheaderimg_civ, "field 'mTransdetailToheaderimgCiv'", CircleImageView.class);
        target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.transdetail_neo_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
        target.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
        target.mTransferSuccessBanner = Utils.findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrxTransactionDetailActivity target = this.target;
        // A second unbind fails here rather than writing nulls into a target that is no longer
        // tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above trips on any later call.
        this.target = null;

        // From here on, any use of the bound fields from the activity sees null.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mTransdetailBalanceTv = null;
        target.mTransdetailMoneyTv = null;
        target.mTransdetailStatusTv = null;
        target.mTransdetailFromaddressTv = null;
        target.mTransdetailFromheaderimgIv = null;
        target.mTransdetailFromnameTv = null;
        target.mTransdetailToaddressTv = null;
        target.mTransdetailToheaderimgIv = null;
        target.mTransdetailTonameTv = null;
        target.mTransdetailGascostTv = null;
        target.mTransdetailTimestepTv = null;
        target.mTransdetailNoteTv = null;
        target.mTransdetailBlockTv = null;
        target.mTransdetailActionTv = null;
        target.mTransdetailTxhashTv = null;
        target.mTransdetailEtherscanLl = null;
        target.mTransdetailFromLl = null;
        target.mTransdetailToLl = null;
        target.mTransdetailAliasTv = null;
        target.mTransdetailFromheaderimgCiv = null;
        target.mTransdetailToheaderimgCiv = null;
        target.mLogoTv = null;
        target.mTransactionBlockRlv = null;
        target.mTransferSuccessBanner = null;

        // Listeners are removed before the references are dropped, because these views still exist
        // in the layout and would otherwise keep calling onViewClicked.
        fromaddressView.setOnClickListener(null);
        fromaddressView = null;
        toaddressView.setOnClickListener(null);
        toaddressView = null;
        txhashView.setOnClickListener(null);
        txhashView = null;
        etherscanView.setOnClickListener(null);
        etherscanView = null;
    }
}
