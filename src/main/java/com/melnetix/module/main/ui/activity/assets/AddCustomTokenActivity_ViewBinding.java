/*
 * Binds each annotated view field of AddCustomTokenActivity to its layout view by id and clears
 * the fields again on unbind. The one-argument constructor searches the activity's decor view, and
 * the two-argument one searches any given root. findRequiredViewAsType fails when a view is
 * missing or has the wrong type. unbind works once, and a second call throws.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.main.R;

public class AddCustomTokenActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; setting it to null marks this binding as
   * cleared.
   */
  private AddCustomTokenActivity target;

  @UiThread
  public AddCustomTokenActivity_ViewBinding(AddCustomTokenActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomTokenActivity_ViewBinding(AddCustomTokenActivity target, View source) {
    this.target = target;

    // These R ids must match the R2 ids on the activity's fields; the field-name string is used
    // only in the error raised when a view is absent or of another type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScanIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mScanIv'", AppCompatImageView.class);
    target.mAddTokenContractEdit = Utils.findRequiredViewAsType(source, R.id.add_token_contract_edit, "field 'mAddTokenContractEdit'", AppCompatEditText.class);
    target.mAddPasteTv = Utils.findRequiredViewAsType(source, R.id.add_paste_tv, "field 'mAddPasteTv'", AppCompatTextView.class);
    target.mAssetsIdTv = Utils.findRequiredViewAsType(source, R.id.assets_id_tv, "field 'mAssetsIdTv'", AppCompatTextView.class);
    target.mAddTokenNameEdit = Utils.findRequiredViewAsType(source, R.id.add_token_name_edit, "field 'mAddTokenNameEdit'", AppCompatEditText.class);
    target.mAddTokenSymbolEdit = Utils.findRequiredViewAsType(source, R.id.add_token_symbol_edit, "field 'mAddTokenSymbolEdit'", AppCompatEditText.class);
    target.mAddTokenDecimalEdit = Utils.findRequiredViewAsType(source, R.id.add_token_decimal_edit, "field 'mAddTokenDecimalEdit'", AppCompatEditText.class);
    target.mAddTokenBtn = Utils.findRequiredViewAsType(source, R.id.add_token_btn, "field 'mAddTokenBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomTokenActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released even while the activity object is still
    // reachable.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mScanIv = null;
    target.mAddTokenContractEdit = null;
    target.mAddPasteTv = null;
    target.mAssetsIdTv = null;
    target.mAddTokenNameEdit = null;
    target.mAddTokenSymbolEdit = null;
    target.mAddTokenDecimalEdit = null;
    target.mAddTokenBtn = null;
  }
}
