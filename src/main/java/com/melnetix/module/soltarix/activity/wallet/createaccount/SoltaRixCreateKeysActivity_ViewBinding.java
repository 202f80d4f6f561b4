package com.melnetix.module.soltarix.activity.wallet.createaccount;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import app.wallet.modules.soltarix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SoltaRixCreateKeysActivity_ViewBinding implements Unbinder {
  private SoltaRixCreateKeysActivity target;

  private View viewToolbarAddIv;

  private View viewCopyPublickeyTv;

  private View viewCopyPrivateTv;

  private View viewBackupAccountBtn;

  @UiThread
  public SoltaRixCreateKeysActivity_ViewBinding(SoltaRixCreateKeysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoltaRixCreateKeysActivity_ViewBinding(final SoltaRixCreateKeysActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv' and method 'onViewClicked'");
    target.mToolbarAddIv = Utils.castView(view, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    viewToolbarAddIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_publickey_tv, "field 'mCopyPublickeyTv' and method 'onViewClicked'");
    target.mCopyPublickeyTv = Utils.castView(view, R.id.copy_publickey_tv, "field 'mCopyPublickeyTv'", AppCompatTextView.class);
    viewCopyPublickeyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEosPublickeyTv = Utils.findRequiredViewAsType(source, R.id.eos_publickey_tv, "field 'mEosPublickeyTv'", AppCompatTextView.class);
    target.mEosPrivatekeyTv = Utils.findRequiredViewAsType(source, R.id.eos_privatekey_tv, "field 'mEosPrivatekeyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.copy_private_tv, "field 'mCopyPrivateTv' and method 'onViewClicked'");
    target.mCopyPrivateTv = Utils.castView(view, R.id.copy_private_tv, "field 'mCopyPrivateTv'", AppCompatTextView.class);
    viewCopyPrivateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backup_account_btn, "field 'mBackupAccountBtn' and method 'onViewClicked'");
    target.mBackupAccountBtn = Utils.castView(view, R.id.backup_account_btn, "field 'mBackupAccountBtn'", AppCompatButton.class);
    viewBackupAccountBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSoltaRixPublicTv = Utils.findRequiredViewAsType(source, R.id.eos_force_public_tv, "field 'mSoltaRixPublicTv'", AppCompatTextView.class);
    target.mSoltaRixPrivateTv = Utils.findRequiredViewAsType(source, R.id.eos_force_private_tv, "field 'mSoltaRixPrivateTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoltaRixCreateKeysActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mToolbarAddIv = null;
    target.mCopyPublickeyTv = null;
    target.mEosPublickeyTv = null;
    target.mEosPrivatekeyTv = null;
    target.mCopyPrivateTv = null;
    target.mBackupAccountBtn = null;
    target.mSoltaRixPublicTv = null;
    target.mSoltaRixPrivateTv = null;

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
