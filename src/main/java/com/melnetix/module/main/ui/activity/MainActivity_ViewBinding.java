/*
 * Fills MainActivity's two bound fields from the decor view or a given source view.
 * findRequiredViewAsType throws if a view id is missing or has another type. unbind clears both
 * fields and the stored target, so a second call hits the null check and throws
 * IllegalStateException.
 */
package com.melnetix.module.main.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.tablayout.CommonTabLayout;

import v.wallet.core.main.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mMainFl = Utils.findRequiredViewAsType(source, R.id.main_fl, "field 'mMainFl'", FrameLayout.class);
    target.mMainTbl = Utils.findRequiredViewAsType(source, R.id.main_tbl, "field 'mMainTbl'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.mMainFl = null;
    target.mMainTbl = null;
  }
}
