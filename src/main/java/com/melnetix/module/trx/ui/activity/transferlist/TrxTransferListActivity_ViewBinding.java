/*
 * Connects TrxTransferListActivity's view fields to its layout and sends clicks to its handler.
 * The constructor looks up each required view by id in the source view, casts it to the field's
 * type and stores it. For the five clickable views it also installs a debouncing listener that
 * calls target.onViewClicked. unbind undoes all of this: it clears every field and removes every
 * listener, and it may be called only once.
 */
package com.melnetix.module.trx.ui.activity.transferlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.trx.R;

public class TrxTransferListActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; that null value is how a second unbind is detected.
     */
    private TrxTransferListActivity target;

    /**
     * Each view2131… field keeps one clickable view so unbind can remove its listener; mTranferRlv
     * and mTranferTitleTv get no such field because they have no click handler.
     */
    private View view2131427577;
    private View view2131428366;
    private View view2131428370;
    private View view2131428367;
    private View view2131428191;

    @UiThread
    public TrxTransferListActivity_ViewBinding(TrxTransferListActivity target) {
        // Without an explicit source, views are searched in the whole window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrxTransferListActivity_ViewBinding(final TrxTransferListActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView fail with an error quoting this description, so the
        // layout must contain every bound id.
        view = Utils.findRequiredView(source, R.id.click2dismiss_iv, "field 'mClick2dismissIv' and method 'onViewClicked'");
        target.mClick2dismissIv = Utils.castView(view, R.id.click2dismiss_iv, "field 'mClick2dismissIv'", AppCompatImageView.class);
        view2131427577 = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast
        // double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_contact_ll, "field 'mTranferContactLl' and method 'onViewClicked'");
        target.mTranferContactLl = Utils.castView(view, R.id.tranfer_contact_ll, "field 'mTranferContactLl'", LinearLayout.class);
        view2131428366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl' and method 'onViewClicked'");
        target.mTranferWalletLl = Utils.castView(view, R.id.tranfer_wallet_ll, "field 'mTranferWalletLl'", LinearLayout.class);
        view2131428370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; the list takes no click
        // listener.
        target.mTranferRlv = Utils.findRequiredViewAsType(source, R.id.tranfer_rlv, "field 'mTranferRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tranfer_qr_ll, "field 'mTranferQrLl' and method 'onViewClicked'");
        target.mTranferQrLl = Utils.castView(view, R.id.tranfer_qr_ll, "field 'mTranferQrLl'", LinearLayout.class);
        view2131428367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTranferTitleTv = Utils.findRequiredViewAsType(source, R.id.tranfer_title_tv, "field 'mTranferTitleTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.searchtoken_ll, "field 'mSearchtokenLl' and method 'onViewClicked'");
        target.mSearchtokenLl = Utils.castView(view, R.id.searchtoken_ll, "field 'mSearchtokenLl'", RelativeLayout.class);
        view2131428191 = view;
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
        TrxTransferListActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // clearing the same bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClick2dismissIv = null;
        target.mTranferContactLl = null;
        target.mTranferWalletLl = null;
        target.mTranferRlv = null;
        target.mTranferQrLl = null;
        target.mTranferTitleTv = null;
        target.mSearchtokenLl = null;

        // Removing the listeners breaks the views' link to the activity, which the anonymous
        // listeners hold through target.
        view2131427577.setOnClickListener(null);
        view2131427577 = null;
        view2131428366.setOnClickListener(null);
        view2131428366 = null;
        view2131428370.setOnClickListener(null);
        view2131428370 = null;
        view2131428367.setOnClickListener(null);
        view2131428367 = null;
        view2131428191.setOnClickListener(null);
        view2131428191 = null;
    }
}
