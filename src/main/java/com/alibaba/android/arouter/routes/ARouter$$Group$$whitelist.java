/*
 * Adds four whitelist activities to the route table handed to loadInto: the base list, its
 * for-transfer and with-position variants, and a position detail page. Each key starts with the
 * group "whitelist", and each RouteMeta stores that key in lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.whitelist.ui.activity.positiondetail.WhiteListPositionActivity;
import com.melnetix.module.whitelist.ui.activity.whitelist.WhiteListActivity;
import com.melnetix.module.whitelist.ui.activity.whitelistfortransfer.WhiteListForTransferActivity;
import com.melnetix.module.whitelist.ui.activity.whitelistposition.WhiteListWithPositionActivity;

import java.util.Map;

public class ARouter$$Group$$whitelist implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/whitelist/forTransfer", RouteMeta.build(RouteType.ACTIVITY, WhiteListForTransferActivity.class, "/whitelist/fortransfer", "whitelist", null, -1, Integer.MIN_VALUE));
    atlas.put("/whitelist/positionDetail", RouteMeta.build(RouteType.ACTIVITY, WhiteListPositionActivity.class, "/whitelist/positiondetail", "whitelist", null, -1, Integer.MIN_VALUE));
    // The key "/whitelist/whiteList" differs from its stored path "/whitelist/whitelist" only by
    // the capital L, so a Map lookup using the lower-case form finds no entry.
    atlas.put("/whitelist/whiteList", RouteMeta.build(RouteType.ACTIVITY, WhiteListActivity.class, "/whitelist/whitelist", "whitelist", null, -1, Integer.MIN_VALUE));
    atlas.put("/whitelist/withPosition", RouteMeta.build(RouteType.ACTIVITY, WhiteListWithPositionActivity.class, "/whitelist/withposition", "whitelist", null, -1, Integer.MIN_VALUE));
  }
}
