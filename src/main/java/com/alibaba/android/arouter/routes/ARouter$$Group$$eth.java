/*
 * Registers the "eth" group's screens with ARouter. ARouter calls loadInto with its route map, and
 * loadInto adds nineteen ACTIVITY routes. Each route maps a mixed-case path key to the activity
 * class to start, stored with the key lowercased as its path and "eth" as its group. A navigation
 * request is then resolved by looking its exact path up in the filled map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.eth.ui.activity.assets.EthAssetDetailActivity;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionDetailActivity;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionListActivity;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionTransferActivity;
import com.melnetix.module.eth.ui.activity.face.FaceLivenessExpActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthConfirmTransferActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthJoinGuaranteeActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthTransationDetailActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthTransferActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthTransferListActivity;
import com.melnetix.module.eth.ui.activity.wallet.createwallet.EthCreateWalletActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByKeystoreActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByMnActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByOtherChainActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByOtherWalletActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByPrivateKeyActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportWalletActivity;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.EthManageWalletActivity;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.EthModifyWalletPasswordActivity;

import java.util.Map;

public class ARouter$$Group$$eth implements IRouteGroup {

  /**
   * loadInto only adds to atlas and never clears or reads it, so entries from other groups already
   * in the map stay put. A key put twice would keep the later RouteMeta; here all nineteen keys
   * are distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/eth/assetsDetail" becomes the path "/eth/assetsdetail". The trailing null
    // parameter-type map, -1 and Integer.MIN_VALUE are the same on every entry in this group.
    atlas.put("/eth/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, EthAssetDetailActivity.class, "/eth/assetsdetail", "eth", null, -1, Integer.MIN_VALUE));
    // The transfer key uses the singular "collection" while the detail and list keys below use
    // "collections". A caller building all three paths from one prefix therefore reaches only one
    // side.
    atlas.put("/eth/collectionTransfer", RouteMeta.build(RouteType.ACTIVITY, EthCollectionTransferActivity.class, "/eth/collectiontransfer", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/collectionsDetail", RouteMeta.build(RouteType.ACTIVITY, EthCollectionDetailActivity.class, "/eth/collectionsdetail", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/collectionsList", RouteMeta.build(RouteType.ACTIVITY, EthCollectionListActivity.class, "/eth/collectionslist", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, EthConfirmTransferActivity.class, "/eth/confirmtrans", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/createWallet", RouteMeta.build(RouteType.ACTIVITY, EthCreateWalletActivity.class, "/eth/createwallet", "eth", null, -1, Integer.MIN_VALUE));
    // The key is spelled "faceLievenss", which does not follow the FaceLivenessExpActivity class
    // name. A request for "/eth/faceLiveness" finds no entry.
    atlas.put("/eth/faceLievenss", RouteMeta.build(RouteType.ACTIVITY, FaceLivenessExpActivity.class, "/eth/facelievenss", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/importByKeystore", RouteMeta.build(RouteType.ACTIVITY, EthImportByKeystoreActivity.class, "/eth/importbykeystore", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/importByMn", RouteMeta.build(RouteType.ACTIVITY, EthImportByMnActivity.class, "/eth/importbymn", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/importByOtherChain", RouteMeta.build(RouteType.ACTIVITY, EthImportByOtherChainActivity.class, "/eth/importbyotherchain", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/importByOtherWallet", RouteMeta.build(RouteType.ACTIVITY, EthImportByOtherWalletActivity.class, "/eth/importbyotherwallet", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, EthImportByPrivateKeyActivity.class, "/eth/importbyprivatekey", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/importWallet", RouteMeta.build(RouteType.ACTIVITY, EthImportWalletActivity.class, "/eth/importwallet", "eth", null, -1, Integer.MIN_VALUE));
    // joinGuarantee routes to EthJoinGuaranteeActivity from the transfer package, and none of the
    // evm, fantom, flow or dalritor groups has this key.
    atlas.put("/eth/joinGuarantee", RouteMeta.build(RouteType.ACTIVITY, EthJoinGuaranteeActivity.class, "/eth/joinguarantee", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/manageWallet", RouteMeta.build(RouteType.ACTIVITY, EthManageWalletActivity.class, "/eth/managewallet", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/modifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, EthModifyWalletPasswordActivity.class, "/eth/modifywalletpassword", "eth", null, -1, Integer.MIN_VALUE));
    // Here transDetail targets EthTransationDetailActivity from the transfer package, whereas the
    // dalritor and fantom groups take their detail screens from their assets packages.
    atlas.put("/eth/transDetail", RouteMeta.build(RouteType.ACTIVITY, EthTransationDetailActivity.class, "/eth/transdetail", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/transList", RouteMeta.build(RouteType.ACTIVITY, EthTransferListActivity.class, "/eth/translist", "eth", null, -1, Integer.MIN_VALUE));
    atlas.put("/eth/transfer", RouteMeta.build(RouteType.ACTIVITY, EthTransferActivity.class, "/eth/transfer", "eth", null, -1, Integer.MIN_VALUE));
  }
}
