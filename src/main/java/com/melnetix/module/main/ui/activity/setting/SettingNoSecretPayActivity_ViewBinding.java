/*
 * Butter Knife view binding for SettingNoSecretPayActivity. The constructor looks up the five
 * bound views by id in the source view and assigns them to the activity's fields, and unbind
 * clears them again. The one-argument constructor searches the window's decor view, so the layout
 * must already be set when it runs.
 */
package com.melnetix.module.main.ui.activity.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import app.wallet.module.main.R;

public class SettingNoSecretPayActivity_ViewBinding implements Unbinder {
  private SettingNoSecretPayActivity target;

  @UiThread
  public SettingNoSecretPayActivity_ViewBinding(SettingNoSecretPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNoSecretPayActivity_ViewBinding(SettingNoSecretPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. A layout that
    // drops one of these ids therefore breaks binding here rather than later.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSettingSafelockWayTv = Utils.findRequiredViewAsType(source, R.id.setting_safelock_way_tv, "field 'mSettingSafelockWayTv'", AppCompatTextView.class);
    target.mSettingNosecretPaySb = Utils.findRequiredViewAsType(source, R.id.setting_nosecret_pay_sb, "field 'mSettingNosecretPaySb'", SwitchButton.class);
    target.mSettingNosecretWayLl = Utils.findRequiredViewAsType(source, R.id.setting_nosecret_way_ll, "field 'mSettingNosecretWayLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingNoSecretPayActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSettingSafelockWayTv = null;
    target.mSettingNosecretPaySb = null;
    target.mSettingNosecretWayLl = null;
  }
}
