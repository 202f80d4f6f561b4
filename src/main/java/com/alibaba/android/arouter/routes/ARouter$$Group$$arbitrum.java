package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$arbitrum implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/arbitrum/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.arbitrum.ui.activity.assets.ArbitrumAssetDetailActivity.class, "/arbitrum/assetsdetail", "arbitrum", null, -1, Integer.MIN_VALUE));
    atlas.put("/arbitrum/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumConfirmTransferActivity.class, "/arbitrum/confirmtrans", "arbitrum", null, -1, Integer.MIN_VALUE));
    atlas.put("/arbitrum/transList", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumTransferListActivity.class, "/arbitrum/translist", "arbitrum", null, -1, Integer.MIN_VALUE));
    atlas.put("/arbitrum/transfer", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.arbitrum.ui.activity.transfer.ArbitrumTransferActivity.class, "/arbitrum/transfer", "arbitrum", null, -1, Integer.MIN_VALUE));
  }
}
