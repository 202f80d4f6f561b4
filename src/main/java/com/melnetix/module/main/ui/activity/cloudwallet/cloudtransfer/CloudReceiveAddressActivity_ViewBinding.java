/*
 * Binds the receive-address screen's views to CloudReceiveAddressActivity fields and sends clicks
 * on the address copy button and the tag copy button to onViewClicked, which tells them apart by
 * id. Each required lookup fails if the id is absent from the root or the view has another type.
 * unbind clears the fields and both listeners and may be called only once.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.kit.base.res.R;

public class CloudReceiveAddressActivity_ViewBinding implements Unbinder {
  private CloudReceiveAddressActivity target;

  /**
   * Kept separately so their listeners can still be removed after the matching activity fields are
   * nulled.
   */
  private View copyBtView;

  private View copyTagView;

  @UiThread
  public CloudReceiveAddressActivity_ViewBinding(CloudReceiveAddressActivity target) {
    // Searches ids from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudReceiveAddressActivity_ViewBinding(final CloudReceiveAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTool = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTool'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mTitleTv'", AppCompatTextView.class);
    target.mWarningTv = Utils.findRequiredViewAsType(source, R.id.cloud_address_warning_tv, "field 'mWarningTv'", AppCompatTextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.cloud_address_address_tv, "field 'mAddressTv'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.cloud_address_copy_bt, "field 'mCopyBt' and method 'onViewClicked'");
    target.mCopyBt = Utils.castView(view, R.id.cloud_address_copy_bt, "field 'mCopyBt'", AppCompatButton.class);
    copyBtView = view;
    // A second tap that arrives before the pending re-enable runs is dropped, so a quick double
    // tap copies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.cloud_address_qr_iv, "field 'mQrCodeIv'", AppCompatImageView.class);
    target.cloudTagTv = Utils.findRequiredViewAsType(source, R.id.cloud_tag_tv, "field 'cloudTagTv'", AutofitTextView.class);
    // Both buttons share one handler, so these ids must match the ones onViewClicked compares
    // against.
    view = Utils.findRequiredView(source, R.id.cloud_address_copy_tag, "field 'cloudAddressCopyTag' and method 'onViewClicked'");
    target.cloudAddressCopyTag = Utils.castView(view, R.id.cloud_address_copy_tag, "field 'cloudAddressCopyTag'", AppCompatButton.class);
    copyTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCopyTag = Utils.findRequiredViewAsType(source, R.id.ll_copy_tag, "field 'llCopyTag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudReceiveAddressActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields, such as returnReceiveAddress, would
    // hit null.
    target.mTool = null;
    target.mTitleTv = null;
    target.mWarningTv = null;
    target.mAddressTv = null;
    target.mCopyBt = null;
    target.mQrCodeIv = null;
    target.cloudTagTv = null;
    target.cloudAddressCopyTag = null;
    target.llCopyTag = null;

    // Removing the listeners cuts the path from the views back to the activity held by the
    // anonymous listeners.
    copyBtView.setOnClickListener(null);
    copyBtView = null;
    copyTagView.setOnClickListener(null);
    copyTagView = null;
  }
}
