/*
 * Binds UpdateEmailActivity's four view fields to the views with matching ids, and nulls them
 * again when unbind is called.
 */
package com.melnetix.module.account.ui.activity.email;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.account.R;

public class UpdateEmailActivity_ViewBinding implements Unbinder {
  private UpdateEmailActivity target;

  @UiThread
  public UpdateEmailActivity_ViewBinding(UpdateEmailActivity target) {
    // The single-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateEmailActivity_ViewBinding(UpdateEmailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or has the wrong type.
    // A layout mismatch therefore fails at bind time instead of surfacing later as a null field.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUpdateEmailEdit = Utils.findRequiredViewAsType(source, R.id.update_email_edit, "field 'mUpdateEmailEdit'", AppCompatEditText.class);
    target.mUpdateNextBtn = Utils.findRequiredViewAsType(source, R.id.update_next_btn, "field 'mUpdateNextBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateEmailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing. target is cleared right after the
    // check, so that the check catches the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mUpdateEmailEdit = null;
    target.mUpdateNextBtn = null;
  }
}
