/*
 * Looks up the ten views SetPinActivity uses, writes them into its package-visible fields, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, while the two-argument one searches any given root. Utils.findRequiredViewAsType fails
 * with an exception naming the field when an id is absent or the view has another type, so the
 * layout must contain every id listed.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.setpin;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.main.R;

public class SetPinActivity_ViewBinding implements Unbinder {
  private SetPinActivity target;

  @UiThread
  public SetPinActivity_ViewBinding(SetPinActivity target) {
    // Uses the decor view so the whole window, toolbar included, is searched; the activity's
    // content must already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPinActivity_ViewBinding(SetPinActivity target, View source) {
    this.target = target;

    target.mTool = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTool'", Toolbar.class);
    target.mToolTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolTitleTv'", AppCompatTextView.class);
    target.mSetpinTitleTv = Utils.findRequiredViewAsType(source, R.id.setpin_title_tv, "field 'mSetpinTitleTv'", AppCompatTextView.class);
    target.mSetPinAllLl = Utils.findRequiredViewAsType(source, R.id.setpin_all_ll, "field 'mSetPinAllLl'", LinearLayout.class);
    target.mSetPinEt1 = Utils.findRequiredViewAsType(source, R.id.setpin_1_et, "field 'mSetPinEt1'", AppCompatEditText.class);
    target.mSetPinEt2 = Utils.findRequiredViewAsType(source, R.id.setpin_2_et, "field 'mSetPinEt2'", AppCompatEditText.class);
    target.mSetPinEt3 = Utils.findRequiredViewAsType(source, R.id.setpin_3_et, "field 'mSetPinEt3'", AppCompatEditText.class);
    target.mSetPinEt4 = Utils.findRequiredViewAsType(source, R.id.setpin_4_et, "field 'mSetPinEt4'", AppCompatEditText.class);
    target.mSetPinEt5 = Utils.findRequiredViewAsType(source, R.id.setpin_5_et, "field 'mSetPinEt5'", AppCompatEditText.class);
    target.mSetPinEt6 = Utils.findRequiredViewAsType(source, R.id.setpin_6_et, "field 'mSetPinEt6'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPinActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these writes the activity's view fields are null, so any later use of them throws a
    // NullPointerException.
    target.mTool = null;
    target.mToolTitleTv = null;
    target.mSetpinTitleTv = null;
    target.mSetPinAllLl = null;
    target.mSetPinEt1 = null;
    target.mSetPinEt2 = null;
    target.mSetPinEt3 = null;
    target.mSetPinEt4 = null;
    target.mSetPinEt5 = null;
    target.mSetPinEt6 = null;
  }
}
