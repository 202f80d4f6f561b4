/*
 * Binds WalletPasswordLockActivity's eight view fields under a root view. Two of them, the wallet
 * selector row and the fingerprint link, also get click listeners that forward to onViewClicked.
 * The other six are only looked up and cast. unbind nulls every field and detaches both listeners,
 * and it may run once. The one-argument constructor takes the window's decor view as root, so the
 * content view must be set first.
 */
package com.melnetix.module.main.ui.activity.lock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import v.app.common.res.R;

public class WalletPasswordLockActivity_ViewBinding implements Unbinder {
  private WalletPasswordLockActivity target;

  private View walletpasswordDownwardView;

  private View enableFingerUnlockView;

  @UiThread
  public WalletPasswordLockActivity_ViewBinding(WalletPasswordLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPasswordLockActivity_ViewBinding(final WalletPasswordLockActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, throwing with the field name if the
    // id is missing or the view has another type.
    target.mWalletpasswordUnlockNameTv = Utils.findRequiredViewAsType(source, R.id.walletpassword_unlock_name_tv, "field 'mWalletpasswordUnlockNameTv'", AppCompatTextView.class);
    // Clickable views are looked up first and cast separately, because the raw view is also kept
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.walletpassword_downward_rl, "field 'mWalletpasswordDownwardRl' and method 'onViewClicked'");
    target.mWalletpasswordDownwardRl = Utils.castView(view, R.id.walletpassword_downward_rl, "field 'mWalletpasswordDownwardRl'", RelativeLayout.class);
    walletpasswordDownwardView = view;
    // Debouncing lets only one of several rapid taps open the picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWalletpasswordHeadImgIv = Utils.findRequiredViewAsType(source, R.id.walletpassword_headerimg_iv, "field 'mWalletpasswordHeadImgIv'", AppCompatImageView.class);
    target.mWalletEditPasswordTv = Utils.findRequiredViewAsType(source, R.id.wallet_edit_password_tv, "field 'mWalletEditPasswordTv'", AppCompatEditText.class);
    target.mWalletpasswordUnlockLl = Utils.findRequiredViewAsType(source, R.id.walletpassword_unlock_ll, "field 'mWalletpasswordUnlockLl'", LinearLayout.class);
    target.mVerifyWalletpasswordBtn = Utils.findRequiredViewAsType(source, R.id.verify_walletpassword_btn, "field 'mVerifyWalletpasswordBtn'", AppCompatButton.class);
    // The fingerprint link is bound even when SHOWFINGER hides it, since hiding only changes
    // visibility.
    view = Utils.findRequiredView(source, R.id.enable_finger_unlock_tv, "field 'mEnableFingerUnlockTv' and method 'onViewClicked'");
    target.mEnableFingerUnlockTv = Utils.castView(view, R.id.enable_finger_unlock_tv, "field 'mEnableFingerUnlockTv'", AppCompatTextView.class);
    enableFingerUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mDownIv is bound but gets no listener here; taps reach onViewClicked only through the
    // surrounding row.
    target.mDownIv = Utils.findRequiredViewAsType(source, R.id.walletpassword_unlock_down_iv, "field 'mDownIv'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPasswordLockActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets later code in the activity detect unbound views instead of touching
    // detached ones.
    target.mWalletpasswordUnlockNameTv = null;
    target.mWalletpasswordDownwardRl = null;
    target.mWalletpasswordHeadImgIv = null;
    target.mWalletEditPasswordTv = null;
    target.mWalletpasswordUnlockLl = null;
    target.mVerifyWalletpasswordBtn = null;
    target.mEnableFingerUnlockTv = null;
    target.mDownIv = null;

    // Removing both listeners drops their references to the activity.
    walletpasswordDownwardView.setOnClickListener(null);
    walletpasswordDownwardView = null;
    enableFingerUnlockView.setOnClickListener(null);
    enableFingerUnlockView = null;
  }
}
