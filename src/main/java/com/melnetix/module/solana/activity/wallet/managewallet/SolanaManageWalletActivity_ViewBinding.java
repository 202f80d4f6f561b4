/*
 * Binds SolanaManageWalletActivity's view fields by layout id and sends clicks on six items to its
 * onViewClicked. The constructor finds each view in the source view and fails with a message
 * naming the field when a view is missing or of the wrong type. It keeps the clickable views so
 * unbind can take their listeners off later. unbind clears the target's fields and listeners, and
 * calling it a second time throws.
 */
package com.melnetix.module.solana.activity.wallet.managewallet;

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

import app.kit.chain.solana.R;

public class SolanaManageWalletActivity_ViewBinding implements Unbinder {
    /**
     * This is held until unbind; null afterwards marks the bindings as cleared.
     */
    private SolanaManageWalletActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners.
     */
    private View walletnameItemView;
    private View walletpasswordItemView;
    private View copyPrivatekeyItemView;
    private View copyMnenonicItemView;
    private View deleteWalletView;
    private View sonaddressItemView;

    @UiThread
    public SolanaManageWalletActivity_ViewBinding(SolanaManageWalletActivity target) {
        // Looks views up in the window's decor view, so the layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SolanaManageWalletActivity_ViewBinding(final SolanaManageWalletActivity target, View source) {
        this.target = target;

        // view is reused for each clickable item: it is found untyped, cast into the field,
        // stored, and then given a listener.
        View view;
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
        // The description names both the field and the method, so a missing view reports
        // everything that depended on it.
        view = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
        target.mWalletnameItemLl = Utils.castView(view, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
        walletnameItemView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed through so onViewClicked can branch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl' and method 'onViewClicked'");
        target.mWalletpasswordItemLl = Utils.castView(view, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl'", LinearLayout.class);
        walletpasswordItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The keystore row is bound without a listener, and the activity hides it.
        target.mCopyKeystoreItemLl = Utils.findRequiredViewAsType(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl' and method 'onViewClicked'");
        target.mCopyPrivatekeyItemLl = Utils.castView(view, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl'", LinearLayout.class);
        copyPrivatekeyItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl' and method 'onViewClicked'");
        target.mCopyMnenonicItemLl = Utils.castView(view, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl'", LinearLayout.class);
        copyMnenonicItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_wallet_tv, "field 'mDeleteWalletTv' and method 'onViewClicked'");
        target.mDeleteWalletTv = Utils.castView(view, R.id.delete_wallet_tv, "field 'mDeleteWalletTv'", AppCompatTextView.class);
        deleteWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are bound without listeners; only type and presence are checked.
        target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
        target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
        target.mWhiteListItem = Utils.findRequiredViewAsType(source, R.id.whitelist_item, "field 'mWhiteListItem'", LinearLayout.class);
        target.mWhiteListItemLl = Utils.findRequiredViewAsType(source, R.id.whitelist_item_ll, "field 'mWhiteListItemLl'", LinearLayout.class);
        target.mCopyKeystoreItemLlMt24V = Utils.findRequiredView(source, R.id.copy_keystore_item_ll_mt_24_v, "field 'mCopyKeystoreItemLlMt24V'");
        target.mDeleteWalletMt24 = Utils.findRequiredView(source, R.id.delete_wallet_mt24, "field 'mDeleteWalletMt24'");
        target.mDeleteWalletTvBottomV = Utils.findRequiredView(source, R.id.delete_wallet_tv_bottom_v, "field 'mDeleteWalletTvBottomV'");
        target.mWalletpasswordItemLlV = Utils.findRequiredView(source, R.id.walletpassword_item_ll_v, "field 'mWalletpasswordItemLlV'");
        // copy_privatekey_item_view is bound to the field named mView.
        target.mView = Utils.findRequiredView(source, R.id.copy_privatekey_item_view, "field 'mView'");
        target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
        target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
        // The child-address container and its click target have different ids: the container goes
        // into a field, while sonaddress_item_ll below only gets a listener.
        target.mCreateSonAddressLl = Utils.findRequiredViewAsType(source, R.id.sonaddress_item_top_ll, "field 'mCreateSonAddressLl'", LinearLayout.class);
        // Only the method is named here because no field holds this view.
        view = Utils.findRequiredView(source, R.id.sonaddress_item_ll, "method 'onViewClicked'");
        sonaddressItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A subclass overriding unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        SolanaManageWalletActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call fail on the check above.
        this.target = null;

        // Dropping the references lets the view tree be collected even if the activity object
        // lives on.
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
        target.mCreateSonAddressLl = null;

        // Listeners are removed through the stored views, which the target's fields no longer
        // reach, and each stored view is then released.
        walletnameItemView.setOnClickListener(null);
        walletnameItemView = null;
        walletpasswordItemView.setOnClickListener(null);
        walletpasswordItemView = null;
        copyPrivatekeyItemView.setOnClickListener(null);
        copyPrivatekeyItemView = null;
        copyMnenonicItemView.setOnClickListener(null);
        copyMnenonicItemView = null;
        deleteWalletView.setOnClickListener(null);
        deleteWalletView = null;
        sonaddressItemView.setOnClickListener(null);
        sonaddressItemView = null;
    }
}
