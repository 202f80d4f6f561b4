/*
 * ButterKnife binding for FlowAddKeyActivity. The constructors look up the toolbar, title, key
 * input and add button inside a root view and assign them to the activity's fields; unbind sets
 * those fields back to null. Each lookup uses findRequiredViewAsType, which throws if the id is
 * missing from the layout or the view has another type.
 */
package com.melnetix.module.flow.activity.wallet.managewallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.module.flow.R;

public class FlowAddKeyActivity_ViewBinding implements Unbinder {
  private FlowAddKeyActivity target;

  @UiThread
  public FlowAddKeyActivity_ViewBinding(FlowAddKeyActivity target) {
    // Uses the window's decor view as the root, so this constructor must run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowAddKeyActivity_ViewBinding(FlowAddKeyActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mInputKeyEdit = Utils.findRequiredViewAsType(source, R.id.input_key_edit, "field 'mInputKeyEdit'", AppCompatEditText.class);
    target.mAddKeyBtn = Utils.findRequiredViewAsType(source, R.id.add_key_btn, "field 'mAddKeyBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowAddKeyActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mInputKeyEdit = null;
    target.mAddKeyBtn = null;
  }
}
