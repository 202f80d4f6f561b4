/*
 * Registers the "flow" group with ARouter: loadInto adds twelve ACTIVITY routes covering asset
 * detail, transfer, wallet creation, import and management screens. Each is keyed by a mixed-case
 * path and stored with the lowercased path and group "flow". Its key names differ from the other
 * groups, so its paths cannot be formed just by swapping the group segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.flow.activity.assets.FlowAssetDetailActivity;
import com.melnetix.module.flow.activity.transfer.FlowConfirmTransferActivity;
import com.melnetix.module.flow.activity.transfer.FlowTransferActivity;
import com.melnetix.module.flow.activity.transfer.FlowTransferListActivity;
import com.melnetix.module.flow.activity.wallet.createwallet.CreateFlowWalletActivity;
import com.melnetix.module.flow.activity.wallet.importwallet.CreateFlowNameActivity;
import com.melnetix.module.flow.activity.wallet.importwallet.ImportFlowByKeystoreActivity;
import com.melnetix.module.flow.activity.wallet.importwallet.ImportFlowByPrivateKeyActivity;
import com.melnetix.module.flow.activity.wallet.importwallet.ImportFlowWalletActivity;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowAddKeyActivity;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowManagePermissionActivity;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowManageWalletActivity;

import java.util.Map;

public class ARouter$$Group$$flow implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/flow/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, FlowAssetDetailActivity.class, "/flow/assetsdetail", "flow", null, -1, Integer.MIN_VALUE));
    // Flow uses "confirmTransfer" and, below, "transferList" where the eth, evm and fantom groups
    // use "confirmTrans" and "transList", so "/flow/confirmTrans" finds no entry.
    atlas.put("/flow/confirmTransfer", RouteMeta.build(RouteType.ACTIVITY, FlowConfirmTransferActivity.class, "/flow/confirmtransfer", "flow", null, -1, Integer.MIN_VALUE));
    // createName targets CreateFlowNameActivity, which sits in the importwallet package even
    // though its key carries no "import" prefix.
    atlas.put("/flow/createName", RouteMeta.build(RouteType.ACTIVITY, CreateFlowNameActivity.class, "/flow/createname", "flow", null, -1, Integer.MIN_VALUE));
    atlas.put("/flow/createWallet", RouteMeta.build(RouteType.ACTIVITY, CreateFlowWalletActivity.class, "/flow/createwallet", "flow", null, -1, Integer.MIN_VALUE));
    // The add-key, permission and wallet management keys all route to the managewallet package,
    // and only flowAddKey repeats "flow" in its key.
    atlas.put("/flow/flowAddKey", RouteMeta.build(RouteType.ACTIVITY, FlowAddKeyActivity.class, "/flow/flowaddkey", "flow", null, -1, Integer.MIN_VALUE));
    // The keystore and private-key import keys start with "flow", as in
    // "/flow/flowImportByKeystore", while importWallet does not. Dropping the prefix gives a key
    // with no entry.
    atlas.put("/flow/flowImportByKeystore", RouteMeta.build(RouteType.ACTIVITY, ImportFlowByKeystoreActivity.class, "/flow/flowimportbykeystore", "flow", null, -1, Integer.MIN_VALUE));
    atlas.put("/flow/flowImportByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, ImportFlowByPrivateKeyActivity.class, "/flow/flowimportbyprivatekey", "flow", null, -1, Integer.MIN_VALUE));
    atlas.put("/flow/importWallet", RouteMeta.build(RouteType.ACTIVITY, ImportFlowWalletActivity.class, "/flow/importwallet", "flow", null, -1, Integer.MIN_VALUE));
    atlas.put("/flow/managePermission", RouteMeta.build(RouteType.ACTIVITY, FlowManagePermissionActivity.class, "/flow/managepermission", "flow", null, -1, Integer.MIN_VALUE));
    atlas.put("/flow/manageWallet", RouteMeta.build(RouteType.ACTIVITY, FlowManageWalletActivity.class, "/flow/managewallet", "flow", null, -1, Integer.MIN_VALUE));
    atlas.put("/flow/transfer", RouteMeta.build(RouteType.ACTIVITY, FlowTransferActivity.class, "/flow/transfer", "flow", null, -1, Integer.MIN_VALUE));
    atlas.put("/flow/transferList", RouteMeta.build(RouteType.ACTIVITY, FlowTransferListActivity.class, "/flow/transferlist", "flow", null, -1, Integer.MIN_VALUE));
  }
}
