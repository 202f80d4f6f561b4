/*
 * Connects MobileVerifyActivity's view fields to their views and later clears them. The
 * constructor looks up each id under a root view and writes the view into the matching field, and
 * unbind nulls those same fields. unbind can run only once for each binding.
 */
package com.melnetix.module.account.ui.activity.phone;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.shared.modules.account.R;

public class MobileVerifyActivity_ViewBinding implements Unbinder {
    private MobileVerifyActivity target;

    /**
     * Without a given root, the activity's window decor view is searched, so the layout must
     * already be set.
     */
    @UiThread
    public MobileVerifyActivity_ViewBinding(MobileVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MobileVerifyActivity_ViewBinding(MobileVerifyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the field's name in the message if the id is missing
        // or the view has another type, so each of these ids has to exist in the layout with a
        // matching type.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mPhonecodeEdit = Utils.findRequiredViewAsType(source, R.id.phonecode_edit, "field 'mPhonecodeEdit'", AppCompatEditText.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", AppCompatButton.class);
        target.mResendCodeWarmingTv = Utils.findRequiredViewAsType(source, R.id.resend_code_warming_tv, "field 'mResendCodeWarmingTv'", AppCompatTextView.class);
        target.mActionTitleTv = Utils.findRequiredViewAsType(source, R.id.action_title_tv, "field 'mActionTitleTv'", AppCompatTextView.class);
        target.mActionDescribeTv = Utils.findRequiredViewAsType(source, R.id.action_describe_tv, "field 'mActionDescribeTv'", AppCompatTextView.class);
        target.mResendCodeTv = Utils.findRequiredViewAsType(source, R.id.resend_code_tv, "field 'mResendCodeTv'", AppCompatTextView.class);
        target.mVoiceTv = Utils.findRequiredViewAsType(source, R.id.voice_code_tv, "field 'mVoiceTv'", AppCompatTextView.class);
        target.mOrTv = Utils.findRequiredViewAsType(source, R.id.resend_code_warming_or_tv, "field 'mOrTv'", AppCompatTextView.class);
    }

    /**
     * Copying target to a local and nulling the field first makes a second call throw "Bindings
     * already cleared." instead of clearing again.
     */
    @Override
    @CallSuper
    public void unbind() {
        MobileVerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten fields are nulled so the activity no longer holds its views after unbinding.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mPhonecodeEdit = null;
        target.mConfirmBtn = null;
        target.mResendCodeWarmingTv = null;
        target.mActionTitleTv = null;
        target.mActionDescribeTv = null;
        target.mResendCodeTv = null;
        target.mVoiceTv = null;
        target.mOrTv = null;
    }
}
