/*
 * Registers the single "ckb" route, mapping key "/ckb/transactionDetailPath" to
 * CkbTransactionDetailActivity with the lower-cased path stored in its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransactionDetailActivity;

import java.util.Map;

public class ARouter$$Group$$ckb implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Any other "/ckb/" path is absent from this group's entries.
    atlas.put("/ckb/transactionDetailPath", RouteMeta.build(RouteType.ACTIVITY, CkbTransactionDetailActivity.class, "/ckb/transactiondetailpath", "ckb", null, -1, Integer.MIN_VALUE));
  }
}
