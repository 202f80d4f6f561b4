/*
 * Binds JoinWxActivity's views from its layout and wires the dismiss image and feedback button to
 * onViewClicked, then undoes all of it in unbind. The constructors look up each view by id and
 * throw if one is missing or of the wrong type. The two clickable views are also kept here so
 * unbind can clear their listeners.
 */
package com.melnetix.module.main.ui.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.module.main.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class JoinWxActivity_ViewBinding implements Unbinder {
    private JoinWxActivity target;

    private View click2dismissView;
    private View feekbackView;

    @UiThread
    public JoinWxActivity_ViewBinding(JoinWxActivity target) {
        // The one-argument form binds against the activity's window decor view, so every id must
        // exist in the content set from getLayoutId.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinWxActivity_ViewBinding(final JoinWxActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        click2dismissView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap does not finish or open the browser twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feekback_btn, "field 'mFeekbackBtn' and method 'onViewClicked'");
        target.mFeekbackBtn = Utils.castView(view, R.id.feekback_btn, "field 'mFeekbackBtn'", AppCompatButton.class);
        feekbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAddressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'mAddressLl'", PercentLinearLayout.class);
        target.mJoinWxTv = Utils.findRequiredViewAsType(source, R.id.joinWx_tv, "field 'mJoinWxTv'", AppCompatTextView.class);
        target.mJoinTelegramTv = Utils.findRequiredViewAsType(source, R.id.joinTelegram_tv, "field 'mJoinTelegramTv'", AppCompatTextView.class);
        target.mFirstLogoIv = Utils.findRequiredViewAsType(source, R.id.first_logo_iv, "field 'mFirstLogoIv'", AppCompatImageView.class);
        target.mSecondLogoIv = Utils.findRequiredViewAsType(source, R.id.second_logo_iv, "field 'mSecondLogoIv'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinWxActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call and the view fields
        // below are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClick2dismissIv = null;
        target.mFeekbackBtn = null;
        target.mAddressLl = null;
        target.mJoinWxTv = null;
        target.mJoinTelegramTv = null;
        target.mFirstLogoIv = null;
        target.mSecondLogoIv = null;

        // Clearing listeners removes the views' reference to the activity held through the
        // anonymous listener classes.
        click2dismissView.setOnClickListener(null);
        click2dismissView = null;
        feekbackView.setOnClickListener(null);
        feekbackView = null;
    }
}
