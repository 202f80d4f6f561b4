/*
 * Binds the views of EosBackUpMnActivity by id from a source view and wires the copy-done button
 * to onViewClicked; unbind sets those fields back to null. The one-argument constructor uses the
 * window's decor view as the source. unbind can run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.melnetix.module.eos.activity.wallet.backupwallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.flowlayout.TagFlowLayout;

import app.wallet.core.eos.R;

public class EosBackUpMnActivity_ViewBinding implements Unbinder {
    private EosBackUpMnActivity target;
    private View copyDoneView;

    @UiThread
    public EosBackUpMnActivity_ViewBinding(EosBackUpMnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EosBackUpMnActivity_ViewBinding(final EosBackUpMnActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mCopyTagFl = Utils.findRequiredViewAsType(source, R.id.copy_tag_fl, "field 'mCopyTagFl'", TagFlowLayout.class);

        // The view is fetched once and kept in copyDoneView, so unbind removes the same listener
        // that is set here.
        View copyDoneBtnView = Utils.findRequiredView(source, R.id.copy_done_btn, "field 'mCopyDoneBtn' and method 'onViewClicked'");
        target.mCopyDoneBtn = Utils.castView(copyDoneBtnView, R.id.copy_done_btn, "field 'mCopyDoneBtn'", AppCompatButton.class);
        this.copyDoneView = copyDoneBtnView;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap reaches onViewClicked once.
        copyDoneBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Only bound here; taps on this view are handled by the activity's RxView subscription,
        // not by this class.
        target.mChangeMnCnTv = Utils.findRequiredViewAsType(source, R.id.change_mn_cn_tv, "field 'mChangeMnCnTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EosBackUpMnActivity eosBackUpMnActivity = this.target;
        if (eosBackUpMnActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            eosBackUpMnActivity.mToolbar = null;
            eosBackUpMnActivity.mToolbarTitleTv = null;
            eosBackUpMnActivity.mCopyTagFl = null;
            eosBackUpMnActivity.mCopyDoneBtn = null;
            eosBackUpMnActivity.mChangeMnCnTv = null;

            // Clearing the listener drops the reference to the target that the anonymous listener
            // holds.
            this.copyDoneView.setOnClickListener(null);
            this.copyDoneView = null;
        }
    }
}
