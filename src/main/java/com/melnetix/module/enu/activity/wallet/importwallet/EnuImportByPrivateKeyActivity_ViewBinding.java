/*
 * Looks up the five views of the private-key import screen, stores them in the activity's fields,
 * and clears those fields in unbind. The one-argument constructor searches the activity's decor
 * view, and each lookup throws when a view is missing or has another type.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.enu.R;

public class EnuImportByPrivateKeyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the binding was already released, and a second unbind
   * throws.
   */
  private EnuImportByPrivateKeyActivity target;

  @UiThread
  public EnuImportByPrivateKeyActivity_ViewBinding(EnuImportByPrivateKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnuImportByPrivateKeyActivity_ViewBinding(EnuImportByPrivateKeyActivity target,
      View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mQrImportLl = Utils.findRequiredViewAsType(source, R.id.qr_import_ll, "field 'mQrImportLl'", LinearLayout.class);
    target.mImportPrivatekeyEdit = Utils.findRequiredViewAsType(source, R.id.import_privatekey_edit, "field 'mImportPrivatekeyEdit'", AppCompatEditText.class);
    target.mImportPrivatekeyBtn = Utils.findRequiredViewAsType(source, R.id.import_privatekey_btn, "field 'mImportPrivatekeyBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnuImportByPrivateKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mQrImportLl = null;
    target.mImportPrivatekeyEdit = null;
    target.mImportPrivatekeyBtn = null;
  }
}
