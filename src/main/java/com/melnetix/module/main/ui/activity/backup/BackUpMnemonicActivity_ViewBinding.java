/*
 * Links the mnemonic check screen's two tag layouts, toolbar and confirm button, and sends confirm
 * clicks to the activity's onViewClicked. The confirm button view is kept so that unbind can
 * remove its listener. unbind nulls every bound field and refuses to run twice.
 */
package com.melnetix.module.main.ui.activity.backup;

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

import app.wallet.core.res.R;

public class BackUpMnemonicActivity_ViewBinding implements Unbinder {
  private BackUpMnemonicActivity target;

  private View viewCopymnTrue;

  @UiThread
  public BackUpMnemonicActivity_ViewBinding(BackUpMnemonicActivity target) {
    // Uses the decor view as the root for lookups, so it works only after the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackUpMnemonicActivity_ViewBinding(final BackUpMnemonicActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Both tag layouts must exist with the TagFlowLayout type, or the lookup throws and names the
    // field.
    target.mMnemonicFl1 = Utils.findRequiredViewAsType(source, R.id.mnemonic_fl1, "field 'mMnemonicFl1'", TagFlowLayout.class);
    target.mMnemonicFl2 = Utils.findRequiredViewAsType(source, R.id.mnemonic_fl2, "field 'mMnemonicFl2'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.copymn_true_btn, "field 'mCopymnTrueBtn' and method 'onViewClicked'");
    target.mCopymnTrueBtn = Utils.castView(view, R.id.copymn_true_btn, "field 'mCopymnTrueBtn'", AppCompatButton.class);
    viewCopymnTrue = view;
    // Debounced, so a quick double tap runs the phrase comparison once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackUpMnemonicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first; a second call then fails the check above and throws.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mMnemonicFl1 = null;
    target.mMnemonicFl2 = null;
    target.mCopymnTrueBtn = null;

    viewCopymnTrue.setOnClickListener(null);
    viewCopymnTrue = null;
  }
}
