/*
 * Connects CosmosManageWalletActivity's view fields to the layout and wires the seven clickable
 * rows to its onViewClicked, then undoes all of it in unbind. The constructor looks up each view
 * under the given root, checks its type and stores it on the activity. Clickable rows are also
 * kept in fields of this class so unbind can detach their listeners. unbind may run only once: it
 * clears the target reference first, then nulls every activity field and listener.
 */
package com.melnetix.module.cosmos.activity.wallet.managewallet;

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

import lib.kit.core.res.R;

public class CosmosManageWalletActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private CosmosManageWalletActivity target;

    /**
     * References to each clicked view, kept only so unbind can remove their listeners;
     * sonAddressItem has no matching activity field.
     */
    private View walletNameItem;
    private View walletPasswordItem;
    private View copyKeystoreItem;
    private View copyPrivateKeyItem;
    private View copyMnemonicItem;
    private View deleteWalletView;
    private View sonAddressItem;

    @UiThread
    public CosmosManageWalletActivity_ViewBinding(CosmosManageWalletActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CosmosManageWalletActivity_ViewBinding(final CosmosManageWalletActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // or the view has another type, so a layout mismatch shows up at bind time rather than as
        // a null field later.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
        // Clickable rows are fetched as plain views first, so the same view can be cast into the
        // field and also receive the listener.
        View view = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
        target.mWalletnameItemLl = Utils.castView(view, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
        walletNameItem = view;
        // DebouncingOnClickListener drops taps that arrive before the previous click has been
        // handled, so a quick double tap calls onViewClicked once; the listener keeps a reference
        // to target until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl' and method 'onViewClicked'");
        target.mWalletpasswordItemLl = Utils.castView(view, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl'", LinearLayout.class);
        walletPasswordItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The keystore row gets a listener even when refreshWalletInfo sets it GONE; a GONE view
        // receives no taps.
        view = Utils.findRequiredView(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl' and method 'onViewClicked'");
        target.mCopyKeystoreItemLl = Utils.castView(view, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
        copyKeystoreItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl' and method 'onViewClicked'");
        target.mCopyPrivatekeyItemLl = Utils.castView(view, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl'", LinearLayout.class);
        copyPrivateKeyItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl' and method 'onViewClicked'");
        target.mCopyMnenonicItemLl = Utils.castView(view, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl'", LinearLayout.class);
        copyMnemonicItem = view;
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
        target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
        target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
        target.mWhiteListItem = Utils.findRequiredViewAsType(source, R.id.whitelist_item, "field 'mWhiteListItem'", LinearLayout.class);
        target.mWhiteListItemLl = Utils.findRequiredViewAsType(source, R.id.whitelist_item_ll, "field 'mWhiteListItemLl'", LinearLayout.class);
        target.mCopyKeystoreIemTv = Utils.findRequiredViewAsType(source, R.id.copy_keystore_item_tv, "field 'mCopyKeystoreIemTv'", AppCompatTextView.class);
        // Bound as plain View, so only the view's presence is checked, not its type.
        target.mCopyKeystoreItemLlMt24V = Utils.findRequiredView(source, R.id.copy_keystore_item_ll_mt_24_v, "field 'mCopyKeystoreItemLlMt24V'");
        target.mDeleteWalletMt24 = Utils.findRequiredView(source, R.id.delete_wallet_mt24, "field 'mDeleteWalletMt24'");
        target.mDeleteWalletTvBottomV = Utils.findRequiredView(source, R.id.delete_wallet_tv_bottom_v, "field 'mDeleteWalletTvBottomV'");
        target.mWalletpasswordItemLlV = Utils.findRequiredView(source, R.id.walletpassword_item_ll_v, "field 'mWalletpasswordItemLlV'");
        target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
        target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
        target.mCreateSonAddressLl = Utils.findRequiredViewAsType(source, R.id.sonaddress_item_top_ll, "field 'mCreateSonAddressLl'", LinearLayout.class);
        // The inner sub-address row is bound only for its click, while the activity toggles the
        // outer sonaddress_item_top_ll instead.
        view = Utils.findRequiredView(source, R.id.sonaddress_item_ll, "method 'onViewClicked'");
        sonAddressItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override this must call super; a second call throws IllegalStateException
     * because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        CosmosManageWalletActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the check above rejects every later call.
        this.target = null;

        // Nulling the fields drops the activity's references to the views of this layout.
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
        target.mCopyKeystoreIemTv = null;
        target.mCopyKeystoreItemLlMt24V = null;
        target.mDeleteWalletMt24 = null;
        target.mDeleteWalletTvBottomV = null;
        target.mWalletpasswordItemLlV = null;
        target.mNoSecertPayTv = null;
        target.mNoSecertPayLl = null;
        target.mCreateSonAddressLl = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // captured target.
        walletNameItem.setOnClickListener(null);
        walletNameItem = null;
        walletPasswordItem.setOnClickListener(null);
        walletPasswordItem = null;
        copyKeystoreItem.setOnClickListener(null);
        copyKeystoreItem = null;
        copyPrivateKeyItem.setOnClickListener(null);
        copyPrivateKeyItem = null;
        copyMnemonicItem.setOnClickListener(null);
        copyMnemonicItem = null;
        deleteWalletView.setOnClickListener(null);
        deleteWalletView = null;
        sonAddressItem.setOnClickListener(null);
        sonAddressItem = null;
    }
}
