/*
 * Binds the child-address activity's eight view fields to views found by id in a source view, and
 * clears them again on unbind. Every lookup is required, so a missing id fails at bind time with a
 * message that names the field, and the typed lookups also fail on a view of the wrong class. The
 * fields are package-private so that this class can write to them directly.
 */
package com.melnetix.module.main.ui.activity.sonaddress;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.kit.core.main.R;

public class SonAddressActivity_ViewBinding implements Unbinder {
  private SonAddressActivity target;

  /**
   * Uses the window's decor view as the source, so the whole activity layout is searched; the
   * content view must already be set.
   */
  @UiThread
  public SonAddressActivity_ViewBinding(SonAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SonAddressActivity_ViewBinding(SonAddressActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSonAddressRlv = Utils.findRequiredViewAsType(source, R.id.son_address_rlv, "field 'mSonAddressRlv'", RecyclerView.class);
    target.mSonAlCreateAddressRlv = Utils.findRequiredViewAsType(source, R.id.son_alcreate_address_rlv, "field 'mSonAlCreateAddressRlv'", RecyclerView.class);
    target.mSonAddressNsl = Utils.findRequiredViewAsType(source, R.id.son_address_nsl, "field 'mSonAddressNsl'", NestedScrollView.class);
    target.mCreateSonWalletBtn = Utils.findRequiredViewAsType(source, R.id.create_son_wallet_btn, "field 'mCreateSonWalletBtn'", AppCompatButton.class);
    // The two divider lines are plain views, so they are found without a type cast.
    target.mLine1 = Utils.findRequiredView(source, R.id.son_address_line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.son_address_line2, "field 'mLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SonAddressActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mSonAddressRlv = null;
    target.mSonAlCreateAddressRlv = null;
    target.mSonAddressNsl = null;
    target.mCreateSonWalletBtn = null;
    target.mLine1 = null;
    target.mLine2 = null;
  }
}
