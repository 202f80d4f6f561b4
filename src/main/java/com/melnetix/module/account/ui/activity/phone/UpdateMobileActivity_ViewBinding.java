/*
 * Connects UpdateMobileActivity's view fields to its layout and routes clicks on the area row to
 * onViewClicked, and unbind undoes both. The constructor fills each field from the root view and
 * sets the row's listener. The area row is also kept in areaCodeView, which unbind uses only to
 * remove that listener.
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

import app.shared.modules.account.R;

public class UpdateMobileActivity_ViewBinding implements Unbinder {
    private UpdateMobileActivity target;

    private View areaCodeView;

    /**
     * Without a given root, the activity's window decor view is searched, so the layout must
     * already be set.
     */
    @UiThread
    public UpdateMobileActivity_ViewBinding(UpdateMobileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateMobileActivity_ViewBinding(final UpdateMobileActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAreaCodeTv = Utils.findRequiredViewAsType(source, R.id.area_code_tv, "field 'mAreaCodeTv'", AppCompatTextView.class);
        // The area row is both a field and a click target, so it is found once with
        // findRequiredView and then cast, which throws if it is not a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.area_code_ll, "field 'mAreaCodeLl' and method 'onViewClicked'");
        target.mAreaCodeLl = Utils.castView(view, R.id.area_code_ll, "field 'mAreaCodeLl'", LinearLayout.class);
        areaCodeView = view;
        // DebouncingOnClickListener drops clicks that come in before the main thread has handled
        // the previous one, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mAreaCodeNumberTv = Utils.findRequiredViewAsType(source, R.id.area_code_number_tv, "field 'mAreaCodeNumberTv'", AppCompatTextView.class);
        target.mUpdatePhoneEdit = Utils.findRequiredViewAsType(source, R.id.update_phone_edit, "field 'mUpdatePhoneEdit'", AppCompatEditText.class);
        target.mUpdateNextBtn = Utils.findRequiredViewAsType(source, R.id.update_next_btn, "field 'mUpdateNextBtn'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw
        // instead of clearing again.
        UpdateMobileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mAreaCodeTv = null;
        target.mAreaCodeLl = null;
        target.mAreaCodeNumberTv = null;
        target.mUpdatePhoneEdit = null;
        target.mUpdateNextBtn = null;

        // Removing the listener drops the anonymous listener's reference to the activity before
        // areaCodeView is released.
        areaCodeView.setOnClickListener(null);
        areaCodeView = null;
    }
}
