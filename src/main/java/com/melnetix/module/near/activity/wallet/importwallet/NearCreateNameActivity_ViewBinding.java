/*
 * ButterKnife binding for NearCreateNameActivity. The constructor fills its four view fields by id
 * from the given root, and unbind nulls them and may run only once.
 */
package com.melnetix.module.near.activity.wallet.importwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.common.res.R;

public class NearCreateNameActivity_ViewBinding implements Unbinder {
  private NearCreateNameActivity target;

  @UiThread
  public NearCreateNameActivity_ViewBinding(NearCreateNameActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearCreateNameActivity_ViewBinding(NearCreateNameActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSetAccountNameEdit = Utils.findRequiredViewAsType(source, R.id.set_account_name_edit, "field 'mSetAccountNameEdit'", AppCompatEditText.class);
    target.mCreateNameBtn = Utils.findRequiredViewAsType(source, R.id.create_name_btn, "field 'mCreateNameBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearCreateNameActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSetAccountNameEdit = null;
    target.mCreateNameBtn = null;
  }
}
