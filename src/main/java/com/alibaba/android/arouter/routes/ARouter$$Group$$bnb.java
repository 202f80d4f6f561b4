package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbTransationDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbTransferActivity;

import java.util.Map;

public class ARouter$$Group$$bnb implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bnb/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, BnbConfirmTransferActivity.class, "/bnb/confirmtrans", "bnb", null, -1, Integer.MIN_VALUE));
    atlas.put("/bnb/transactionDetail", RouteMeta.build(RouteType.ACTIVITY, BnbTransationDetailActivity.class, "/bnb/transactiondetail", "bnb", null, -1, Integer.MIN_VALUE));
    atlas.put("/bnb/transfer", RouteMeta.build(RouteType.ACTIVITY, BnbTransferActivity.class, "/bnb/transfer", "bnb", null, -1, Integer.MIN_VALUE));
  }
}
