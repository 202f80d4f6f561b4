/*
 * Binds CosmosImportWalletActivity's toolbar, row and divider fields to views found by resource id
 * under a source view. It attaches one debouncing listener to each of the four import rows, and
 * each listener forwards to onViewClicked, which dispatches on the view id. The keystore row and
 * the divider lines are bound without listeners. unbind nulls the fields, removes all four
 * listeners and may run only once.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.shared.core.resources.R;

public class CosmosImportWalletActivity_ViewBinding implements Unbinder {
  private CosmosImportWalletActivity target;

  /**
   * The four clickable rows are kept separately so that unbind can remove their listeners after
   * the activity's fields are nulled.
   */
  private View privatekeyItemView;

  private View mnemonicItemView;

  private View wifItemView;

  private View otherImportItemView;

  @UiThread
  public CosmosImportWalletActivity_ViewBinding(CosmosImportWalletActivity target) {
    // Uses the window's decor view as the search root, so all bound ids must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CosmosImportWalletActivity_ViewBinding(final CosmosImportWalletActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has the wrong type, naming the field in
    // the message, so a layout without any of these views fails here.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKeystoreItemLl = Utils.findRequiredViewAsType(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
    // Each clickable row is found once, cast for its field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
    target.mPrivatekeyItemLl = Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
    privatekeyItemView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap opens only one import screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl' and method 'onViewClicked'");
    target.mMnenonicItemLl = Utils.castView(view, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
    mnemonicItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wif_item_ll, "field 'mWifItemLl' and method 'onViewClicked'");
    target.mWifItemLl = Utils.castView(view, R.id.wif_item_ll, "field 'mWifItemLl'", LinearLayout.class);
    wifItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWifItemTv = Utils.findRequiredViewAsType(source, R.id.wif_item_tv, "field 'mWifItemTv'", AppCompatTextView.class);
    // The divider lines are plain View fields, so findRequiredView needs no type check here.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line1, "field 'mViewLine'");
    target.mViewLine4 = Utils.findRequiredView(source, R.id.view_line4, "field 'mViewLine4'");
    view = Utils.findRequiredView(source, R.id.other_import_item_ll, "field 'mImportByOtherChainLl' and method 'onViewClicked'");
    target.mImportByOtherChainLl = Utils.castView(view, R.id.other_import_item_ll, "field 'mImportByOtherChainLl'", LinearLayout.class);
    otherImportItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CosmosImportWalletActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeystoreItemLl = null;
    target.mPrivatekeyItemLl = null;
    target.mMnenonicItemLl = null;
    target.mWifItemLl = null;
    target.mWifItemTv = null;
    target.mViewLine = null;
    target.mViewLine4 = null;
    target.mImportByOtherChainLl = null;

    // Removing each listener drops its captured reference to the activity held by the row view.
    privatekeyItemView.setOnClickListener(null);
    privatekeyItemView = null;
    mnemonicItemView.setOnClickListener(null);
    mnemonicItemView = null;
    wifItemView.setOnClickListener(null);
    wifItemView = null;
    otherImportItemView.setOnClickListener(null);
    otherImportItemView = null;
  }
}
