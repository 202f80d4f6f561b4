/*
 * Binds the activity's views for ButterKnife. The constructor finds five views by id under the
 * source view, stores them in the activity's fields, and sends clicks on three of them to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners, and it can
 * succeed only once per binding.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.module.main.R;

public class SearchTokenActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws.
     */
    private SearchTokenActivity target;

    private View clearDataImgView;
    private View toolbarActionTvView;
    private View commitNewTokenLlView;

    @UiThread
    public SearchTokenActivity_ViewBinding(SearchTokenActivity target) {
        // Searches for the views under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTokenActivity_ViewBinding(final SearchTokenActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, with a message that names the field.
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.clearDataImg, "field 'mClearDataImg' and method 'onViewClicked'");
        target.mClearDataImg = Utils.castView(view, R.id.clearDataImg, "field 'mClearDataImg'", AppCompatImageView.class);
        clearDataImgView = view;
        // A debouncing listener filters rapid repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv' and method 'onViewClicked'");
        target.mToolbarActionTv = Utils.castView(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        toolbarActionTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSearchcontactRlv = Utils.findRequiredViewAsType(source, R.id.searchcontact_rlv, "field 'mSearchcontactRlv'", RecyclerView.class);
        // This view is both stored in a field and wired to onViewClicked, where it opens the
        // submit-token page.
        view = Utils.findRequiredView(source, R.id.commit_new_token_ll_bottom, "field 'mCommitNewTokenLl' and method 'onViewClicked'");
        target.mCommitNewTokenLl = Utils.castView(view, R.id.commit_new_token_ll_bottom, "field 'mCommitNewTokenLl'", LinearLayout.class);
        commitNewTokenLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTokenActivity target = this.target;
        // Guards against a second call after the bindings were cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEditText = null;
        target.mClearDataImg = null;
        target.mToolbarActionTv = null;
        target.mSearchcontactRlv = null;
        target.mCommitNewTokenLl = null;

        // The listeners are removed so the views no longer hold a reference to the activity.
        clearDataImgView.setOnClickListener(null);
        clearDataImgView = null;
        toolbarActionTvView.setOnClickListener(null);
        toolbarActionTvView = null;
        commitNewTokenLlView.setOnClickListener(null);
        commitNewTokenLlView = null;
    }
}
