/*
 * Adds eight Vapor wallet screens to the route table passed to loadInto: asset detail, transfer
 * with its confirmation and history list, and wallet creation, import and management. Each key's
 * first segment equals the group string "vapor", and the path stored in the RouteMeta is that key
 * in lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.vapor.activity.assets.VaporAssetDetailActivity;
import com.melnetix.module.vapor.activity.transfer.VaporConfirmTransferActivity;
import com.melnetix.module.vapor.activity.transfer.VaporTransferActivity;
import com.melnetix.module.vapor.activity.transfer.VaporTransferListActivity;
import com.melnetix.module.vapor.activity.wallet.createwallet.CreateVaporWalletActivity;
import com.melnetix.module.vapor.activity.wallet.importwallet.ImportVaporWalletActivity;
import com.melnetix.module.vapor.activity.wallet.importwallet.ImportVaporWalletByMnActivity;
import com.melnetix.module.vapor.activity.wallet.managewallet.VaporManageWalletActivity;

import java.util.Map;

public class ARouter$$Group$$vapor implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null, -1 and Integer.MIN_VALUE arguments fill RouteMeta's parameter-type, priority and
    // extra slots, and they are the same in every entry across these groups.
    atlas.put("/vapor/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, VaporAssetDetailActivity.class, "/vapor/assetsdetail", "vapor", null, -1, Integer.MIN_VALUE));
    atlas.put("/vapor/confirmTransfer", RouteMeta.build(RouteType.ACTIVITY, VaporConfirmTransferActivity.class, "/vapor/confirmtransfer", "vapor", null, -1, Integer.MIN_VALUE));
    atlas.put("/vapor/createWallet", RouteMeta.build(RouteType.ACTIVITY, CreateVaporWalletActivity.class, "/vapor/createwallet", "vapor", null, -1, Integer.MIN_VALUE));
    atlas.put("/vapor/importWallet", RouteMeta.build(RouteType.ACTIVITY, ImportVaporWalletActivity.class, "/vapor/importwallet", "vapor", null, -1, Integer.MIN_VALUE));
    atlas.put("/vapor/manageWallet", RouteMeta.build(RouteType.ACTIVITY, VaporManageWalletActivity.class, "/vapor/managewallet", "vapor", null, -1, Integer.MIN_VALUE));
    atlas.put("/vapor/transfer", RouteMeta.build(RouteType.ACTIVITY, VaporTransferActivity.class, "/vapor/transfer", "vapor", null, -1, Integer.MIN_VALUE));
    atlas.put("/vapor/transferList", RouteMeta.build(RouteType.ACTIVITY, VaporTransferListActivity.class, "/vapor/transferlist", "vapor", null, -1, Integer.MIN_VALUE));
    // Unlike its neighbours, this key repeats the group name, "/vapor/vaporImportByMn", stored in
    // lower case as "/vapor/vaporimportbymn". It opens the ByMn import activity, which is a
    // separate screen from "/vapor/importWallet".
    atlas.put("/vapor/vaporImportByMn", RouteMeta.build(RouteType.ACTIVITY, ImportVaporWalletByMnActivity.class, "/vapor/vaporimportbymn", "vapor", null, -1, Integer.MIN_VALUE));
  }
}
