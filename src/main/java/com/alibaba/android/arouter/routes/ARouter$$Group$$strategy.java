/*
 * Registers the single "strategy" route into the caller's atlas map. It points
 * "/strategy/strategySearch" at a search activity that lives in the newsletter module package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$strategy implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/strategy/strategySearch", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.newsletter.ui.activity.strategysearch.StrategySearchActivity.class, "/strategy/strategysearch", "strategy", null, -1, Integer.MIN_VALUE));
  }
}
