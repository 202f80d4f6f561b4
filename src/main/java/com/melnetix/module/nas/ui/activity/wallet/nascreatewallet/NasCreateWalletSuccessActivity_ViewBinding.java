/*
 * Binds NasCreateWalletSuccessActivity's toolbar, key text and two clickable views by id. Each
 * lookup throws when its id is missing or has another type. The copy text and the done button both
 * get a debounced listener that passes the clicked view to the activity's single onViewClicked,
 * which branches on the id. unbind nulls the fields and removes both listeners, and it fails when
 * called twice.
 */
package com.melnetix.module.nas.ui.activity.wallet.nascreatewallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.chain.module.nas.R;

public class NasCreateWalletSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private NasCreateWalletSuccessActivity target;

  /**
   * Kept only to remove its listener during unbind.
   */
  private View copyKeystoreView;

  /**
   * Kept for the same reason as copyKeystoreView.
   */
  private View keystoreCopyDoneView;

  @UiThread
  public NasCreateWalletSuccessActivity_ViewBinding(NasCreateWalletSuccessActivity target) {
    // The decor view as root makes every id in the activity's layout reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NasCreateWalletSuccessActivity_ViewBinding(final NasCreateWalletSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKeysoteTv = Utils.findRequiredViewAsType(source, R.id.keysote_tv, "field 'mKeysoteTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv' and method 'onViewClicked'");
    target.mCopyKeystoreTv = Utils.castView(view, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv'", AppCompatTextView.class);
    copyKeystoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on because onViewClicked tells the copy action from the done action
        // by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn' and method 'onViewClicked'");
    target.mKeystoreCopyDoneBtn = Utils.castView(view, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn'", AppCompatButton.class);
    keystoreCopyDoneView = view;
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
    NasCreateWalletSuccessActivity target = this.target;
    // A second unbind throws here instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeysoteTv = null;
    target.mCopyKeystoreTv = null;
    target.mKeystoreCopyDoneBtn = null;

    // Both listeners capture the activity, so removing them releases it from the views.
    copyKeystoreView.setOnClickListener(null);
    copyKeystoreView = null;
    keystoreCopyDoneView.setOnClickListener(null);
    keystoreCopyDoneView = null;
  }
}
