/*
 * Fills EosImportByMnActivity's six view fields from the given root by id and type, and fails on
 * any missing or mismatched view. unbind nulls the fields again. No click listeners are bound
 * here, because the activity handles its clicks through Rx streams.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wallet.app.eos.R;

public class EosImportByMnActivity_ViewBinding implements Unbinder {
  private EosImportByMnActivity target;

  @UiThread
  public EosImportByMnActivity_ViewBinding(EosImportByMnActivity target) {
    // Searches the whole window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosImportByMnActivity_ViewBinding(EosImportByMnActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImportMnEdit = Utils.findRequiredViewAsType(source, R.id.import_mn_edit, "field 'mImportMnEdit'", AppCompatEditText.class);
    target.mImportMnBtn = Utils.findRequiredViewAsType(source, R.id.import_mn_btn, "field 'mImportMnBtn'", AppCompatButton.class);
    target.mSwitchMnemonicTv = Utils.findRequiredViewAsType(source, R.id.switch_mnemonic_tv, "field 'mSwitchMnemonicTv'", AppCompatTextView.class);
    target.mInputMnErrorTv = Utils.findRequiredViewAsType(source, R.id.input_mn_error_tv, "field 'mInputMnErrorTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EosImportByMnActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mImportMnEdit = null;
    target.mImportMnBtn = null;
    target.mSwitchMnemonicTv = null;
    target.mInputMnErrorTv = null;
  }
}
