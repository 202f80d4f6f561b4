/*
 * Looks up the five views that EosImportByPrivateKeyActivity reads through its annotated fields,
 * stores them there, and clears them again in unbind. The one-argument constructor searches the
 * window's decor view, so the layout must already be set or the lookups find nothing.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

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

import shared.wallet.core.eos.R;

public class EosImportByPrivateKeyActivity_ViewBinding implements Unbinder {
  private EosImportByPrivateKeyActivity target;

  @UiThread
  public EosImportByPrivateKeyActivity_ViewBinding(EosImportByPrivateKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosImportByPrivateKeyActivity_ViewBinding(EosImportByPrivateKeyActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mQrImportLl = Utils.findRequiredViewAsType(source, R.id.qr_import_ll, "field 'mQrImportLl'", LinearLayout.class);
    target.mImportPrivatekeyEdit = Utils.findRequiredViewAsType(source, R.id.import_privatekey_edit, "field 'mImportPrivatekeyEdit'", AppCompatEditText.class);
    target.mImportPrivatekeyBtn = Utils.findRequiredViewAsType(source, R.id.import_privatekey_btn, "field 'mImportPrivatekeyBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EosImportByPrivateKeyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer refers to its views after unbinding.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mQrImportLl = null;
    target.mImportPrivatekeyEdit = null;
    target.mImportPrivatekeyBtn = null;
  }
}
