/*
 * Binds UseRgeByEmailActivity's eleven view fields by id. It attaches debounced click listeners to
 * three of those views, the toolbar action, the phone link and the terms text, and all three
 * forward to onViewClicked. unbind nulls every field and detaches those listeners.
 */
package com.melnetix.module.account.ui.activity.email;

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

import app.account.R;

public class UseRgeByEmailActivity_ViewBinding implements Unbinder {
  private UseRgeByEmailActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View toolbarActionView;

  private View loginByPhoneView;

  private View serviceTvView;

  @UiThread
  public UseRgeByEmailActivity_ViewBinding(UseRgeByEmailActivity target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseRgeByEmailActivity_ViewBinding(UseRgeByEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    // Clickable views are found as a raw View first, so the listener can be attached to it, and
    // then cast. The message names both the field and the method, so a missing id can be traced to
    // either.
    view = Utils.findRequiredView(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv' and method 'onViewClicked'");
    target.mToolbarActionTv = Utils.castView(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    toolbarActionView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself on
    // the main thread. Two taps in the same frame therefore flip the mode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity passed to the constructor, captured by the anonymous class, rather
        // than reading this.target.
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handler are found and type-checked in a single call.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mUseRegEmailEdit = Utils.findRequiredViewAsType(source, R.id.login_email_edit, "field 'mUseRegEmailEdit'", AppCompatEditText.class);
    target.mUseRegNextBtn = Utils.findRequiredViewAsType(source, R.id.login_next_btn, "field 'mUseRegNextBtn'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.login_by_phone_ll, "field 'mLoginByPhoneLl' and method 'onViewClicked'");
    target.mLoginByPhoneLl = Utils.castView(view, R.id.login_by_phone_ll, "field 'mLoginByPhoneLl'", LinearLayout.class);
    loginByPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUseregTitleTv = Utils.findRequiredViewAsType(source, R.id.usereg_title_tv, "field 'mUseregTitleTv'", AppCompatTextView.class);
    target.mUseregDescTv = Utils.findRequiredViewAsType(source, R.id.usereg_desc_tv, "field 'mUseregDescTv'", AppCompatTextView.class);
    target.mUseregActionTv = Utils.findRequiredViewAsType(source, R.id.usereg_action_tv, "field 'mUseregActionTv'", AppCompatTextView.class);
    target.mServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.service_checkbox, "field 'mServiceCheckbox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", AppCompatTextView.class);
    serviceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseRgeByEmailActivity target = this.target;
    // A second unbind throws; clearing target right after the check is what makes a repeat call
    // detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views.
    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbar = null;
    target.mUseRegEmailEdit = null;
    target.mUseRegNextBtn = null;
    target.mLoginByPhoneLl = null;
    target.mUseregTitleTv = null;
    target.mUseregDescTv = null;
    target.mUseregActionTv = null;
    target.mServiceCheckbox = null;
    target.mServiceTv = null;

    // The saved views are used here because the activity's own fields are already null. Removing
    // the listeners stops further clicks from reaching onViewClicked.
    toolbarActionView.setOnClickListener(null);
    toolbarActionView = null;
    loginByPhoneView.setOnClickListener(null);
    loginByPhoneView = null;
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
  }
}
