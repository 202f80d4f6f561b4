/*
 * Looks up five views of the verified-info layout and stores them in the activity's fields, then
 * clears them again on unbind. No click listeners are installed, so unbind only resets the fields.
 * Each lookup throws if its id is missing from the source view or belongs to a view of another
 * type.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.account.R;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

public class AccountVerifiedInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private AccountVerifiedInfoActivity target;

    @UiThread
    public AccountVerifiedInfoActivity_ViewBinding(AccountVerifiedInfoActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountVerifiedInfoActivity_ViewBinding(AccountVerifiedInfoActivity target, View source) {
        this.target = target;

        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", AutofitTextView.class);
        target.mCredentialsTv = Utils.findRequiredViewAsType(source, R.id.credentials_tv, "field 'mCredentialsTv'", AutofitTextView.class);
        target.mCardnumberTv = Utils.findRequiredViewAsType(source, R.id.cardnumber_tv, "field 'mCardnumberTv'", AutofitTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountVerifiedInfoActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mNameTv = null;
        target.mCredentialsTv = null;
        target.mCardnumberTv = null;
    }
}
