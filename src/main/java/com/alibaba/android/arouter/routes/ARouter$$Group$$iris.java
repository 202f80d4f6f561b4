/*
 * Adds the two "iris" group routes, transfer and confirm-transfer, to a caller-supplied map. The
 * target activities live in a cosmos package, but the key prefix follows the group name "iris",
 * with priority -1 and extra Integer.MIN_VALUE on both.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisTransferActivity;

import java.util.Map;

public class ARouter$$Group$$iris implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/iris/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, IrisConfirmTransferActivity.class, "/iris/confirmtrans", "iris", null, -1, Integer.MIN_VALUE));
    atlas.put("/iris/transfer", RouteMeta.build(RouteType.ACTIVITY, IrisTransferActivity.class, "/iris/transfer", "iris", null, -1, Integer.MIN_VALUE));
  }
}
