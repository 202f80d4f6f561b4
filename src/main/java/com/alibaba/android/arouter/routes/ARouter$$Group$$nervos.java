/*
 * Loads the eleven activity routes of the "nervos" group into a caller-supplied map. Every target
 * class comes from the ckb module package, so the group name and path prefix "nervos" differ from
 * the class prefix "Ckb". Each RouteMeta also carries the lowercase form of its key as its path, a
 * null parameter-type map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.ckb.ui.activity.assets.CkbAssetDetailActivity;
import com.melnetix.module.ckb.ui.activity.transfer.CkbConfirmTransferActivity;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransferActivity;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransferListActivity;
import com.melnetix.module.ckb.ui.activity.wallet.createwallet.CkbCreateWalletActivity;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.CkbImportByKeystoreActivity;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.CkbImportByMnActivity;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.CkbImportByPrivateKeyActivity;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.CkbImportWalletActivity;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.CkbManageWalletActivity;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.CkbModifyWalletPasswordActivity;

import java.util.Map;

public class ARouter$$Group$$nervos implements IRouteGroup {
  /**
   * Each put is independent. The keys are distinct, so the map grows by eleven entries unless some
   * of these keys were already present, in which case their values are replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> map) {
    // For example, "/nervos/assetsDetail" maps to CkbAssetDetailActivity with stored path
    // "/nervos/assetsdetail" and group "nervos".
    map.put("/nervos/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, CkbAssetDetailActivity.class, "/nervos/assetsdetail", "nervos", null, -1, Integer.MIN_VALUE));
    // The confirm route uses the short key "/nervos/confirmTrans" rather than "confirmTransfer",
    // and lookups must match it exactly.
    map.put("/nervos/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, CkbConfirmTransferActivity.class, "/nervos/confirmtrans", "nervos", null, -1, Integer.MIN_VALUE));
    map.put("/nervos/createWallet", RouteMeta.build(RouteType.ACTIVITY, CkbCreateWalletActivity.class, "/nervos/createwallet", "nervos", null, -1, Integer.MIN_VALUE));
    // Four import routes sit side by side, importByKeystore, importByMn, importByPrivateKey and
    // importWallet, each bound to its own Ckb activity class.
    map.put("/nervos/importByKeystore", RouteMeta.build(RouteType.ACTIVITY, CkbImportByKeystoreActivity.class, "/nervos/importbykeystore", "nervos", null, -1, Integer.MIN_VALUE));
    map.put("/nervos/importByMn", RouteMeta.build(RouteType.ACTIVITY, CkbImportByMnActivity.class, "/nervos/importbymn", "nervos", null, -1, Integer.MIN_VALUE));
    map.put("/nervos/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, CkbImportByPrivateKeyActivity.class, "/nervos/importbyprivatekey", "nervos", null, -1, Integer.MIN_VALUE));
    map.put("/nervos/importWallet", RouteMeta.build(RouteType.ACTIVITY, CkbImportWalletActivity.class, "/nervos/importwallet", "nervos", null, -1, Integer.MIN_VALUE));
    map.put("/nervos/manageWallet", RouteMeta.build(RouteType.ACTIVITY, CkbManageWalletActivity.class, "/nervos/managewallet", "nervos", null, -1, Integer.MIN_VALUE));
    map.put("/nervos/modifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, CkbModifyWalletPasswordActivity.class, "/nervos/modifywalletpassword", "nervos", null, -1, Integer.MIN_VALUE));
    // The list key is also shortened to "/nervos/transList" and opens CkbTransferListActivity,
    // while "/nervos/transfer" opens CkbTransferActivity.
    map.put("/nervos/transList", RouteMeta.build(RouteType.ACTIVITY, CkbTransferListActivity.class, "/nervos/translist", "nervos", null, -1, Integer.MIN_VALUE));
    map.put("/nervos/transfer", RouteMeta.build(RouteType.ACTIVITY, CkbTransferActivity.class, "/nervos/transfer", "nervos", null, -1, Integer.MIN_VALUE));
  }
}
