/*
 * Binds RepetAgainPinActivity's ten @BindView fields by looking up each view id under a root view
 * and casting the result to the field's type, then clears them again on unbind. The one-argument
 * constructor uses the activity window's decor view as that root.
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

import com.wallet.core.res.R;

public class RepetAgainPinActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; null marks the bindings as already cleared.
   */
  private RepetAgainPinActivity target;

  @UiThread
  public RepetAgainPinActivity_ViewBinding(RepetAgainPinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepetAgainPinActivity_ViewBinding(RepetAgainPinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted field name appears in that error message.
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
    RepetAgainPinActivity target = this.target;
    // A second unbind call fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so unbind succeeds at most once per
    // binder.
    this.target = null;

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
