/*
 * Binds the views of a NeoTransactionDetailActivity layout to the activity's fields through
 * ButterKnife, and later releases them. The constructor looks up each view by resource id under a
 * root view and casts it to the field's type. For four clickable views it also installs a
 * debouncing listener that forwards to target.onViewClicked. Those four views are kept in this
 * object's own fields so that unbind can detach their listeners. Construction must come before any
 * use of the bound fields, and unbind may be called only once.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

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

import app.module.common.res.R;

public class NeoTransactionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind sets this to null, and that null also marks the
   * bindings as cleared.
   */
  private NeoTransactionDetailActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the other three view fields
   * below serve the same purpose.
   */
  private View fromAddressView;
  private View toAddressView;
  private View txHashView;
  private View etherscanView;

  @UiThread
  public NeoTransactionDetailActivity_ViewBinding(NeoTransactionDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can be applied to a view other than the decor
   * view.
   */
  @UiThread
  public NeoTransactionDetailActivity_ViewBinding(final NeoTransactionDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, since each of those needs a field cast, a stored reference
    // and a listener.
    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the given class. The exception message includes the quoted description.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
    target.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
    target.mTransdetailStatusTv = Utils.findRequiredViewAsType(source, R.id.transdetail_status_tv, "field 'mTransdetailStatusTv'", AppCompatTextView.class);
    // Clickable views are first found as a plain View and then cast with castView, because the
    // same object also gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv' and method 'onViewClicked'");
    target.mTransdetailFromaddressTv = Utils.castView(view, R.id.transdetail_fromaddress_tv
        , "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
    fromAddressView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a quick double tap calls onViewClicked once. All four listeners go to the same method, which
    // must tell the views apart by the clicked view's id.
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
    // Unlike the three text views, this clickable target is a LinearLayout, so a click anywhere
    // inside the row reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl' and method 'onViewClicked'");
    target.mTransdetailEtherscanLl = Utils.castView(view, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl'", LinearLayout.class);
    etherscanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTransdetailFromLl = Utils.findRequiredViewAsType(source, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'", LinearLayout.class);
    target.mTransdetailToLl = Utils.findRequiredViewAsType(source, R.id.transdetail_to_ll, "field 'mTransdetailToLl'", LinearLayout.class);
    target.mTransdetailAliasTv = Utils.findRequiredViewAsType(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
    // Header images are bound under two different ids, an AppCompatImageView earlier and a
    // CircleImageView here. The layout must contain both, or construction throws.
    target.mTransdetailFromheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_fromheaderimg_civ, "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
    target.mTransdetailToheaderimgCiv = Utils.findRequiredViewAsType(source, R.id.transdetail_toheaderimg_civ, "field 'mTransdetailToheaderimgCiv'", CircleImageView.class);
    target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.transdetail_neo_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
    target.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
    target.mTransferSuccessBanner = Utils.findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
  }

  /**
   * Because of CallSuper, subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared before the view fields are released.
    NeoTransactionDetailActivity target = this.target;
    // A second call fails here, before it reaches the listener fields. Those are already null
    // after the first call and would otherwise throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call stops at the check above.
    this.target = null;

    // From here on the activity's view fields are null, so activity code that runs after unbind
    // must not use them.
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

    // Removing the listeners stops a later click from calling onViewClicked on an activity whose
    // view fields are now null. It also drops each listener's reference to the activity.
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
