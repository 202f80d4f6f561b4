/*
 * Binds NasImportWalletActivity's annotated fields to views under a root view, wires the keystore
 * and private key rows to its onViewClicked, and undoes all of it in unbind. The one-argument
 * constructor uses the activity window's decor view as the root, and the two-argument one accepts
 * any root. Every lookup is required, so a missing id or a view of the wrong type throws while
 * binding, with the quoted field description in the message. The two clickable views are kept in
 * view and view2 so unbind can detach their listeners.
 */
package com.melnetix.module.nas.ui.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.common.res.R;

public class NasImportWalletActivity_ViewBinding implements Unbinder {
  private NasImportWalletActivity target;

  private View view;

  private View view2;

  @UiThread
  public NasImportWalletActivity_ViewBinding(NasImportWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NasImportWalletActivity_ViewBinding(final NasImportWalletActivity target, View source) {
    this.target = target;

    // This local shadows the field of the same name and holds the keystore row until it is copied
    // into this.view, while the private key row goes straight into the field view2.
    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl' and method 'onViewClicked'");
    target.mKeystoreItemLl = Utils.castView(view, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
    this.view = view;
    // DebouncingOnClickListener drops a click that follows another before it re-enables itself, so
    // a fast double tap reaches onViewClicked once instead of opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
    target.mPrivatekeyItemLl = Utils.castView(view2, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
    this.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listeners; the activity only reads them or changes their visibility.
    target.mMnenonicItemLl = Utils.findRequiredViewAsType(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
    target.mWifItemLl = Utils.findRequiredViewAsType(source, R.id.wif_item_ll, "field 'mWifItemLl'", LinearLayout.class);
    target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException, so unbind can run once
   * per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    NasImportWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mKeystoreItemLl = null;
    target.mPrivatekeyItemLl = null;
    target.mMnenonicItemLl = null;
    target.mWifItemLl = null;
    target.mViewLine2 = null;

    // Detaching the listeners stops the row views from keeping a reference to the activity through
    // the anonymous listener classes after the bindings are cleared.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
