/*
 * Connects the transfer screen's layout to TortariaTransferActivity. The constructor looks up each
 * view by id under a root view, casts it and writes it into the matching activity field. For the
 * paste button, the asset label and the next button, it also installs a listener that forwards
 * clicks to target.onViewClicked. The activity reads these fields directly, and after unbind()
 * every one of them is null, so the activity must not use them past that point.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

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

import app.wallet.core.res.R;

/**
 * Binds TortariaTransferActivity's views by id into its fields and attaches three click handlers.
 * unbind() undoes both. One instance serves one target and can be cleared only once.
 */
public class TortariaTransferActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind treats null as the sign of a second call.
   */
  private TortariaTransferActivity target;

  /**
   * The three clickable views are kept only so unbind() can remove their listeners after the
   * activity fields have been cleared.
   */
  private View eosTransferNextBtnView;

  private View eosTransferAssetTvView;

  private View eosTransferPasteBtnView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public TortariaTransferActivity_ViewBinding(TortariaTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required id that is missing under source, or a view of the wrong class, makes the Utils
   * lookup throw, so the layout must contain every id used below with a matching type.
   */
  @UiThread
  public TortariaTransferActivity_ViewBinding(final TortariaTransferActivity target, View source) {
    this.target = target;

    // Reused for the three clickable views. Each is first found untyped, so the same view can be
    // cast into a field and also given a listener.
    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMarqueeviewTv = Utils.findRequiredViewAsType(source, R.id.marqueeview_tv, "field 'mMarqueeviewTv'", MarqueeView.class);
    target.mTransferHeaderCiv = Utils.findRequiredViewAsType(source, R.id.transfer_header_civ, "field 'mTransferHeaderCiv'", CircleImageView.class);
    target.mTransferTonameTv = Utils.findRequiredViewAsType(source, R.id.transfer_toname_tv, "field 'mTransferTonameTv'", AppCompatTextView.class);
    target.mTransferNamebadgeTv = Utils.findRequiredViewAsType(source, R.id.transfer_namebadge_tv, "field 'mTransferNamebadgeTv'", AppCompatImageView.class);
    target.mTransferToaddressTv = Utils.findRequiredViewAsType(source, R.id.transfer_toaddress_tv, "field 'mTransferToaddressTv'", AutofitTextView.class);
    target.mEosTransferAccountEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_account_edit, "field 'mEosTransferAccountEdit'", AppCompatEditText.class);
    // The description string is used only in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn' and method 'onViewClicked'");
    target.mEosTransferPasteBtn = Utils.castView(view, R.id.eos_transfer_paste_btn, "field 'mEosTransferPasteBtn'", AppCompatButton.class);
    eosTransferPasteBtnView = view;
    // All three listeners call the same onViewClicked, so the activity must tell them apart by the
    // view it receives. DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous listener, so the
        // listener keeps the activity reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    target.mEosTransferMoneyEdit = Utils.findRequiredViewAsType(source, R.id.eos_transfer_money_edit, "field 'mEosTransferMoneyEdit'", AppCompatEditText.class);
    target.mEosTransferAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_alias_tv, "field 'mEosTransferAliasTv'", AppCompatTextView.class);
    target.mEosTransferYmoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_transfer_ymoney_tv, "field 'mEosTransferYmoneyTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv' and method 'onViewClicked'");
    target.mEosTransferAssetTv = Utils.castView(view, R.id.eos_transfer_asset_tv, "field 'mEosTransferAssetTv'", AppCompatTextView.class);
    eosTransferAssetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEosAddMemoEdit = Utils.findRequiredViewAsType(source, R.id.eos_add_memo_edit, "field 'mEosAddMemoEdit'", AppCompatEditText.class);
    target.mMostCharterTv = Utils.findRequiredViewAsType(source, R.id.most_charter_tv, "field 'mMostCharterTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn' and method 'onViewClicked'");
    target.mEosTransferNextBtn = Utils.castView(view, R.id.eos_transfer_next_btn, "field 'mEosTransferNextBtn'", AppCompatButton.class);
    eosTransferNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain View because no cast type is given.
    target.mEosTransferContactHeader = Utils.findRequiredView(source, R.id.eos_transfer_contactheader, "field 'mEosTransferContactHeader'");
    target.mEosTransferAddressHeader = Utils.findRequiredView(source, R.id.eos_transferaddress_header, "field 'mEosTransferAddressHeader'");
    target.mEosMarqueeView = Utils.findRequiredViewAsType(source, R.id.eos_transfer_marqueeview, "field 'mEosMarqueeView'", LinearLayout.class);
    // Gas-setting views, including the seekbar and the gas price and limit edits. They are bound
    // like the others, and no listeners are attached to them here.
    target.mIrisGasTv = Utils.findRequiredViewAsType(source, R.id.iris_gas_tv, "field 'mIrisGasTv'", AppCompatTextView.class);
    target.mIrisEasySettingLl = Utils.findRequiredViewAsType(source, R.id.iris_easy_setting_ll, "field 'mIrisEasySettingLl'", LinearLayout.class);
    target.mIrisGaojiSettingLl = Utils.findRequiredViewAsType(source, R.id.iris_gaoji_setting_ll, "field 'mIrisGaojiSettingLl'", LinearLayout.class);
    target.mIrisTransferSeekbar = Utils.findRequiredViewAsType(source, R.id.iris_transfer_seekbar, "field 'mIrisTransferSeekbar'", CrystalSeekbar.class);
    target.mTransferGasprice = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice, "field 'mTransferGasprice'", AppCompatEditText.class);
    target.mTransferGaslimit = Utils.findRequiredViewAsType(source, R.id.transfer_gaslimit, "field 'mTransferGaslimit'", AppCompatEditText.class);
    target.mTransferGaspriceTitle = Utils.findRequiredViewAsType(source, R.id.transfer_gasprice_title, "field 'mTransferGaspriceTitle'", AutofitTextView.class);
  }

  /**
   * A subclass that overrides unbind must call this version so the activity fields and the
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    TortariaTransferActivity target = this.target;
    // A second call throws instead of passing silently, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call is rejected even if a later step throws.
    this.target = null;

    // After these writes the activity holds no references to the bound views.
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
    target.mIrisGasTv = null;
    target.mIrisEasySettingLl = null;
    target.mIrisGaojiSettingLl = null;
    target.mIrisTransferSeekbar = null;
    target.mTransferGasprice = null;
    target.mTransferGaslimit = null;
    target.mTransferGaspriceTitle = null;

    // Removing the listeners drops the anonymous classes that capture target. The view fields are
    // then nulled so this binding keeps no views either.
    eosTransferPasteBtnView.setOnClickListener(null);
    eosTransferPasteBtnView = null;
    eosTransferAssetTvView.setOnClickListener(null);
    eosTransferAssetTvView = null;
    eosTransferNextBtnView.setOnClickListener(null);
    eosTransferNextBtnView = null;
  }
}
