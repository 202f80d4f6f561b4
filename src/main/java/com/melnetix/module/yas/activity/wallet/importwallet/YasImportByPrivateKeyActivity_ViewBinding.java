/*
 * Looks up YasImportByPrivateKeyActivity's five bound views in its layout; each lookup is required
 * and throws with the quoted field description if the id is missing or has another type. No click
 * listeners are set here, because that screen handles its clicks through Rx streams. unbind nulls
 * the five fields and throws if called a second time.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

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

import com.app.module.yas.R;

public class YasImportByPrivateKeyActivity_ViewBinding implements Unbinder {
  private YasImportByPrivateKeyActivity target;

  @UiThread
  public YasImportByPrivateKeyActivity_ViewBinding(YasImportByPrivateKeyActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YasImportByPrivateKeyActivity_ViewBinding(YasImportByPrivateKeyActivity target,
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
    YasImportByPrivateKeyActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mQrImportLl = null;
    target.mImportPrivatekeyEdit = null;
    target.mImportPrivatekeyBtn = null;
  }
}
