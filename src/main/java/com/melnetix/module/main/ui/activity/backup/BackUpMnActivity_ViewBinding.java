/*
 * Links the mnemonic display screen's views by id and sends taps on the done button to the
 * activity's no-argument onViewClicked. The toggle view is only bound here; the activity handles
 * its clicks itself. unbind nulls every bound field, removes the done button's listener and throws
 * if it is called twice.
 */
package com.melnetix.module.main.ui.activity.backup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.flowlayout.TagFlowLayout;

import app.wallet.core.res.R;

public class BackUpMnActivity_ViewBinding implements Unbinder {
  private BackUpMnActivity target;

  private View viewCopyDone;

  @UiThread
  public BackUpMnActivity_ViewBinding(BackUpMnActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackUpMnActivity_ViewBinding(final BackUpMnActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    // The typed lookup throws if the view is absent or is not a TagFlowLayout.
    target.mCopyTagFl = Utils.findRequiredViewAsType(source, R.id.copy_tag_fl, "field 'mCopyTagFl'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.copy_done_btn, "field 'mCopyDoneBtn' and method 'onViewClicked'");
    target.mCopyDoneBtn = Utils.castView(view, R.id.copy_done_btn, "field 'mCopyDoneBtn'", AppCompatButton.class);
    viewCopyDone = view;
    // Debounced, so a quick double tap opens the check screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mChangeMnCnTv = Utils.findRequiredViewAsType(source, R.id.change_mn_cn_tv, "field 'mChangeMnCnTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackUpMnActivity target = this.target;
    // Because target is cleared before the fields, any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitleTv = null;
    target.mCopyTagFl = null;
    target.mCopyDoneBtn = null;
    target.mChangeMnCnTv = null;

    viewCopyDone.setOnClickListener(null);
    viewCopyDone = null;
  }
}
