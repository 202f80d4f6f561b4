/*
 * Registers five activity routes under the "meldavel" group by putting RouteMeta entries into the
 * supplied map, and the class keeps no state. Each entry stores the activity class, the key in
 * lower case, group "meldavel", null parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.movr.ui.activity.assets.MovrAssetDetailActivity;
import com.melnetix.module.movr.ui.activity.assets.MovrTransactionDetailActivity;
import com.melnetix.module.movr.ui.activity.transfer.MovrConfirmTransferActivity;
import com.melnetix.module.movr.ui.activity.transfer.MovrTransferActivity;
import com.melnetix.module.movr.ui.activity.transfer.MovrTransferListActivity;

import java.util.Map;

/**
 * Routes for the "meldavel" group. The target classes come from the movr module, so the group
 * name sets the path prefix, not the package.
 */
public class ARouter$$Group$$meldavel implements IRouteGroup {
  /**
   * Only adds entries. Each entry repeats "meldavel" in both the key prefix and the group string,
   * so moving a route to another group means changing both.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/meldavel/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, MovrAssetDetailActivity.class, "/meldavel/assetsdetail", "meldavel", null, -1, Integer.MIN_VALUE));
    atlas.put("/meldavel/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, MovrConfirmTransferActivity.class, "/meldavel/confirmtrans", "meldavel", null, -1, Integer.MIN_VALUE));
    // transDetail opens MovrTransactionDetailActivity, whereas transList opens
    // MovrTransferListActivity.
    atlas.put("/meldavel/transDetail", RouteMeta.build(RouteType.ACTIVITY, MovrTransactionDetailActivity.class, "/meldavel/transdetail", "meldavel", null, -1, Integer.MIN_VALUE));
    atlas.put("/meldavel/transList", RouteMeta.build(RouteType.ACTIVITY, MovrTransferListActivity.class, "/meldavel/translist", "meldavel", null, -1, Integer.MIN_VALUE));
    atlas.put("/meldavel/transfer", RouteMeta.build(RouteType.ACTIVITY, MovrTransferActivity.class, "/meldavel/transfer", "meldavel", null, -1, Integer.MIN_VALUE));
  }
}
