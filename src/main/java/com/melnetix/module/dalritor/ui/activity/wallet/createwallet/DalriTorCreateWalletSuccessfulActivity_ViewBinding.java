/*
 * Binds the success screen's views by id into the activity's fields. Clicks on the copy text and
 * the done button go through debounced listeners to the same onViewClicked(View), which tells them
 * apart by the view's id. unbind() removes both listeners and nulls the five fields and the two
 * kept views. It can run only once.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.createwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.dalritor.R;

public class DalriTorCreateWalletSuccessfulActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), so a second unbind() throws IllegalStateException.
   */
  private DalriTorCreateWalletSuccessfulActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, so unbind() can detach
   * their listeners after those fields are nulled.
   */
  private View copyKeystoreView;

  private View keystoreCopyDoneView;

  @UiThread
  public DalriTorCreateWalletSuccessfulActivity_ViewBinding(
      DalriTorCreateWalletSuccessfulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DalriTorCreateWalletSuccessfulActivity_ViewBinding(
      final DalriTorCreateWalletSuccessfulActivity target, View source) {
    this.target = target;

    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKeysoteTv = Utils.findRequiredViewAsType(source, R.id.keysote_tv, "field 'mKeysoteTv'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv' and method 'onViewClicked'");
    target.mCopyKeystoreTv = Utils.castView(view, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv'", AppCompatTextView.class);
    copyKeystoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through so the activity can branch on its id.
        target.onViewClicked(v);
      }
    });
    // The local view variable is reused for the second clickable view. copyKeystoreView still
    // holds the first.
    view = Utils.findRequiredView(source, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn' and method 'onViewClicked'");
    target.mKeystoreCopyDoneBtn = Utils.castView(view, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn'", AppCompatButton.class);
    keystoreCopyDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DalriTorCreateWalletSuccessfulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeysoteTv = null;
    target.mCopyKeystoreTv = null;
    target.mKeystoreCopyDoneBtn = null;

    copyKeystoreView.setOnClickListener(null);
    copyKeystoreView = null;
    keystoreCopyDoneView.setOnClickListener(null);
    keystoreCopyDoneView = null;
  }
}
