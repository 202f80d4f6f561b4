/*
 * Builds the "cosmos" group of ARouter's route table. loadInto is given the shared atlas map and
 * adds twelve activity routes for asset detail, transfers with their confirmation and history,
 * wallet creation, several import paths and wallet management.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.cosmos.activity.assets.CosmosAssetDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransactionActivity;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransferListActivity;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.CosmosImportByMnActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.CosmosImportByPrivateKeyActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.CosmosImportWalletActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherchain.CosmosImportByOtherChainActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherwallet.CosmosImportByOtherWalletActivity;
import com.melnetix.module.cosmos.activity.wallet.managewallet.CosmosManageWalletActivity;

import java.util.Map;

/**
 * Only classes from the cosmos module's wallet, assets and transfer.cosmos packages appear here.
 * Screens in its other transfer subpackages are registered by the separate quarenia and tortaria
 * groups.
 */
public class ARouter$$Group$$cosmos implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path differ only in letter case, as in "/cosmos/assetsDetail" versus
    // "/cosmos/assetsdetail", and the map is keyed by the first.
    atlas.put("/cosmos/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, CosmosAssetDetailActivity.class, "/cosmos/assetsdetail", "cosmos", null, -1, Integer.MIN_VALUE));
    atlas.put("/cosmos/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, CosmosConfirmTransferActivity.class, "/cosmos/confirmtrans", "cosmos", null, -1, Integer.MIN_VALUE));
    atlas.put("/cosmos/createWallet", RouteMeta.build(RouteType.ACTIVITY, CreateCosmosWalletActivity.class, "/cosmos/createwallet", "cosmos", null, -1, Integer.MIN_VALUE));
    // Five import-related routes follow (importByMn, importByPrivateKey, importWallet, and the
    // by-other-chain and by-other-wallet paths), each bound to its own activity class.
    atlas.put("/cosmos/importByMn", RouteMeta.build(RouteType.ACTIVITY, CosmosImportByMnActivity.class, "/cosmos/importbymn", "cosmos", null, -1, Integer.MIN_VALUE));
    atlas.put("/cosmos/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, CosmosImportByPrivateKeyActivity.class, "/cosmos/importbyprivatekey", "cosmos", null, -1, Integer.MIN_VALUE));
    atlas.put("/cosmos/importWallet", RouteMeta.build(RouteType.ACTIVITY, CosmosImportWalletActivity.class, "/cosmos/importwallet", "cosmos", null, -1, Integer.MIN_VALUE));
    // Unlike their neighbours, the two by-other keys end in "Path", so callers must use the full
    // "/cosmos/importWalletByOtherChainPath" spelling.
    atlas.put("/cosmos/importWalletByOtherChainPath", RouteMeta.build(RouteType.ACTIVITY, CosmosImportByOtherChainActivity.class, "/cosmos/importwalletbyotherchainpath", "cosmos", null, -1, Integer.MIN_VALUE));
    atlas.put("/cosmos/importWalletByOtherWalletPath", RouteMeta.build(RouteType.ACTIVITY, CosmosImportByOtherWalletActivity.class, "/cosmos/importwalletbyotherwalletpath", "cosmos", null, -1, Integer.MIN_VALUE));
    atlas.put("/cosmos/manageWallet", RouteMeta.build(RouteType.ACTIVITY, CosmosManageWalletActivity.class, "/cosmos/managewallet", "cosmos", null, -1, Integer.MIN_VALUE));
    atlas.put("/cosmos/transList", RouteMeta.build(RouteType.ACTIVITY, CosmosTransferListActivity.class, "/cosmos/translist", "cosmos", null, -1, Integer.MIN_VALUE));
    // The key says transactionDetail but the class is CosmosTransactionActivity; route keys are
    // free-form strings and need not echo class names.
    atlas.put("/cosmos/transactionDetail", RouteMeta.build(RouteType.ACTIVITY, CosmosTransactionActivity.class, "/cosmos/transactiondetail", "cosmos", null, -1, Integer.MIN_VALUE));
    // This entry uses the same null parameter types and the same -1 and Integer.MIN_VALUE values
    // as every other entry in this file.
    atlas.put("/cosmos/transfer", RouteMeta.build(RouteType.ACTIVITY, CosmosTransferActivity.class, "/cosmos/transfer", "cosmos", null, -1, Integer.MIN_VALUE));
  }
}
