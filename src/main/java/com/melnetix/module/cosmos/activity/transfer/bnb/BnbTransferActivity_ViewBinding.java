/*
 * Binds the transfer screen's layout views to BnbTransferActivity fields with ButterKnife and
 * wires four clickable views to its single onViewClicked handler. The constructor finds each view
 * by id under the given root, casts it to the field's type and stores it on the target. It also
 * keeps the four clickable views in this object so that unbind can detach their listeners. unbind
 * may run only once: it clears the target reference, nulls every bound field and removes the click
 * listeners.
 */
package com.melnetix.module.cosmos.activity.transfer.bnb;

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
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import wallet.kit.core.res.R;

public class BnbTransferActivity_ViewBinding implements Unbinder {

  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private BnbTransferActivity target;

  /**
   * Kept so that unbind can still remove their listeners after the matching target fields have
   * been nulled.
   */
  private View pasteBtnView;
  private View assetTvView;
  private View nextBtnView;
  private View memoPasteBtnView;

  @UiThread
  public BnbTransferActivity_ViewBinding(BnbTransferActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BnbTransferActivity_ViewBinding(final BnbTransferActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // missing or the view has another type, so a layout that lacks any of these views fails at
    // bind time.
    target.mToolbarTitleTv = Utils
        .findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'",
            AppCompatTextView.class);
    target.mToolbar = Utils
        .findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
            Toolbar.class);
    target.mMarqueeviewTv = Utils
        .findRequiredViewAsType(source, R.id.marqueeview_tv, "field 'mMarqueeviewTv'",
            MarqueeView.class);
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
    View view;
    // The view is fetched uncast first, so the same reference can be cast into the field and also
    // given a click listener. The description string names the handler for ButterKnife's error
    // message.
    view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
    target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
    pasteBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread enables it again,
    // so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners pass on the clicked view, so onViewClicked must tell the two paste
        // buttons, the asset view and the next button apart by the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    target.mEosTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_money_edit, "field 'mEosTransferMoneyEdit'", AppCompatEditText.class);
    target.mEosTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_alias_tv, "field 'mEosTransferAliasTv'", AppCompatTextView.class);
    target.mEosTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_ymoney_tv, "field 'mEosTransferYmoneyTv'", AppCompatTextView.class);
    // The asset text view is also clickable and goes to the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv' and method 'onViewClicked'");
    target.mEosTransferAssetTv = Utils.castView(view, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv'", AppCompatTextView.class);
    assetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEosAddMemoEdit = Utils.findRequiredViewAsType(source, R.id.eos_add_memo_edit, "field 'mEosAddMemoEdit'", AppCompatEditText.class);
    target.mMostCharterTv = Utils.findRequiredViewAsType(source, R.id.most_charter_tv, "field 'mMostCharterTv'", AppCompatTextView.class);
    // The next button shares onViewClicked, and unbind removes its listener like the others.
    view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
    target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two header fields are plain View, so no cast is done and no type check can fail.
    target.mEosTransferContactHeader = Utils.findRequiredView(source, R.id.eos_transfer_contactheader, "field 'mEosTransferContactHeader'");
    target.mEosTransferAddressHeader = Utils.findRequiredView(source, R.id.eos_transferaddress_header, "field 'mEosTransferAddressHeader'");
    target.mEosMarqueeView = Utils.findRequiredViewAsType(source, R.id.eos_transfer_marqueeview, "field 'mEosMarqueeView'", LinearLayout.class);
    target.mSoltarixFeeTv = Utils.findRequiredViewAsType(source, R.id.soltarix_fee_tv, "field 'mSoltarixFeeTv'", AppCompatTextView.class);
    // The memo paste button is the last of the four click-wired views, and it follows the same
    // find, cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.eos_meno_paste_btn, "field 'mEosMenoPasteBtn' and method 'onViewClicked'");
    target.mEosMenoPasteBtn = Utils.castView(view, R.id.eos_meno_paste_btn, "field 'mEosMenoPasteBtn'", AppCompatButton.class);
    memoPasteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSetDelayTimeTv = Utils.findRequiredViewAsType(source, R.id.set_delay_time_tv, "field 'mSetDelayTimeTv'", AppCompatTextView.class);
    target.mEosMenoPromtTv = Utils.findRequiredViewAsType(source, R.id.eos_meno_promt_tv, "field 'mEosMenoPromtTv'", AppCompatTextView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version, so the fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying the target and then nulling it first makes a second call throw instead of clearing
    // the fields again.
    BnbTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbind; any later use of
    // these fields throws NullPointerException.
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
    target.mSoltarixFeeTv = null;
    target.mEosMenoPasteBtn = null;
    target.mSetDelayTimeTv = null;
    target.mEosMenoPromtTv = null;

    // The listeners are detached because each anonymous listener holds the target, which would
    // otherwise stay reachable through its view.
    pasteBtnView.setOnClickListener(null);
    pasteBtnView = null;
    assetTvView.setOnClickListener(null);
    assetTvView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    memoPasteBtnView.setOnClickListener(null);
    memoPasteBtnView = null;
  }
}
