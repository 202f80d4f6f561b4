/*
 * Binds SettingActivity's views and routes clicks on its six clickable rows to onViewClicked, then
 * undoes this in unbind. Views the activity keeps as fields are looked up with a required type
 * check. Rows only needed for clicks (language, monetary unit, export) are looked up without a
 * field and kept only in this binder. Each click listener debounces, and every view that gets one
 * is stored so unbind can clear it.
 */
package com.melnetix.module.main.ui.activity.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.module.main.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private SettingActivity target;

    /**
     * Point, advance and safe lock duplicate activity fields; the language, monetary unit and
     * export views exist only here, so unbind can remove their listeners.
     */
    private View languageView;
    private View monetaryUnitView;
    private View pointView;
    private View advanceView;
    private View safelockView;
    private View exportToM5View;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Binds against the window decor view, so all ids must be in the content from getLayoutId;
        // findRequiredView throws if one is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLanguageLocalTv = Utils.findRequiredViewAsType(source, R.id.language_local_tv, "field 'mLanguageLocalTv'", AppCompatTextView.class);
        target.mMonetaryUnitTv = Utils.findRequiredViewAsType(source, R.id.monetary_unit_tv, "field 'mMonetaryUnitTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.point_ll, "field 'mPointLl' and method 'onViewClicked'");
        target.mPointLl = Utils.castView(view, R.id.point_ll, "field 'mPointLl'", LinearLayout.class);
        pointView = view;
        // Debouncing drops extra clicks until the main thread has handled the current one, so a
        // fast double tap does not push the target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.advance_ll, "field 'mAdvanceLl' and method 'onViewClicked'");
        target.mAdvanceLl = Utils.castView(view, R.id.advance_ll, "field 'mAdvanceLl'", LinearLayout.class);
        advanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSafelockTv = Utils.findRequiredViewAsType(source, R.id.safelock_tv, "field 'mSafelockTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.safelock_ll, "field 'mSafelockLl' and method 'onViewClicked'");
        target.mSafelockLl = Utils.castView(view, R.id.safelock_ll, "field 'mSafelockLl'", LinearLayout.class);
        safelockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only row: the description names just the method, because the activity has no field
        // for it.
        view = Utils.findRequiredView(source, R.id.language_ll, "method 'onViewClicked'");
        languageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.monetary_unit_ll, "method 'onViewClicked'");
        monetaryUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.export_to_m5_ll, "method 'onViewClicked'");
        exportToM5View = view;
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
        SettingActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mLanguageLocalTv = null;
        target.mMonetaryUnitTv = null;
        target.mPointLl = null;
        target.mAdvanceLl = null;
        target.mSafelockTv = null;
        target.mSafelockLl = null;

        // Removing the listeners breaks the views' hold on the activity through the anonymous
        // listener classes.
        pointView.setOnClickListener(null);
        pointView = null;
        advanceView.setOnClickListener(null);
        advanceView = null;
        safelockView.setOnClickListener(null);
        safelockView = null;
        languageView.setOnClickListener(null);
        languageView = null;
        monetaryUnitView.setOnClickListener(null);
        monetaryUnitView = null;
        exportToM5View.setOnClickListener(null);
        exportToM5View = null;
    }
}
