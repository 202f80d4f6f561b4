/*
 * Fills a caller-supplied map with the routes of the "pelvofen" group, one RouteMeta per activity
 * for asset detail, transfers, wallet creation, import and management. Each entry gives the target
 * class, a stored path, the group "pelvofen", null parameter types, priority -1 and extra
 * Integer.MIN_VALUE. The class has no fields and does all its work in loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.pelvofen.activity.assets.PelvofenAssetDetailActivity;
import com.melnetix.module.pelvofen.activity.assets.PelvofenTransationDetailActivity;
import com.melnetix.module.pelvofen.activity.transfer.PelvofenConfirmTransferActivity;
import com.melnetix.module.pelvofen.activity.transfer.PelvofenTransferActivity;
import com.melnetix.module.pelvofen.activity.transfer.PelvofenTransferListActivity;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreatePelvofenWalletActivity;
import com.melnetix.module.pelvofen.activity.wallet.importwallet.ImportPelvofenByKeystoreActivity;
import com.melnetix.module.pelvofen.activity.wallet.importwallet.ImportPelvofenWalletActivity;
import com.melnetix.module.pelvofen.activity.wallet.importwallet.ImportPelvofenWalletByMnActivity;
import com.melnetix.module.pelvofen.activity.wallet.importwallet.PelvofenImportByPrivateKeyActivity;
import com.melnetix.module.pelvofen.activity.wallet.managewallet.PelvofenManageWalletActivity;

import java.util.Map;

/**
 * Routes for the "pelvofen" group: eleven activities with default priority and no recorded parameter
 * types. Each key must start with "/pelvofen/" to resolve here.
 */
public class ARouter$$Group$$pelvofen implements IRouteGroup {
  /**
   * Puts entries without reading or clearing the map, so a repeated call replaces each value with
   * a RouteMeta built from the same arguments. Keys are mixed case, e.g. "/pelvofen/transferList",
   * while their stored paths are lower case, e.g. "/pelvofen/transferlist". A String key lookup is
   * case-sensitive, so callers must use the key form.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pelvofen/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, PelvofenAssetDetailActivity.class, "/pelvofen/assetsdetail", "pelvofen", null, -1, Integer.MIN_VALUE));
    atlas.put("/pelvofen/confirmTransfer", RouteMeta.build(RouteType.ACTIVITY, PelvofenConfirmTransferActivity.class, "/pelvofen/confirmtransfer", "pelvofen", null, -1, Integer.MIN_VALUE));
    // Class names vary between Pelvofen-first (PelvofenTransferActivity) and verb-first
    // (CreatePelvofenWalletActivity, ImportPelvofenWalletActivity), but every key still starts
    // with "/pelvofen/".
    atlas.put("/pelvofen/createWallet", RouteMeta.build(RouteType.ACTIVITY, CreatePelvofenWalletActivity.class, "/pelvofen/createwallet", "pelvofen", null, -1, Integer.MIN_VALUE));
    atlas.put("/pelvofen/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, PelvofenImportByPrivateKeyActivity.class, "/pelvofen/importbyprivatekey", "pelvofen", null, -1, Integer.MIN_VALUE));
    // The import entry point is keyed "/pelvofen/importWallet" and targets
    // ImportPelvofenWalletActivity, and the per-method import routes follow it.
    atlas.put("/pelvofen/importWallet", RouteMeta.build(RouteType.ACTIVITY, ImportPelvofenWalletActivity.class, "/pelvofen/importwallet", "pelvofen", null, -1, Integer.MIN_VALUE));
    // The keystore and mnemonic import keys carry a "pelvofen" prefix, while the private-key import
    // key does not.
    atlas.put("/pelvofen/pelvofenImportByKeystore", RouteMeta.build(RouteType.ACTIVITY, ImportPelvofenByKeystoreActivity.class, "/pelvofen/kusamaimportbykeystore", "pelvofen", null, -1, Integer.MIN_VALUE));
    atlas.put("/pelvofen/pelvofenImportByMn", RouteMeta.build(RouteType.ACTIVITY, ImportPelvofenWalletByMnActivity.class, "/pelvofen/kusamaimportbymn", "pelvofen", null, -1, Integer.MIN_VALUE));
    atlas.put("/pelvofen/manageWallet", RouteMeta.build(RouteType.ACTIVITY, PelvofenManageWalletActivity.class, "/pelvofen/managewallet", "pelvofen", null, -1, Integer.MIN_VALUE));
    // PelvofenTransationDetailActivity is the class name as declared, while the route key is spelled
    // "transactionDetail".
    atlas.put("/pelvofen/transactionDetail", RouteMeta.build(RouteType.ACTIVITY, PelvofenTransationDetailActivity.class, "/pelvofen/transactiondetail", "pelvofen", null, -1, Integer.MIN_VALUE));
    atlas.put("/pelvofen/transfer", RouteMeta.build(RouteType.ACTIVITY, PelvofenTransferActivity.class, "/pelvofen/transfer", "pelvofen", null, -1, Integer.MIN_VALUE));
    // transfer and transferList are separate keys, and a lookup of one never returns the other
    // because Map lookup compares whole keys, not prefixes.
    atlas.put("/pelvofen/transferList", RouteMeta.build(RouteType.ACTIVITY, PelvofenTransferListActivity.class, "/pelvofen/transferlist", "pelvofen", null, -1, Integer.MIN_VALUE));
  }
}
