/*
 * Connects UseRegByMobileActivity's view fields to its layout and routes the clicks of four views
 * to onViewClicked. The constructor looks up each id under the given root, casts the view to the
 * field's type and stores it on the activity. The clickable views are also kept here so that
 * unbind can detach their listeners. unbind clears the activity's fields and listeners and can
 * succeed only once.
 */
package com.melnetix.module.account.ui.activity.phone;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.account.R;

public class UseRegByMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private UseRegByMobileActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View viewToolbarActionTv;

  private View viewAreaCodeLl;

  private View viewLoginByEmailLl;

  private View viewServiceTv;

  @UiThread
  public UseRegByMobileActivity_ViewBinding(UseRegByMobileActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseRegByMobileActivity_ViewBinding(final UseRegByMobileActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, and the description string appears in that
    // error.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    // Found once and cast separately, because the raw view is also stored for unbind and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv' and method 'onViewClicked'");
    target.mToolbarActionTv = Utils.castView(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    viewToolbarActionTv = view;
    // DebouncingOnClickListener collapses rapid repeat taps; the clicked view is passed through so
    // that onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAreaCodeTv = Utils.findRequiredViewAsType(source, R.id.area_code_tv, "field 'mAreaCodeTv'", AppCompatTextView.class);
    // The area row is wired the same way; its click opens the area chooser through onViewClicked.
    view = Utils.findRequiredView(source, R.id.area_code_ll, "field 'mAreaCodeLl' and method 'onViewClicked'");
    target.mAreaCodeLl = Utils.castView(view, R.id.area_code_ll, "field 'mAreaCodeLl'", LinearLayout.class);
    viewAreaCodeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mAreaCodeNumberTv = Utils.findRequiredViewAsType(source, R.id.area_code_number_tv, "field 'mAreaCodeNumberTv'", AppCompatTextView.class);
    target.mLoginPhoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'mLoginPhoneEdit'", AppCompatEditText.class);
    // The email-switch row is wired the same way.
    view = Utils.findRequiredView(source, R.id.login_by_email_ll, "field 'mLoginByEmailLl' and method 'onViewClicked'");
    target.mLoginByEmailLl = Utils.castView(view, R.id.login_by_email_ll, "field 'mLoginByEmailLl'", LinearLayout.class);
    viewLoginByEmailLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLoginNextBtn = Utils.findRequiredViewAsType(source, R.id.login_next_btn, "field 'mLoginNextBtn'", AppCompatButton.class);
    target.mUseRegPhoneTitleTv = Utils.findRequiredViewAsType(source, R.id.usereg_phone_title_tv, "field 'mUseRegPhoneTitleTv'", AppCompatTextView.class);
    target.mUseRegPhoneDescTv = Utils.findRequiredViewAsType(source, R.id.usereg_phone_desc_tv, "field 'mUseRegPhoneDescTv'", AppCompatTextView.class);
    target.mUseRegPhoneActionTv = Utils.findRequiredViewAsType(source, R.id.usereg_phone_action_tv, "field 'mUseRegPhoneActionTv'", AppCompatTextView.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    // The terms text is the last of the four views whose clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    viewServiceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the listeners are still removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    UseRegByMobileActivity target = this.target;
    // A second call throws IllegalStateException, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds onto the layout's views.
    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbar = null;
    target.mAreaCodeTv = null;
    target.mAreaCodeLl = null;
    target.mAreaCodeNumberTv = null;
    target.mLoginPhoneEdit = null;
    target.mLoginByEmailLl = null;
    target.mLoginNextBtn = null;
    target.mUseRegPhoneTitleTv = null;
    target.mUseRegPhoneDescTv = null;
    target.mUseRegPhoneActionTv = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;

    // Listeners are removed before the stored views are dropped, since each listener holds the
    // activity as its target.
    viewToolbarActionTv.setOnClickListener(null);
    viewToolbarActionTv = null;
    viewAreaCodeLl.setOnClickListener(null);
    viewAreaCodeLl = null;
    viewLoginByEmailLl.setOnClickListener(null);
    viewLoginByEmailLl = null;
    viewServiceTv.setOnClickListener(null);
    viewServiceTv = null;
  }
}
