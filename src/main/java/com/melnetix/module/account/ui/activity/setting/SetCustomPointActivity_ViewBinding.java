/*
 * Fills SetCustomPointActivity's seven view fields by id from the activity's layout and clears
 * them in unbind. No listeners are attached here. The activity wires its own text and click
 * streams in initViews, which relies on these fields and so must run after binding.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import v.app.module.account.R;

public class SetCustomPointActivity_ViewBinding implements Unbinder {
  private SetCustomPointActivity target;

  @UiThread
  public SetCustomPointActivity_ViewBinding(SetCustomPointActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCustomPointActivity_ViewBinding(SetCustomPointActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each lookup throws if the id is missing or the view cannot be cast to the field's type.
    target.mCustomPointEdit = Utils.findRequiredViewAsType(source, R.id.custom_point_edit, "field 'mCustomPointEdit'", AppCompatEditText.class);
    target.mCustomPointTokenLl = Utils.findRequiredViewAsType(source, R.id.custom_point_token_ll, "field 'mCustomPointTokenLl'", LinearLayout.class);
    target.mCustomPointTokenEdit = Utils.findRequiredViewAsType(source, R.id.custom_point_token_edit, "field 'mCustomPointTokenEdit'", AppCompatEditText.class);
    target.mCustomPointNameEdit = Utils.findRequiredViewAsType(source, R.id.custom_point_name_edit, "field 'mCustomPointNameEdit'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCustomPointActivity target = this.target;
    // A second unbind throws, and target is nulled before the fields so this check keeps holding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to these views.
    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbar = null;
    target.mCustomPointEdit = null;
    target.mCustomPointTokenLl = null;
    target.mCustomPointTokenEdit = null;
    target.mCustomPointNameEdit = null;
  }
}
