/*
 * Connects the success layout's views to the activity's fields and sends taps on both the copy
 * text and the done button to the same onViewClicked, passing the tapped view so the activity can
 * branch on its id. The two clickable views are kept so unbind can remove their listeners after
 * clearing the fields, and a second unbind throws.
 */
package com.melnetix.module.trx.ui.activity.createwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wallet.core.trx.R;

public class CreateTrxWalletSuccessfulActivity_ViewBinding implements Unbinder {
  private CreateTrxWalletSuccessfulActivity target;

  /**
   * Kept only so unbind can remove the copy text's listener.
   */
  private View copyKeystoreView;

  private View keystoreCopyDoneView;

  @UiThread
  public CreateTrxWalletSuccessfulActivity_ViewBinding(CreateTrxWalletSuccessfulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTrxWalletSuccessfulActivity_ViewBinding(final CreateTrxWalletSuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKeysoteTv = Utils.findRequiredViewAsType(source, R.id.keysote_tv, "field 'mKeysoteTv'", AppCompatTextView.class);
    // Looked up untyped first because the same view serves as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv' and method 'onViewClicked'");
    target.mCopyKeystoreTv = Utils.castView(view, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv'", AppCompatTextView.class);
    copyKeystoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 rather than a fixed view is what lets one handler tell the two ids apart.
        target.onViewClicked(p0);
      }
    });
    // Same steps as the copy text: a required lookup, a typed cast and a debounced listener.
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
    CreateTrxWalletSuccessfulActivity target = this.target;
    // Reached on a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeysoteTv = null;
    target.mCopyKeystoreTv = null;
    target.mKeystoreCopyDoneBtn = null;

    // The saved views, not the already nulled fields, are used to drop the listeners and their
    // hold on the activity.
    copyKeystoreView.setOnClickListener(null);
    copyKeystoreView = null;
    keystoreCopyDoneView.setOnClickListener(null);
    keystoreCopyDoneView = null;
  }
}
