/*
 * Binds the activity's view fields to the views with matching ids in its layout and routes clicks
 * on the clear button to onViewClicked. The constructor fills the fields; unbind sets them back to
 * null, removes the click listener, and may run only once per binding.
 */
package com.melnetix.module.main.ui.fragment.trx.trxexchangerecord;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import v.wallet.core.res.R;

public class TrxExchangeRecordActivity_ViewBinding implements Unbinder {
    private TrxExchangeRecordActivity target;

    /**
     * Kept so unbind can remove the click listener from the clear button after the activity's
     * field has been set to null.
     */
    private View view2131427698;

    @UiThread
    public TrxExchangeRecordActivity_ViewBinding(TrxExchangeRecordActivity target) {
        // Searches under the window's decor view, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrxExchangeRecordActivity_ViewBinding(final TrxExchangeRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", AppCompatEditText.class);
        target.mExchangeRecordRlv = Utils.findRequiredViewAsType(source, R.id.ram_record_rlv, "field 'mExchangeRecordRlv'", RecyclerView.class);
        // Found first as a plain View because the click listener below is attached to it, in
        // addition to filling the typed field.
        view = Utils.findRequiredView(source, R.id.clearDataImg, "field 'mClearDataImg' and method 'onViewClicked'");
        target.mClearDataImg = Utils.castView(view, R.id.clearDataImg, "field 'mClearDataImg'", AppCompatImageView.class);
        view2131427698 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mRamRecordSrl = Utils.findRequiredViewAsType(source, R.id.ram_record_srl, "field 'mRamRecordSrl'", SmartRefreshLayout.class);
        target.mRecentHeaderTitleTv = Utils.findRequiredViewAsType(source, R.id.recent_header_title_tv, "field 'mRecentHeaderTitleTv'", AppCompatTextView.class);
        target.mRecentHeaderDecTv = Utils.findRequiredViewAsType(source, R.id.recent_header_dec_tv, "field 'mRecentHeaderDecTv'", AppCompatTextView.class);
        target.mHeaderRecordLl = Utils.findRequiredViewAsType(source, R.id.header_record_ll, "field 'mHeaderRecordLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrxExchangeRecordActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mSearchEditText = null;
        target.mExchangeRecordRlv = null;
        target.mClearDataImg = null;
        target.mRamRecordSrl = null;
        target.mRecentHeaderTitleTv = null;
        target.mRecentHeaderDecTv = null;
        target.mHeaderRecordLl = null;

        // Removing the listener stops the button from keeping a reference to the activity after
        // unbinding.
        view2131427698.setOnClickListener(null);
        view2131427698 = null;
    }
}
