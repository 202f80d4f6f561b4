/*
 * Finds the five view fields of the private-key import activity under a root view and assigns
 * them, using the window's decor view when no root is given. unbind clears these fields again.
 * Every lookup is required, so a layout missing an id fails at construction. No click listeners
 * are set here, because that activity wires its clicks through reactive streams.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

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

import res.R;

public class BosImportByPrivateKeyActivity_ViewBinding implements Unbinder {
  private BosImportByPrivateKeyActivity target;

  @UiThread
  public BosImportByPrivateKeyActivity_ViewBinding(BosImportByPrivateKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BosImportByPrivateKeyActivity_ViewBinding(BosImportByPrivateKeyActivity target, View source) {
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
    BosImportByPrivateKeyActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mQrImportLl = null;
    target.mImportPrivatekeyEdit = null;
    target.mImportPrivatekeyBtn = null;
  }
}
