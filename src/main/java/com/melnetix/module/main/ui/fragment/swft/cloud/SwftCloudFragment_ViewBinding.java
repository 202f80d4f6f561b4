/*
 * Connects SwftCloudFragment's view fields to the widgets of an inflated layout, and later
 * disconnects them. The constructor looks up each field by its resource id in the given source
 * view, and unbind clears the same fields and drops the fragment reference. The two lists must
 * stay in step whenever a view field is added or removed. Binding belongs on the UI thread, once
 * per inflated view, followed by one unbind.
 */
package com.melnetix.module.main.ui.fragment.swft.cloud;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.dropdown.DropDownViewEos;
import com.melnetix.module.common.widgets.dropdown.DropDownViewTrx;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.main.ui.widget.DirectionView;

import app.res.R;

public class SwftCloudFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null after unbind, which is how a second unbind is detected.
   */
  private SwftCloudFragment target;

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException naming the field
   * when the id is absent from source or the view has a different type. A layout missing any of
   * these ids therefore fails here instead of causing a later null. The quoted string only names
   * the field in that message.
   */
  @UiThread
  public SwftCloudFragment_ViewBinding(SwftCloudFragment target, View source) {
    this.target = target;

    // Two toolbars are bound, from R.id.toolbar and R.id.toolbar_exchange, so both must exist in
    // the same layout.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolTitltTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolTitltTv'", AppCompatTextView.class);
    target.mEosToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_exchange, "field 'mEosToolbar'", Toolbar.class);
    target.mTopSnackbar = Utils.findRequiredViewAsType(source, R.id.top_snackbar, "field 'mTopSnackbar'", AppCompatTextView.class);
    // The four dropdown menus come in type pairs: DropDownViewEos for dropDownMenu and
    // swft_dropDownMenu, and DropDownViewTrx for trx_dropDownMenu and swft_trx_dropDownMenu.
    // Changing a layout widget to the other class fails the type check.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownViewEos.class);
    target.mTrxDropDownMenu = Utils.findRequiredViewAsType(source, R.id.trx_dropDownMenu, "field 'mTrxDropDownMenu'", DropDownViewTrx.class);
    target.mEmptyDropDownMenu = Utils.findRequiredViewAsType(source, R.id.swft_dropDownMenu, "field 'mEmptyDropDownMenu'", DropDownViewEos.class);
    target.mTrxEmptyDropDownMenu = Utils.findRequiredViewAsType(source, R.id.swft_trx_dropDownMenu, "field 'mTrxEmptyDropDownMenu'", DropDownViewTrx.class);
    // Both the input amount and the receive amount are editable AppCompatEditText fields, while
    // the available amount is a plain text view.
    target.mInputAmountEt = Utils.findRequiredViewAsType(source, R.id.swft_inputAmount_et, "field 'mInputAmountEt'", AppCompatEditText.class);
    target.mInputCoinImage = Utils.findRequiredViewAsType(source, R.id.swft_input_coin_image, "field 'mInputCoinImage'", AppCompatImageView.class);
    target.mChangeButton = Utils.findRequiredViewAsType(source, R.id.swft_change_btn, "field 'mChangeButton'", AppCompatButton.class);
    target.mInputCoinName = Utils.findRequiredViewAsType(source, R.id.swft_input_coin_name, "field 'mInputCoinName'", AppCompatTextView.class);
    target.mReceiveCoinImage = Utils.findRequiredViewAsType(source, R.id.swft_receive_coin_image, "field 'mReceiveCoinImage'", AppCompatImageView.class);
    target.mReceiveCoinName = Utils.findRequiredViewAsType(source, R.id.swft_receive_coin_name, "field 'mReceiveCoinName'", AppCompatTextView.class);
    target.mAvaiableAmount = Utils.findRequiredViewAsType(source, R.id.swft_avaiable_amount, "field 'mAvaiableAmount'", AppCompatTextView.class);
    target.mReceiveAmountEdit = Utils.findRequiredViewAsType(source, R.id.swft_receive_et, "field 'mReceiveAmountEdit'", AppCompatEditText.class);
    target.mTvEspeciallyHint = Utils.findRequiredViewAsType(source, R.id.tv_especially_hint, "field 'mTvEspeciallyHint'", AppCompatTextView.class);
    target.mIvEspeciallyInfo = Utils.findRequiredViewAsType(source, R.id.iv_especially_info, "field 'mIvEspeciallyInfo'", AppCompatImageView.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mIvSwapExchange = Utils.findRequiredViewAsType(source, R.id.iv_swap_exchange, "field 'mIvSwapExchange'", AppCompatImageView.class);
    target.mSwftDateTv = Utils.findRequiredViewAsType(source, R.id.swft_date_tv, "field 'mSwftDateTv'", AppCompatTextView.class);
    // Only the RecyclerView itself is bound here; no adapter or layout manager is attached.
    target.mSwftHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.swft_transaction_rlv, "field 'mSwftHistoryRecycler'", RecyclerView.class);
    target.mInputShowCoinLl = Utils.findRequiredViewAsType(source, R.id.swft_input_showCoin_ll, "field 'mInputShowCoinLl'", LinearLayout.class);
    target.mSwftReceiveShowCoinLl = Utils.findRequiredViewAsType(source, R.id.swft_receive_showCoin_ll, "field 'mSwftReceiveShowCoinLl'", LinearLayout.class);
    target.mInstantRateTv = Utils.findRequiredViewAsType(source, R.id.swft_instant_rate_tv, "field 'mInstantRateTv'", AppCompatTextView.class);
    target.mInstantRateNoKlineTv = Utils.findRequiredViewAsType(source, R.id.swft_instant_rate_no_kline_tv, "field 'mInstantRateNoKlineTv'", AppCompatTextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.swft_buy_ram_empty_ll, "field 'mEmptyView'", LinearLayout.class);
    // The root must be a NestedScrollView; another scroll container with this id would fail the
    // type check.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.swft_root_layout, "field 'mRootView'", NestedScrollView.class);
    target.mEmptyTl = Utils.findRequiredViewAsType(source, R.id.swft_empty_normaltl, "field 'mEmptyTl'", RelativeLayout.class);
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.swft_empty_rl, "field 'mEmptyRl'", RelativeLayout.class);
    // Bound as a plain View with no cast, so this id may refer to any widget type.
    target.mSwftHeadLayout = Utils.findRequiredView(source, R.id.swft_headLayout, "field 'mSwftHeadLayout'");
    // The refresh container is the project's own SmartRefreshLayout from the common widgets
    // package, not a platform class.
    target.mRefreshLl = Utils.findRequiredViewAsType(source, R.id.cloud_wallet_srl, "field 'mRefreshLl'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The direction widget and the k-line type list end the lookups; both are required like the
    // rest.
    target.mDirectionView = Utils.findRequiredViewAsType(source, R.id.direction_view, "field 'mDirectionView'", DirectionView.class);
    target.mKLineTypeRv = Utils.findRequiredViewAsType(source, R.id.kline_type_rv, "field 'mKLineTypeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwftCloudFragment target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding object no longer holds the fragment.
    this.target = null;

    // Every field set in the constructor is nulled so the fragment stops holding widgets from a
    // torn-down view. A field bound above but not cleared here would keep its view alive.
    target.mToolBar = null;
    target.mToolTitltTv = null;
    target.mEosToolbar = null;
    target.mTopSnackbar = null;
    target.mDropDownMenu = null;
    target.mTrxDropDownMenu = null;
    target.mEmptyDropDownMenu = null;
    target.mTrxEmptyDropDownMenu = null;
    target.mInputAmountEt = null;
    target.mInputCoinImage = null;
    target.mChangeButton = null;
    target.mInputCoinName = null;
    target.mReceiveCoinImage = null;
    target.mReceiveCoinName = null;
    target.mAvaiableAmount = null;
    target.mReceiveAmountEdit = null;
    target.mTvEspeciallyHint = null;
    target.mIvEspeciallyInfo = null;
    target.mLlInfo = null;
    target.mIvSwapExchange = null;
    target.mSwftDateTv = null;
    target.mSwftHistoryRecycler = null;
    target.mInputShowCoinLl = null;
    target.mSwftReceiveShowCoinLl = null;
    target.mInstantRateTv = null;
    target.mInstantRateNoKlineTv = null;
    target.mEmptyView = null;
    target.mRootView = null;
    target.mEmptyTl = null;
    target.mEmptyRl = null;
    target.mSwftHeadLayout = null;
    target.mRefreshLl = null;
    target.llContent = null;
    target.mDirectionView = null;
    target.mKLineTypeRv = null;
  }
}
