/*
 * Registers ten activity routes of the "solana" group into the caller's atlas map, covering wallet
 * creation, import, management, asset detail and transfers. Each entry pairs a camel-case key with
 * a RouteMeta holding the lowercased path, group "solana", null for parameter types, -1 and
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$solana implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/solana/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.solana.activity.assets.SolanaAssetDetailActivity.class, "/solana/assetsdetail", "solana", null, -1, Integer.MIN_VALUE));
    atlas.put("/solana/confirmTransfer", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.solana.activity.transfer.SolanaConfirmTransferActivity.class, "/solana/confirmtransfer", "solana", null, -1, Integer.MIN_VALUE));
    atlas.put("/solana/createWallet", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletActivity.class, "/solana/createwallet", "solana", null, -1, Integer.MIN_VALUE));
    // The three import routes ("/solana/importWallet", "/solana/importByPrivateKey" and
    // "/solana/solanaImportByMn") each reach a different activity in the importwallet package.
    // Only "/solana/solanaImportByMn" repeats the group name in its last segment.
    atlas.put("/solana/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.solana.activity.wallet.importwallet.ImportSolanaByPrivateKeyActivity.class, "/solana/importbyprivatekey", "solana", null, -1, Integer.MIN_VALUE));
    atlas.put("/solana/importWallet", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.solana.activity.wallet.importwallet.ImportSolanaWalletActivity.class, "/solana/importwallet", "solana", null, -1, Integer.MIN_VALUE));
    atlas.put("/solana/manageWallet", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.solana.activity.wallet.managewallet.SolanaManageWalletActivity.class, "/solana/managewallet", "solana", null, -1, Integer.MIN_VALUE));
    atlas.put("/solana/solanaImportByMn", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.solana.activity.wallet.importwallet.ImportSolanaWalletByMnActivity.class, "/solana/solanaimportbymn", "solana", null, -1, Integer.MIN_VALUE));
    // The transaction-detail activity lives in the assets package while the transfer list lives in
    // transfer, so a class's package does not follow the key's wording.
    atlas.put("/solana/transactionDetail", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.solana.activity.assets.SolanaTransationDetailActivity.class, "/solana/transactiondetail", "solana", null, -1, Integer.MIN_VALUE));
    atlas.put("/solana/transfer", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.solana.activity.transfer.SolanaTransferActivity.class, "/solana/transfer", "solana", null, -1, Integer.MIN_VALUE));
    // All ten keys are distinct, so none of these puts replaces an earlier one.
    atlas.put("/solana/transferList", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.solana.activity.transfer.SolanaTransferListActivity.class, "/solana/transferlist", "solana", null, -1, Integer.MIN_VALUE));
  }
}
