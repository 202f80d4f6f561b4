/*
 * Fills a caller-supplied map with the eleven activity routes of the "near" group, each keyed by a
 * mixed-case path and built by RouteMeta.build. Every value stores a lowercase copy of its key,
 * the group name "near", a null parameter-type map, priority -1 and extra Integer.MIN_VALUE. Only
 * the key string and the target class vary from line to line.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.near.activity.assets.NearAssetDetailActivity;
import com.melnetix.module.near.activity.transfer.NearConfirmTransferActivity;
import com.melnetix.module.near.activity.transfer.NearTransferActivity;
import com.melnetix.module.near.activity.transfer.NearTransferListActivity;
import com.melnetix.module.near.activity.wallet.createwallet.CreateNearWalletActivity;
import com.melnetix.module.near.activity.wallet.importwallet.ImportNearWalletActivity;
import com.melnetix.module.near.activity.wallet.importwallet.ImportNearWalletByMnActivity;
import com.melnetix.module.near.activity.wallet.importwallet.NearCreateNameActivity;
import com.melnetix.module.near.activity.wallet.managewallet.NearAddKeyActivity;
import com.melnetix.module.near.activity.wallet.managewallet.NearManagePermissionActivity;
import com.melnetix.module.near.activity.wallet.managewallet.NearManageWalletActivity;

import java.util.Map;

public class ARouter$$Group$$near implements IRouteGroup {
  /**
   * Puts run in ascending character order of their keys. Since no two keys are equal, reordering
   * them would leave the same map contents.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> map) {
    map.put("/near/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, NearAssetDetailActivity.class, "/near/assetsdetail", "near", null, -1, Integer.MIN_VALUE));
    map.put("/near/confirmTransfer", RouteMeta.build(RouteType.ACTIVITY, NearConfirmTransferActivity.class, "/near/confirmtransfer", "near", null, -1, Integer.MIN_VALUE));
    // NearCreateNameActivity comes from the importwallet package but is reached by
    // "/near/createName", so the key gives no hint of that package.
    map.put("/near/createName", RouteMeta.build(RouteType.ACTIVITY, NearCreateNameActivity.class, "/near/createname", "near", null, -1, Integer.MIN_VALUE));
    map.put("/near/createWallet", RouteMeta.build(RouteType.ACTIVITY, CreateNearWalletActivity.class, "/near/createwallet", "near", null, -1, Integer.MIN_VALUE));
    map.put("/near/importWallet", RouteMeta.build(RouteType.ACTIVITY, ImportNearWalletActivity.class, "/near/importwallet", "near", null, -1, Integer.MIN_VALUE));
    map.put("/near/managePermission", RouteMeta.build(RouteType.ACTIVITY, NearManagePermissionActivity.class, "/near/managepermission", "near", null, -1, Integer.MIN_VALUE));
    map.put("/near/manageWallet", RouteMeta.build(RouteType.ACTIVITY, NearManageWalletActivity.class, "/near/managewallet", "near", null, -1, Integer.MIN_VALUE));
    // The key carries a second "near" after the group prefix: "/near/nearAddKey" opens
    // NearAddKeyActivity.
    map.put("/near/nearAddKey", RouteMeta.build(RouteType.ACTIVITY, NearAddKeyActivity.class, "/near/nearaddkey", "near", null, -1, Integer.MIN_VALUE));
    // The key "/near/nearImportByMn" also repeats "near" and is stored as "/near/nearimportbymn".
    // It opens ImportNearWalletByMnActivity, so callers must use this exact key rather than one
    // built from the class name.
    map.put("/near/nearImportByMn", RouteMeta.build(RouteType.ACTIVITY, ImportNearWalletByMnActivity.class, "/near/nearimportbymn", "near", null, -1, Integer.MIN_VALUE));
    map.put("/near/transfer", RouteMeta.build(RouteType.ACTIVITY, NearTransferActivity.class, "/near/transfer", "near", null, -1, Integer.MIN_VALUE));
    map.put("/near/transferList", RouteMeta.build(RouteType.ACTIVITY, NearTransferListActivity.class, "/near/transferlist", "near", null, -1, Integer.MIN_VALUE));
  }
}
