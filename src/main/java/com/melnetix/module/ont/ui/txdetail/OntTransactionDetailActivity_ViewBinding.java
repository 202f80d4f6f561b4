/*
 * Binds the detail activity's annotated fields and click handler. The constructor finds each view
 * under the given root and assigns it to the target's field; a missing view or a wrong type fails
 * at once with the field named. The four tappable views get listeners that forward to
 * onViewClicked and are kept here so unbind can remove them. unbind must be called at most once:
 * it clears every field and listener, and a second call throws.
 */
package com.melnetix.module.ont.ui.txdetail;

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

public class OntTransactionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the binding as already cleared.
   */
  private OntTransactionDetailActivity target;

  /**
   * Kept, like the next three view fields, only so unbind can remove the click listener it was
   * given.
   */
  private View fromAddressView;

  private View etherscanView;

  private View toAddressView;

  private View txHashView;

  /**
   * Uses the window decor view as the search root, so it must run after the activity has set its
   * content view.
   */
  @UiThread
  public OntTransactionDetailActivity_ViewBinding(OntTransactionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OntTransactionDetailActivity_ViewBinding(final OntTransactionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is absent or the view has another type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
    target.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
    target.mTransdetailStatusTv = Utils.findRequiredViewAsType(source, R.id.transdetail_status_tv, "field 'mTransdetailStatusTv'", AppCompatTextView.class);
    // Views that are both a field and a click target are found first, kept in a local, and then
    // cast to the field's type.
    view = Utils.findRequiredView(source, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv' and method 'onViewClicked'");
    target.mTransdetailFromaddressTv = Utils.castView(view, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
    fromAddressView = view;
    // The debouncing listener drops further clicks until the main thread resets it, so a double
    // tap calls onViewClicked once. The listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTransdetailFromheaderimgIv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_iv, "field 'mTransdetailFromheaderimgIv'", AppCompatImageView.class);
    target.mTransdetailFromnameTv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv' and method 'onViewClicked'");
    target.mTransdetailToaddressTv = Utils.castView(view, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv'", AppCompatTextView.class);
    toAddressView = view;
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
    txHashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The explorer row is bound as a LinearLayout and is tappable but carries no text.
    view = Utils.findRequiredView(source, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl' and method 'onViewClicked'");
    target.mTransdetailEtherscanLl = Utils.castView(view, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl'", LinearLayout.class);
    etherscanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are plain fields with no click handling.
    target.mTransdetailFromLl = Utils.findRequiredViewAsType(source, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'", LinearLayout.class);
    target.mTransdetailToLl = Utils.findRequiredViewAsType(source, R.id.transdetail_to_ll, "field 'mTransdetailToLl'", LinearLayout.class);
    target.mTransdetailAliasTv = Utils.findRequiredViewAsType(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
    target.mTransdetailFromheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_civ, "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
    target.mTransdetailToheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_toheaderimg_civ, "field 'mTransdetailToheaderimgCiv'", CircleImageView.class);
    target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.transdetail_neo_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
    target.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
    target.mTransferSuccessBanner = Utils.findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
  }

  /**
   * Subclasses overriding this must call it so these references are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    OntTransactionDetailActivity target = this.target;
    // Guards against a second unbind; fields are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard holds even if a later step throws.
    this.target = null;

    // Nulling the view fields stops the activity from keeping the view hierarchy alive after
    // unbinding.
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

    // Each listener holds the activity, so removing it keeps the views from holding the activity;
    // the stored view is then dropped too.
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
