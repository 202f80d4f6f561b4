package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaTransationDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaTransferActivity;

import java.util.Map;

/**
 * Like "tortaria", these classes live in the cosmos module package but are grouped as "quarenia". The
 * key prefix and the group argument both say "quarenia" in every entry.
 */
public class ARouter$$Group$$quarenia implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/quarenia/confirmTransfer", RouteMeta.build(RouteType.ACTIVITY, QuareNiaConfirmTransferActivity.class, "/quarenia/confirmtransfer", "quarenia", null, -1, Integer.MIN_VALUE));
    atlas.put("/quarenia/transactionDetail", RouteMeta.build(RouteType.ACTIVITY, QuareNiaTransationDetailActivity.class, "/quarenia/transactiondetail", "quarenia", null, -1, Integer.MIN_VALUE));
    atlas.put("/quarenia/transfer", RouteMeta.build(RouteType.ACTIVITY, QuareNiaTransferActivity.class, "/quarenia/transfer", "quarenia", null, -1, Integer.MIN_VALUE));
  }
}
