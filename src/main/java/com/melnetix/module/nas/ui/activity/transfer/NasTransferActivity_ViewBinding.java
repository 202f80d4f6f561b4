/*
 * Binds the transfer screen's views to the fields of NasTransferActivity and wires three of them
 * to its onViewClicked handler. The constructor looks up every view under a root and casts each
 * one to its field's type. It also keeps the three clickable views so that unbind can detach their
 * listeners later. unbind must run only once: afterwards the activity's view fields are null, and
 * a second call throws.
 */
package com.melnetix.module.nas.ui.activity.transfer;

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

import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import app.wallet.core.res.R;

public class NasTransferActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private NasTransferActivity target;

    /**
     * Clickable views kept only so unbind can remove the listeners set on them; nothing else reads
     * them.
     */
    private View transferNextBtnView;
    private View transferPasteBtnView;
    private View transferAssetethTvView;

    @UiThread
    public NasTransferActivity_ViewBinding(NasTransferActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NasTransferActivity_ViewBinding(final NasTransferActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is absent from the
        // layout, rather than leaving the field null.
        target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTransferContactHeader = Utils.findRequiredView(source, R.id.transfer_contactheader, "field 'mTransferContactHeader'");
        target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
        target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
        target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
        target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
        target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
        // Clickable views are fetched untyped first, so the same View can be cast into the field
        // and also stored for unbinding. The description names the handler so a failed lookup is
        // easier to trace.
        view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
        target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
        transferPasteBtnView = view;
        // The debouncing listener drops further taps until the re-enable it posts to the main
        // thread has run, so a quick double tap on paste reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
        target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
        target.mTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.transfer_money_edit, "field 'mTransferMoneyEdit'", AppCompatEditText.class);
        target.mTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.transfer_ymoney_tv, "field 'mTransferYmoneyTv'", AppCompatTextView.class);
        // The asset label shares the single onViewClicked handler, which must tell the views apart
        // by their id.
        view = Utils.findRequiredView(source, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv' and method 'onViewClicked'");
        target.mTransferAssetethTv = Utils.castView(view, R.id.transfer_asseteth_tv, "field 'mTransferAssetethTv'", AppCompatTextView.class);
        transferAssetethTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.transfer_seekbar, "field 'mTransferSeekbar'", CrystalSeekbar.class);
        target.mTransferCollierTv = Utils.findRequiredViewAsType(source, R.id.transfer_collier_tv, "field 'mTransferCollierTv'", AppCompatTextView.class);
        target.mTransferGaslimit = Utils.findRequiredViewAsType(source, R.id.transfer_gaslimit, "field 'mTransferGaslimit'", AppCompatEditText.class);
        target.mTransferGasprice = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice, "field 'mTransferGasprice'", AppCompatEditText.class);
        target.mTransferDecimalEdit = Utils.findRequiredViewAsType(source, R.id.transfer_decimal_edit, "field 'mTransferDecimalEdit'", AppCompatEditText.class);
        target.mTransferSettingIv = Utils.findRequiredViewAsType(source, R.id.transfer_setting_iv, "field 'mTransferSettingIv'", AppCompatImageView.class);
        target.mTransferSettingLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_ll, "field 'mTransferSettingLl'", LinearLayout.class);
        target.mTransferSettingBtnLl = Utils.findRequiredViewAsType(source, R.id.transfer_setting_btn_ll, "field 'mTransferSettingBtnLl'", LinearLayout.class);
        // The next button goes through the same handler as the paste button and asset label, and
        // its clicks are debounced the same way.
        view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
        target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
        transferNextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The address header and seekbar row are bound as plain View with no type cast, like the
        // contact header above.
        target.mTransferAddressHeader = Utils.findRequiredView(source, R.id.transferaddress_header, "field 'mTransferAddressHeader'");
        target.mTransferSeekBarLl = Utils.findRequiredView(source, R.id.transfer_seekbar_ll, "field 'mTransferSeekBarLl'");
        target.mTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.transfer_alias_tv, "field 'mTransferAliasTv'", AppCompatTextView.class);
        // The marquee field is typed LinearLayout, so the view at transfer_marqueeview must be one
        // or the cast throws.
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing the field, so the fields below can still
        // be nulled after the binding forgets the activity.
        NasTransferActivity target = this.target;
        // A second unbind finds target already null and throws, because the views it would release
        // are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the activity from holding views after unbinding; any code
        // that reads these fields later sees null.
        target.mToolbarTitleTv = null;
        target.mToolbar = null;
        target.mTransferContactHeader = null;
        target.mTransferHeaderCiv = null;
        target.mTransferTonameTv = null;
        target.mTransferNamebadgeTv = null;
        target.mTransferToaddressTv = null;
        target.mTransferPasteaddressEdit = null;
        target.mTransferPasteBtn = null;
        target.mTransferDetectionIv = null;
        target.mTransferDetectionLl = null;
        target.mTransferMoneyEdit = null;
        target.mTransferYmoneyTv = null;
        target.mTransferAssetethTv = null;
        target.mTransferSeekbar = null;
        target.mTransferCollierTv = null;
        target.mTransferGaslimit = null;
        target.mTransferGasprice = null;
        target.mTransferDecimalEdit = null;
        target.mTransferSettingIv = null;
        target.mTransferSettingLl = null;
        target.mTransferSettingBtnLl = null;
        target.mTransferNextBtn = null;
        target.mTransferAddressHeader = null;
        target.mTransferSeekBarLl = null;
        target.mTransferAliasTv = null;
        target.mMarqueeView = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity as target.
        transferPasteBtnView.setOnClickListener(null);
        transferPasteBtnView = null;
        transferAssetethTvView.setOnClickListener(null);
        transferAssetethTvView = null;
        transferNextBtnView.setOnClickListener(null);
        transferNextBtnView = null;
    }
}
