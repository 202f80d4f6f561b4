/*
 * Binds CreateNeoWalletSuccessActivity's views and routes clicks on the copy text and on the done
 * button to the same onViewClicked method, which tells them apart by view id. Lookups are
 * required, so a missing or wrongly typed view fails at bind time.
 */
package com.melnetix.module.neo.ui.activity.createneowallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.neo.R;

public class CreateNeoWalletSuccessActivity_ViewBinding implements Unbinder {
  private CreateNeoWalletSuccessActivity target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View copyKeystoreView;

  private View keystoreCopyDoneView;

  @UiThread
  public CreateNeoWalletSuccessActivity_ViewBinding(CreateNeoWalletSuccessActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNeoWalletSuccessActivity_ViewBinding(final CreateNeoWalletSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKeysoteTv = Utils.findRequiredViewAsType(source, R.id.keysote_tv, "field 'mKeysoteTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv' and method 'onViewClicked'");
    target.mCopyKeystoreTv = Utils.castView(view, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv'", AppCompatTextView.class);
    copyKeystoreView = view;
    // Passes the clicked view through so onViewClicked can branch on its id; the debouncing base
    // drops extra clicks until the main thread re-enables clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    CreateNeoWalletSuccessActivity target = this.target;
    // Calling unbind twice throws; target is cleared first so the second call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeysoteTv = null;
    target.mCopyKeystoreTv = null;
    target.mKeystoreCopyDoneBtn = null;

    // Removing both listeners keeps the views from holding a reference back to the activity after
    // unbinding.
    copyKeystoreView.setOnClickListener(null);
    copyKeystoreView = null;
    keystoreCopyDoneView.setOnClickListener(null);
    keystoreCopyDoneView = null;
  }
}
