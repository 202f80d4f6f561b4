/*
 * Binds BosAddKeyActivity's five view fields to views found by id under a root view, and sets them
 * back to null on unbind.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wallet.core.res.R;

public class BosAddKeyActivity_ViewBinding implements Unbinder {
  private BosAddKeyActivity target;

  @UiThread
  public BosAddKeyActivity_ViewBinding(BosAddKeyActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BosAddKeyActivity_ViewBinding(BosAddKeyActivity target, View source) {
    this.target = target;

    // Each lookup must find a view with that id and of that type; the quoted field name is used in
    // the error if it does not.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mInputKeyEdit = Utils.findRequiredViewAsType(source, R.id.input_key_edit, "field 'mInputKeyEdit'", AppCompatEditText.class);
    target.mSetKeyWeightEdit = Utils.findRequiredViewAsType(source, R.id.set_key_weight_edit, "field 'mSetKeyWeightEdit'", AppCompatEditText.class);
    target.mAddKeyBtn = Utils.findRequiredViewAsType(source, R.id.add_key_btn, "field 'mAddKeyBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BosAddKeyActivity target = this.target;
    // Calling unbind a second time fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view so the activity no longer holds its layout.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mInputKeyEdit = null;
    target.mSetKeyWeightEdit = null;
    target.mAddKeyBtn = null;
  }
}
