/*
 * Wires ImportBtcWalletActivity to its views. The constructor looks up the title text, the toolbar
 * and the mnemonic row under a root view and stores them in the activity's fields. It also routes
 * debounced clicks on the row to onViewClicked. unbind reverses this and may run only once;
 * afterwards the activity's view fields are null.
 */
package com.melnetix.module.btc.ui.activity.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class ImportBtcWalletActivity_ViewBinding implements Unbinder {
  private ImportBtcWalletActivity target;

  private View mnenonicItemView;

  @UiThread
  public ImportBtcWalletActivity_ViewBinding(ImportBtcWalletActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportBtcWalletActivity_ViewBinding(final ImportBtcWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl' and method 'onViewClicked'");
    target.mMnenonicItemLl = Utils.castView(view, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
    // Kept so that unbind can detach the listener after the activity's own field has been cleared.
    mnenonicItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportBtcWalletActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mMnenonicItemLl = null;

    mnenonicItemView.setOnClickListener(null);
    mnenonicItemView = null;
  }
}
