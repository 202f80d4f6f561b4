/*
 * Links the keystore screen's fields to views in the layout and sends both clickable views to the
 * activity's onViewClicked. The constructor finds each view by id and keeps the two clickable ones
 * so that unbind can later remove their listeners. unbind clears every bound field and listener
 * and may run only once per binding.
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

import app.wallet.core.res.R;

public class BackUpKeystoreActivity_ViewBinding implements Unbinder {
  private BackUpKeystoreActivity target;

  private View viewCopyKeystore;

  private View viewKeystoreCopyDone;

  @UiThread
  public BackUpKeystoreActivity_ViewBinding(BackUpKeystoreActivity target) {
    // With no source view given, views are looked up under the activity window's decor view, so
    // the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackUpKeystoreActivity_ViewBinding(final BackUpKeystoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKeysoteTv = Utils.findRequiredViewAsType(source, R.id.keysote_tv, "field 'mKeysoteTv'", AppCompatTextView.class);
    // The clickable views are first found untyped, so the same View can be cast for the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv' and method 'onViewClicked'");
    target.mCopyKeystoreTv = Utils.castView(view, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv'", AppCompatTextView.class);
    viewCopyKeystore = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // calls onViewClicked once. The clicked view is passed on so that onViewClicked can tell the
    // two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn' and method 'onViewClicked'");
    target.mKeystoreCopyDoneBtn = Utils.castView(view, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn'", AppCompatButton.class);
    viewKeystoreCopyDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackUpKeystoreActivity target = this.target;
    // Because target is cleared before the fields, a second unbind call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeysoteTv = null;
    target.mCopyKeystoreTv = null;
    target.mKeystoreCopyDoneBtn = null;

    viewCopyKeystore.setOnClickListener(null);
    viewCopyKeystore = null;
    viewKeystoreCopyDone.setOnClickListener(null);
    viewKeystoreCopyDone = null;
  }
}
