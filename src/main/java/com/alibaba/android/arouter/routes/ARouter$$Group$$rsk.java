/*
 * Registers four activity routes of the "rsk" group into the caller's atlas map. Each route has a
 * camel-case key and a RouteMeta built with the same route type, null parameter map and numeric
 * values as the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$rsk implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/rsk/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.rsk.ui.activity.assets.RskAssetDetailActivity.class, "/rsk/assetsdetail", "rsk", null, -1, Integer.MIN_VALUE));
    // The confirm, list and transfer screens all live in the transfer package, while asset detail
    // lives in the assets package.
    atlas.put("/rsk/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.rsk.ui.activity.transfer.RskConfirmTransferActivity.class, "/rsk/confirmtrans", "rsk", null, -1, Integer.MIN_VALUE));
    atlas.put("/rsk/transList", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.rsk.ui.activity.transfer.RskTransferListActivity.class, "/rsk/translist", "rsk", null, -1, Integer.MIN_VALUE));
    atlas.put("/rsk/transfer", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.rsk.ui.activity.transfer.RskTransferActivity.class, "/rsk/transfer", "rsk", null, -1, Integer.MIN_VALUE));
  }
}
