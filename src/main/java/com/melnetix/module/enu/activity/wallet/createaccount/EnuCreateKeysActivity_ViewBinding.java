/*
 * Binds EnuCreateKeysActivity's toolbar, key text views, copy views and backup button from a view
 * tree, and fails if any required id is absent. Clicks on the add icon, both copy views and the
 * backup button go to target.onViewClicked through debouncing listeners. The clickable views are
 * kept so unbind can remove their listeners; unbind also clears the target's fields and may run
 * only once.
 */
package com.melnetix.module.enu.activity.wallet.createaccount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lib.wallet.core.enu.R;

public class EnuCreateKeysActivity_ViewBinding implements Unbinder {
  private EnuCreateKeysActivity target;

  /**
   * Kept only so unbind can clear its listener; the same holds for the other three view fields.
   */
  private View toolbarAddIvView;

  private View copyPublickeyTvView;

  private View copyPrivateTvView;

  private View backupAccountBtnView;

  @UiThread
  public EnuCreateKeysActivity_ViewBinding(EnuCreateKeysActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnuCreateKeysActivity_ViewBinding(final EnuCreateKeysActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class. The
    // quoted text names the field in that error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv' and method 'onViewClicked'");
    target.mToolbarAddIv = Utils.castView(view, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    toolbarAddIvView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEosPublickeyTv = Utils.findRequiredViewAsType(source, R.id.eos_publickey_tv, "field 'mEosPublickeyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.copy_publickey_tv, "field 'mCopyPublickeyTv' and method 'onViewClicked'");
    target.mCopyPublickeyTv = Utils.castView(view, R.id.copy_publickey_tv, "field 'mCopyPublickeyTv'", AppCompatTextView.class);
    copyPublickeyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEosPrivatekeyTv = Utils.findRequiredViewAsType(source, R.id.eos_privatekey_tv, "field 'mEosPrivatekeyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.copy_private_tv, "field 'mCopyPrivateTv' and method 'onViewClicked'");
    target.mCopyPrivateTv = Utils.castView(view, R.id.copy_private_tv, "field 'mCopyPrivateTv'", AppCompatTextView.class);
    copyPrivateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two SoltaRix text views are bound from the eos_force ids and take no clicks.
    target.mSoltaRixPublicTv = Utils.findRequiredViewAsType(source, R.id.eos_force_public_tv, "field 'mSoltaRixPublicTv'", AppCompatTextView.class);
    target.mSoltaRixPrivateTv = Utils.findRequiredViewAsType(source, R.id.eos_force_private_tv, "field 'mSoltaRixPrivateTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.backup_account_btn, "field 'mBackupAccountBtn' and method 'onViewClicked'");
    target.mBackupAccountBtn = Utils.castView(view, R.id.backup_account_btn, "field 'mBackupAccountBtn'", AppCompatButton.class);
    backupAccountBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnuCreateKeysActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mEosPublickeyTv = null;
    target.mCopyPublickeyTv = null;
    target.mEosPrivatekeyTv = null;
    target.mCopyPrivateTv = null;
    target.mSoltaRixPublicTv = null;
    target.mSoltaRixPrivateTv = null;
    target.mBackupAccountBtn = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    toolbarAddIvView.setOnClickListener(null);
    toolbarAddIvView = null;
    copyPublickeyTvView.setOnClickListener(null);
    copyPublickeyTvView = null;
    copyPrivateTvView.setOnClickListener(null);
    copyPrivateTvView = null;
    backupAccountBtnView.setOnClickListener(null);
    backupAccountBtnView = null;
  }
}
