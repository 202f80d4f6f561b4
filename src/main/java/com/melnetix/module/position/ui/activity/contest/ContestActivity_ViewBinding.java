/*
 * ButterKnife binding for ContestActivity: it fills every bound view field from the given root,
 * checking that each view exists and has the declared type. Four of the views send clicks to
 * onViewClicked through debouncing listeners, and unbind later removes those listeners and clears
 * every field. The activity is expected to call bind after its layout is set, and unbind at most
 * once.
 */
package com.melnetix.module.position.ui.activity.contest;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.module.position.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ContestActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewToolbarActionTv;

  private View viewCreateWalletBtn;

  private View viewRefreshPositionLl;

  private View viewExitPositionLl;

  @UiThread
  public ContestActivity_ViewBinding(ContestActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestActivity_ViewBinding(final ContestActivity target, View source) {
    this.target = target;

    // Throws with the quoted description when the id is missing or the view is not of the given
    // class.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    View view;
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv' and method 'onViewClicked'");
    target.mToolbarActionTv = Utils.castView(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    viewToolbarActionTv = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContestPositionNameEt = Utils.findRequiredViewAsType(source, R.id.contest_position_name_et, "field 'mContestPositionNameEt'", AppCompatEditText.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    target.mContestPositionSloganEt = Utils.findRequiredViewAsType(source, R.id.contest_position_slogan_et, "field 'mContestPositionSloganEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.create_wallet_btn, "field 'mCreateWalletBtn' and method 'onViewClicked'");
    target.mCreateWalletBtn = Utils.castView(view, R.id.create_wallet_btn, "field 'mCreateWalletBtn'", AppCompatButton.class);
    viewCreateWalletBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContestRefreshPositionTv = Utils.findRequiredViewAsType(source, R.id.contest_refresh_position_tv, "field 'mContestRefreshPositionTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.contest_refresh_position_ll, "field 'mContestRefreshPositionLl' and method 'onViewClicked'");
    target.mContestRefreshPositionLl = Utils.castView(view, R.id.contest_refresh_position_ll, "field 'mContestRefreshPositionLl'", LinearLayout.class);
    viewRefreshPositionLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContestExitPositionTv = Utils.findRequiredViewAsType(source, R.id.contest_exit_position_tv, "field 'mContestExitPositionTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.contest_exit_position_ll, "field 'mContestExitPositionLl' and method 'onViewClicked'");
    target.mContestExitPositionLl = Utils.castView(view, R.id.contest_exit_position_ll, "field 'mContestExitPositionLl'", LinearLayout.class);
    viewExitPositionLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields are plain Views, so no cast is needed.
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.veiw1 = Utils.findRequiredView(source, R.id.view1, "field 'veiw1'");
    target.veiw2 = Utils.findRequiredView(source, R.id.view2, "field 'veiw2'");
    target.veiw3 = Utils.findRequiredView(source, R.id.view3, "field 'veiw3'");
    target.veiw4 = Utils.findRequiredView(source, R.id.view4, "field 'veiw4'");
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mContestPositionNameEt = null;
    target.mServiceCheckbox = null;
    target.mContestPositionSloganEt = null;
    target.mCreateWalletBtn = null;
    target.mContestRefreshPositionTv = null;
    target.mContestRefreshPositionLl = null;
    target.mContestExitPositionTv = null;
    target.mContestExitPositionLl = null;
    target.view0 = null;
    target.veiw1 = null;
    target.veiw2 = null;
    target.veiw3 = null;
    target.veiw4 = null;
    target.mLinearLayout = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    viewToolbarActionTv.setOnClickListener(null);
    viewToolbarActionTv = null;
    viewCreateWalletBtn.setOnClickListener(null);
    viewCreateWalletBtn = null;
    viewRefreshPositionLl.setOnClickListener(null);
    viewRefreshPositionLl = null;
    viewExitPositionLl.setOnClickListener(null);
    viewExitPositionLl = null;
  }
}
