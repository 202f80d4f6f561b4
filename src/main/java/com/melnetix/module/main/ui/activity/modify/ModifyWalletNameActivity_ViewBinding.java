/*
 * Looks up the rename screen's toolbar title, action text, toolbar and name field under a root
 * view and stores them in the activity, sending the action text's clicks to onViewClicked. unbind
 * clears all four fields and the listener and refuses a second call.
 */
package com.melnetix.module.main.ui.activity.modify;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class ModifyWalletNameActivity_ViewBinding implements Unbinder {
    private ModifyWalletNameActivity target;

    private View viewToolbarActionTv;

    @UiThread
    public ModifyWalletNameActivity_ViewBinding(ModifyWalletNameActivity target) {
        // The root is the window's decor view, so the ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyWalletNameActivity_ViewBinding(final ModifyWalletNameActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv' and method 'onViewClicked'");
        target.mToolbarActionTv = Utils.castView(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        viewToolbarActionTv = view;
        // onViewClicked takes no argument, so the clicked view is dropped; debouncing collapses
        // rapid repeated taps into one rename attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEditWalletname = Utils.findRequiredViewAsType(source, R.id.edit_walletname, "field 'mEditWalletname'", AppCompatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyWalletNameActivity target = this.target;
        // target also serves as the bound flag; null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbarActionTv = null;
        target.mToolbar = null;
        target.mEditWalletname = null;

        // viewToolbarActionTv is kept separately because the activity's field for the same view is
        // cleared just above.
        viewToolbarActionTv.setOnClickListener(null);
        viewToolbarActionTv = null;
    }
}
