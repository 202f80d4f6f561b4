/*
 * ButterKnife binding for ImportTorrenixWalletActivity. The constructor looks up every annotated
 * view in the given root, assigns it to the activity's field, and attaches a debouncing click
 * listener to each of the four import rows that forwards to onViewClicked. The row views are also
 * kept in this object so that unbind can remove their listeners. unbind nulls the activity's
 * fields and these references, and may run only once.
 */
package com.melnetix.module.torrenix.ui.activity.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lib.wallet.core.zilliqa.R;

public class ImportTorrenixWalletActivity_ViewBinding implements Unbinder {
  private ImportTorrenixWalletActivity activity;

  /**
   * Kept only so that unbind can clear this row's listener after the activity field has been
   * nulled.
   */
  private View keystoreItemView;

  private View privateKeyItemView;

  private View mnemonicItemView;

  private View wifItemView;

  @UiThread
  public ImportTorrenixWalletActivity_ViewBinding(ImportTorrenixWalletActivity activity) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ImportTorrenixWalletActivity_ViewBinding(ImportTorrenixWalletActivity activity, View source) {
    this.activity = activity;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error message.
    activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // Looked up untyped first because the same view is used both for the field cast and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl' and method 'onViewClicked'");
    activity.mKeystoreItemLl = Utils.castView(view, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
    keystoreItemView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a
    // double tap does not open an import screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
    activity.mPrivatekeyItemLl = Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
    privateKeyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl' and method 'onViewClicked'");
    activity.mMnenonicItemLl = Utils.castView(view, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
    mnemonicItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wif_item_ll, "field 'mWifItemLl' and method 'onViewClicked'");
    activity.mWifItemLl = Utils.castView(view, R.id.wif_item_ll, "field 'mWifItemLl'", LinearLayout.class);
    wifItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The separator lines are plain Views, so no cast is needed.
    activity.mLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'mLine1'");
    activity.mLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mLine2'");
    activity.mLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'mLine3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportTorrenixWalletActivity activity = this.activity;
    // A second unbind throws, because the activity reference was cleared by the first one.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this reference first is what makes a repeated call fail at the check above.
    this.activity = null;
    activity.mToolbarTitleTv = null;
    activity.mToolbar = null;
    activity.mKeystoreItemLl = null;
    activity.mPrivatekeyItemLl = null;
    activity.mMnenonicItemLl = null;
    activity.mWifItemLl = null;
    activity.mLine1 = null;
    activity.mLine2 = null;
    activity.mLine3 = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so views that
    // outlive the binding no longer reference it.
    keystoreItemView.setOnClickListener(null);
    keystoreItemView = null;
    privateKeyItemView.setOnClickListener(null);
    privateKeyItemView = null;
    mnemonicItemView.setOnClickListener(null);
    mnemonicItemView = null;
    wifItemView.setOnClickListener(null);
    wifItemView = null;
  }
}
