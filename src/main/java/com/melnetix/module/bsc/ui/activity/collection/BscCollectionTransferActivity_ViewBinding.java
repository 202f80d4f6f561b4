/*
 * Binds the transfer activity's views and clicks. The constructor looks up each required view
 * under the given root, or under the window's decor view when no root is given, and stores it in
 * the activity's field. The toolbar scan icon, paste button and next button also get a debouncing
 * listener that forwards to onViewClicked. unbind may run only once; it nulls every field and
 * removes the three listeners.
 */
package com.melnetix.module.bsc.ui.activity.collection;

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

import com.melnetix.module.common.widgets.gas.EvmGasLayout;

import com.wallet.module.bsc.R;

public class BscCollectionTransferActivity_ViewBinding implements Unbinder {
  private BscCollectionTransferActivity target;

  /**
   * Holds the toolbar_add_iv view so unbind can remove its click listener; the next two fields do
   * the same for the paste and next buttons.
   */
  private View view2131428358;

  private View view2131428441;

  private View view2131428439;

  @UiThread
  public BscCollectionTransferActivity_ViewBinding(BscCollectionTransferActivity target) {
    // Views are searched under the window's decor view, so the activity's layout must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BscCollectionTransferActivity_ViewBinding(final BscCollectionTransferActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing from the layout, naming the field in the
    // message; castView also checks that the view has the declared type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv' and method 'onViewClicked'");
    target.mToolbarAddIv = Utils.castView(view, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    view2131428358 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTransferPasteaddressEdit = Utils.findRequiredViewAsType(source, R.id.transfer_pasteaddress_edit, "field 'mTransferPasteaddressEdit'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.transfer_paste_btn, "field 'mTransferPasteBtn' and method 'onViewClicked'");
    target.mTransferPasteBtn = Utils.castView(view, R.id.transfer_paste_btn, "field 'mTransferPasteBtn'", AppCompatButton.class);
    view2131428441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTransferDetectionIv = Utils.findRequiredViewAsType(source, R.id.transfer_detection_iv, "field 'mTransferDetectionIv'", AppCompatImageView.class);
    target.mTransferDetectionLl = Utils.findRequiredViewAsType(source, R.id.transfer_detection_ll, "field 'mTransferDetectionLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.transfer_next_btn, "field 'mTransferNextBtn' and method 'onViewClicked'");
    target.mTransferNextBtn = Utils.castView(view, R.id.transfer_next_btn, "field 'mTransferNextBtn'", AppCompatButton.class);
    view2131428439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.transfer_marqueeview, "field 'mMarqueeView'", LinearLayout.class);
    target.mTransferCollectionImgIv = Utils.findRequiredViewAsType(source, R.id.transfer_collection_img_iv, "field 'mTransferCollectionImgIv'", AppCompatImageView.class);
    target.mTransferCollectionNameTv = Utils.findRequiredViewAsType(source, R.id.transfer_collection_name_tv, "field 'mTransferCollectionNameTv'", AppCompatTextView.class);
    target.mTransferCollectionIdTv = Utils.findRequiredViewAsType(source, R.id.transfer_collection_id_tv, "field 'mTransferCollectionIdTv'", AppCompatTextView.class);
    target.mEvmGasLayout = Utils.findRequiredViewAsType(source, R.id.evm_gas_ll, "field 'mEvmGasLayout'", EvmGasLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BscCollectionTransferActivity target = this.target;
    // A second unbind throws instead of running again; target is cleared right after this check so
    // that any later call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mTransferPasteaddressEdit = null;
    target.mTransferPasteBtn = null;
    target.mTransferDetectionIv = null;
    target.mTransferDetectionLl = null;
    target.mTransferNextBtn = null;
    target.mMarqueeView = null;
    target.mTransferCollectionImgIv = null;
    target.mTransferCollectionNameTv = null;
    target.mTransferCollectionIdTv = null;
    target.mEvmGasLayout = null;

    // Removing the listeners drops the forwarding callbacks, which still hold the activity through
    // target.
    view2131428358.setOnClickListener(null);
    view2131428358 = null;
    view2131428441.setOnClickListener(null);
    view2131428441 = null;
    view2131428439.setOnClickListener(null);
    view2131428439 = null;
  }
}
