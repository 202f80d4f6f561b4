/*
 * Binds TelosCreateWalletSuccessActivity's toolbar, title, key text, copy label and done button
 * into its fields. Taps on the copy label and the done button go to onViewClicked, where the view
 * id picks the action. unbind undoes this once, clearing the listeners through the view references
 * kept here.
 */
package com.melnetix.module.telos.activity.wallet.createaccount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.telos.R;

public class TelosCreateWalletSuccessActivity_ViewBinding implements Unbinder {
  private TelosCreateWalletSuccessActivity target;

  /**
   * Kept separately so that unbind can detach the two click listeners after the activity's own
   * fields are nulled.
   */
  private View viewCopyKeystoreTv;

  private View viewKeystoreCopyDoneBtn;

  @UiThread
  public TelosCreateWalletSuccessActivity_ViewBinding(TelosCreateWalletSuccessActivity target) {
    // Lookups are rooted at the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelosCreateWalletSuccessActivity_ViewBinding(TelosCreateWalletSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // mKeysoteTv receives the private key in initViews, and the copy action reads its text back
    // from this view.
    target. mKeysoteTv = Utils.findRequiredViewAsType(source, R.id.keysote_tv, "field 'mKeysoteTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv' and method 'onViewClicked'");
    target. mCopyKeystoreTv = Utils.castView(view, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv'", AppCompatTextView.class);
    viewCopyKeystoreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn' and method 'onViewClicked'");
    target. mKeystoreCopyDoneBtn = Utils.castView(view, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn'", AppCompatButton.class);
    viewKeystoreCopyDoneBtn = view;
    // Both listeners call the same onViewClicked, which branches on the id of the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target. mEosCreateTitleTv = Utils.findRequiredViewAsType(source, R.id.eos_create_title_tv, "field 'mEosCreateTitleTv'", AppCompatTextView.class);
}

  @Override
  @CallSuper
  public void unbind() {
    TelosCreateWalletSuccessActivity target = this.target;
    // Calling unbind a second time throws, because the target reference is already gone.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this. target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target. mKeysoteTv = null;
    target. mCopyKeystoreTv = null;
    target. mKeystoreCopyDoneBtn = null;
    target. mEosCreateTitleTv = null;

    // Clearing the listeners stops a late tap from reaching the activity after its fields are
    // null.
    viewCopyKeystoreTv.setOnClickListener(null);
    viewCopyKeystoreTv = null;
    viewKeystoreCopyDoneBtn.setOnClickListener(null);
    viewKeystoreCopyDoneBtn = null;
}
}
