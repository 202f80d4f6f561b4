/*
 * Wires TelosCreateKeysActivity's layout into its fields. Taps on the add icon, the two copy
 * labels and the backup button are routed to the activity's onViewClicked. The constructor must
 * run before those fields are read. unbind reverses the binding: it clears the fields and detaches
 * the listeners through the view references kept here.
 */
package com.melnetix.module.telos.activity.wallet.createaccount;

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

import app.telos.R;

public class TelosCreateKeysActivity_ViewBinding implements Unbinder {
  private TelosCreateKeysActivity activity;

  /**
   * The four clickable views are kept here, apart from the activity fields, so that unbind can
   * still detach their listeners after nulling those fields.
   */
  private View viewToolbarAddIv;

  private View viewCopyPrivateTv;

  private View viewBackupAccountBtn;

  private View viewCopyPublickeyTv;

  @UiThread
  public TelosCreateKeysActivity_ViewBinding(TelosCreateKeysActivity activity) {
    // Without an explicit root, views are looked up under the window's decor view, which holds the
    // whole activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TelosCreateKeysActivity_ViewBinding(TelosCreateKeysActivity activity, View source) {
    this.activity = activity;

    View view;
    // A required lookup throws an exception naming the field when the layout lacks the id, so a
    // layout change that drops a view breaks binding at once.
    activity.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv' and method 'onViewClicked'");
    activity.mToolbarAddIv = Utils.castView(view, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    viewToolbarAddIv = view;
    // The debouncing listener ignores repeated taps in quick succession, so one burst of taps does
    // not run the action several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity. mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity. mEosPublickeyTv = Utils.findRequiredViewAsType(source, R.id.eos_publickey_tv, "field 'mEosPublickeyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.copy_publickey_tv, "field 'mCopyPublickeyTv' and method 'onViewClicked'");
    activity. mCopyPublickeyTv =  Utils.castView(view, R.id.copy_publickey_tv, "field 'mCopyPublickeyTv'", AppCompatTextView.class);
    viewCopyPublickeyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity. mEosPrivatekeyTv = Utils.findRequiredViewAsType(source, R.id.eos_privatekey_tv, "field 'mEosPrivatekeyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.copy_private_tv, "field 'mCopyPrivateTv' and method 'onViewClicked'");
    activity. mCopyPrivateTv = Utils.castView(view, R.id.copy_private_tv, "field 'mCopyPrivateTv'", AppCompatTextView.class);
    viewCopyPrivateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The two force labels are bound for display only and get no click handling.
    activity. mSoltaRixPublicTv = Utils.findRequiredViewAsType(source, R.id.eos_force_public_tv, "field 'mSoltaRixPublicTv'", AppCompatTextView.class);
    activity. mSoltaRixPrivateTv = Utils.findRequiredViewAsType(source, R.id.eos_force_private_tv, "field 'mSoltaRixPrivateTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.backup_account_btn, "field 'mBackupAccountBtn' and method 'onViewClicked'");
    activity. mBackupAccountBtn = Utils.castView(view, R.id.backup_account_btn, "field 'mBackupAccountBtn'", AppCompatButton.class);
    viewBackupAccountBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
}

  @Override
  @CallSuper
  public void unbind() {
    TelosCreateKeysActivity activity = this.activity;
    // A second unbind finds the target already cleared and throws, instead of silently doing
    // nothing.
    if(activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding drops its own reference first, which is what makes a later unbind call fail.
    this. activity = null;

    activity.mToolbarTitleTv = null;
    activity.mToolbarAddIv = null;
    activity. mToolbar = null;
    activity. mEosPublickeyTv = null;
    activity. mCopyPublickeyTv = null;
    activity. mEosPrivatekeyTv = null;
    activity. mCopyPrivateTv = null;
    activity. mSoltaRixPublicTv = null;
    activity. mSoltaRixPrivateTv = null;
    activity. mBackupAccountBtn = null;

    // Listeners are detached so that the views no longer call back into the activity after
    // unbinding.
    viewToolbarAddIv.setOnClickListener(null);
    viewToolbarAddIv = null;
    viewCopyPublickeyTv.setOnClickListener(null);
    viewCopyPublickeyTv = null;
    viewCopyPrivateTv.setOnClickListener(null);
    viewCopyPrivateTv = null;
    viewBackupAccountBtn.setOnClickListener(null);
    viewBackupAccountBtn = null;
}
}
