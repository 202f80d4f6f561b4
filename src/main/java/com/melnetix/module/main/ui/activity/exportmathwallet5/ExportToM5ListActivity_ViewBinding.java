/*
 * Binds the activity's five view fields by id and clears them on unbind. The one-argument
 * constructor searches the window's decor view, so it only works once the layout has been set as
 * content. Each lookup fails at bind time if a view is missing or has the wrong type, and the
 * quoted field name appears in that error.
 */
package com.melnetix.module.main.ui.activity.exportmathwallet5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.kit.modules.main.R;

public class ExportToM5ListActivity_ViewBinding implements Unbinder {
    private ExportToM5ListActivity target;

    @UiThread
    public ExportToM5ListActivity_ViewBinding(ExportToM5ListActivity target) {
        // Uses the whole window as the search root, while the two-argument form accepts any root
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExportToM5ListActivity_ViewBinding(ExportToM5ListActivity target, View source) {
        this.target = target;

        target.mTool = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTool'", Toolbar.class);
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", AppCompatTextView.class);
        target.mExportWalletRv = Utils.findRequiredViewAsType(source, R.id.export_wallet_rv, "field 'mExportWalletRv'", RecyclerView.class);
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExportToM5ListActivity target = this.target;
        // target is cleared before the fields, so a second unbind call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.mTool = null;
        target.mToolbarTitleTv = null;
        target.mConfirmBtn = null;
        target.mExportWalletRv = null;
        target.mMarqueeView = null;
    }
}
