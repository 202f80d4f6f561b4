package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorAssetDetailActivity;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorTransationDetailActivity;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorConfirmTransferActivity;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorTransferActivity;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorTransferListActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.createwallet.DalriTorCreateWalletActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.createwallet.DalriTorCreateWalletSuccessfulActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.DalriTorImportByKeystoreActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.DalriTorImportByMnActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.DalriTorImportByPrivateKeyActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.DalriTorImportWalletActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.DalriTorManageWalletActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.DalriTorModifyWalletPasswordActivity;

import java.util.Map;

/**
 * Route table for the "dalritor" group. Each key begins with "/dalritor/" and each entry passes
 * "dalritor" as its group.
 */
public class ARouter$$Group$$dalritor implements IRouteGroup {

  /**
   * Puts thirteen entries into the caller's map. Any existing entry with an equal key is replaced,
   * not kept.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key lowercased, "/dalritor/assetsdetail" for
    // "/dalritor/assetsDetail". The null, -1 and Integer.MIN_VALUE arguments repeat unchanged on
    // every entry.
    atlas.put("/dalritor/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, DalriTorAssetDetailActivity.class, "/dalritor/assetsdetail", "dalritor", null, -1, Integer.MIN_VALUE));
    atlas.put("/dalritor/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, DalriTorConfirmTransferActivity.class, "/dalritor/confirmtrans", "dalritor", null, -1, Integer.MIN_VALUE));
    atlas.put("/dalritor/createWallet", RouteMeta.build(RouteType.ACTIVITY, DalriTorCreateWalletActivity.class, "/dalritor/createwallet", "dalritor", null, -1, Integer.MIN_VALUE));
    // Unlike the other keys, this one ends in "Path". The exact key is
    // "/dalritor/dalritorCreateWalletSuccessfulPath", stored as
    // "/dalritor/filecoincreatewalletsuccessfulpath", so a caller that drops the suffix or the
    // repeated "dalritor" finds no entry.
    atlas.put("/dalritor/dalritorCreateWalletSuccessfulPath", RouteMeta.build(RouteType.ACTIVITY, DalriTorCreateWalletSuccessfulActivity.class, "/dalritor/filecoincreatewalletsuccessfulpath", "dalritor", null, -1, Integer.MIN_VALUE));
    atlas.put("/dalritor/importByKeystore", RouteMeta.build(RouteType.ACTIVITY, DalriTorImportByKeystoreActivity.class, "/dalritor/importbykeystore", "dalritor", null, -1, Integer.MIN_VALUE));
    atlas.put("/dalritor/importByMn", RouteMeta.build(RouteType.ACTIVITY, DalriTorImportByMnActivity.class, "/dalritor/importbymn", "dalritor", null, -1, Integer.MIN_VALUE));
    atlas.put("/dalritor/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, DalriTorImportByPrivateKeyActivity.class, "/dalritor/importbyprivatekey", "dalritor", null, -1, Integer.MIN_VALUE));
    atlas.put("/dalritor/importWallet", RouteMeta.build(RouteType.ACTIVITY, DalriTorImportWalletActivity.class, "/dalritor/importwallet", "dalritor", null, -1, Integer.MIN_VALUE));
    atlas.put("/dalritor/manageWallet", RouteMeta.build(RouteType.ACTIVITY, DalriTorManageWalletActivity.class, "/dalritor/managewallet", "dalritor", null, -1, Integer.MIN_VALUE));
    atlas.put("/dalritor/modifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, DalriTorModifyWalletPasswordActivity.class, "/dalritor/modifywalletpassword", "dalritor", null, -1, Integer.MIN_VALUE));
    // The key uses "trans" while the target class is DalriTorTransationDetailActivity from the
    // assets package, not the transfer package.
    atlas.put("/dalritor/transDetail", RouteMeta.build(RouteType.ACTIVITY, DalriTorTransationDetailActivity.class, "/dalritor/transdetail", "dalritor", null, -1, Integer.MIN_VALUE));
    atlas.put("/dalritor/transList", RouteMeta.build(RouteType.ACTIVITY, DalriTorTransferListActivity.class, "/dalritor/translist", "dalritor", null, -1, Integer.MIN_VALUE));
    atlas.put("/dalritor/transfer", RouteMeta.build(RouteType.ACTIVITY, DalriTorTransferActivity.class, "/dalritor/transfer", "dalritor", null, -1, Integer.MIN_VALUE));
  }
}
