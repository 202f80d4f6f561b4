/*
 * Registers four VeChain screens in the route table passed to loadInto: asset detail, transfer,
 * transfer confirmation and the transfer list. Every key begins with the group "vechain", which
 * the RouteMeta repeats alongside a lower-case copy of the key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.vechain.ui.activity.assets.VeChainAssetDetailActivity;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainConfirmTransferActivity;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainTransferActivity;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainTransferListActivity;

import java.util.Map;

public class ARouter$$Group$$vechain implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vechain/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, VeChainAssetDetailActivity.class, "/vechain/assetsdetail", "vechain", null, -1, Integer.MIN_VALUE));
    // Keys use the short "Trans" form while the classes say Transfer, so "/vechain/confirmTrans"
    // opens VeChainConfirmTransferActivity and "/vechain/transList" opens
    // VeChainTransferListActivity.
    atlas.put("/vechain/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, VeChainConfirmTransferActivity.class, "/vechain/confirmtrans", "vechain", null, -1, Integer.MIN_VALUE));
    atlas.put("/vechain/transList", RouteMeta.build(RouteType.ACTIVITY, VeChainTransferListActivity.class, "/vechain/translist", "vechain", null, -1, Integer.MIN_VALUE));
    atlas.put("/vechain/transfer", RouteMeta.build(RouteType.ACTIVITY, VeChainTransferActivity.class, "/vechain/transfer", "vechain", null, -1, Integer.MIN_VALUE));
  }
}
