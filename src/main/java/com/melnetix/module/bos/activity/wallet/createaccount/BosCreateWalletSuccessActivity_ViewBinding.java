/*
 * Binds the six view fields of BosCreateWalletSuccessActivity from its layout and sends clicks on
 * the copy view and the Done button to onViewClicked, which tells them apart by id. Every lookup
 * is a required one, so a missing id or a wrong widget type throws while the binding is built.
 * unbind clears the fields and both listeners, and it throws if called a second time.
 */
package com.melnetix.module.bos.activity.wallet.createaccount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.R;

public class BosCreateWalletSuccessActivity_ViewBinding implements Unbinder {
  private BosCreateWalletSuccessActivity target;

  private View copyKeystoreTvView;

  private View keystoreCopyDoneBtnView;

  @UiThread
  public BosCreateWalletSuccessActivity_ViewBinding(BosCreateWalletSuccessActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BosCreateWalletSuccessActivity_ViewBinding(final BosCreateWalletSuccessActivity target,
                                                    View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKeysoteTv = Utils.findRequiredViewAsType(source, R.id.keysote_tv, "field 'mKeysoteTv'", AppCompatTextView.class);
    // One lookup serves both the field and the listener. The view is also kept in
    // copyKeystoreTvView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv' and method 'onViewClicked'");
    target.mCopyKeystoreTv = Utils.castView(view, R.id.copy_keystore_tv, "field 'mCopyKeystoreTv'", AppCompatTextView.class);
    copyKeystoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn' and method 'onViewClicked'");
    target.mKeystoreCopyDoneBtn = Utils.castView(view, R.id.keystore_copy_done_btn, "field 'mKeystoreCopyDoneBtn'", AppCompatButton.class);
    keystoreCopyDoneBtnView = view;
    // Debouncing keeps a rapid double tap on Done from starting two account checks at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEosCreateTitleTv = Utils.findRequiredViewAsType(source, R.id.eos_create_title_tv, "field 'mEosCreateTitleTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BosCreateWalletSuccessActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than touching views
    // that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKeysoteTv = null;
    target.mCopyKeystoreTv = null;
    target.mKeystoreCopyDoneBtn = null;
    target.mEosCreateTitleTv = null;

    // The anonymous listeners capture the final target, so clearing them stops these views from
    // keeping the activity reachable.
    copyKeystoreTvView.setOnClickListener(null);
    copyKeystoreTvView = null;
    keystoreCopyDoneBtnView.setOnClickListener(null);
    keystoreCopyDoneBtnView = null;
  }
}
