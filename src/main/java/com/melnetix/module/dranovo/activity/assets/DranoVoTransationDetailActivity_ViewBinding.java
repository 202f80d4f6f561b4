/*
 * Binds the views of DranoVoTransationDetailActivity by id and wires four of them to its
 * onViewClicked handler. The constructor finds every required view in the source hierarchy, casts
 * it to the field's type and stores it on the activity. For the note, hash, from-address and
 * to-address views it also keeps the View itself and installs a debouncing click listener. unbind
 * reverses this: it clears every bound field, removes the four listeners and can run only once.
 */
package com.melnetix.module.dranovo.activity.assets;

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

import app.wallet.core.res.R;

public class DranoVoTransationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private DranoVoTransationDetailActivity target;

  /**
   * Kept so unbind can remove the listener installed on the note view; the next three fields do
   * the same for the hash and address views.
   */
  private View noteView;

  private View txhashView;

  private View fromaddressView;

  private View toaddressView;

  @UiThread
  public DranoVoTransationDetailActivity_ViewBinding(DranoVoTransationDetailActivity target) {
    // With only the activity given, lookups start at the window's decor view, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DranoVoTransationDetailActivity_ViewBinding(final DranoVoTransationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another class, so a layout mismatch fails here rather than as a later null.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
    target.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
    target.mTransdetailTimestepTv = Utils.findRequiredViewAsType(source, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
    // Clickable views are fetched untyped first so the same View can get a listener and be kept,
    // then cast for the field; the description names both the field and the handler for error
    // messages.
    view = Utils.findRequiredView(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv' and method 'onViewClicked'");
    target.mTransdetailNoteTv = Utils.castView(view, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
    noteView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can branch on its id.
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
    // The sender and receiver rows are bound here even though initViews hides both.
    target.mTransdetailFromLl = Utils.findRequiredViewAsType(source, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'", LinearLayout.class);
    target.mTransdetailToLl = Utils.findRequiredViewAsType(source, R.id.transdetail_to_ll, "field 'mTransdetailToLl'", LinearLayout.class);
    target.mTransdetailAliasTv = Utils.findRequiredViewAsType(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
    target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.transdetail_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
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
    target.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
    // The banner is bound last; a missing id anywhere above stops construction before this line.
    target.mTransferSuccessBanner = Utils.findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second unbind sees null and throws
    // IllegalStateException instead of touching released views.
    DranoVoTransationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field holds null after this, so the activity must not touch these views once
    // unbound.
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

    // Listeners are removed through the saved View references, since the activity's fields were
    // already nulled; each reference is then cleared as well.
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
