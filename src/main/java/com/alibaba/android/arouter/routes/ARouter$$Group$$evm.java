/*
 * Registers the "evm" group with ARouter: loadInto adds four ACTIVITY routes for asset detail,
 * transfer confirmation, transfer list and transfer, each key mapped to its lowercased path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.evm.ui.activity.assets.EvmAssetDetailActivity;
import com.melnetix.module.evm.ui.activity.transfer.EvmConfirmTransferActivity;
import com.melnetix.module.evm.ui.activity.transfer.EvmTransferActivity;
import com.melnetix.module.evm.ui.activity.transfer.EvmTransferListActivity;

import java.util.Map;

public class ARouter$$Group$$evm implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This group has no transDetail or wallet keys, so "/evm/transDetail" or "/evm/createWallet"
    // resolve to nothing here, and those screens are reached only through another group's paths.
    atlas.put("/evm/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, EvmAssetDetailActivity.class, "/evm/assetsdetail", "evm", null, -1, Integer.MIN_VALUE));
    atlas.put("/evm/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, EvmConfirmTransferActivity.class, "/evm/confirmtrans", "evm", null, -1, Integer.MIN_VALUE));
    atlas.put("/evm/transList", RouteMeta.build(RouteType.ACTIVITY, EvmTransferListActivity.class, "/evm/translist", "evm", null, -1, Integer.MIN_VALUE));
    atlas.put("/evm/transfer", RouteMeta.build(RouteType.ACTIVITY, EvmTransferActivity.class, "/evm/transfer", "evm", null, -1, Integer.MIN_VALUE));
  }
}
