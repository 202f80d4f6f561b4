/*
 * Binds the import menu screen's eleven view fields from a source view and sets up click handling
 * on four of them. The one-argument constructor uses the window's decor view. Every lookup is
 * required, so a layout missing any id fails at binding time and names the field. The four
 * clickable views are also kept in private fields, so unbind can detach their listeners after it
 * clears the activity's fields.
 */
package com.melnetix.module.pelvofen.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.module.pelvofen.R;

public class ImportPelvofenWalletActivity_ViewBinding implements Unbinder {
    private ImportPelvofenWalletActivity target;

    /**
     * One entry per view that has a listener; wif_item_ll has no listener and so no entry here.
     */
    private View keystoreItemView;
    private View privatekeyItemView;
    private View mnemonicItemView;
    private View otherImportItemView;

    @UiThread
    public ImportPelvofenWalletActivity_ViewBinding(ImportPelvofenWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportPelvofenWalletActivity_ViewBinding(final ImportPelvofenWalletActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbarTitleTv =
                Utils.findRequiredViewAsType(
                        source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbarActionTv =
                Utils.findRequiredViewAsType(
                        source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
        target.mToolbarAddIv =
                Utils.findRequiredViewAsType(
                        source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // findRequiredView followed by castView is used because the same untyped view is also
        // needed to attach the listener.
        view =
                Utils.findRequiredView(
                        source, R.id.keystore_item_ll, "field 'mKeystoreItemLl' and method 'onViewClicked'");
        target.mKeystoreItemLl =
                Utils.castView(view, R.id.keystore_item_ll, "field 'mKeystoreItemLl'", LinearLayout.class);
        keystoreItemView = view;
        // Each listener passes on the clicked view, so onViewClicked tells the four items apart by
        // id. DebouncingOnClickListener drops clicks that come too soon after one it has already
        // handled.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view =
                Utils.findRequiredView(
                        source, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl' and method 'onViewClicked'");
        target.mPrivatekeyItemLl =
                Utils.castView(view, R.id.privatekey_item_ll, "field 'mPrivatekeyItemLl'", LinearLayout.class);
        privatekeyItemView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view =
                Utils.findRequiredView(
                        source, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl' and method 'onViewClicked'");
        target.mMnenonicItemLl =
                Utils.castView(view, R.id.mnenonic_item_ll, "field 'mMnenonicItemLl'", LinearLayout.class);
        mnemonicItemView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // wif_item_ll and the two divider lines are bound without listeners.
        target.mWifItemLl =
                Utils.findRequiredViewAsType(source, R.id.wif_item_ll, "field 'mWifItemLl'", LinearLayout.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line1, "field 'mViewLine'");
        target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
        view =
                Utils.findRequiredView(
                        source, R.id.other_import_item_ll, "field 'mOtherImportItemLl' and method 'onViewClicked'");
        // No cast is needed, since the activity declares mOtherImportItemLl as a plain View.
        target.mOtherImportItemLl = view;
        otherImportItemView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * A repeat call throws because target is nulled first. Fields are cleared before listeners are
     * detached; this works because the listener views are held in this class's own fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        ImportPelvofenWalletActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbarActionTv = null;
        target.mToolbarAddIv = null;
        target.mToolbar = null;
        target.mKeystoreItemLl = null;
        target.mPrivatekeyItemLl = null;
        target.mMnenonicItemLl = null;
        target.mWifItemLl = null;
        target.mViewLine = null;
        target.mViewLine2 = null;
        target.mOtherImportItemLl = null;

        // Nulling each listener releases the anonymous listeners, which hold the activity through
        // the captured target.
        keystoreItemView.setOnClickListener(null);
        keystoreItemView = null;
        privatekeyItemView.setOnClickListener(null);
        privatekeyItemView = null;
        mnemonicItemView.setOnClickListener(null);
        mnemonicItemView = null;
        otherImportItemView.setOnClickListener(null);
        otherImportItemView = null;
    }
}
