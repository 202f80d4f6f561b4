/*
 * Butter Knife view binding for SettingSafeLockActivity. The constructor finds the four views by
 * id, checks them against the expected types and stores them in the activity's fields; unbind
 * clears them. The one-argument form looks under the window's decor view, so it needs the content
 * view already set.
 */
package com.melnetix.module.main.ui.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import app.wallet.module.main.R;

public class SettingSafeLockActivity_ViewBinding implements Unbinder {
  private SettingSafeLockActivity target;

  @UiThread
  public SettingSafeLockActivity_ViewBinding(SettingSafeLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSafeLockActivity_ViewBinding(SettingSafeLockActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The switch must be a SwitchButton because the activity subscribes to it through
    // RxCompoundButton. A missing or mistyped id fails here.
    target.mSettingSafelockSb = Utils.findRequiredViewAsType(source, R.id.setting_safelock_sb, "field 'mSettingSafelockSb'", SwitchButton.class);
    target.mSettingSafelockWayTv = Utils.findRequiredViewAsType(source, R.id.setting_safelock_way_tv, "field 'mSettingSafelockWayTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSafeLockActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSettingSafelockSb = null;
    target.mSettingSafelockWayTv = null;
  }
}
