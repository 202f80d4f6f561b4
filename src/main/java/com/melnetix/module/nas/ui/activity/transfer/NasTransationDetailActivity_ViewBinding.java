/*
 * Connects NasTransationDetailActivity to its layout views. The constructor finds each view by id
 * under a root view, casts it to the field's type and assigns it to the activity. Four clickable
 * views also get a debounced listener that forwards to the activity's onViewClicked, and those
 * views are kept in fields. unbind nulls every assigned field and removes those listeners. A
 * second unbind throws because the target has already been cleared.
 */
package com.melnetix.module.nas.ui.activity.transfer;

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

/**
 * Must be unbound once the activity's views are no longer used, because it holds the activity
 * until unbind.
 */
public class NasTransationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private NasTransationDetailActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View fromAddressView;
    private View toAddressView;
    private View txHashView;
    private View etherscanView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    @UiThread
    public NasTransationDetailActivity_ViewBinding(NasTransationDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NasTransationDetailActivity_ViewBinding(final NasTransationDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field, when the id is absent under the root.
        // castView throws when the view is not of the expected type.
        view = Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'");
        target.mToolbarTitleTv = Utils.castView(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = Utils.castView(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'");
        target.mTransdetailBalanceTv = Utils.castView(view, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'");
        target.mTransdetailMoneyTv = Utils.castView(view, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_status_tv, "field 'mTransdetailStatusTv'");
        target.mTransdetailStatusTv = Utils.castView(view, R.id.transdetail_status_tv, "field 'mTransdetailStatusTv'", AppCompatTextView.class);
        // This id backs both a field and the onViewClicked handler, so the view is also kept and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv' and method 'onViewClicked'");
        target.mTransdetailFromaddressTv = Utils.castView(view, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
        fromAddressView = view;
        // The debouncing listener drops taps that arrive before it re-enables itself, then passes
        // the view to the activity's single handler, which dispatches by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.transdetail_fromheaderimg_iv, "field 'mTransdetailFromheaderimgIv'");
        target.mTransdetailFromheaderimgIv = Utils.castView(view, R.id.transdetail_fromheaderimg_iv, "field 'mTransdetailFromheaderimgIv'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv'");
        target.mTransdetailFromnameTv = Utils.castView(view, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv'", AppCompatTextView.class);
        // The recipient address follows the same field-plus-listener pattern as the sender
        // address.
        view = Utils.findRequiredView(source, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv' and method 'onViewClicked'");
        target.mTransdetailToaddressTv = Utils.castView(view, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv'", AppCompatTextView.class);
        toAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.transdetail_toheaderimg_iv, "field 'mTransdetailToheaderimgIv'");
        target.mTransdetailToheaderimgIv = Utils.castView(view, R.id.transdetail_toheaderimg_iv, "field 'mTransdetailToheaderimgIv'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_toname_tv, "field 'mTransdetailTonameTv'");
        target.mTransdetailTonameTv = Utils.castView(view, R.id.transdetail_toname_tv, "field 'mTransdetailTonameTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_gascost_tv, "field 'mTransdetailGascostTv'");
        target.mTransdetailGascostTv = Utils.castView(view, R.id.transdetail_gascost_tv, "field 'mTransdetailGascostTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'");
        target.mTransdetailTimestepTv = Utils.castView(view, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'");
        target.mTransdetailNoteTv = Utils.castView(view, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_block_tv, "field 'mTransdetailBlockTv'");
        target.mTransdetailBlockTv = Utils.castView(view, R.id.transdetail_block_tv, "field 'mTransdetailBlockTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_action_tv, "field 'mTransdetailActionTv'");
        target.mTransdetailActionTv = Utils.castView(view, R.id.transdetail_action_tv, "field 'mTransdetailActionTv'", AppCompatTextView.class);
        // The hash view follows the same pattern, and a tap on it copies the hash in the activity.
        view = Utils.findRequiredView(source, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv' and method 'onViewClicked'");
        target.mTransdetailTxhashTv = Utils.castView(view, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv'", AppCompatTextView.class);
        txHashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The explorer row is a container bound as a LinearLayout, yet it forwards clicks like the
        // text views.
        view = Utils.findRequiredView(source, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl' and method 'onViewClicked'");
        target.mTransdetailEtherscanLl = Utils.castView(view, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl'", LinearLayout.class);
        etherscanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views from here on are bound as fields only and get no listeners.
        view = Utils.findRequiredView(source, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'");
        target.mTransdetailFromLl = Utils.castView(view, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.transdetail_to_ll, "field 'mTransdetailToLl'");
        target.mTransdetailToLl = Utils.castView(view, R.id.transdetail_to_ll, "field 'mTransdetailToLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'");
        target.mTransdetailAliasTv = Utils.castView(view, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
        // The circle avatars are cast to the custom CircleImageView type, so the layout must use
        // that class for these ids.
        view = Utils.findRequiredView(source, R.id.transdetail_fromheaderimg_civ, "field 'mTransdetailFromheaderimgCiv'");
        target.mTransdetailFromheaderimgCiv = Utils.castView(view, R.id.transdetail_fromheaderimg_civ, "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_toheaderimg_civ, "field 'mTransdetailToheaderimgCiv'");
        target.mTransdetailToheaderimgCiv = Utils.castView(view, R.id.transdetail_toheaderimg_civ, "field 'mTransdetailToheaderimgCiv'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_logo_tv, "field 'mLogoTv'");
        target.mLogoTv = Utils.castView(view, R.id.transdetail_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
        // The explorer grid and the banner are the last views bound. The activity configures both
        // in initViews.
        view = Utils.findRequiredView(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'");
        target.mTransactionBlockRlv = Utils.castView(view, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'");
        target.mTransferSuccessBanner = Utils.castView(view, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NasTransationDetailActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call fails the check above.
        this.target = null;

        // After this point the activity must not touch its bound views, since every field becomes
        // null.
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

        // Removing the listeners stops these views from holding the activity through the
        // forwarding listener, which captured it.
        fromAddressView.setOnClickListener(null);
        fromAddressView = null;
        toAddressView.setOnClickListener(null);
        toAddressView = null;
        txHashView.setOnClickListener(null);
        txHashView = null;
        etherscanView.setOnClickListener(null);
        etherscanView = null;
    }
}
