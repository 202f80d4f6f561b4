/*
 * Binds each view field of PelvofenManageWalletActivity to its view under a root and wires seven
 * rows to onViewClicked. The constructor does all lookups and listener setup in one pass, and
 * unbind undoes both. It clears the fields, then removes the listeners from the views kept in the
 * numbered view fields. The instance is single use: once unbound, calling unbind again throws.
 */
package com.melnetix.module.pelvofen.activity.wallet.managewallet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.wallet.module.pelvofen.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.textview.AutofitTextView;

public class PelvofenManageWalletActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null. That null value is how a second unbind is
     * detected.
     */
    private PelvofenManageWalletActivity target;

    /**
     * Each field holds one clickable row so unbind can remove its listener after the activity's
     * fields are cleared.
     */
    private View view2131429303;
    private View view2131429306;
    private View view2131427813;
    private View view2131427811;
    private View view2131427922;
    private View view2131427807;
    private View view2131428895;

    @UiThread
    public PelvofenManageWalletActivity_ViewBinding(PelvofenManageWalletActivity target) {
        // Uses the window's decor view as the root, so the whole window is searched. The content
        // view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PelvofenManageWalletActivity_ViewBinding(final PelvofenManageWalletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType checks the view's class and throws if the id is absent. The
        // quoted field name goes into that error message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", androidx.appcompat.widget.AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", androidx.appcompat.widget.Toolbar.class);
        target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", android.widget.LinearLayout.class);
        // Clickable rows are found untyped first, so the same view can be cast into the field and
        // also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
        target.mWalletnameItemLl = Utils.castView(view, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", android.widget.LinearLayout.class);
        view2131429303 = view;
        // The debouncing listener filters rapid repeat taps, so one tap does not open a screen or
        // password dialog twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the tapped view on, and onViewClicked chooses its action by that view's
                // id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl' and method 'onViewClicked'");
        target.mWalletpasswordItemLl = Utils.castView(view, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl'", android.widget.LinearLayout.class);
        view2131429306 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl' and method 'onViewClicked'");
        target.mCopyKeystoreItemLl = Utils.castView(view, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", android.widget.LinearLayout.class);
        view2131427807 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl' and method 'onViewClicked'");
        target.mCopyPrivatekeyItemLl = Utils.castView(view, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl'", android.widget.LinearLayout.class);
        view2131427813 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl' and method 'onViewClicked'");
        target.mCopyMnenonicItemLl = Utils.castView(view, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl'", android.widget.LinearLayout.class);
        view2131427811 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_wallet_tv, "field 'mDeleteWalletTv' and method 'onViewClicked'");
        target.mDeleteWalletTv = Utils.castView(view, R.id.delete_wallet_tv, "field 'mDeleteWalletTv'", androidx.appcompat.widget.AppCompatTextView.class);
        view2131427922 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
        target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", androidx.appcompat.widget.AppCompatTextView.class);
        target.mWhiteListItem = Utils.findRequiredViewAsType(source, R.id.whitelist_item, "field 'mWhiteListItem'", android.widget.LinearLayout.class);
        target.mWhiteListItemLl = Utils.findRequiredViewAsType(source, R.id.whitelist_item_ll, "field 'mWhiteListItemLl'", android.widget.LinearLayout.class);
        // Plain View fields need no cast, so only their presence is checked.
        target.mCopyKeystoreItemLlMt24V = Utils.findRequiredView(source, R.id.copy_keystore_item_ll_mt_24_v, "field 'mCopyKeystoreItemLlMt24V'");
        target.mDeleteWalletMt24 = Utils.findRequiredView(source, R.id.delete_wallet_mt24, "field 'mDeleteWalletMt24'");
        target.mDeleteWalletTvBottomV = Utils.findRequiredView(source, R.id.delete_wallet_tv_bottom_v, "field 'mDeleteWalletTvBottomV'");
        target.mWalletpasswordItemLlV = Utils.findRequiredView(source, R.id.walletpassword_item_ll_v, "field 'mWalletpasswordItemLlV'");
        target.mView = Utils.findRequiredView(source, R.id.copy_privatekey_item_view, "field 'mView'");
        target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", androidx.appcompat.widget.AppCompatTextView.class);
        target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", android.widget.LinearLayout.class);
        // The sub-address row is looked up here with this module's R.id. It is the last of the
        // seven clickable rows.
        view = Utils.findRequiredView(source, R.id.sonaddress_item_ll, "field 'mSonAddressItemLl' and method 'onViewClicked'");
        target.mSonAddressItemLl = Utils.castView(view, R.id.sonaddress_item_ll, "field 'mSonAddressItemLl'", android.widget.LinearLayout.class);
        view2131428895 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mSonAddressItemTopLl = Utils.findRequiredViewAsType(source, R.id.sonaddress_item_top_ll, "field 'mSonAddressItemTopLl'", android.widget.LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PelvofenManageWalletActivity target = this.target;
        // Guards against a second unbind, since the fields and listeners are already gone by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, and the local copy is used for the clearing
        // below.
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity object lives on.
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
        target.mView = null;
        target.mNoSecertPayTv = null;
        target.mNoSecertPayLl = null;
        target.mSonAddressItemLl = null;
        target.mSonAddressItemTopLl = null;

        // Removing each listener breaks the link from the view back to the target through the
        // anonymous listener. The view field is then cleared as well.
        view2131429303.setOnClickListener(null);
        view2131429303 = null;
        view2131429306.setOnClickListener(null);
        view2131429306 = null;
        view2131427813.setOnClickListener(null);
        view2131427813 = null;
        view2131427811.setOnClickListener(null);
        view2131427811 = null;
        view2131427922.setOnClickListener(null);
        view2131427922 = null;
        view2131427807.setOnClickListener(null);
        view2131427807 = null;
        view2131428895.setOnClickListener(null);
        view2131428895 = null;
    }
}
