/*
 * Registers the eight "heco" group activity routes into a caller-supplied map, covering asset,
 * transaction, collection and transfer screens. Each RouteMeta records the activity class, the
 * lower-cased path, group "heco", null parameter types, priority -1 and extra Integer.MIN_VALUE.
 * The class holds no fields.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.heco.ui.activity.assets.HecoAssetDetailActivity;
import com.melnetix.module.heco.ui.activity.assets.HecoTransactionDetailActivity;
import com.melnetix.module.heco.ui.activity.collection.HecoCollectionDetailActivity;
import com.melnetix.module.heco.ui.activity.collection.HecoCollectionListActivity;
import com.melnetix.module.heco.ui.activity.collection.HecoCollectionTransferActivity;
import com.melnetix.module.heco.ui.activity.transfer.HecoConfirmTransferActivity;
import com.melnetix.module.heco.ui.activity.transfer.HecoTransferActivity;
import com.melnetix.module.heco.ui.activity.transfer.HecoTransferListActivity;

import java.util.Map;

public class ARouter$$Group$$heco implements IRouteGroup {
  /**
   * Puts one entry per key without reading the map first, so calling this twice leaves the same
   * eight keys in place rather than duplicates.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/heco/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, HecoAssetDetailActivity.class, "/heco/assetsdetail", "heco", null, -1, Integer.MIN_VALUE));
    // Collection keys use both "collection" and "collections" ("/heco/collectionTransfer" versus
    // "/heco/collectionsDetail"), so a caller must spell each key exactly as it is put here.
    atlas.put("/heco/collectionTransfer", RouteMeta.build(RouteType.ACTIVITY, HecoCollectionTransferActivity.class, "/heco/collectiontransfer", "heco", null, -1, Integer.MIN_VALUE));
    atlas.put("/heco/collectionsDetail", RouteMeta.build(RouteType.ACTIVITY, HecoCollectionDetailActivity.class, "/heco/collectionsdetail", "heco", null, -1, Integer.MIN_VALUE));
    atlas.put("/heco/collectionsList", RouteMeta.build(RouteType.ACTIVITY, HecoCollectionListActivity.class, "/heco/collectionslist", "heco", null, -1, Integer.MIN_VALUE));
    atlas.put("/heco/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, HecoConfirmTransferActivity.class, "/heco/confirmtrans", "heco", null, -1, Integer.MIN_VALUE));
    // transDetail and transList share the "/heco/trans" prefix, but transDetail points at
    // HecoTransactionDetailActivity and transList at HecoTransferListActivity.
    atlas.put("/heco/transDetail", RouteMeta.build(RouteType.ACTIVITY, HecoTransactionDetailActivity.class, "/heco/transdetail", "heco", null, -1, Integer.MIN_VALUE));
    atlas.put("/heco/transList", RouteMeta.build(RouteType.ACTIVITY, HecoTransferListActivity.class, "/heco/translist", "heco", null, -1, Integer.MIN_VALUE));
    atlas.put("/heco/transfer", RouteMeta.build(RouteType.ACTIVITY, HecoTransferActivity.class, "/heco/transfer", "heco", null, -1, Integer.MIN_VALUE));
  }
}
