/*
 * Binds the KycUploadActivity fields to views found in a source view and routes clicks on the
 * ID-type row and the photo image to onViewClicked. The constructor fills eight fields. unbind
 * nulls them again, removes the two click listeners and makes the binding single-use. The two
 * clickable views are kept in their own fields so unbind can still reach them after the activity's
 * fields are cleared.
 */
package com.melnetix.module.account.ui.activity.kyc;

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
import com.melnetix.module.common.widgets.imageview.RoundedImageView;

public class KycUploadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private KycUploadActivity target;

  private View kycuploadIdtypeLlView;

  private View kycuploadHeadimgIvView;

  @UiThread
  public KycUploadActivity_ViewBinding(KycUploadActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KycUploadActivity_ViewBinding(final KycUploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // message names the field.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKycuploadNameTv = Utils.findRequiredViewAsType(source, R.id.kycupload_name_tv, "field 'mKycuploadNameTv'", AppCompatEditText.class);
    target.mAreaCodeNumberTv = Utils.findRequiredViewAsType(source, R.id.area_code_number_tv, "field 'mAreaCodeNumberTv'", AppCompatTextView.class);
    // The view is looked up once and used for both the field and the listener, so the cast and the
    // click wiring refer to the same view.
    view = Utils.findRequiredView(source, R.id.kycupload_idtype_ll, "field 'mKycuploadIdtypeLl' and method 'onViewClicked'");
    target.mKycuploadIdtypeLl = Utils.castView(view, R.id.kycupload_idtype_ll, "field 'mKycuploadIdtypeLl'", LinearLayout.class);
    kycuploadIdtypeLlView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked, which
    // separates the row from the image by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mKycuploadIdcardEdit = Utils.findRequiredViewAsType(source, R.id.kycupload_idcard_edit, "field 'mKycuploadIdcardEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.kycupload_headimg_iv, "field 'mKycuploadHeadimgIv' and method 'onViewClicked'");
    target.mKycuploadHeadimgIv = Utils.castView(view, R.id.kycupload_headimg_iv, "field 'mKycuploadHeadimgIv'", RoundedImageView.class);
    kycuploadHeadimgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mKycuploadSubmitBtn = Utils.findRequiredViewAsType(source, R.id.kycupload_submit_btn, "field 'mKycuploadSubmitBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KycUploadActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mKycuploadNameTv = null;
    target.mAreaCodeNumberTv = null;
    target.mKycuploadIdtypeLl = null;
    target.mKycuploadIdcardEdit = null;
    target.mKycuploadHeadimgIv = null;
    target.mKycuploadSubmitBtn = null;

    // Removing the listeners releases the anonymous listeners that reference target.
    kycuploadIdtypeLlView.setOnClickListener(null);
    kycuploadIdtypeLlView = null;
    kycuploadHeadimgIvView.setOnClickListener(null);
    kycuploadHeadimgIvView = null;
  }
}
