/*
 * Looks up each view of the transaction detail screen under a root view, stores it in the matching
 * field of the target activity, and sends clicks on four text views (note, tx hash, sender name
 * and receiver name) to the activity's onViewClicked. Each lookup is required, so the constructor
 * fails if any id is missing from the layout. The four clickable views are also kept here so
 * unbind can detach their listeners. unbind then nulls every field the constructor set and may run
 * only once per binding.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.imageview.CircleImageView;

import app.common.res.generated.R;

public class SecretNetworkTransationDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields get filled; set to null by unbind, which is how a second unbind call
     * is detected.
     */
    private SecretNetworkTransationDetailActivity target;

    /**
     * The four clickable views are held here because unbind nulls the activity's fields before it
     * removes their listeners.
     */
    private View noteView;
    private View txhashView;
    private View fromNameView;
    private View toNameView;

    @UiThread
    public SecretNetworkTransationDetailActivity_ViewBinding(SecretNetworkTransationDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecretNetworkTransationDetailActivity_ViewBinding(final SecretNetworkTransationDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped first so the same instance can be
        // cast into the activity field, remembered here and given a listener.
        View view;
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
        target.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
        target.mTransdetailTimestepTv = Utils.findRequiredViewAsType(source, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
        // Butter Knife's findRequiredView throws IllegalStateException if the id is absent, and
        // the description string names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv' and method 'onViewClicked'");
        target.mTransdetailNoteTv = Utils.castView(view, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
        noteView = view;
        // The debouncing listener ignores further clicks until the main looper resets it, so a
        // fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same handler and pass the clicked view, so that one
                // method gets each of the four taps.
                target.onViewClicked(clicked);
            }
        });
        target.mTransdetailBlockTv = Utils.findRequiredViewAsType(source, R.id.transdetail_block_tv, "field 'mTransdetailBlockTv'", AppCompatTextView.class);
        target.mTransdetailActionTv = Utils.findRequiredViewAsType(source, R.id.transdetail_action_tv, "field 'mTransdetailActionTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv' and method 'onViewClicked'");
        target.mTransdetailTxhashTv = Utils.castView(view, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv'", AppCompatTextView.class);
        txhashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The from and to layouts are bound but get no listener; only their inner name views are
        // clickable.
        target.mTransdetailFromLl = Utils.findRequiredViewAsType(source, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'", LinearLayout.class);
        target.mTransdetailToLl = Utils.findRequiredViewAsType(source, R.id.transdetail_to_ll, "field 'mTransdetailToLl'", LinearLayout.class);
        target.mTransdetailAliasTv = Utils.findRequiredViewAsType(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
        target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.transdetail_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
        target.mTransdetailFromaddressTv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
        target.mTransdetailFromheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_civ, "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv' and method 'onViewClicked'");
        target.mTransdetailFromnameTv = Utils.castView(view, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv'", AppCompatTextView.class);
        fromNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTransdetailToaddressTv = Utils.findRequiredViewAsType(source, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv'", AppCompatTextView.class);
        target.mTransdetailToheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_toheaderimg_civ, "field 'mTransdetailToheaderimgCiv'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_toname_tv, "field 'mTransdetailTonameTv' and method 'onViewClicked'");
        target.mTransdetailTonameTv = Utils.castView(view, R.id.transdetail_toname_tv, "field 'mTransdetailTonameTv'", AppCompatTextView.class);
        toNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound only as a field; any adapter or layout manager for this list is left to the
        // activity.
        target.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
        target.mTransdetailStatusTv = Utils.findRequiredViewAsType(source, R.id.transdetail_status_tv, "field 'mTransdetailStatusTv'", AppCompatTextView.class);
        target.mTransdetailStatusLl = Utils.findRequiredViewAsType(source, R.id.transdetail_status_ll, "field 'mTransdetailStatusLl'", LinearLayout.class);
        // Last lookup; if any earlier required view is missing, the constructor throws before
        // reaching here and the binding is left partly filled.
        target.mTransferSuccessBanner = Utils.findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so this binding's reference can be cleared at once, while the
        // activity's fields are still reached through the copy.
        SecretNetworkTransationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes any later unbind call hit the exception above.
        this.target = null;

        // Nulling every bound field drops the activity's references to the views, so it can't hold
        // on to a view tree that has been torn down.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mTransdetailBalanceTv = null;
        target.mTransdetailMoneyTv = null;
        target.mTransdetailTimestepTv = null;
        target.mTransdetailNoteTv = null;
        target.mTransdetailBlockTv = null;
        target.mTransdetailActionTv = null;
        target.mTransdetailTxhashTv = null;
        target.mTransdetailFromLl = null;
        target.mTransdetailToLl = null;
        target.mTransdetailAliasTv = null;
        target.mLogoTv = null;
        target.mTransdetailFromaddressTv = null;
        target.mTransdetailFromheaderimgCiv = null;
        target.mTransdetailFromnameTv = null;
        target.mTransdetailToaddressTv = null;
        target.mTransdetailToheaderimgCiv = null;
        target.mTransdetailTonameTv = null;
        target.mTransactionBlockRlv = null;
        target.mTransdetailStatusTv = null;
        target.mTransdetailStatusLl = null;
        target.mTransferSuccessBanner = null;

        // Each listener captures the activity, so clearing it breaks the view to listener to
        // activity chain before the stored view reference is dropped.
        noteView.setOnClickListener(null);
        noteView = null;
        txhashView.setOnClickListener(null);
        txhashView = null;
        fromNameView.setOnClickListener(null);
        fromNameView = null;
        toNameView.setOnClickListener(null);
        toNameView = null;
    }
}
