/*
 * Registers thirteen TRX wallet screens in the route table given to loadInto. They cover wallet
 * creation, import, management and password change, transfers and their history, asset detail, and
 * the bandwidth and energy resource pages. Each put stores a RouteMeta under a camel-case key
 * whose first segment is the group "trx", and the RouteMeta carries that key in lower case. No key
 * repeats, so no entry overwrites another.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.trx.ui.activity.assetdetail.TrxAssetDetailActivity;
import com.melnetix.module.trx.ui.activity.confirmtransfer.TrxConfirmTransferActivity;
import com.melnetix.module.trx.ui.activity.createwallet.CreateTrxWalletActivity;
import com.melnetix.module.trx.ui.activity.createwallet.CreateTrxWalletSuccessfulActivity;
import com.melnetix.module.trx.ui.activity.importwallet.ImportTrxWalletActivity;
import com.melnetix.module.trx.ui.activity.importwallet.ImportTrxWalletByPrivateKeyActivity;
import com.melnetix.module.trx.ui.activity.manage.TrxManageWalletActivity;
import com.melnetix.module.trx.ui.activity.modify.ModifyTrxWalletPasswordActivity;
import com.melnetix.module.trx.ui.activity.resource.bandwidth.TrxBandWidthActivity;
import com.melnetix.module.trx.ui.activity.resource.energy.TrxEnergyActivity;
import com.melnetix.module.trx.ui.activity.transfer.TrxTransferActivity;
import com.melnetix.module.trx.ui.activity.transferlist.TrxTransferListActivity;
import com.melnetix.module.trx.ui.activity.txdetail.TrxTransactionDetailActivity;

import java.util.Map;

public class ARouter$$Group$$trx implements IRouteGroup {

  /**
   * Writes into the caller's map rather than returning one, so any entry the atlas already holds
   * under one of these keys is replaced by the put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key in lower case, so "/trx/assetsDetail" becomes
    // "/trx/assetsdetail", while the map key keeps its camel case. A Map lookup must use the key's
    // exact form.
    atlas.put("/trx/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, TrxAssetDetailActivity.class, "/trx/assetsdetail", "trx", null, -1, Integer.MIN_VALUE));
    atlas.put("/trx/createTrxWalletSuccessfulPath", RouteMeta.build(RouteType.ACTIVITY, CreateTrxWalletSuccessfulActivity.class, "/trx/createtrxwalletsuccessfulpath", "trx", null, -1, Integer.MIN_VALUE));
    atlas.put("/trx/createWallet", RouteMeta.build(RouteType.ACTIVITY, CreateTrxWalletActivity.class, "/trx/createwallet", "trx", null, -1, Integer.MIN_VALUE));
    atlas.put("/trx/importWallet", RouteMeta.build(RouteType.ACTIVITY, ImportTrxWalletActivity.class, "/trx/importwallet", "trx", null, -1, Integer.MIN_VALUE));
    atlas.put("/trx/manageWallet", RouteMeta.build(RouteType.ACTIVITY, TrxManageWalletActivity.class, "/trx/managewallet", "trx", null, -1, Integer.MIN_VALUE));
    atlas.put("/trx/modifyTrxWalletPwdPath", RouteMeta.build(RouteType.ACTIVITY, ModifyTrxWalletPasswordActivity.class, "/trx/modifytrxwalletpwdpath", "trx", null, -1, Integer.MIN_VALUE));
    atlas.put("/trx/transactionDetailPath", RouteMeta.build(RouteType.ACTIVITY, TrxTransactionDetailActivity.class, "/trx/transactiondetailpath", "trx", null, -1, Integer.MIN_VALUE));
    atlas.put("/trx/transfer", RouteMeta.build(RouteType.ACTIVITY, TrxTransferActivity.class, "/trx/transfer", "trx", null, -1, Integer.MIN_VALUE));
    // Keys in this group come in mixed forms: some end in "Path", and some, like this one, repeat
    // "trx" after the group, giving "/trx/trxBandWidthPath", stored as "/trx/trxbandwidthpath".
    // Callers must copy the exact key.
    atlas.put("/trx/trxBandWidthPath", RouteMeta.build(RouteType.ACTIVITY, TrxBandWidthActivity.class, "/trx/trxbandwidthpath", "trx", null, -1, Integer.MIN_VALUE));
    atlas.put("/trx/trxConfirmTransferPath", RouteMeta.build(RouteType.ACTIVITY, TrxConfirmTransferActivity.class, "/trx/trxconfirmtransferpath", "trx", null, -1, Integer.MIN_VALUE));
    atlas.put("/trx/trxEnergyPath", RouteMeta.build(RouteType.ACTIVITY, TrxEnergyActivity.class, "/trx/trxenergypath", "trx", null, -1, Integer.MIN_VALUE));
    // The private-key import screen has its own key, separate from "/trx/importWallet", although
    // both classes come from the importwallet package.
    atlas.put("/trx/trxImportByPrivateKeyPath", RouteMeta.build(RouteType.ACTIVITY, ImportTrxWalletByPrivateKeyActivity.class, "/trx/trximportbyprivatekeypath", "trx", null, -1, Integer.MIN_VALUE));
    atlas.put("/trx/trxTransferListPath", RouteMeta.build(RouteType.ACTIVITY, TrxTransferListActivity.class, "/trx/trxtransferlistpath", "trx", null, -1, Integer.MIN_VALUE));
  }
}
