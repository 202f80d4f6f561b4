/*
 * Binds the views of BillDetailActivity's layout to the activity's fields and clears them again.
 * Construction looks up each view under a root and assigns it to the matching field. unbind may be
 * called only once; afterwards the activity holds null for every bound view, and this object no
 * longer references the activity.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.bill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.DescriptionItemView;
import com.melnetix.module.common.widgets.banner.Banner;

import vendor.kit.core.res.R;

public class BillDetailActivity_ViewBinding implements Unbinder {

  private BillDetailActivity target;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // Without an explicit root, the window's decor view is searched, so every view in the
    // activity's content layout can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the constructor
    // throw with the field name in the message, so the layout must contain all fifteen views.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mTitleTv'", AppCompatTextView.class);
    target.billTitleTv = Utils.findRequiredViewAsType(source, R.id.bill_title_tv, "field 'billTitleTv'", AppCompatTextView.class);
    target.billNumberTv = Utils.findRequiredViewAsType(source, R.id.bill_number_tv, "field 'billNumberTv'", AppCompatTextView.class);
    target.billMoneyTv = Utils.findRequiredViewAsType(source, R.id.bill_money_tv, "field 'billMoneyTv'", AppCompatTextView.class);
    target.billStatusItem = Utils.findRequiredViewAsType(source, R.id.bill_status_item, "field 'billStatusItem'", DescriptionItemView.class);
    target.billProjectItem = Utils.findRequiredViewAsType(source, R.id.bill_project_item, "field 'billProjectItem'", DescriptionItemView.class);
    target.billPayItem = Utils.findRequiredViewAsType(source, R.id.bill_pay_item, "field 'billPayItem'", DescriptionItemView.class);
    target.billIntoItem = Utils.findRequiredViewAsType(source, R.id.bill_into_item, "field 'billIntoItem'", DescriptionItemView.class);
    target.billFeeItem = Utils.findRequiredViewAsType(source, R.id.bill_fee_item, "field 'billFeeItem'", DescriptionItemView.class);
    target.billTxIdItem = Utils.findRequiredViewAsType(source, R.id.bill_tx_id_item, "field 'billTxIdItem'", DescriptionItemView.class);
    target.billDateItem = Utils.findRequiredViewAsType(source, R.id.bill_date_item, "field 'billDateItem'", DescriptionItemView.class);
    target.toDetailWebTv = Utils.findRequiredViewAsType(source, R.id.to_detail_web_tv, "field 'toDetailWebTv'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.include_top, "field 'toolbar'", Toolbar.class);
    target.mTransactionBlockRlv = Utils.findRequiredViewAsType(source, R.id.transaction_block_rlv, "field 'mTransactionBlockRlv'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, and the field resets below work through the local copy.
    this.target = null;

    // Nulling every bound field keeps the activity from holding views of a torn-down layout.
    target.mTitleTv = null;
    target.billTitleTv = null;
    target.billNumberTv = null;
    target.billMoneyTv = null;
    target.billStatusItem = null;
    target.billProjectItem = null;
    target.billPayItem = null;
    target.billIntoItem = null;
    target.billFeeItem = null;
    target.billTxIdItem = null;
    target.billDateItem = null;
    target.toDetailWebTv = null;
    target.toolbar = null;
    target.mTransactionBlockRlv = null;
    target.mBanner = null;
  }
}
