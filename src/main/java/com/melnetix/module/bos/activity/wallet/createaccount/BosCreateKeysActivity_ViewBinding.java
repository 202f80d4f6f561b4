/*
 * Binds the views of BosCreateKeysActivity's layout into its fields and sends clicks on four of
 * them to the activity's one onViewClicked handler, which must tell the sources apart by view id.
 * Every lookup in the constructor is a required one, so a layout that lacks one of these ids, or
 * holds a widget of another type, throws while binding. This object keeps its own references to
 * the four clickable views so that unbind can detach their listeners. unbind also clears the
 * activity's fields and may run only once per binding.
 */
package com.melnetix.module.bos.activity.wallet.createaccount;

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

import app.res.R;

public class BosCreateKeysActivity_ViewBinding implements Unbinder {
  private BosCreateKeysActivity target;

  private View toolbarAddIvView;

  private View copyPrivateTvView;

  private View copyPublickeyTvView;

  private View backupAccountBtnView;

  @UiThread
  public BosCreateKeysActivity_ViewBinding(BosCreateKeysActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BosCreateKeysActivity_ViewBinding(final BosCreateKeysActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    // The description names both the field and the click method so that a failed lookup reports
    // every binding that needs this id.
    view = Utils.findRequiredView(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv' and method 'onViewClicked'");
    target.mToolbarAddIv = Utils.castView(view, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    toolbarAddIvView = view;
    // A debouncing listener lets a rapid double tap reach onViewClicked only once. Each listener
    // calls the same handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEosPublickeyTv = Utils.findRequiredViewAsType(source, R.id.eos_publickey_tv, "field 'mEosPublickeyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.copy_publickey_tv, "field 'mCopyPublickeyTv' and method 'onViewClicked'");
    target.mCopyPublickeyTv = Utils.castView(view, R.id.copy_publickey_tv, "field 'mCopyPublickeyTv'", AppCompatTextView.class);
    copyPublickeyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEosPrivatekeyTv = Utils.findRequiredViewAsType(source, R.id.eos_privatekey_tv, "field 'mEosPrivatekeyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.copy_private_tv, "field 'mCopyPrivateTv' and method 'onViewClicked'");
    target.mCopyPrivateTv = Utils.castView(view, R.id.copy_private_tv, "field 'mCopyPrivateTv'", AppCompatTextView.class);
    copyPrivateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two mSoltaRix fields are bound to the eos_force_public_tv and eos_force_private_tv ids,
    // so search by id, not by field name, when changing the layout.
    target.mSoltaRixPublicTv = Utils.findRequiredViewAsType(source, R.id.eos_force_public_tv, "field 'mSoltaRixPublicTv'", AppCompatTextView.class);
    target.mSoltaRixPrivateTv = Utils.findRequiredViewAsType(source, R.id.eos_force_private_tv, "field 'mSoltaRixPrivateTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.backup_account_btn, "field 'mBackupAccountBtn' and method 'onViewClicked'");
    // castView reuses the view found on the line above, so one lookup serves both the button field
    // and its click listener.
    target.mBackupAccountBtn = Utils.castView(view, R.id.backup_account_btn, "field 'mBackupAccountBtn'", AppCompatButton.class);
    backupAccountBtnView = view;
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
    BosCreateKeysActivity target = this.target;
    // The check reads the saved target, so a second unbind call finds it null and throws instead
    // of clearing twice.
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

    // The anonymous listeners hold the final target from the constructor, so removing them is what
    // stops these views from keeping the activity reachable.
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
