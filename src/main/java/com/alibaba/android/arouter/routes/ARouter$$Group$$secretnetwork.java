/*
 * Registers three activity routes of the "secretnetwork" group into the caller's atlas map, one
 * RouteMeta per camel-case key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$secretnetwork implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The destination classes sit in a cosmos module package. The group comes from the
    // "secretnetwork" string and the key prefix, not from the class's package, so both must match
    // when a route is added.
    atlas.put("/secretnetwork/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkConfirmTransferActivity.class, "/secretnetwork/confirmtrans", "secretnetwork", null, -1, Integer.MIN_VALUE));
    atlas.put("/secretnetwork/transDetail", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkTransationDetailActivity.class, "/secretnetwork/transdetail", "secretnetwork", null, -1, Integer.MIN_VALUE));
    atlas.put("/secretnetwork/transfer", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkTransferActivity.class, "/secretnetwork/transfer", "secretnetwork", null, -1, Integer.MIN_VALUE));
  }
}
