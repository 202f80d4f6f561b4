/*
 * Connects CkbTransactionDetailActivity's view fields to views in its layout, and sends taps on
 * two of those views to onViewClicked. The constructor looks up each view by id under a root view
 * and assigns it to the matching field. unbind undoes this once, setting every field to null and
 * removing both click listeners. The lookups use R ids, while the activity's annotations name the
 * matching R2 ids.
 */
package com.melnetix.module.ckb.ui.activity.transfer;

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

import app.wallet.core.ckb.R;

public class CkbTransactionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target means the bindings were already released.
   */
  private CkbTransactionDetailActivity target;

  /**
   * Kept so unbind can still remove this click listener after the activity's own field has been
   * set to null.
   */
  private View txhashView;

  /**
   * Held for the same reason as txhashView, for the explorer row.
   */
  private View etherscanView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  @UiThread
  public CkbTransactionDetailActivity_ViewBinding(CkbTransactionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException naming the field when the id is absent or
   * the view has the wrong type. A layout change therefore fails here rather than as a later
   * NullPointerException.
   */
  @UiThread
  public CkbTransactionDetailActivity_ViewBinding(final CkbTransactionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransdetailBalanceTv = Utils.findRequiredViewAsType(source, R.id.transdetail_balance_tv, "field 'mTransdetailBalanceTv'", AppCompatTextView.class);
    target.mTransdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.transdetail_money_tv, "field 'mTransdetailMoneyTv'", AppCompatTextView.class);
    target.mTransdetailStatusTv = Utils.findRequiredViewAsType(source, R.id.transdetail_status_tv, "field 'mTransdetailStatusTv'", AppCompatTextView.class);
    target.mTransdetailGascostTv = Utils.findRequiredViewAsType(source, R.id.transdetail_gascost_tv, "field 'mTransdetailGascostTv'", AppCompatTextView.class);
    target.mTransdetailTimestepTv = Utils.findRequiredViewAsType(source, R.id.transdetail_timestep_tv, "field 'mTransdetailTimestepTv'", AppCompatTextView.class);
    target.mTransdetailNoteTv = Utils.findRequiredViewAsType(source, R.id.transdetail_note_tv, "field 'mTransdetailNoteTv'", AppCompatTextView.class);
    target.mTransdetailBlockTv = Utils.findRequiredViewAsType(source, R.id.transdetail_block_tv, "field 'mTransdetailBlockTv'", AppCompatTextView.class);
    target.mTransdetailActionTv = Utils.findRequiredViewAsType(source, R.id.transdetail_action_tv, "field 'mTransdetailActionTv'", AppCompatTextView.class);
    // Looked up and cast in two steps because the same view also gets a click listener, which is
    // why the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv' and method 'onViewClicked'");
    target.mTransdetailTxhashTv = Utils.castView(view, R.id.transdetail_txhash_tv, "field 'mTransdetailTxhashTv'", AppCompatTextView.class);
    txhashView = view;
    // DebouncingOnClickListener drops a second tap that lands before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl' and method 'onViewClicked'");
    target.mTransdetailEtherscanLl = Utils.castView(view, R.id.transdetail_etherscan_ll, "field 'mTransdetailEtherscanLl'", LinearLayout.class);
    etherscanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTransdetailAliasTv = Utils.findRequiredViewAsType(source, R.id.transdetail_alias_tv, "field 'mTransdetailAliasTv'", AppCompatTextView.class);
    target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.transdetail_neo_logo_tv, "field 'mLogoTv'", AppCompatTextView.class);
    target.mInputRecyclerView = Utils.findRequiredViewAsType(source, R.id.ckb_tranactionDetail_input_rl, "field 'mInputRecyclerView'", RecyclerView.class);
    target.mOutPutRecyclerView = Utils.findRequiredViewAsType(source, R.id.ckb_tranactionDetail_outPut_rl, "field 'mOutPutRecyclerView'", RecyclerView.class);
    target.mPerFeeTv = Utils.findRequiredViewAsType(source, R.id.transdetail_perFee_tv, "field 'mPerFeeTv'", AppCompatTextView.class);
    target.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
    target.mTransferSuccessBanner = Utils.findRequiredViewAsType(source, R.id.transfer_success_banner, "field 'mTransferSuccessBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CkbTransactionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mTransdetailBalanceTv = null;
    target.mTransdetailMoneyTv = null;
    target.mTransdetailStatusTv = null;
    target.mTransdetailGascostTv = null;
    target.mTransdetailTimestepTv = null;
    target.mTransdetailNoteTv = null;
    target.mTransdetailBlockTv = null;
    target.mTransdetailActionTv = null;
    target.mTransdetailTxhashTv = null;
    target.mTransdetailEtherscanLl = null;
    target.mTransdetailAliasTv = null;
    target.mLogoTv = null;
    target.mInputRecyclerView = null;
    target.mOutPutRecyclerView = null;
    target.mPerFeeTv = null;
    target.mTransactionBlockRlv = null;
    target.mTransferSuccessBanner = null;

    // Listeners are removed through the stored views, because the activity fields pointing at
    // those views were just set to null.
    txhashView.setOnClickListener(null);
    txhashView = null;
    etherscanView.setOnClickListener(null);
    etherscanView = null;
  }
}
