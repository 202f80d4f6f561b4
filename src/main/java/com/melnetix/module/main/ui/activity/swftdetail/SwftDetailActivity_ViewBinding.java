/*
 * Connects the activity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches a
 * given view. Each id lookup fails if the view is missing or has the wrong type, and the error
 * message names the field. unbind sets every field and the stored target to null. A second call to
 * unbind throws, so each binding can be cleared only once.
 */
package com.melnetix.module.main.ui.activity.swftdetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.res.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SwftDetailActivity_ViewBinding implements Unbinder {
  private SwftDetailActivity target;

  @UiThread
  public SwftDetailActivity_ViewBinding(SwftDetailActivity target) {
    // Searches the whole window, so the layout must already be set on the activity, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwftDetailActivity_ViewBinding(SwftDetailActivity target, View source) {
    this.target = target;

    // The quoted description names the field and appears in the error raised when the id is
    // missing or has the wrong type.
    target.mTool = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTool'", Toolbar.class);
    target.mTitltTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mTitltTv'", AppCompatTextView.class);
    target.mFromHeadImage = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_from_iv, "field 'mFromHeadImage'", AppCompatImageView.class);
    target.mToHeadImage = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_to_iv, "field 'mToHeadImage'", AppCompatImageView.class);
    target.mFromAddressTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_fromAddress_tv, "field 'mFromAddressTv'", AppCompatTextView.class);
    target.mTargetAddressTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_targetAddress_tv, "field 'mTargetAddressTv'", AppCompatTextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_status_tv, "field 'mStatusTv'", AppCompatTextView.class);
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_rate_tv, "field 'mRateTv'", AppCompatTextView.class);
    target.mFeeTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_fee_tv, "field 'mFeeTv'", AppCompatTextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_time_tv, "field 'mTimeTv'", AppCompatTextView.class);
    target.mToAmountTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_toAmount_tv, "field 'mToAmountTv'", AppCompatTextView.class);
    target.mFromAmountTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_fromAmount_tv, "field 'mFromAmountTv'", AppCompatTextView.class);
    target.mLogoTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_logo, "field 'mLogoTv'", AppCompatTextView.class);
    target.mOrderIdTv = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_orderId_tv, "field 'mOrderIdTv'", AppCompatTextView.class);
    target.mQuestionLl = Utils.findRequiredViewAsType(source, R.id.swft_order_detail_question_ll, "field 'mQuestionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwftDetailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity object no longer holds its views after
    // unbinding.
    target.mTool = null;
    target.mTitltTv = null;
    target.mFromHeadImage = null;
    target.mToHeadImage = null;
    target.mFromAddressTv = null;
    target.mTargetAddressTv = null;
    target.mStatusTv = null;
    target.mRateTv = null;
    target.mFeeTv = null;
    target.mTimeTv = null;
    target.mToAmountTv = null;
    target.mFromAmountTv = null;
    target.mLogoTv = null;
    target.mOrderIdTv = null;
    target.mQuestionLl = null;
  }
}
