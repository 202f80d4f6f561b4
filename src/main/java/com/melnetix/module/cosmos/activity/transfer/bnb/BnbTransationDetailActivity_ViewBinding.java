/*
 * Connects the fields of a BnbTransationDetailActivity to the views in its layout and later
 * disconnects them. The constructor looks up each view by resource id, stores it in the activity,
 * and attaches a debounced click listener to four of them: the note, transaction hash, from
 * address and to address. Each of those four clicks goes to the activity's single onViewClicked
 * method. The views that carry listeners are also kept here, so that unbind can nulls the
 * activity's fields and detach those listeners. unbind works only once per binding.
 */
package com.melnetix.module.cosmos.activity.transfer.bnb;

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

import com.melnetix.module.common.widgets.imageview.CircleImageView;

import app.module.common.res.R;

public class BnbTransationDetailActivity_ViewBinding implements Unbinder {
  private BnbTransationDetailActivity target;
  /**
   * These four fields hold the views that received click listeners, so unbind can remove the
   * listeners without looking the views up again.
   */
  private View view2;
  private View view3;
  private View view4;
  private View view5;

  @UiThread
  public BnbTransationDetailActivity_ViewBinding(BnbTransationDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BnbTransationDetailActivity_ViewBinding(final BnbTransationDetailActivity target,
      View source) {
    // Kept so unbind can tell whether this binding is still live.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another class; the quoted text names the field in that message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
    target.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
    target.mTransdetailTimestepTv = Utils.findRequiredViewAsType(source, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
    // The lookup and the cast are separate steps because the same view is both stored in the
    // activity and given a listener.
    view = Utils.findRequiredView(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv' and method 'onViewClicked'");
    target.mTransdetailNoteTv = Utils.castView(view, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
    this.view2 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every bound view calls the same
    // onViewClicked, so the activity must tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransdetailBlockTv = Utils.findRequiredViewAsType(source, R.id.transdetail_block_tv, "field 'mTransdetailBlockTv'", AppCompatTextView.class);
    target.mTransdetailActionTv = Utils.findRequiredViewAsType(source, R.id.transdetail_action_tv, "field 'mTransdetailActionTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv' and method 'onViewClicked'");
    target.mTransdetailTxhashTv = Utils.castView(view, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv'", AppCompatTextView.class);
    this.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransdetailFromLl = Utils.findRequiredViewAsType(source, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'", LinearLayout.class);
    target.mTransdetailToLl = Utils.findRequiredViewAsType(source, R.id.transdetail_to_ll, "field 'mTransdetailToLl'", LinearLayout.class);
    target.mTransdetailAliasTv = Utils.findRequiredViewAsType(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
    target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.transdetail_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv' and method 'onViewClicked'");
    target.mTransdetailFromaddressTv = Utils.castView(view, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
    this.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransdetailFromheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_civ, "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
    target.mTransdetailFromnameTv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv' and method 'onViewClicked'");
    target.mTransdetailToaddressTv = Utils.castView(view, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv'", AppCompatTextView.class);
    this.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransdetailToheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_toheaderimg_civ, "field 'mTransdetailToheaderimgCiv'", CircleImageView.class);
    target.mTransdetailTonameTv = Utils.findRequiredViewAsType(source, R.id.transdetail_toname_tv, "field 'mTransdetailTonameTv'", AppCompatTextView.class);
    // Only this view and the four clickable ones are bound as list or clickable views; the others
    // are plain lookups with no listener.
    target.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BnbTransationDetailActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call sees the binding as already released.
    this.target = null;

    // Nulling each field stops the activity from holding its views once it is unbound.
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

    // The listeners capture target, so leaving them in place would keep the activity reachable
    // through its views. These fields are non-null here because the constructor's required lookups
    // throw rather than return null.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
