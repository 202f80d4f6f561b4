/*
 * Binds the five views of EosAddKeyActivity by id into its fields and clears them again on unbind.
 * Lookups search the decor view unless a root is given, and a missing or wrongly typed view makes
 * binding fail at once.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.eos.R;

public class EosAddKeyActivity_ViewBinding implements Unbinder {
  private EosAddKeyActivity target;

  @UiThread
  public EosAddKeyActivity_ViewBinding(EosAddKeyActivity target) {
    // The content view must already be in place so that the decor view holds the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosAddKeyActivity_ViewBinding(EosAddKeyActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mInputKeyEdit = Utils.findRequiredViewAsType(source, R.id.input_key_edit, "field 'mInputKeyEdit'", AppCompatEditText.class);
    target.mSetKeyWeightEdit = Utils.findRequiredViewAsType(source, R.id.set_key_weight_edit, "field 'mSetKeyWeightEdit'", AppCompatEditText.class);
    target.mAddKeyBtn = Utils.findRequiredViewAsType(source, R.id.add_key_btn, "field 'mAddKeyBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EosAddKeyActivity target = this.target;
    // unbind works only once; a repeat call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later access to them throws.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mInputKeyEdit = null;
    target.mSetKeyWeightEdit = null;
    target.mAddKeyBtn = null;
  }
}
