/*
 * Registers eight BSC screens with ARouter. When ARouter loads the "bsc" group it calls loadInto,
 * which writes one activity RouteMeta per screen into the shared atlas map, keyed by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.bsc.ui.activity.assets.BscAssetDetailActivity;
import com.melnetix.module.bsc.ui.activity.assets.BscTransationDetailActivity;
import com.melnetix.module.bsc.ui.activity.collection.BscCollectionDetailActivity;
import com.melnetix.module.bsc.ui.activity.collection.BscCollectionListActivity;
import com.melnetix.module.bsc.ui.activity.collection.BscCollectionTransferActivity;
import com.melnetix.module.bsc.ui.activity.transfer.BscConfirmTransferActivity;
import com.melnetix.module.bsc.ui.activity.transfer.BscTransferActivity;
import com.melnetix.module.bsc.ui.activity.transfer.BscTransferListActivity;

import java.util.Map;

public class ARouter$$Group$$bsc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry keeps the mixed-case path as the map key but stores the lower-cased path in
    // RouteMeta. So "/bsc/assetsDetail" is found under that exact key while the meta reports
    // "/bsc/assetsdetail", because String keys compare case-sensitively.
    atlas.put("/bsc/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, BscAssetDetailActivity.class, "/bsc/assetsdetail", "bsc", null, -1, Integer.MIN_VALUE));
    // The eight keys are distinct, and put replaces any earlier value for the same key, so running
    // loadInto twice leaves the map with the same content.
    atlas.put("/bsc/collectionTransfer", RouteMeta.build(RouteType.ACTIVITY, BscCollectionTransferActivity.class, "/bsc/collectiontransfer", "bsc", null, -1, Integer.MIN_VALUE));
    atlas.put("/bsc/collectionsDetail", RouteMeta.build(RouteType.ACTIVITY, BscCollectionDetailActivity.class, "/bsc/collectionsdetail", "bsc", null, -1, Integer.MIN_VALUE));
    atlas.put("/bsc/collectionsList", RouteMeta.build(RouteType.ACTIVITY, BscCollectionListActivity.class, "/bsc/collectionslist", "bsc", null, -1, Integer.MIN_VALUE));
    atlas.put("/bsc/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, BscConfirmTransferActivity.class, "/bsc/confirmtrans", "bsc", null, -1, Integer.MIN_VALUE));
    atlas.put("/bsc/transDetail", RouteMeta.build(RouteType.ACTIVITY, BscTransationDetailActivity.class, "/bsc/transdetail", "bsc", null, -1, Integer.MIN_VALUE));
    atlas.put("/bsc/transList", RouteMeta.build(RouteType.ACTIVITY, BscTransferListActivity.class, "/bsc/translist", "bsc", null, -1, Integer.MIN_VALUE));
    // Every entry passes null parameter types and the same -1 and Integer.MIN_VALUE values in the
    // priority and extra slots of RouteMeta.build.
    atlas.put("/bsc/transfer", RouteMeta.build(RouteType.ACTIVITY, BscTransferActivity.class, "/bsc/transfer", "bsc", null, -1, Integer.MIN_VALUE));
  }
}
