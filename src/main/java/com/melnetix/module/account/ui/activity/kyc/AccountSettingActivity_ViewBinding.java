/*
 * Binds the account settings screen's views into the activity's fields and sends clicks on six row
 * layouts to the activity's onViewClick, following ButterKnife's Unbinder contract. The
 * constructor looks up each id in the source view and fails at once if a required view is missing.
 * It keeps a reference to each clickable row so that unbind can remove that row's listener later.
 * unbind may run only once after construction. It clears the activity's fields and the row
 * listeners, so the views no longer hold a reference back to the activity.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.account.R;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

public class AccountSettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value afterwards marks the bindings as already
     * cleared.
     */
    private AccountSettingActivity target;

    /**
     * The row views are kept only so that unbind can detach their click listeners.
     */
    private View infoView;
    private View verifyView;
    private View pwdView;
    private View googleView;
    private View logView;
    private View exitView;

    @UiThread
    public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout; the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_setting_account_tv, "field 'mAccountTv'", AutofitTextView.class);
        target.mAccountStatusTv = Utils.findRequiredViewAsType(source, R.id.account_setting_status_tv, "field 'mAccountStatusTv'", AppCompatTextView.class);
        target.mGoogleTv = Utils.findRequiredViewAsType(source, R.id.account_setting_google_status_tv, "field 'mGoogleTv'", AutofitTextView.class);
        view = Utils.findRequiredView(source, R.id.account_setting_info_ll, "method 'onViewClick'");
        infoView = view;
        // A debouncing listener suppresses rapid repeat clicks, so a quick double tap on a row
        // reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six rows share one handler, and the activity tells them apart by the view
                // passed in.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_setting_verify_ll, "method 'onViewClick'");
        verifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_setting_pwd_ll, "method 'onViewClick'");
        pwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_setting_google_ll, "method 'onViewClick'");
        googleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_setting_log_ll, "method 'onViewClick'");
        logView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_setting_exit_ll, "method 'onViewClick'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSettingActivity target = this.target;
        // A second unbind call fails here instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mAccountTv = null;
        target.mAccountStatusTv = null;
        target.mGoogleTv = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity.
        infoView.setOnClickListener(null);
        infoView = null;
        verifyView.setOnClickListener(null);
        verifyView = null;
        pwdView.setOnClickListener(null);
        pwdView = null;
        googleView.setOnClickListener(null);
        googleView = null;
        logView.setOnClickListener(null);
        logView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
