/*
 * Puts the empty screen's guide text view into EmptyFragment and clears it again: the constructor
 * looks the view up in source, and unbind nulls the field.
 */
package com.melnetix.module.main.ui.fragment.empty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import app.wallet.core.resources.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmptyFragment_ViewBinding implements Unbinder {
  private EmptyFragment target;

  @UiThread
  public EmptyFragment_ViewBinding(EmptyFragment target, View source) {
    this.target = target;

    target.mSwftGuide = Utils.findRequiredViewAsType(source, R.id.swft_guide, "field 'mSwftGuide'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwftGuide = null;
  }
}
