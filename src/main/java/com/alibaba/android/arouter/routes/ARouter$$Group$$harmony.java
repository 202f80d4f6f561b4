/*
 * Fills the given map with the four "harmony" group routes, each mapping a mixed-case key to its
 * activity class, with the lower-cased path, group "harmony", no parameter types, priority -1 and
 * extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.harmony.ui.activity.assets.HarmonyAssetDetailActivity;
import com.melnetix.module.harmony.ui.activity.transfer.HarmonyConfirmTransferActivity;
import com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferActivity;
import com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferListActivity;

import java.util.Map;

public class ARouter$$Group$$harmony implements IRouteGroup {
  /**
   * Only adds entries. A key such as "/harmony/assetsDetail" must be looked up with that exact
   * case, since the RouteMeta path "/harmony/assetsdetail" is a different String key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/harmony/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, HarmonyAssetDetailActivity.class, "/harmony/assetsdetail", "harmony", null, -1, Integer.MIN_VALUE));
    atlas.put("/harmony/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, HarmonyConfirmTransferActivity.class, "/harmony/confirmtrans", "harmony", null, -1, Integer.MIN_VALUE));
    atlas.put("/harmony/transList", RouteMeta.build(RouteType.ACTIVITY, HarmonyTransferListActivity.class, "/harmony/translist", "harmony", null, -1, Integer.MIN_VALUE));
    atlas.put("/harmony/transfer", RouteMeta.build(RouteType.ACTIVITY, HarmonyTransferActivity.class, "/harmony/transfer", "harmony", null, -1, Integer.MIN_VALUE));
  }
}
