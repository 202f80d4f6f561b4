/*
 * Connects InformationFragment's annotated fields to the widgets in its inflated view and routes
 * taps on the three tab headers and the search icon to its onViewClicked. The constructor looks up
 * each required view by id, casts it to the field's type, and keeps the four clickable views so
 * unbind can later remove their listeners. unbind reverses all of this and may run only once per
 * binding.
 */
package com.melnetix.module.main.ui.fragment.information;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

public class InformationFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private InformationFragment target;

    /**
     * Clickable views are kept here because unbind nulls the fragment's own fields before it
     * removes the listeners.
     */
    private View newsRlView;
    private View dappRlView;
    private View strategyRlView;
    private View toolbarSearchView;

    @UiThread
    public InformationFragment_ViewBinding(InformationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is absent
        // from the layout or the view has another type, so a layout mismatch surfaces at bind time
        // rather than as a later null.
        target.mInformationNewsTitleTv = Utils.findRequiredViewAsType(source, R.id.information_news_title_tv, "field 'mInformationNewsTitleTv'", AppCompatTextView.class);
        target.mInformationNewsIv = Utils.findRequiredViewAsType(source, R.id.information_news_iv, "field 'mInformationNewsIv'", AppCompatImageView.class);
        // Clickable views are found first and then cast, so the same View reference can be stored
        // in the field and also given a listener.
        View view = Utils.findRequiredView(source, R.id.information_news_rl, "field 'mInformationNewsRl' and method 'onViewClicked'");
        target.mInformationNewsRl = Utils.castView(view, R.id.information_news_rl, "field 'mInformationNewsRl'", RelativeLayout.class);
        newsRlView = view;
        // DebouncingOnClickListener ignores a tap that comes too soon after the previous one. All
        // four listeners pass on the tapped view, so the fragment can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mInformationDappTitleTv = Utils.findRequiredViewAsType(source, R.id.information_dapp_title_tv, "field 'mInformationDappTitleTv'", AppCompatTextView.class);
        target.mInformationDappIv = Utils.findRequiredViewAsType(source, R.id.information_dapp_iv, "field 'mInformationDappIv'", AppCompatImageView.class);
        // The local view variable is reused for each clickable view; its value is saved in a field
        // before each reassignment.
        view = Utils.findRequiredView(source, R.id.information_dapp_rl, "field 'mInformationDappRl' and method 'onViewClicked'");
        target.mInformationDappRl = Utils.castView(view, R.id.information_dapp_rl, "field 'mInformationDappRl'", RelativeLayout.class);
        dappRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mInformationStrategyTitleTv = Utils.findRequiredViewAsType(source, R.id.information_strategy_title_tv, "field 'mInformationStrategyTitleTv'", AppCompatTextView.class);
        target.mInformationStrategyIv = Utils.findRequiredViewAsType(source, R.id.information_strategy_iv, "field 'mInformationStrategyIv'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.information_strategy_rl, "field 'mInformationStrategyRl' and method 'onViewClicked'");
        target.mInformationStrategyRl = Utils.castView(view, R.id.information_strategy_rl, "field 'mInformationStrategyRl'", RelativeLayout.class);
        strategyRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_search_iv, "field 'mToolbarSearchIv' and method 'onViewClicked'");
        target.mToolbarSearchIv = Utils.castView(view, R.id.toolbar_search_iv, "field 'mToolbarSearchIv'", AppCompatImageView.class);
        toolbarSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The child container is bound last; InformationFragment adds its child screens to this
        // id.
        target.mInformationFl = Utils.findRequiredViewAsType(source, R.id.information_fl, "field 'mInformationFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target and then clearing the field means a second call finds null and
        // throws.
        InformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the bound fields lets the fragment drop its references to the destroyed view's
        // widgets.
        target.mInformationNewsTitleTv = null;
        target.mInformationNewsIv = null;
        target.mInformationNewsRl = null;
        target.mInformationDappTitleTv = null;
        target.mInformationDappIv = null;
        target.mInformationDappRl = null;
        target.mInformationStrategyTitleTv = null;
        target.mInformationStrategyIv = null;
        target.mInformationStrategyRl = null;
        target.mToolbarSearchIv = null;
        target.mInformationFl = null;

        // Removing the listeners detaches the anonymous listener classes, which hold the fragment
        // through target, from the views.
        newsRlView.setOnClickListener(null);
        newsRlView = null;
        dappRlView.setOnClickListener(null);
        dappRlView = null;
        strategyRlView.setOnClickListener(null);
        strategyRlView = null;
        toolbarSearchView.setOnClickListener(null);
        toolbarSearchView = null;
    }
}
