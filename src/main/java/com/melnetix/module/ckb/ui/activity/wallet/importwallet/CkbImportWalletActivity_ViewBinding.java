/*
 * ButterKnife binding for CkbImportWalletActivity. It assigns the toolbar views and the three
 * import rows from the layout. Each row gets a debouncing click listener that calls onViewClicked,
 * and the row views are kept so unbind can detach those listeners after clearing the activity's
 * fields.
 */
package com.melnetix.module.ckb.ui.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.common.res.R;

public class CkbImportWalletActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how repeated unbinding is detected.
   */
  private CkbImportWalletActivity target;

  /**
   * References to the three rows are kept only for removing their listeners in unbind.
   */
  private View keystoreItemView;

  private View privatekeyItemView;

  private View mnenonicItemView;

  @UiThread
  public CkbImportWalletActivity_ViewBinding(CkbImportWalletActivity target) {
    // Uses the decor view of the activity's window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CkbImportWalletActivity_ViewBinding(final CkbImportWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each row must exist and be a LinearLayout, or binding throws. The quoted text names both the
    // field and the handler method in the error.
    view = Utils.findRequiredView(source, R.id.keystore_item_ll, "field 'mKeystoreItemLl' and method 'onViewClicked'");
    target.mKeystoreItemLl = Utils.castView(view, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
    keystoreItemView = view;
    // Forwards each click with its view, and onViewClicked picks a route by id. Rows hidden by
    // initViews keep this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
    target.mPrivatekeyItemLl = Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
    privatekeyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl' and method 'onViewClicked'");
    target.mMnenonicItemLl = Utils.castView(view, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
    mnenonicItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CkbImportWalletActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeystoreItemLl = null;
    target.mPrivatekeyItemLl = null;
    target.mMnenonicItemLl = null;

    // Listeners are detached using the stored views, because the matching activity fields were
    // nulled just above.
    keystoreItemView.setOnClickListener(null);
    keystoreItemView = null;
    privatekeyItemView.setOnClickListener(null);
    privatekeyItemView = null;
    mnenonicItemView.setOnClickListener(null);
    mnenonicItemView = null;
  }
}
