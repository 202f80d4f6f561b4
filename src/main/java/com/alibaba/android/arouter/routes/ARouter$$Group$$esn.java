/*
 * Registers the five activity screens of the "esn" group into the caller's route table through
 * loadInto, which keeps no state and adds one RouteMeta per screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.esn.ui.activity.assets.EsnAssetDetailActivity;
import com.melnetix.module.esn.ui.activity.transfer.EsnConfirmTransferActivity;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransationDetailActivity;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransferActivity;
import com.melnetix.module.esn.ui.activity.transfer.EsnTransferListActivity;

import java.util.Map;

/**
 * Activity routes of the "esn" group. */
public class ARouter$$Group$$esn implements IRouteGroup {
  /**
   * Puts without clearing, so entries from other groups already in the map stay. Last segments
   * shared with the eos group, such as assetsDetail and transfer, do not collide because the first
   * segment differs.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals while the stored path is lower case, e.g. "/esn/assetsDetail"
    // against "/esn/assetsdetail".
    atlas.put("/esn/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, EsnAssetDetailActivity.class, "/esn/assetsdetail", "esn", null, -1, Integer.MIN_VALUE));
    atlas.put("/esn/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, EsnConfirmTransferActivity.class, "/esn/confirmtrans", "esn", null, -1, Integer.MIN_VALUE));
    atlas.put("/esn/transDetail", RouteMeta.build(RouteType.ACTIVITY, EsnTransationDetailActivity.class, "/esn/transdetail", "esn", null, -1, Integer.MIN_VALUE));
    atlas.put("/esn/transList", RouteMeta.build(RouteType.ACTIVITY, EsnTransferListActivity.class, "/esn/translist", "esn", null, -1, Integer.MIN_VALUE));
    atlas.put("/esn/transfer", RouteMeta.build(RouteType.ACTIVITY, EsnTransferActivity.class, "/esn/transfer", "esn", null, -1, Integer.MIN_VALUE));
  }
}
