/*
 * Connects AddMobileActivity's view fields to the views of its layout and releases them again. The
 * constructor looks up each required view under the given root, casts it and assigns it to the
 * activity. It also gives the area row a click listener that calls onViewClicked. unbind later
 * clears the same fields and that listener, and it may be called only once.
 */
package com.melnetix.module.account.ui.activity.phone;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.account.R;

public class AddMobileActivity_ViewBinding implements Unbinder {
  private AddMobileActivity target;

  private View areaCodeView;

  @UiThread
  public AddMobileActivity_ViewBinding(AddMobileActivity target) {
    // With no root given, lookup starts from the window's decor view, so the activity's content
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMobileActivity_ViewBinding(final AddMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAreaCodeTv = Utils.findRequiredViewAsType(source, R.id.area_code_tv, "field 'mAreaCodeTv'", AppCompatTextView.class);
    // The area row is kept in areaCodeView as well as in the activity field, so unbind can still
    // detach its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.area_code_ll, "field 'mAreaCodeLl' and method 'onViewClicked'");
    target.mAreaCodeLl = Utils.castView(view, R.id.area_code_ll, "field 'mAreaCodeLl'", LinearLayout.class);
    areaCodeView = view;
    // DebouncingOnClickListener filters repeated clicks before forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mAreaCodeNumberTv = Utils.findRequiredViewAsType(source, R.id.area_code_number_tv, "field 'mAreaCodeNumberTv'", AppCompatTextView.class);
    target.mAddPhoneEdit = Utils.findRequiredViewAsType(source, R.id.add_phone_edit, "field 'mAddPhoneEdit'", AppCompatEditText.class);
    target.mAddNextBtn = Utils.findRequiredViewAsType(source, R.id.add_next_btn, "field 'mAddNextBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMobileActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbar = null;
    target.mAreaCodeTv = null;
    target.mAreaCodeLl = null;
    target.mAreaCodeNumberTv = null;
    target.mAddPhoneEdit = null;
    target.mAddNextBtn = null;

    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
  }
}
