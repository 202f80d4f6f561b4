/*
 * Binds the cloud bill screen's views to CloudBillActivity fields and sends clicks on the filter
 * row and the three tab labels to the activity's single onViewClick handler. The constructor looks
 * up each id under the given root and fails if a required view is missing or has the wrong type.
 * unbind later clears those fields and the four click listeners. The layout must already be in
 * place when binding is built, and unbind may run only once.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudbill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import app.kit.base.res.R;

public class CloudBillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks the bindings as already cleared.
   */
  private CloudBillActivity target;

  /**
   * The clickable views are kept apart from the activity fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View filterLlView;

  private View allTvView;

  private View transferTvView;

  private View receiveTvView;

  @UiThread
  public CloudBillActivity_ViewBinding(CloudBillActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudBillActivity_ViewBinding(final CloudBillActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result that is both cast into
    // the field and given a listener.
    View view;
    target.mTool = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTool'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mTitleTv'", AppCompatTextView.class);
    target.mFilterTv = Utils.findRequiredViewAsType(source, R.id.cloud_bill_filter_tv, "field 'mFilterTv'", AppCompatTextView.class);
    target.mAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.cloud_bill_all_recyclerview, "field 'mAllRecyclerView'", RecyclerView.class);
    target.mTransferRecyclerView = Utils.findRequiredViewAsType(source, R.id.cloud_bill_transfer_recyclerview, "field 'mTransferRecyclerView'", RecyclerView.class);
    target.mReceiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.cloud_bill_receive_recyclerview, "field 'mReceiveRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cloud_bill_filter_ll, "field 'mFilterLl' and method 'onViewClick'");
    target.mFilterLl = Utils.castView(view, R.id.cloud_bill_filter_ll, "field 'mFilterLl'", RelativeLayout.class);
    filterLlView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous debounced click's
    // re-enable is still pending, so a quick double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTokenNameTv = Utils.findRequiredViewAsType(source, R.id.cloud_bill_coin_tv, "field 'mTokenNameTv'", AppCompatTextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bill_srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cloud_bill_all_tv, "field 'mAllTv' and method 'onViewClick'");
    target.mAllTv = Utils.castView(view, R.id.cloud_bill_all_tv, "field 'mAllTv'", AppCompatTextView.class);
    allTvView = view;
    // All four listeners forward to the same handler, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_bill_transfer_tv, "field 'mTransferTv' and method 'onViewClick'");
    target.mTransferTv = Utils.castView(view, R.id.cloud_bill_transfer_tv, "field 'mTransferTv'", AppCompatTextView.class);
    transferTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_bill_receive_tv, "field 'mReceiveTv' and method 'onViewClick'");
    target.mReceiveTv = Utils.castView(view, R.id.cloud_bill_receive_tv, "field 'mReceiveTv'", AppCompatTextView.class);
    receiveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.cloud_bill_ll, "field 'mLinearLayout'", LinearLayout.class);
    target.mTokenIv = Utils.findRequiredViewAsType(source, R.id.cloud_bill_token_iv, "field 'mTokenIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudBillActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After nulling, any activity code that still touches these views throws NullPointerException,
    // so nothing may use them once unbind has run.
    target.mTool = null;
    target.mTitleTv = null;
    target.mFilterTv = null;
    target.mAllRecyclerView = null;
    target.mTransferRecyclerView = null;
    target.mReceiveRecyclerView = null;
    target.mFilterLl = null;
    target.mTokenNameTv = null;
    target.mSmartRefreshLayout = null;
    target.mAllTv = null;
    target.mTransferTv = null;
    target.mReceiveTv = null;
    target.mLinearLayout = null;
    target.mTokenIv = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which reach
    // the activity through target.
    filterLlView.setOnClickListener(null);
    filterLlView = null;
    allTvView.setOnClickListener(null);
    allTvView = null;
    transferTvView.setOnClickListener(null);
    transferTvView = null;
    receiveTvView.setOnClickListener(null);
    receiveTvView = null;
  }
}
