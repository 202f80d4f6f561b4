/*
 * Connects DaldalinTransactionDetailActivity to its inflated layout. The constructor looks up each
 * view by resource id, casts it to the field's declared type and stores it on the activity, so any
 * id missing from the layout, or any view of the wrong type, makes binding fail at once. The four
 * clickable views are also kept here so their listeners can be removed later. unbind clears every
 * field on the activity and detaches those listeners, which also drops the listeners' hold on the
 * activity.
 */
package com.melnetix.module.daldalin.ui.activity.assets;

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
 * Binds the layout views of DaldalinTransactionDetailActivity into its fields and wires four of
 * them to its onViewClicked. An instance serves one bind, and unbind may run only once.
 */
public class DaldalinTransactionDetailActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind so the activity's fields can be cleared; null afterwards marks the binding
     * as released.
     */
    private DaldalinTransactionDetailActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these four views; none of them is
     * read anywhere else.
     */
    private View fromAddressView;
    private View toAddressView;
    private View txHashView;
    private View etherscanView;

    @UiThread
    public DaldalinTransactionDetailActivity_ViewBinding(DaldalinTransactionDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaldalinTransactionDetailActivity_ViewBinding(final DaldalinTransactionDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, which is looked up untyped, cast into its field, saved,
        // and then given a listener.
        View view;
        // A missing id fails with an exception whose message includes the quoted field
        // description, which is what the string argument is for.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
        target.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
        target.mTransdetailStatusTv = Utils.findRequiredViewAsType(source, R.id.transdetail_status_tv, "field 'mTransdetailStatusTv'", AppCompatTextView.class);
        // The description names both the field and the handler, so a missing view reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv' and method 'onViewClicked'");
        target.mTransdetailFromaddressTv = Utils.castView(view, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
        fromAddressView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged, so onViewClicked has to tell the
                // four sources apart from the view it receives.
                target.onViewClicked(v);
            }
        });
        target.mTransdetailFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_iv, "field 'mTransdetailFromheaderimgIv'", AppCompatImageView.class);
        target.mTransdetailFromnameTv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv' and method 'onViewClicked'");
        target.mTransdetailToaddressTv = Utils.castView(view, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv'", AppCompatTextView.class);
        toAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
        txHashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The explorer row is bound as a LinearLayout rather than a text view, but it is wired to
        // onViewClicked the same way.
        view = Utils.findRequiredView(source, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl' and method 'onViewClicked'");
        target.mTransdetailEtherscanLl = Utils.castView(view, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl'", LinearLayout.class);
        etherscanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The from and to rows are plain containers with no listeners, so unbind only nulls their
        // fields.
        target.mTransdetailFromLl = Utils.findRequiredViewAsType(source, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'", LinearLayout.class);
        target.mTransdetailToLl = Utils.findRequiredViewAsType(source, R.id.transdetail_to_ll, "field 'mTransdetailToLl'", LinearLayout.class);
        target.mTransdetailAliasTv = Utils.findRequiredViewAsType(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
        // Each side has two header image fields under separate ids: an AppCompatImageView above
        // and this CircleImageView.
        target.mTransdetailFromheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_civ, "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
        target.mTransdetailToheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_toheaderimg_civ, "field 'mTransdetailToheaderimgCiv'", CircleImageView.class);
        target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.transdetail_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
        // The block list and the banner are only stored here; no adapter or banner setup happens
        // in this binding.
        target.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
        target.mTransferSuccessBanner = Utils.findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DaldalinTransactionDetailActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field writes, so the guard above trips on every later call.
        this.target = null;

        // Nulling the activity's fields means the activity no longer refers to these views once
        // they are unbound.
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

        // Listeners are removed through the saved views rather than the activity fields, which
        // were already nulled above. Removing them also releases the anonymous listeners'
        // reference to target.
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
