/*
 * Connects a TrxTargetDialog to its inflated view tree in ButterKnife's binding style. The
 * constructor looks up each required view by id and casts it into the dialog's field. For the four
 * choice views it also installs a debouncing click listener that forwards to onViewClicked. It
 * keeps its own references to those four views so that unbind can detach their listeners later.
 * unbind clears the dialog's fields and listeners once and throws if it is called again.
 */
package com.melnetix.module.main.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.module.main.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrxTargetDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which treats that null as the sign that the bindings are already
     * gone.
     */
    private TrxTargetDialog target;

    /**
     * Kept only so unbind can remove the click listener; the dialog's field points at the same
     * view.
     */
    private View thirtyMinView;
    private View fourHourView;
    private View oneWeekView;
    private View oneMouthView;

    @UiThread
    public TrxTargetDialog_ViewBinding(final TrxTargetDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description text if the id is absent from source, so
        // every id bound here must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.trx_thirth_min_tv, "field 'mThirtyMinTv' and method 'onViewClicked'");
        target.mThirtyMinTv = Utils.castView(view, R.id.trx_thirth_min_tv, "field 'mThirtyMinTv'", AppCompatTextView.class);
        thirtyMinView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current click has
        // been handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.four_hour_tv, "field 'mFourHourTv' and method 'onViewClicked'");
        target.mFourHourTv = Utils.castView(view, R.id.four_hour_tv, "field 'mFourHourTv'", AppCompatTextView.class);
        fourHourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_week_tv, "field 'mOneWeekTv' and method 'onViewClicked'");
        target.mOneWeekTv = Utils.castView(view, R.id.one_week_tv, "field 'mOneWeekTv'", AppCompatTextView.class);
        oneWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_mouth_tv, "field 'mOneMouthTv' and method 'onViewClicked'");
        target.mOneMouthTv = Utils.castView(view, R.id.one_mouth_tv, "field 'mOneMouthTv'", AppCompatTextView.class);
        oneMouthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The root layout gets no click handler, so no extra view reference is kept for it.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target and then nulling it makes a second call hit the exception instead of
        // clearing everything twice.
        TrxTargetDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mThirtyMinTv = null;
        target.mFourHourTv = null;
        target.mOneWeekTv = null;
        target.mOneMouthTv = null;
        target.mRootLl = null;

        // Removing the listeners stops a late click from calling onViewClicked on a dialog whose
        // view fields are now null.
        thirtyMinView.setOnClickListener(null);
        thirtyMinView = null;
        fourHourView.setOnClickListener(null);
        fourHourView = null;
        oneWeekView.setOnClickListener(null);
        oneWeekView = null;
        oneMouthView.setOnClickListener(null);
        oneMouthView = null;
    }
}
