/*
 * Registers five activity routes of the "polygon" group into the caller's atlas map. Each
 * camel-case path key maps to one RouteMeta pointing at an activity class under the polygon UI
 * package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$polygon implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Stored paths are the keys lowercased, so "/polygon/confirmTrans" is stored as
    // "/polygon/confirmtrans". The confirm, list and transfer screens share the transfer package,
    // while asset detail and transaction detail share the assets package.
    atlas.put("/polygon/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.polygon.ui.activity.assets.PolygonAssetDetailActivity.class, "/polygon/assetsdetail", "polygon", null, -1, Integer.MIN_VALUE));
    atlas.put("/polygon/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.polygon.ui.activity.transfer.PolygonConfirmTransferActivity.class, "/polygon/confirmtrans", "polygon", null, -1, Integer.MIN_VALUE));
    atlas.put("/polygon/transDetail", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.polygon.ui.activity.assets.PolygonTransactionDetailActivity.class, "/polygon/transdetail", "polygon", null, -1, Integer.MIN_VALUE));
    atlas.put("/polygon/transList", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.polygon.ui.activity.transfer.PolygonTransferListActivity.class, "/polygon/translist", "polygon", null, -1, Integer.MIN_VALUE));
    atlas.put("/polygon/transfer", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.polygon.ui.activity.transfer.PolygonTransferActivity.class, "/polygon/transfer", "polygon", null, -1, Integer.MIN_VALUE));
  }
}
