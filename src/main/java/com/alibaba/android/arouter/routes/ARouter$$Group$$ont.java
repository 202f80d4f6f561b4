/*
 * Registers the thirteen activity routes of the "ont" group into a route table owned by the
 * caller: loadInto puts one RouteMeta per path key into the atlas map, with the key as the lookup
 * string and an activity class as the target. The class keeps no state, so calling loadInto again
 * only rewrites the same entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Every key starts with "/ont/" and every entry passes "ont" as its group argument. Keep the first
 * path segment and the group string equal when adding a route, as each existing line does.
 */
public class ARouter$$Group$$ont implements IRouteGroup {

  /**
   * Map.put replaces any entry already stored under the same key. The keys here must stay distinct
   * from each other and from other groups' keys in the same atlas. The order of the puts has no
   * effect on Map lookups.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its camel case ("/ont/assetsDetail"), while the path stored in the
    // RouteMeta is lowercased ("/ont/assetsdetail"). Each entry passes RouteType.ACTIVITY, the
    // destination class, that path, the group, null for the parameter-type map, -1 and
    // Integer.MIN_VALUE.
    atlas.put("/ont/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.ont.ui.ontassetdetail.OntAssetDetailActivity.class, "/ont/assetsdetail", "ont", null, -1, Integer.MIN_VALUE));
    atlas.put("/ont/createWallet", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.ont.ui.wallet.createontwallet.CreateOntWalletActivity.class, "/ont/createwallet", "ont", null, -1, Integer.MIN_VALUE));
    // This plain import route and the four "ontImport..." routes below each point to a separate
    // activity class in the same importwallet package.
    atlas.put("/ont/importWallet", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletActivity.class, "/ont/importwallet", "ont", null, -1, Integer.MIN_VALUE));
    atlas.put("/ont/manageWallet", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.ont.ui.manageaccount.OntManageActivity.class, "/ont/managewallet", "ont", null, -1, Integer.MIN_VALUE));
    // Keys that end in "Path" are lowercased whole in the stored path too:
    // "/ont/ontConfirmTransferPath" is stored as "/ont/ontconfirmtransferpath".
    atlas.put("/ont/ontConfirmTransferPath", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.ont.ui.confirmtransfer.OntConfirmTransferActivity.class, "/ont/ontconfirmtransferpath", "ont", null, -1, Integer.MIN_VALUE));
    atlas.put("/ont/ontImportByKeystorePath", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByKeystoreActivity.class, "/ont/ontimportbykeystorepath", "ont", null, -1, Integer.MIN_VALUE));
    atlas.put("/ont/ontImportByPrivateKeyPath", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByPriKeyActivity.class, "/ont/ontimportbyprivatekeypath", "ont", null, -1, Integer.MIN_VALUE));
    atlas.put("/ont/ontImportWalletByMnPath", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByMnCodeActivity.class, "/ont/ontimportwalletbymnpath", "ont", null, -1, Integer.MIN_VALUE));
    atlas.put("/ont/ontImportWalletByWIFPath", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.ont.ui.wallet.importwallet.OntImportWalletByWIFActivity.class, "/ont/ontimportwalletbywifpath", "ont", null, -1, Integer.MIN_VALUE));
    atlas.put("/ont/ontModifyPasswordPath", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.ont.ui.modify.ModifyOntWalletPasswordActivity.class, "/ont/ontmodifypasswordpath", "ont", null, -1, Integer.MIN_VALUE));
    atlas.put("/ont/ontTransDetailPath", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.ont.ui.txdetail.OntTransactionDetailActivity.class, "/ont/onttransdetailpath", "ont", null, -1, Integer.MIN_VALUE));
    atlas.put("/ont/ontTransferListPath", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.ont.ui.ontransferlist.OntTransferListActivity.class, "/ont/onttransferlistpath", "ont", null, -1, Integer.MIN_VALUE));
    atlas.put("/ont/transfer", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.ont.ui.transfer.OntTransferActivity.class, "/ont/transfer", "ont", null, -1, Integer.MIN_VALUE));
  }
}
