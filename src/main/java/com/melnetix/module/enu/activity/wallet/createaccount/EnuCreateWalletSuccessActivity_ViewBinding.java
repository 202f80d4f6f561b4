/*
 * Binds the success page's toolbar, title views, key text view, copy text and done button from a
 * view tree. Clicks on the copy text and the done button go to target.onViewClicked through
 * debouncing listeners. unbind nulls the bound fields, removes both listeners and throws if the
 * bindings were already cleared.
 */
package com.melnetix.module.enu.activity.wallet.createaccount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lib.wallet.core.enu.R;

public class EnuCreateWalletSuccessActivity_ViewBinding implements Unbinder {
  private EnuCreateWalletSuccessActivity target;

  private View copyKeystoreTvView;

  private View keystoreCopyDoneBtnView;

  @UiThread
  public EnuCreateWalletSuccessActivity_ViewBinding(EnuCreateWalletSuccessActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnuCreateWalletSuccessActivity_ViewBinding(final EnuCreateWalletSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKeysoteTv = Utils.findRequiredViewAsType(source, R.id.keysote_tv, "field 'mKeysoteTv'", AppCompatTextView.class);
    // The copy text and the done button are the only clickable views. Both share onViewClicked,
    // which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv' and method 'onViewClicked'");
    target.mCopyKeystoreTv = Utils.castView(view, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv'", AppCompatTextView.class);
    copyKeystoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn' and method 'onViewClicked'");
    target.mKeystoreCopyDoneBtn = Utils.castView(view, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn'", AppCompatButton.class);
    keystoreCopyDoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEosCreateTitleTv = Utils.findRequiredViewAsType(source, R.id.eos_create_title_tv, "field 'mEosCreateTitleTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnuCreateWalletSuccessActivity target = this.target;
    // A second call throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeysoteTv = null;
    target.mCopyKeystoreTv = null;
    target.mKeystoreCopyDoneBtn = null;
    target.mEosCreateTitleTv = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    copyKeystoreTvView.setOnClickListener(null);
    copyKeystoreTvView = null;
    keystoreCopyDoneBtnView.setOnClickListener(null);
    keystoreCopyDoneBtnView = null;
  }
}
