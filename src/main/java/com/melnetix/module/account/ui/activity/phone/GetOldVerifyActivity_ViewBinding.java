/*
 * Assigns GetOldVerifyActivity's five view fields from its layout and releases them. The
 * two-argument constructor finds each view by id under the root and casts it. Unlike
 * AddMobileActivity's binding, it attaches no click listener, because the activity observes the
 * button's clicks through RxView in initViews. unbind nulls every field once and throws on a
 * repeat call.
 */
package com.melnetix.module.account.ui.activity.phone;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.account.R;

public class GetOldVerifyActivity_ViewBinding implements Unbinder {
  private GetOldVerifyActivity target;

  @UiThread
  public GetOldVerifyActivity_ViewBinding(GetOldVerifyActivity target) {
    // Defaults the root to the window's decor view, which must already hold the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetOldVerifyActivity_ViewBinding(GetOldVerifyActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAreaCodeNumberTv = Utils.findRequiredViewAsType(source, R.id.area_code_number_tv, "field 'mAreaCodeNumberTv'", AppCompatTextView.class);
    target.mUpdatePhoneEdit = Utils.findRequiredViewAsType(source, R.id.update_phone_edit, "field 'mUpdatePhoneEdit'", AppCompatEditText.class);
    target.mUpdateNextBtn = Utils.findRequiredViewAsType(source, R.id.update_next_btn, "field 'mUpdateNextBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOldVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mAreaCodeNumberTv = null;
    target.mUpdatePhoneEdit = null;
    target.mUpdateNextBtn = null;
  }
}
