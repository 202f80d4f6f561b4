/*
 * Butter Knife binding for the Secret Network transfer screen: the constructor looks up each
 * layout view by id, stores it in the activity's fields and wires three of them to the activity's
 * onViewClicked, and unbind later clears those fields and listeners. Every lookup is required, so
 * the layout must contain all these ids with matching view types. The binding has to be created
 * after the activity's content view is set, and it can be unbound only once, because a second
 * unbind throws.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import resources.R;

public class SecretNetworkTransferActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SecretNetworkTransferActivity target;

    @UiThread
    public SecretNetworkTransferActivity_ViewBinding(SecretNetworkTransferActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run on the UI thread. source is the root view searched for every id below.
     */
    @UiThread
    public SecretNetworkTransferActivity_ViewBinding(final SecretNetworkTransferActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing or the view has another type.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mMarqueeviewTv = Utils.findRequiredViewAsType(source, R.id.marqueeview_tv, "field 'mMarqueeviewTv'", MarqueeView.class);
        target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
        target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
        target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
        target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
        target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
        // Clickable views are first fetched untyped, so the same View can be cast into the field,
        // kept for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
        target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
        // Kept so unbind can detach the listener after the activity's field is nulled.
        pasteButtonView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until a re-enable
        // step posted to the main thread has run, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onViewClicked, which can tell the views apart
                // only by the View passed in.
                target.onViewClicked(p0);
            }
        });
        target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
        target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
        target.mEosTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_money_edit, "field 'mEosTransferMoneyEdit'", AppCompatEditText.class);
        target.mEosTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_alias_tv, "field 'mEosTransferAliasTv'", AppCompatTextView.class);
        target.mEosTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_ymoney_tv, "field 'mEosTransferYmoneyTv'", AppCompatTextView.class);
        // Reuses the local view variable. The asset text view is clickable as well as displayed.
        view = Utils.findRequiredView(source, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv' and method 'onViewClicked'");
        target.mEosTransferAssetTv = Utils.castView(view, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv'", AppCompatTextView.class);
        assetTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEosAddMemoEdit = Utils.findRequiredViewAsType(source, R.id.eos_add_memo_edit, "field 'mEosAddMemoEdit'", AppCompatEditText.class);
        target.mMostCharterTv = Utils.findRequiredViewAsType(source, R.id.most_charter_tv, "field 'mMostCharterTv'", AppCompatTextView.class);
        // Next button, the third and last view wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
        target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as plain Views with no type check, because no cast is requested.
        target.mEosTransferContactHeader = Utils.findRequiredView(source, R.id.eos_transfer_contactheader, "field 'mEosTransferContactHeader'");
        target.mEosTransferAddressHeader = Utils.findRequiredView(source, R.id.eos_transferaddress_header, "field 'mEosTransferAddressHeader'");
        // mEosMarqueeView is bound as a LinearLayout, unlike mMarqueeviewTv, which is a
        // MarqueeView. The view types in the layout must match these.
        target.mEosMarqueeView = Utils.findRequiredViewAsType(source, R.id.eos_transfer_marqueeview, "field 'mEosMarqueeView'", LinearLayout.class);
        target.mIrisSettingTv = Utils.findRequiredViewAsType(source, R.id.iris_setting_tv, "field 'mIrisSettingTv'", AppCompatTextView.class);
        target.mIrisGasTv = Utils.findRequiredViewAsType(source, R.id.iris_gas_tv, "field 'mIrisGasTv'", AppCompatTextView.class);
        target.mIrisEasySettingLl = Utils.findRequiredViewAsType(source, R.id.iris_easy_setting_ll, "field 'mIrisEasySettingLl'", LinearLayout.class);
        target.mIrisGaojiSettingLl = Utils.findRequiredViewAsType(source, R.id.iris_gaoji_setting_ll, "field 'mIrisGaojiSettingLl'", LinearLayout.class);
        target.mIrisTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.iris_transfer_seekbar, "field 'mIrisTransferSeekbar'", CrystalSeekbar.class);
        target.mTransferGasprice = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice, "field 'mTransferGasprice'", AppCompatEditText.class);
        target.mTransferGaslimit = Utils.findRequiredViewAsType(source, R.id.transfer_gaslimit, "field 'mTransferGaslimit'", AppCompatEditText.class);
        target.mTransferGaspriceTitle = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice_title, "field 'mTransferGaspriceTitle'", AutofitTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before nulling the field, so a second call hits the null check
        // and throws IllegalStateException.
        SecretNetworkTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the activity from holding its views after unbinding. Code
        // that reads these fields afterwards gets null.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mMarqueeviewTv = null;
        target.mTransferHeaderCiv = null;
        target.mTransferTonameTv = null;
        target.mTransferNamebadgeTv = null;
        target.mTransferToaddressTv = null;
        target.mEosTransferAccountEdit = null;
        target.mEosTransferPasteBtn = null;
        target.mTransferDetectionIv = null;
        target.mTransferDetectionLl = null;
        target.mEosTransferMoneyEdit = null;
        target.mEosTransferAliasTv = null;
        target.mEosTransferYmoneyTv = null;
        target.mEosTransferAssetTv = null;
        target.mEosAddMemoEdit = null;
        target.mMostCharterTv = null;
        target.mEosTransferNextBtn = null;
        target.mEosTransferContactHeader = null;
        target.mEosTransferAddressHeader = null;
        target.mEosMarqueeView = null;
        target.mIrisSettingTv = null;
        target.mIrisGasTv = null;
        target.mIrisEasySettingLl = null;
        target.mIrisGaojiSettingLl = null;
        target.mIrisTransferSeekbar = null;
        target.mTransferGasprice = null;
        target.mTransferGaslimit = null;
        target.mTransferGaspriceTitle = null;

        // The anonymous listeners capture target, so removing them from the views drops that
        // reference as well. The view fields are then nulled.
        pasteButtonView.setOnClickListener(null);
        pasteButtonView = null;
        assetTextView.setOnClickListener(null);
        assetTextView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }

    /**
     * The three views given click listeners. They are set only in the constructor and cleared in
     * unbind.
     */
    private View pasteButtonView;
    private View assetTextView;
    private View nextButtonView;
}
