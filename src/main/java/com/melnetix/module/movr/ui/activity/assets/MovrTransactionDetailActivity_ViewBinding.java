/*
 * Binds the transaction detail activity's views by id into its fields, wires four of them to the
 * activity's onViewClicked handler, and undoes all of it in unbind. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one accepts any root view.
 * Every lookup is required, so a layout missing an id, or holding a view of another class, fails
 * while binding. The four clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.melnetix.module.movr.ui.activity.assets;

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

import app.kit.core.res.R;

public class MovrTransactionDetailActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MovrTransactionDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the next three fields
   * serve the same purpose for the other clickable views.
   */
  private View fromAddressView;

  private View toAddressView;

  private View txHashView;

  private View etherscanView;

  @UiThread
  public MovrTransactionDetailActivity_ViewBinding(MovrTransactionDetailActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovrTransactionDetailActivity_ViewBinding(final MovrTransactionDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped first so it can be cast into its
    // typed field and also given a listener.
    View view;
    // Lookups run in the order written, and the first missing or mistyped view throws with the
    // quoted field name in its message. Fields after that one stay unset.
    target.mToolbarTitleTv = Utils
        .findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'",
            AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
        Toolbar.class);
    target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv,
        "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
    target.mTransdetailMoneyTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'",
            AppCompatTextView.class);
    target.mTransdetailStatusTv = Utils.findRequiredViewAsType(source, R.id.transdetail_status_tv,
        "field 'mTransdetailStatusTv'", AppCompatTextView.class);
    // The description names both the field and the handler method, so an error message points to
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.transdetail_fromaddress_tv,
        "field 'mTransdetailFromaddressTv' and method 'onViewClicked'");
    target.mTransdetailFromaddressTv = Utils.castView(view, R.id.transdetail_fromaddress_tv,
        "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
    fromAddressView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on an earlier
    // one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, because all four clickable views share this one
        // handler.
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener serve only as display targets that the activity fills in.
    target.mTransdetailFromheaderimgIv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_iv,
            "field 'mTransdetailFromheaderimgIv'", AppCompatImageView.class);
    target.mTransdetailFromnameTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv'",
            AppCompatTextView.class);
    // Wired the same way as the from-address view, including the shared handler.
    view = Utils.findRequiredView(source, R.id.transdetail_toaddress_tv,
        "field 'mTransdetailToaddressTv' and method 'onViewClicked'");
    target.mTransdetailToaddressTv = Utils.castView(view, R.id.transdetail_toaddress_tv,
        "field 'mTransdetailToaddressTv'", AppCompatTextView.class);
    toAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTransdetailToheaderimgIv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_toheaderimg_iv,
            "field 'mTransdetailToheaderimgIv'", AppCompatImageView.class);
    target.mTransdetailTonameTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_toname_tv, "field 'mTransdetailTonameTv'",
            AppCompatTextView.class);
    target.mTransdetailGascostTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_gascost_tv, "field 'mTransdetailGascostTv'",
            AppCompatTextView.class);
    target.mTransdetailTimestepTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'",
            AppCompatTextView.class);
    target.mTransdetailNoteTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'",
            AppCompatTextView.class);
    target.mTransdetailBlockTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_block_tv, "field 'mTransdetailBlockTv'",
            AppCompatTextView.class);
    target.mTransdetailActionTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_action_tv, "field 'mTransdetailActionTv'",
            AppCompatTextView.class);
    // The transaction hash view is the third of the four views sent to onViewClicked.
    view = Utils.findRequiredView(source, R.id.transdetail_txhash_tv,
        "field 'mTransdetailTxhashTv' and method 'onViewClicked'");
    target.mTransdetailTxhashTv = Utils.castView(view, R.id.transdetail_txhash_tv,
        "field 'mTransdetailTxhashTv'", AppCompatTextView.class);
    txHashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other three clickable views, this one is bound as a LinearLayout, so the whole
    // row reacts to a click.
    view = Utils.findRequiredView(source, R.id.transdetail_etherscan_ll,
        "field 'mTransdetailEtherscanLl' and method 'onViewClicked'");
    target.mTransdetailEtherscanLl = Utils.castView(view, R.id.transdetail_etherscan_ll,
        "field 'mTransdetailEtherscanLl'", LinearLayout.class);
    etherscanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTransdetailFromLl = Utils
        .findRequiredViewAsType(source, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'",
            LinearLayout.class);
    target.mTransdetailToLl = Utils
        .findRequiredViewAsType(source, R.id.transdetail_to_ll, "field 'mTransdetailToLl'",
            LinearLayout.class);
    target.mTransdetailAliasTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'",
            AppCompatTextView.class);
    // Each side has two image fields: an AppCompatImageView bound earlier and this
    // CircleImageView, each under a different id.
    target.mTransdetailFromheaderimgCiv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_civ,
            "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
    target.mTransdetailToheaderimgCiv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_toheaderimg_civ,
            "field 'mTransdetailToheaderimgCiv'", CircleImageView.class);
    target.mLogoTv = Utils
        .findRequiredViewAsType(source, R.id.transdetail_logo_tv, "field 'mLogoTv'",
            AppCompatTextView.class);
    target.mTransactionBlockRlv = Utils
        .findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'",
            RecyclerView.class);
    // The last lookup; once it succeeds, every field and all four listeners are in place.
    target.mTransferSuccessBanner = Utils
        .findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'",
            Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the rest of the work. A second unbind
    // then hits the null check and throws instead of running twice.
    MovrTransactionDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every field drops the activity's references into the view tree it no longer uses.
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

    // These four fields are non-null here, because the constructor set all four and the target
    // check above stops a second pass. Each listener is removed because it captures target, and
    // leaving it set would keep the activity reachable from the view.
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
