/*
 * Assigns the two WalletMenuPop views found in the source view, and clears them again on unbind;
 * ButterKnife.bind in WalletMenuPop creates it.
 */
package com.melnetix.module.main.ui.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.view.MaxHeightView;

import app.kit.core.main.R;

public class WalletMenuPop_ViewBinding implements Unbinder {
  private WalletMenuPop target;

  @UiThread
  public WalletMenuPop_ViewBinding(WalletMenuPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mWallmenuRlv = Utils.findRequiredViewAsType(source, R.id.wallmenu_rlv, "field 'mWallmenuRlv'", RecyclerView.class);
    target.mWallmenuMaxhv = Utils.findRequiredViewAsType(source, R.id.wallmenu_maxhv, "field 'mWallmenuMaxhv'", MaxHeightView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMenuPop target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the popup's references to the bound views.
    target.mWallmenuRlv = null;
    target.mWallmenuMaxhv = null;
  }
}
