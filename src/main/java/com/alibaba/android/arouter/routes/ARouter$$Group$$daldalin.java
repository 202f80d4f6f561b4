/*
 * Registers the activity routes of the "daldalin" group by filling a caller-supplied map with one
 * RouteMeta per mixed-case path key. Each value pairs the target activity class with a lowercase
 * copy of its key as the stored path, the group name "daldalin", a null parameter-type map,
 * priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.daldalin.ui.activity.assets.DaldalinAssetDetailActivity;
import com.melnetix.module.daldalin.ui.activity.assets.DaldalinTransactionDetailActivity;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinConfirmTransferActivity;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinTransferActivity;
import com.melnetix.module.daldalin.ui.activity.transfer.DaldalinTransferListActivity;
import com.melnetix.module.daldalin.ui.activity.wallet.managewallet.DaldalinModifyWalletPasswordActivity;

import java.util.Map;

/**
 * Only six routes exist in this group. No create, import or manage-wallet key is registered here,
 * so such a path under "/daldalin/" has no entry in this map.
 */
public class ARouter$$Group$$daldalin implements IRouteGroup {
  /**
   * All six keys are distinct, so the puts add six entries. A key already in the map has its value
   * replaced, as Map.put does. A null map throws NullPointerException at the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> map) {
    map.put("/daldalin/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, DaldalinAssetDetailActivity.class, "/daldalin/assetsdetail", "daldalin", null, -1, Integer.MIN_VALUE));
    map.put("/daldalin/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, DaldalinConfirmTransferActivity.class, "/daldalin/confirmtrans", "daldalin", null, -1, Integer.MIN_VALUE));
    // The key "/daldalin/modifyWalletPassword" is stored in this exact case, while the RouteMeta
    // carries "/daldalin/modifywalletpassword", so the key and the stored path differ in case.
    map.put("/daldalin/modifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, DaldalinModifyWalletPasswordActivity.class, "/daldalin/modifywalletpassword", "daldalin", null, -1, Integer.MIN_VALUE));
    map.put("/daldalin/transDetail", RouteMeta.build(RouteType.ACTIVITY, DaldalinTransactionDetailActivity.class, "/daldalin/transdetail", "daldalin", null, -1, Integer.MIN_VALUE));
    map.put("/daldalin/transList", RouteMeta.build(RouteType.ACTIVITY, DaldalinTransferListActivity.class, "/daldalin/translist", "daldalin", null, -1, Integer.MIN_VALUE));
    map.put("/daldalin/transfer", RouteMeta.build(RouteType.ACTIVITY, DaldalinTransferActivity.class, "/daldalin/transfer", "daldalin", null, -1, Integer.MIN_VALUE));
  }
}
