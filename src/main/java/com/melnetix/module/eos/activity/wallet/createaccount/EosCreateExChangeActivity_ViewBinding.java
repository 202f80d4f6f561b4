/*
 * Connects EosCreateExChangeActivity to its layout. The constructor looks up each bound view by id
 * under the given root, by default the window's decor view, and writes it into the activity's
 * fields. It also wires both copy buttons to onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import v.wallet.modules.eos.R;

public class EosCreateExChangeActivity_ViewBinding implements Unbinder {
    private EosCreateExChangeActivity target;

    /**
     * The copy button views are kept here because unbind needs them to remove their click
     * listeners after the activity's fields are cleared.
     */
    private View copyAccountView;
    private View copyMemoView;

    @UiThread
    public EosCreateExChangeActivity_ViewBinding(EosCreateExChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EosCreateExChangeActivity_ViewBinding(final EosCreateExChangeActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when a required view is
        // missing or has the wrong type.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mExchangeAccountTv = Utils.findRequiredViewAsType(source, R.id.exchange_account_tv, "field 'mExchangeAccountTv'", AppCompatTextView.class);
        // The copy buttons are first found as plain views, so the same reference can be cast into
        // the field and also receive the listener.
        view = Utils.findRequiredView(source, R.id.copy_account_tv, "field 'mCopyAccountTv' and method 'onViewClicked'");
        target.mCopyAccountTv = Utils.castView(view, R.id.copy_account_tv, "field 'mCopyAccountTv'", AppCompatTextView.class);
        copyAccountView = view;
        // Both buttons share onViewClicked, which tells them apart by view id; the debouncing
        // listener filters out rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mExchangeMemoTv = Utils.findRequiredViewAsType(source, R.id.exchange_memo_tv, "field 'mExchangeMemoTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.copy_memo_tv, "field 'mCopyMemoTv' and method 'onViewClicked'");
        target.mCopyMemoTv = Utils.castView(view, R.id.copy_memo_tv, "field 'mCopyMemoTv'", AppCompatTextView.class);
        copyMemoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mContractAddressTv = Utils.findRequiredViewAsType(source, R.id.contract_address_tv, "field 'mContractAddressTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EosCreateExChangeActivity target = this.target;
        // A second unbind finds target already null and throws, so double unbinding is reported
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mExchangeAccountTv = null;
        target.mCopyAccountTv = null;
        target.mExchangeMemoTv = null;
        target.mCopyMemoTv = null;
        target.mContractAddressTv = null;

        copyAccountView.setOnClickListener(null);
        copyAccountView = null;
        copyMemoView.setOnClickListener(null);
        copyMemoView = null;
    }
}
