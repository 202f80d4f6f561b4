/*
 * Connects SwftCloudDetailActivity's view fields to the inflated layout and releases them again.
 * The constructor looks up each view by its resource id under a root view and assigns it to the
 * matching field. unbind clears those same fields and the stored target, so an instance is meant
 * to be constructed once and unbound once.
 */
package com.melnetix.module.main.ui.activity.swftdetail.clouddetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import com.wallet.core.main.R;

public class SwftCloudDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private SwftCloudDetailActivity target;

  @UiThread
  public SwftCloudDetailActivity_ViewBinding(SwftCloudDetailActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwftCloudDetailActivity_ViewBinding(SwftCloudDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, and the
    // quoted field name is used in that error message. The class passed here must stay in step
    // with the field's declared type in the activity.
    target.mTool = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTool'", Toolbar.class);
    target.mTitltTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mTitltTv'", AppCompatTextView.class);
    target.mFromHeadImage = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_from_iv, "field 'mFromHeadImage'", AppCompatImageView.class);
    target.mToHeadImage = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_to_iv, "field 'mToHeadImage'", AppCompatImageView.class);
    target.mFromAddressTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_fromAddress_tv, "field 'mFromAddressTv'", AppCompatTextView.class);
    target.mTargetAddressTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_targetAddress_tv, "field 'mTargetAddressTv'", AppCompatTextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_status_tv, "field 'mStatusTv'", AppCompatTextView.class);
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_rate_tv, "field 'mRateTv'", AppCompatTextView.class);
    target.mSwftOrderDetailRateLl = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_rate_ll, "field 'mSwftOrderDetailRateLl'", LinearLayout.class);
    target.mFeeTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_fee_tv, "field 'mFeeTv'", AppCompatTextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_time_tv, "field 'mTimeTv'", AppCompatTextView.class);
    target.mToAmountTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_toAmount_tv, "field 'mToAmountTv'", AppCompatTextView.class);
    target.mFromAmountTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_fromAmount_tv, "field 'mFromAmountTv'", AppCompatTextView.class);
    target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_logo, "field 'mLogoTv'", AppCompatTextView.class);
    target.mOrderIdTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_orderId_tv, "field 'mOrderIdTv'", AppCompatTextView.class);
    target.mQuestionLl = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_question_ll, "field 'mQuestionLl'", LinearLayout.class);
    target.mDoneMoneyLl = Utils.findRequiredViewAsType(source, R.id.swft_order_done_money_ll, "field 'mDoneMoneyLl'", LinearLayout.class);
    // mDoneMoneyTv and mBackMoneyTv are looked up as plain TextView, matching their declared type
    // rather than AppCompatTextView.
    target.mDoneMoneyTv = Utils.findRequiredViewAsType(source, R.id.swft_order_done_money_tv, "field 'mDoneMoneyTv'", TextView.class);
    target.mBackMoneyLl = Utils.findRequiredViewAsType(source, R.id.swft_order_back_money_ll, "field 'mBackMoneyLl'", LinearLayout.class);
    target.mBackMoneyTv = Utils.findRequiredViewAsType(source, R.id.swft_order_back_money_tv, "field 'mBackMoneyTv'", TextView.class);
    target.mRmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRmartRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Marked CallSuper, so any override must call this method to clear the bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing this.target first means a repeated call sees null and throws
    // IllegalStateException instead of clearing twice.
    SwftCloudDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled here, so after unbind the activity holds no
    // view references and any later access to them gets null.
    target.mTool = null;
    target.mTitltTv = null;
    target.mFromHeadImage = null;
    target.mToHeadImage = null;
    target.mFromAddressTv = null;
    target.mTargetAddressTv = null;
    target.mStatusTv = null;
    target.mRateTv = null;
    target.mSwftOrderDetailRateLl = null;
    target.mFeeTv = null;
    target.mTimeTv = null;
    target.mToAmountTv = null;
    target.mFromAmountTv = null;
    target.mLogoTv = null;
    target.mOrderIdTv = null;
    target.mQuestionLl = null;
    target.mDoneMoneyLl = null;
    target.mDoneMoneyTv = null;
    target.mBackMoneyLl = null;
    target.mBackMoneyTv = null;
    target.mRmartRefreshLayout = null;
  }
}
