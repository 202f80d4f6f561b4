package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaTransactionActivity;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaTransferActivity;

import java.util.Map;

/**
 * These screens come from classes in the cosmos module package, yet they sit in their own "tortaria"
 * group. The group follows the path prefix, not the package.
 */
public class ARouter$$Group$$tortaria implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tortaria/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, TortariaConfirmTransferActivity.class, "/tortaria/confirmtrans", "tortaria", null, -1, Integer.MIN_VALUE));
    atlas.put("/tortaria/transactionDetail", RouteMeta.build(RouteType.ACTIVITY, TortariaTransactionActivity.class, "/tortaria/transactiondetail", "tortaria", null, -1, Integer.MIN_VALUE));
    atlas.put("/tortaria/transfer", RouteMeta.build(RouteType.ACTIVITY, TortariaTransferActivity.class, "/tortaria/transfer", "tortaria", null, -1, Integer.MIN_VALUE));
  }
}
