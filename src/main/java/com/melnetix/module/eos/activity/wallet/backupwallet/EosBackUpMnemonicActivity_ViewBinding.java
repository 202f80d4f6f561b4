/*
 * Connects the backup-mnemonic activity's layout to its fields and sends taps on the confirm
 * button to the activity. The constructor looks up each view by id in the given root and fails at
 * once on any view that is missing or of the wrong type. It keeps the button so unbind can later
 * detach the button's listener. unbind clears every field and that listener, and a second call
 * throws.
 */
package com.melnetix.module.eos.activity.wallet.backupwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.flowlayout.TagFlowLayout;

import v.wallet.module.eos.R;

public class EosBackUpMnemonicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private EosBackUpMnemonicActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's fields are cleared.
   */
  private View copymnTrueBtnView;

  @UiThread
  public EosBackUpMnemonicActivity_ViewBinding(EosBackUpMnemonicActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EosBackUpMnemonicActivity_ViewBinding(final EosBackUpMnemonicActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMnemonicFl1 = Utils.findRequiredViewAsType(source, R.id.mnemonic_fl1, "field 'mMnemonicFl1'", TagFlowLayout.class);
    target.mMnemonicFl2 = Utils.findRequiredViewAsType(source, R.id.mnemonic_fl2, "field 'mMnemonicFl2'", TagFlowLayout.class);
    // Fetched as a plain View first because the same reference is both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.copymn_true_btn, "field 'mCopymnTrueBtn' and method 'onViewClicked'");
    target.mCopymnTrueBtn = Utils.castView(view, R.id.copymn_true_btn, "field 'mCopymnTrueBtn'", AppCompatButton.class);
    copymnTrueBtnView = view;
    // The debouncing listener drops a quick repeat tap before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EosBackUpMnemonicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails the check above.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mMnemonicFl1 = null;
    target.mMnemonicFl2 = null;
    target.mCopymnTrueBtn = null;

    copymnTrueBtnView.setOnClickListener(null);
    copymnTrueBtnView = null;
  }
}
