/*
 * Connects BtcTransactionDetailActivity's @BindView fields to the views of its layout using Butter
 * Knife, and routes clicks on the hash text and the explorer row to onViewClicked. The constructor
 * looks up every view by id under a root view and fails at once if one is missing or has the wrong
 * type. unbind later clears the fields and the two click listeners. The two clickable views are
 * kept in their own fields because unbind still needs them after the activity's fields are
 * cleared. Binding has to happen after the layout is inflated, and unbind may be called only once.
 */
package com.melnetix.module.btc.ui.activity.btctxdetail;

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

import app.wallet.core.common.R;

public class BtcTransactionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees that and throws.
   */
  private BtcTransactionDetailActivity activity;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View txhashView;

  private View etherscanView;

  @UiThread
  public BtcTransactionDetailActivity_ViewBinding(BtcTransactionDetailActivity activity) {
    // Without an explicit root, the search covers the window's whole decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BtcTransactionDetailActivity_ViewBinding(BtcTransactionDetailActivity activity,
      View source) {
    this.activity = activity;
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another
    // class. The message string names the field in that error.
    activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
    activity.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
    activity.mTransdetailStatusTv = Utils.findRequiredViewAsType(source, R.id.transdetail_status_tv, "field 'mTransdetailStatusTv'", AppCompatTextView.class);
    activity.mTransdetailGascostTv = Utils.findRequiredViewAsType(source, R.id.transdetail_gascost_tv, "field 'mTransdetailGascostTv'", AppCompatTextView.class);
    activity.mTransdetailTimestepTv = Utils.findRequiredViewAsType(source, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
    activity.mTransdetailNoteTv = Utils.findRequiredViewAsType(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
    activity.mTransdetailBlockTv = Utils.findRequiredViewAsType(source, R.id.transdetail_block_tv, "field 'mTransdetailBlockTv'", AppCompatTextView.class);
    activity.mTransdetailActionTv = Utils.findRequiredViewAsType(source, R.id.transdetail_action_tv, "field 'mTransdetailActionTv'", AppCompatTextView.class);
    // Looked up as a plain view first because the same view also gets a click listener; castView
    // then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv' and method 'onViewClicked'");
    activity.mTransdetailTxhashTv = Utils.castView(view, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv'", AppCompatTextView.class);
    txhashView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so one tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // Same pattern for the explorer row. Both listeners call the one onViewClicked, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl' and method 'onViewClicked'");
    activity.mTransdetailEtherscanLl = Utils.castView(view, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl'", LinearLayout.class);
    etherscanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.mTransdetailAliasTv = Utils.findRequiredViewAsType(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
    activity.mLogoTv = Utils.findRequiredViewAsType(source, R.id.transdetail_neo_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
    activity.mInputRecyclerView = Utils.findRequiredViewAsType(source, R.id.btc_tranactionDetail_input_rl, "field 'mInputRecyclerView'", RecyclerView.class);
    activity.mOutPutRecyclerView = Utils.findRequiredViewAsType(source, R.id.btc_tranactionDetail_outPut_rl, "field 'mOutPutRecyclerView'", RecyclerView.class);
    activity.mPerFeeTv = Utils.findRequiredViewAsType(source, R.id.transdetail_perFee_tv, "field 'mPerFeeTv'", AppCompatTextView.class);
    activity.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
    activity.mTransferSuccessBanner = Utils.findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtcTransactionDetailActivity activity = this.activity;
    // Guards against a second unbind.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before anything else, so the guard holds for any later call.
    this.activity = null;
    activity.mToolbarTitleTv = null;
    activity.mToolbar = null;
    activity.mTransdetailBalanceTv = null;
    activity.mTransdetailMoneyTv = null;
    activity.mTransdetailStatusTv = null;
    activity.mTransdetailGascostTv = null;
    activity.mTransdetailTimestepTv = null;
    activity.mTransdetailNoteTv = null;
    activity.mTransdetailBlockTv = null;
    activity.mTransdetailActionTv = null;
    activity.mTransdetailTxhashTv = null;
    activity.mTransdetailEtherscanLl = null;
    activity.mTransdetailAliasTv = null;
    activity.mLogoTv = null;
    activity.mInputRecyclerView = null;
    activity.mOutPutRecyclerView = null;
    activity.mPerFeeTv = null;
    activity.mTransactionBlockRlv = null;
    activity.mTransferSuccessBanner = null;

    // The listeners are removed before the views are dropped, so the views no longer reach the
    // activity through them.
    txhashView.setOnClickListener(null);
    txhashView = null;
    etherscanView.setOnClickListener(null);
    etherscanView = null;
  }
}
