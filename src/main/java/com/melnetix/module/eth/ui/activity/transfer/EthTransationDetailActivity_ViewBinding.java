/*
 * Binds the views of a transaction detail layout onto fields of EthTransationDetailActivity and
 * routes clicks on four of them to the activity's onViewClicked. The constructor looks up each
 * view by id under a root view, casts it to the field's declared type and assigns it; for the four
 * clickable views it also keeps its own reference and attaches a debouncing click listener. unbind
 * undoes this by nulling every assigned activity field and detaching the four listeners.
 * Construction must happen on the UI thread after the layout is inflated, and unbind may succeed
 * only once.
 */
package com.melnetix.module.eth.ui.activity.transfer;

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

import app.res.common.main.R;

public class EthTransationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind uses it both to reach the fields to clear and as the "still
   * bound" flag, since null means bindings were already cleared.
   */
  private EthTransationDetailActivity activity;

  /**
   * These four fields keep the clickable views separately because unbind nulls the activity's
   * fields first and still needs these references to remove the listeners.
   */
  private View fromAddressView;

  private View toAddressView;

  private View txHashView;

  private View etherscanView;

  @UiThread
  public EthTransationDetailActivity_ViewBinding(EthTransationDetailActivity activity) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set;
    // otherwise the required lookups below fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EthTransationDetailActivity_ViewBinding(final EthTransationDetailActivity activity,
      View view) {
    // Each required lookup fails with an exception if the id is absent or the view has another
    // type, and the quoted description is what names the missing field in that error.
    this.activity = activity;
    activity.mToolbarTitleTv = Utils.findRequiredViewAsType(view, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mTransdetailBalanceTv = Utils.findRequiredViewAsType(view, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
    activity.mTransdetailMoneyTv = Utils.findRequiredViewAsType(view, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
    activity.mTransdetailStatusTv = Utils.findRequiredViewAsType(view, R.id.transdetail_status_tv, "field 'mTransdetailStatusTv'", AppCompatTextView.class);
    // Looked up and cast in two steps instead of one because the raw View is also needed to attach
    // the click listener; the description names both the field and the method so a missing id
    // points at both.
    View fromAddress = Utils.findRequiredView(view, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv' and method 'onViewClicked'");
    activity.mTransdetailFromaddressTv = Utils.castView(fromAddress, R.id.transdetail_fromaddress_tv, "field 'mTransdetailFromaddressTv'", AppCompatTextView.class);
    fromAddressView = fromAddress;
    // The debouncing listener drops repeat clicks arriving before the previous one is handled, so
    // a fast double tap reaches onViewClicked once.
    fromAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onViewClicked, so only the passed view differs between
        // the four click sources.
        activity.onViewClicked(v);
      }
    });
    activity.mTransdetailFromheaderimgIv = Utils.findRequiredViewAsType(view, R.id.transdetail_fromheaderimg_iv, "field 'mTransdetailFromheaderimgIv'", AppCompatImageView.class);
    activity.mTransdetailFromnameTv = Utils.findRequiredViewAsType(view, R.id.transdetail_fromname_tv, "field 'mTransdetailFromnameTv'", AppCompatTextView.class);
    View toAddress = Utils.findRequiredView(view, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv' and method 'onViewClicked'");
    activity.mTransdetailToaddressTv = Utils.castView(toAddress, R.id.transdetail_toaddress_tv, "field 'mTransdetailToaddressTv'", AppCompatTextView.class);
    toAddressView = toAddress;
    toAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTransdetailToheaderimgIv = Utils.findRequiredViewAsType(view, R.id.transdetail_toheaderimg_iv, "field 'mTransdetailToheaderimgIv'", AppCompatImageView.class);
    activity.mTransdetailTonameTv = Utils.findRequiredViewAsType(view, R.id.transdetail_toname_tv, "field 'mTransdetailTonameTv'", AppCompatTextView.class);
    activity.mTransdetailGascostTv = Utils.findRequiredViewAsType(view, R.id.transdetail_gascost_tv, "field 'mTransdetailGascostTv'", AppCompatTextView.class);
    activity.mTransdetailTimestepTv = Utils.findRequiredViewAsType(view, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
    activity.mTransdetailNoteTv = Utils.findRequiredViewAsType(view, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
    activity.mTransdetailBlockTv = Utils.findRequiredViewAsType(view, R.id.transdetail_block_tv, "field 'mTransdetailBlockTv'", AppCompatTextView.class);
    activity.mTransdetailActionTv = Utils.findRequiredViewAsType(view, R.id.transdetail_action_tv, "field 'mTransdetailActionTv'", AppCompatTextView.class);
    View txHash = Utils.findRequiredView(view, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv' and method 'onViewClicked'");
    activity.mTransdetailTxhashTv = Utils.castView(txHash, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv'", AppCompatTextView.class);
    txHashView = txHash;
    txHash.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // This clickable view is a LinearLayout row rather than a text view, so a tap anywhere inside
    // the row fires the listener.
    View etherscan = Utils.findRequiredView(view, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl' and method 'onViewClicked'");
    activity.mTransdetailEtherscanLl = Utils.castView(etherscan, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl'", LinearLayout.class);
    etherscanView = etherscan;
    etherscan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTransdetailFromLl = Utils.findRequiredViewAsType(view, R.id.transdetail_from_ll, "field 'mTransdetailFromLl'", LinearLayout.class);
    activity.mTransdetailToLl = Utils.findRequiredViewAsType(view, R.id.transdetail_to_ll, "field 'mTransdetailToLl'", LinearLayout.class);
    activity.mTransdetailAliasTv = Utils.findRequiredViewAsType(view, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
    // These circle image fields sit under their own ids, separate from the header image views
    // bound above for the same from and to sides.
    activity.mTransdetailFromheaderimgCiv = Utils.findRequiredViewAsType(view, R.id.transdetail_fromheaderimg_civ, "field 'mTransdetailFromheaderimgCiv'", CircleImageView.class);
    activity.mTransdetailToheaderimgCiv = Utils.findRequiredViewAsType(view, R.id.transdetail_toheaderimg_civ, "field 'mTransdetailToheaderimgCiv'", CircleImageView.class);
    activity.mLogoTv = Utils.findRequiredViewAsType(view, R.id.transdetail_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
    activity.mTransactionBlockRlv = Utils.findRequiredViewAsType(view, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
    activity.mTransferSuccessBanner = Utils.findRequiredViewAsType(view, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared at once while the rest of teardown still
    // reaches the activity.
    EthTransationDetailActivity activity = this.activity;
    // A second call to unbind lands here and throws, so callers must unbind exactly once per
    // binding.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    // After this point every bound field reads null, so activity code that touches these views
    // after unbind gets a NullPointerException instead of a detached view.
    activity.mToolbarTitleTv = null;
    activity.mToolbar = null;
    activity.mTransdetailBalanceTv = null;
    activity.mTransdetailMoneyTv = null;
    activity.mTransdetailStatusTv = null;
    activity.mTransdetailFromaddressTv = null;
    activity.mTransdetailFromheaderimgIv = null;
    activity.mTransdetailFromnameTv = null;
    activity.mTransdetailToaddressTv = null;
    activity.mTransdetailToheaderimgIv = null;
    activity.mTransdetailTonameTv = null;
    activity.mTransdetailGascostTv = null;
    activity.mTransdetailTimestepTv = null;
    activity.mTransdetailNoteTv = null;
    activity.mTransdetailBlockTv = null;
    activity.mTransdetailActionTv = null;
    activity.mTransdetailTxhashTv = null;
    activity.mTransdetailEtherscanLl = null;
    activity.mTransdetailFromLl = null;
    activity.mTransdetailToLl = null;
    activity.mTransdetailAliasTv = null;
    activity.mTransdetailFromheaderimgCiv = null;
    activity.mTransdetailToheaderimgCiv = null;
    activity.mLogoTv = null;
    activity.mTransactionBlockRlv = null;
    activity.mTransferSuccessBanner = null;

    // The listeners capture the activity, so they are removed here to stop the views from keeping
    // the activity reachable after unbind.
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
