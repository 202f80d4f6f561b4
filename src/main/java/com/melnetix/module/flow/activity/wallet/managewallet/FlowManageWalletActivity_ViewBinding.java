/*
 * Binds the views of the manage-wallet layout to fields of FlowManageWalletActivity and routes
 * clicks on six of them to the activity's onViewClicked. The one-argument constructor searches
 * from the window's decor view and delegates to the two-argument one. That constructor looks each
 * view up by id, casts it to the field's type, and keeps the six clickable views in this object's
 * own fields. unbind then clears the activity fields and detaches those listeners. The target
 * field doubles as the bound flag, so unbind may run only once.
 */
package com.melnetix.module.flow.activity.wallet.managewallet;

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

import app.wallet.core.res.R;

public class FlowManageWalletActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; null means the bindings were already cleared.
     */
    private FlowManageWalletActivity target;

    /**
     * The clickable views are kept here as well as on the activity, so unbind can still reach them
     * after it nulls the activity's fields.
     */
    private View walletNameView;
    private View walletPasswordView;
    private View copyKeystoreView;
    private View copyPrivatekeyView;
    private View copyMnemonicView;
    private View deleteWalletView;

    @UiThread
    public FlowManageWalletActivity_ViewBinding(FlowManageWalletActivity target) {
        // Needs the activity's window to exist; searching from the decor view covers the whole
        // window content, toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlowManageWalletActivity_ViewBinding(final FlowManageWalletActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted field name appears in that error message.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWalletaddressItemLl = Utils.findRequiredViewAsType(source, R.id.walletaddress_item_ll, "field 'mWalletaddressItemLl'", LinearLayout.class);
        // Clickable views are found as plain Views and then cast, so the same reference can carry
        // the listener. The message names both the field and the method for error reports.
        walletNameView = Utils.findRequiredView(source, R.id.walletname_item_ll, "field 'mWalletnameItemLl' and method 'onViewClicked'");
        target.mWalletnameItemLl = Utils.castView(walletNameView, R.id.walletname_item_ll, "field 'mWalletnameItemLl'", LinearLayout.class);
        // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
        // thread, has run, so a quick double tap reaches onViewClicked once.
        walletNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same handler, which must tell the rows apart by the
                // View v it receives.
                target.onViewClicked(v);
            }
        });
        walletPasswordView = Utils.findRequiredView(source, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl' and method 'onViewClicked'");
        target.mWalletpasswordItemLl = Utils.castView(walletPasswordView, R.id.walletpassword_item_ll, "field 'mWalletpasswordItemLl'", LinearLayout.class);
        walletPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        copyKeystoreView = Utils.findRequiredView(source, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl' and method 'onViewClicked'");
        target.mCopyKeystoreItemLl = Utils.castView(copyKeystoreView, R.id.copy_keystore_item_ll, "field 'mCopyKeystoreItemLl'", LinearLayout.class);
        copyKeystoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        copyPrivatekeyView = Utils.findRequiredView(source, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl' and method 'onViewClicked'");
        target.mCopyPrivatekeyItemLl = Utils.castView(copyPrivatekeyView, R.id.copy_privatekey_item_ll, "field 'mCopyPrivatekeyItemLl'", LinearLayout.class);
        copyPrivatekeyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        copyMnemonicView = Utils.findRequiredView(source, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl' and method 'onViewClicked'");
        target.mCopyMnenonicItemLl = Utils.castView(copyMnemonicView, R.id.copy_mnenonic_item_ll, "field 'mCopyMnenonicItemLl'", LinearLayout.class);
        copyMnemonicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the other five clickable views, this one is cast to AppCompatTextView rather than
        // LinearLayout.
        deleteWalletView = Utils.findRequiredView(source, R.id.delete_wallet_tv, "field 'mDeleteWalletTv' and method 'onViewClicked'");
        target.mDeleteWalletTv = Utils.castView(deleteWalletView, R.id.delete_wallet_tv, "field 'mDeleteWalletTv'", AppCompatTextView.class);
        deleteWalletView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views get no listener. AutofitTextView is this module's widget class, so
        // the layout must declare that type at this id or the cast check throws.
        target.mManageWalletaddressTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaddress_tv, "field 'mManageWalletaddressTv'", AutofitTextView.class);
        target.mManageWalletanameTv = Utils.findRequiredViewAsType(source, R.id.manage_walletaname_tv, "field 'mManageWalletanameTv'", AppCompatTextView.class);
        target.mWhiteListItem = Utils.findRequiredViewAsType(source, R.id.whitelist_item, "field 'mWhiteListItem'", LinearLayout.class);
        target.mWhiteListItemLl = Utils.findRequiredViewAsType(source, R.id.whitelist_item_ll, "field 'mWhiteListItemLl'", LinearLayout.class);
        // These four and mView are bound as plain View with no cast, so any view type at these ids
        // is accepted.
        target.mCopyKeystoreItemLlMt24V = Utils.findRequiredView(source, R.id.copy_keystore_item_ll_mt_24_v, "field 'mCopyKeystoreItemLlMt24V'");
        target.mDeleteWalletMt24 = Utils.findRequiredView(source, R.id.delete_wallet_mt24, "field 'mDeleteWalletMt24'");
        target.mDeleteWalletTvBottomV = Utils.findRequiredView(source, R.id.delete_wallet_tv_bottom_v, "field 'mDeleteWalletTvBottomV'");
        target.mWalletpasswordItemLlV = Utils.findRequiredView(source, R.id.walletpassword_item_ll_v, "field 'mWalletpasswordItemLlV'");
        target.mView = Utils.findRequiredView(source, R.id.copy_privatekey_item_view, "field 'mView'");
        target.mNoSecertPayTv = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_tv, "field 'mNoSecertPayTv'", AppCompatTextView.class);
        target.mNoSecertPayLl = Utils.findRequiredViewAsType(source, R.id.no_secert_pay_ll, "field 'mNoSecertPayLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the rest of the method
        // can still reach the activity.
        FlowManageWalletActivity target = this.target;
        // A second unbind call throws IllegalStateException, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field set in the constructor, dropping the activity's references to
        // the view tree.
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

        // Listeners are removed before the view references are dropped. Each anonymous listener
        // captures target, so a view that outlives the binding would otherwise keep the activity
        // reachable.
        walletNameView.setOnClickListener(null);
        walletNameView = null;
        walletPasswordView.setOnClickListener(null);
        walletPasswordView = null;
        copyKeystoreView.setOnClickListener(null);
        copyKeystoreView = null;
        copyPrivatekeyView.setOnClickListener(null);
        copyPrivatekeyView = null;
        copyMnemonicView.setOnClickListener(null);
        copyMnemonicView = null;
        deleteWalletView.setOnClickListener(null);
        deleteWalletView = null;
    }
}
