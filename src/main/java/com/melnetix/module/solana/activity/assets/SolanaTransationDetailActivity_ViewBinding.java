/*
 * ButterKnife binding for SolanaTransationDetailActivity. The constructor looks up every bound
 * field by id in the source view and stores it on the activity. Four text views also get click
 * listeners that forward to onViewClicked, and they are kept in fields so unbind can remove those
 * listeners. unbind then clears every bound field and the target, and may be called only once.
 */
package com.melnetix.module.solana.activity.assets;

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

import com.wallet.app.res.R;

public class SolanaTransationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private SolanaTransationDetailActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners.
     */
    private View toaddressView;
    private View fromaddressView;
    private View txhashView;
    private View noteView;

    @UiThread
    public SolanaTransationDetailActivity_ViewBinding(SolanaTransationDetailActivity target) {
        // Searches the activity's window decor view, so the layout must already be set on the
        // window or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SolanaTransationDetailActivity_ViewBinding(final SolanaTransationDetailActivity target, View source) {
        this.target = target;

        // Reused temporary for each view that is both a field and a click source.
        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so the layout must contain every bound id.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
        target.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
        target.mTransdetailTimestepTv = Utils.findRequiredViewAsType(source, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
        // The view is found untyped first because it also gets a listener; castView then checks
        // the type for the field.
        view = Utils.findRequiredView(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv' and method 'onViewClicked'");
        target.mTransdetailNoteTv = Utils.castView(view, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
        noteView = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous click is still
        // pending, and passes the clicked view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTransdetailBlockTv = Utils.findRequiredViewAsType(source, R.id.transdetail_block_tv, "field 'mTransdetailBlockTv'", AppCompatTextView.class);
        target.mTransdetailActionTv = Utils.findRequiredViewAsType(source, R.id.transdetail_action_tv, "field 'mTransdetailActionTv'", AppCompatTextView.class);
        // Same pattern for the hash view, so tapping it copies the hash.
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
        // Same pattern for the from-address view.
        view = Utils.findRequiredView(source, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv' and method 'onViewClicked'");
        target.mTransdetailFromaddressTv = Utils.castView(view, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
        fromaddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTransdetailFromheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_civ, "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
        target.mTransdetailFromnameTv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv'", AppCompatTextView.class);
        // Same pattern for the to-address view; it is bound and clickable even though its row is
        // hidden in initViews.
        view = Utils.findRequiredView(source, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv' and method 'onViewClicked'");
        target.mTransdetailToaddressTv = Utils.castView(view, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv'", AppCompatTextView.class);
        toaddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTransdetailToheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_toheaderimg_civ, "field 'mTransdetailToheaderimgCiv'", CircleImageView.class);
        target.mTransdetailTonameTv = Utils.findRequiredViewAsType(source, R.id.transdetail_toname_tv, "field 'mTransdetailTonameTv'", AppCompatTextView.class);
        // The grid and the banner are plain lookups; the activity sets their listeners, not this
        // binding.
        target.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
        target.mTransferSuccessBanner = Utils.findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the field is nulled, so a second call throws
        // instead of clearing twice.
        SolanaTransationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer refers to views after unbinding; code
        // that uses these fields afterwards sees null.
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

        // Removing each listener breaks the link from the view to the anonymous listener that
        // holds target. The constructor sets these four fields, so they are non-null on the first
        // unbind.
        noteView.setOnClickListener(null);
        noteView = null;
        txhashView.setOnClickListener(null);
        txhashView = null;
        fromaddressView.setOnClickListener(null);
        fromaddressView = null;
        toaddressView.setOnClickListener(null);
        toaddressView = null;
    }
}
