/*
 * Binds the friend-pay screen's views. The constructor finds each required view by id under the
 * supplied root, which defaults to the activity window's decor view, casts it to the field's type
 * and stores it in the activity. No listeners are installed here, since the activity handles its
 * button through RxView, so unbind only has to clear the fields.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import v.wallet.modules.eos.R;

public class EosCreateFriendPayActivity_ViewBinding implements Unbinder {
    private EosCreateFriendPayActivity target;

    @UiThread
    public EosCreateFriendPayActivity_ViewBinding(EosCreateFriendPayActivity target) {
        // Delegating to the two-argument constructor makes the decor view the search root, so
        // every id must exist somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EosCreateFriendPayActivity_ViewBinding(EosCreateFriendPayActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or not of the requested class, with the quoted
        // field description in the message, so the activity never receives a null or wrongly typed
        // field.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFriendpayQrIv = Utils.findRequiredViewAsType(source, R.id.friendpay_qr_iv, "field 'mFriendpayQrIv'", AppCompatImageView.class);
        target.mBackupAccountBtn = Utils.findRequiredViewAsType(source, R.id.backup_account_btn, "field 'mBackupAccountBtn'", AppCompatButton.class);
        target.mEosAccountTv = Utils.findRequiredViewAsType(source, R.id.eos_account_tv, "field 'mEosAccountTv'", AppCompatTextView.class);
        target.mEosOwnerPublickeyTv = Utils.findRequiredViewAsType(source, R.id.eos_owner_publickey_tv, "field 'mEosOwnerPublickeyTv'", AppCompatTextView.class);
        target.mEosActivePublickeyTv = Utils.findRequiredViewAsType(source, R.id.eos_active_publickey_tv, "field 'mEosActivePublickeyTv'", AppCompatTextView.class);
        target.mEosRamTv = Utils.findRequiredViewAsType(source, R.id.eos_ram_tv, "field 'mEosRamTv'", AppCompatTextView.class);
        target.mEosNetTv = Utils.findRequiredViewAsType(source, R.id.eos_net_tv, "field 'mEosNetTv'", AppCompatTextView.class);
        target.mEosCpuTv = Utils.findRequiredViewAsType(source, R.id.eos_cpu_tv, "field 'mEosCpuTv'", AppCompatTextView.class);
        target.mFriendpaySrl = Utils.findRequiredViewAsType(source, R.id.friendpay_srl, "field 'mFriendpaySrl'", ScrollView.class);
        target.mFriendpayAmountTv = Utils.findRequiredViewAsType(source, R.id.friendpay_amount_tv, "field 'mFriendpayAmountTv'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EosCreateFriendPayActivity target = this.target;
        // unbind may be called once; a second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree once the bindings
        // are released.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mFriendpayQrIv = null;
        target.mBackupAccountBtn = null;
        target.mEosAccountTv = null;
        target.mEosOwnerPublickeyTv = null;
        target.mEosActivePublickeyTv = null;
        target.mEosRamTv = null;
        target.mEosNetTv = null;
        target.mEosCpuTv = null;
        target.mFriendpaySrl = null;
        target.mFriendpayAmountTv = null;
    }
}
