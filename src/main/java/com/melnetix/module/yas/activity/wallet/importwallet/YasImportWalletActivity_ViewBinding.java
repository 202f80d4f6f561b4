/*
 * Binds the views of YasImportWalletActivity to its fields and sends clicks on the private-key
 * item to onViewClicked. The constructor resolves each view by id from a source view, failing with
 * the quoted field description if a required view is missing or of the wrong type. unbind nulls
 * every field, removes the click listener and may run only once.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.kit.core.res.R;

public class YasImportWalletActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; nulling it is what makes a second unbind detectable.
   */
  private YasImportWalletActivity target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View privatekeyItemView;

  @UiThread
  public YasImportWalletActivity_ViewBinding(YasImportWalletActivity target) {
    // When no source view is given, all lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YasImportWalletActivity_ViewBinding(final YasImportWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKeystoreItemLl = Utils.findRequiredViewAsType(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
    // The private-key item is fetched as a plain view first, so the same reference can be cast
    // into the field and also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
    target.mPrivatekeyItemLl = Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
    privatekeyItemView = view;
    // The debouncing listener ignores clicks that arrive too soon after a previous one, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMnenonicItemLl = Utils.findRequiredViewAsType(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view_1, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.view_2, "field 'mView2'");
  }

  @CallSuper
  @Override
  public void unbind() {
    YasImportWalletActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeystoreItemLl = null;
    target.mPrivatekeyItemLl = null;
    target.mMnenonicItemLl = null;
    target.mView1 = null;
    target.mView2 = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    privatekeyItemView.setOnClickListener(null);
    privatekeyItemView = null;
  }
}
