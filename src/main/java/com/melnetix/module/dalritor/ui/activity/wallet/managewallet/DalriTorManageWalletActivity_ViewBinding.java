/*
 * Connects DalriTorManageWalletActivity to its layout. The constructor finds each view named by a
 * @BindView field, checks its type and stores it in that field, and the seven clickable rows also
 * get a debouncing listener that forwards the tapped view to onViewClicked. The clickable views
 * are kept in their own fields so unbind can detach their listeners after clearing every field in
 * the activity, and a second unbind call throws.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.managewallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.core.common.res.R;

/**
 * One instance serves one activity; it must be built after the layout is inflated, because any
 * view missing at that point makes construction fail.
 */
public class DalriTorManageWalletActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used there as the guard against unbinding twice.
     */
    private DalriTorManageWalletActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those first and still needs these
     * views to remove their click listeners.
     */
    private View viewWalletnameItemLl;
    private View viewWalletpasswordItemLl;
    private View viewCopyKeystoreItemLl;
    private View viewCopyPrivatekeyItemLl;
    private View viewCopyMnenonicItemLl;
    private View viewDeleteWalletTv;
    private View viewWhiteListItemLl;

    @UiThread
    public DalriTorManageWalletActivity_ViewBinding(DalriTorManageWalletActivity target) {
        // Searches the window's decor view, so every view in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DalriTorManageWalletActivity_ViewBinding(final DalriTorManageWalletActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws, and the message names the field given in
        // the description string.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
        // Clickable rows are found and cast in two steps because the uncast view is also needed to
        // attach the listener.
        view = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
        target.mWalletnameItemLl = Utils.castView(view, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
        viewWalletnameItemLl = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap cannot open the same screen or dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl' and method 'onViewClicked'");
        target.mWalletpasswordItemLl = Utils.castView(view, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl'", LinearLayout.class);
        viewWalletpasswordItemLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl' and method 'onViewClicked'");
        target.mCopyKeystoreItemLl = Utils.castView(view, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
        viewCopyKeystoreItemLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl' and method 'onViewClicked'");
        target.mCopyPrivatekeyItemLl = Utils.castView(view, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl'", LinearLayout.class);
        viewCopyPrivatekeyItemLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl' and method 'onViewClicked'");
        target.mCopyMnenonicItemLl = Utils.castView(view, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl'", LinearLayout.class);
        viewCopyMnenonicItemLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_wallet_tv, "field 'mDeleteWalletTv' and method 'onViewClicked'");
        target.mDeleteWalletTv = Utils.castView(view, R.id.delete_wallet_tv, "field 'mDeleteWalletTv'", AppCompatTextView.class);
        viewDeleteWalletTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
        target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
        target.mWhiteListItem = Utils.findRequiredViewAsType(source, R.id.whitelist_item, "field 'mWhiteListItem'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.whitelist_item_ll, "field 'mWhiteListItemLl' and method 'onViewClicked'");
        target.mWhiteListItemLl = Utils.castView(view, R.id.whitelist_item_ll, "field 'mWhiteListItemLl'", LinearLayout.class);
        viewWhiteListItemLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These spacer views are stored as plain View, so no type check or cast is needed.
        target.mCopyKeystoreItemLlMt24V = Utils.findRequiredView(source, R.id.copy_keystore_item_ll_mt_24_v, "field 'mCopyKeystoreItemLlMt24V'");
        target.mDeleteWalletMt24 = Utils.findRequiredView(source, R.id.delete_wallet_mt24, "field 'mDeleteWalletMt24'");
        target.mDeleteWalletTvBottomV = Utils.findRequiredView(source, R.id.delete_wallet_tv_bottom_v, "field 'mDeleteWalletTvBottomV'");
        target.mWalletpasswordItemLlV = Utils.findRequiredView(source, R.id.walletpassword_item_ll_v, "field 'mWalletpasswordItemLlV'");
        target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
        target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DalriTorManageWalletActivity target = this.target;
        // Calling unbind again after a completed unbind ends here with an exception rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard holds even if a later step throws.
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mWalletaddressItemLl = null;
        target.mWalletnameItemLl = null;
        target.mWalletpasswordItemLl = null;
        target.mCopyKeystoreItemLl = null;
        target.mCopyPrivatekeyItemLl = null;
        target.mCopyMnenonicItemLl = null;
        target.mDeleteWalletTv = null;
        target.mManageWalletaddressTv = null;
        target.mManageWalletanameTv = null;
        target.mWhiteListItem = null;
        target.mWhiteListItemLl = null;
        target.mCopyKeystoreItemLlMt24V = null;
        target.mDeleteWalletMt24 = null;
        target.mDeleteWalletTvBottomV = null;
        target.mWalletpasswordItemLlV = null;
        target.mNoSecertPayTv = null;
        target.mNoSecertPayLl = null;

        // Removing the listeners ends the views' references to the anonymous listeners, each of
        // which captures the activity.
        viewWalletnameItemLl.setOnClickListener(null);
        viewWalletnameItemLl = null;
        viewWalletpasswordItemLl.setOnClickListener(null);
        viewWalletpasswordItemLl = null;
        viewCopyKeystoreItemLl.setOnClickListener(null);
        viewCopyKeystoreItemLl = null;
        viewCopyPrivatekeyItemLl.setOnClickListener(null);
        viewCopyPrivatekeyItemLl = null;
        viewCopyMnenonicItemLl.setOnClickListener(null);
        viewCopyMnenonicItemLl = null;
        viewDeleteWalletTv.setOnClickListener(null);
        viewDeleteWalletTv = null;
        viewWhiteListItemLl.setOnClickListener(null);
        viewWhiteListItemLl = null;
    }
}
