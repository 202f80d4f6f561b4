/*
 * Connects EosTransationDetailActivity's annotated fields to the views in its layout and routes
 * taps on four of them to onViewClicked. The constructor looks up every id in the given source
 * view, throwing if one is missing or of the wrong type. It also keeps the four clickable views so
 * unbind can strip their listeners. unbind nulls every field and listener and may run only once
 * per binding; a second call throws.
 */
package com.melnetix.module.eos.activity.transfer;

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

import app.wallet.modules.eos.R;

public class EosTransationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it first and uses it as the already-cleared check.
     */
    private EosTransationDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener set on each of these views.
     */
    private View txhashView;
    private View noteView;
    private View fromnameView;
    private View tonameView;

    @UiThread
    public EosTransationDetailActivity_ViewBinding(EosTransationDetailActivity target) {
        // Searches the activity's whole window, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EosTransationDetailActivity_ViewBinding(final EosTransationDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; each lookup is copied into its field and its
        // saved reference before the next one overwrites it.
        View view;
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
        target.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
        target.mTransdetailTimestepTv = Utils.findRequiredViewAsType(source, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
        // The view is looked up untyped and cast separately because the same reference is stored
        // in the field and also given a click listener.
        view = Utils.findRequiredView(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv' and method 'onViewClicked'");
        target.mTransdetailNoteTv = Utils.castView(view, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
        noteView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap copies once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on unchanged, and onViewClicked tells the four apart
                // by its id.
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
        target.mTransdetailFromLl = Utils.findRequiredViewAsType(source, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'", LinearLayout.class);
        target.mTransdetailToLl = Utils.findRequiredViewAsType(source, R.id.transdetail_to_ll, "field 'mTransdetailToLl'", LinearLayout.class);
        target.mTransdetailAliasTv = Utils.findRequiredViewAsType(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
        target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.transdetail_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
        target.mTransdetailFromaddressTv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
        target.mTransdetailFromheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_civ, "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv' and method 'onViewClicked'");
        target.mTransdetailFromnameTv = Utils.castView(view, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv'", AppCompatTextView.class);
        fromnameView = view;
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
        tonameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Fields without a click handler use a single typed lookup; the description string names
        // the field in the error when the id is missing or the type differs.
        target.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
        target.mTransferSuccessBanner = Utils.findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EosTransationDetailActivity target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before touching the fields means the binding counts as cleared even if a
        // later step in unbind throws.
        this.target = null;

        // Any access to these views after unbind finds null rather than a detached view.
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
        target.mTransferSuccessBanner = null;

        // Listeners are removed so these views no longer hold a reference back to the activity
        // through onViewClicked.
        noteView.setOnClickListener(null);
        noteView = null;
        txhashView.setOnClickListener(null);
        txhashView = null;
        fromnameView.setOnClickListener(null);
        fromnameView = null;
        tonameView.setOnClickListener(null);
        tonameView = null;
    }
}
