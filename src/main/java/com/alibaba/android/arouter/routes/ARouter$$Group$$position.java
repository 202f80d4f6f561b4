/*
 * Registers seven activity routes of the "position" group into the caller's atlas map. Each key
 * maps to a RouteMeta that carries the activity class, the lowercased path, the group name, null
 * for parameter types and the fixed values -1 and Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$position implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each destination class sits in its own sub-package under position.ui.activity. Moving one
    // activity means changing the class reference on its own line here.
    atlas.put("/position/bindAtOnce", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.position.ui.activity.bindatonce.BindAtOnceActivity.class, "/position/bindatonce", "position", null, -1, Integer.MIN_VALUE));
    atlas.put("/position/bindExchange", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.position.ui.activity.bindexchange.BindExchangeActivity.class, "/position/bindexchange", "position", null, -1, Integer.MIN_VALUE));
    // The key "/position/position" repeats the group name as its last segment. It still differs
    // from every other key, so this put replaces no other entry.
    atlas.put("/position/position", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.position.ui.activity.position.PositionActivity.class, "/position/position", "position", null, -1, Integer.MIN_VALUE));
    atlas.put("/position/positionDetail", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.position.ui.activity.positiondetail.PositionDetailActivity.class, "/position/positiondetail", "position", null, -1, Integer.MIN_VALUE));
    atlas.put("/position/rankList", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.position.ui.activity.ranklist.RankListActivity.class, "/position/ranklist", "position", null, -1, Integer.MIN_VALUE));
    atlas.put("/position/toContest", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.position.ui.activity.contest.ContestActivity.class, "/position/tocontest", "position", null, -1, Integer.MIN_VALUE));
    // Camel case in the key is lowered in the stored path, so "/position/wareHouseRecord" is
    // stored as "/position/warehouserecord".
    atlas.put("/position/wareHouseRecord", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.position.ui.activity.warehouserecord.WareHouseRecordActivity.class, "/position/warehouserecord", "position", null, -1, Integer.MIN_VALUE));
  }
}
