/*
 * Binds the verification screen's title, toolbar, name field and confirm button to the activity's
 * fields, and nulls them again on unbind. Each lookup throws immediately if its id is absent or
 * the view has another type. No listeners are attached here, because the activity handles the
 * button's clicks itself. The binding holds the activity until unbind, which may run only once.
 */
package com.melnetix.module.ft.ui.wallet.importwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.core.ft.R;

public class FTVerificationAccountActivity_ViewBinding implements Unbinder {
  private FTVerificationAccountActivity target;

  @UiThread
  public FTVerificationAccountActivity_ViewBinding(FTVerificationAccountActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FTVerificationAccountActivity_ViewBinding(FTVerificationAccountActivity target,
      View source) {
    this.target = target;

    // These are required lookups: a missing or mistyped view throws here rather than turning up
    // later as a null field.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSetAccountNameEdit = Utils.findRequiredViewAsType(source, R.id.set_account_name_edit, "field 'mSetAccountNameEdit'", AppCompatEditText.class);
    target.mCreateNameBtn = Utils.findRequiredViewAsType(source, R.id.create_name_btn, "field 'mCreateNameBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FTVerificationAccountActivity target = this.target;
    // A null target means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared; there are no listeners to detach.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSetAccountNameEdit = null;
    target.mCreateNameBtn = null;
  }
}
