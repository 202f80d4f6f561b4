/*
 * Binds the views of PelvofenTransationDetailActivity's layout into its fields and wires click
 * handling, then undoes both on unbind. The constructor looks up every view by id and casts it to
 * the field's type. Four text views (note, transaction hash, from address, to address) also get
 * click listeners that all call target.onViewClicked, which must tell them apart by the clicked
 * view. Those four views are kept here so unbind can remove their listeners after clearing every
 * field on the activity. unbind may be called only once per binding.
 */
package com.melnetix.module.pelvofen.activity.assets;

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

import app.kit.core.res.R;

public class PelvofenTransationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private PelvofenTransationDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; the listener holds the final target
   * reference, so leaving it attached would keep the activity reachable from the view.
   */
  private View noteView;

  private View txhashView;

  private View fromAddressView;

  private View toAddressView;

  @UiThread
  public PelvofenTransationDetailActivity_ViewBinding(PelvofenTransationDetailActivity target) {
    // With only an activity given, the search root is its window's decor view, which covers every
    // view in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PelvofenTransationDetailActivity_ViewBinding(final PelvofenTransationDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the view found by findRequiredView before the cast,
    // so the same object gets the listener and is stored for unbind.
    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // type; the quoted text names the field in that error message.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
    target.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
    target.mTransdetailTimestepTv = Utils.findRequiredViewAsType(source, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv' and method 'onViewClicked'");
    target.mTransdetailNoteTv = Utils.castView(view, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
    noteView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // the main thread moves on, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransdetailBlockTv = Utils.findRequiredViewAsType(source, R.id.transdetail_block_tv, "field 'mTransdetailBlockTv'", AppCompatTextView.class);
    target.mTransdetailActionTv = Utils.findRequiredViewAsType(source, R.id.transdetail_action_tv, "field 'mTransdetailActionTv'", AppCompatTextView.class);
    // Same pattern as the note view: one lookup gives both the typed field and the view that
    // receives the shared click handler.
    view = Utils.findRequiredView(source, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv' and method 'onViewClicked'");
    target.mTransdetailTxhashTv = Utils.castView(view, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv'", AppCompatTextView.class);
    txhashView = view;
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
    fromAddressView = view;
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
    toAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransdetailToheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_toheaderimg_civ, "field 'mTransdetailToheaderimgCiv'", CircleImageView.class);
    target.mTransdetailTonameTv = Utils.findRequiredViewAsType(source, R.id.transdetail_toname_tv, "field 'mTransdetailTonameTv'", AppCompatTextView.class);
    // The remaining lookups are plain field bindings with no listeners.
    target.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
    target.mTransferSuccessBanner = Utils.findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PelvofenTransationDetailActivity target = this.target;
    // A second unbind fails here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so later calls hit the check above even if a step below throws.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity itself
    // stays alive.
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

    // Removing each listener drops its captured target; the stored view is then released.
    noteView.setOnClickListener(null);
    noteView = null;
    txhashView.setOnClickListener(null);
    txhashView = null;
    fromAddressView.setOnClickListener(null);
    fromAddressView = null;
    toAddressView.setOnClickListener(null);
    toAddressView = null;
  }
}
