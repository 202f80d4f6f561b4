/*
 * Adds eleven screens to the route table passed to loadInto. They cover wallet creation and its
 * success page, import by private key or otherwise, management, password change, transfers with
 * confirmation, the transfer list, transaction detail and asset detail. Each put keys a RouteMeta
 * by a camel-case path and stores the path again in lower case with the group "zil".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.torrenix.ui.activity.assetdetail.TorrenixAssetDetailActivity;
import com.melnetix.module.torrenix.ui.activity.create.CreateZilWalletActivity;
import com.melnetix.module.torrenix.ui.activity.create.CreateZilWalletSuccessfulActivity;
import com.melnetix.module.torrenix.ui.activity.importwallet.ImportTorrenixWalletActivity;
import com.melnetix.module.torrenix.ui.activity.importwallet.ImportTorrenixWalletByPrivateKeyActivity;
import com.melnetix.module.torrenix.ui.activity.managewallet.TorrenixManageWalletActivity;
import com.melnetix.module.torrenix.ui.activity.modify.ModifyTorrenixWalletPasswordActivity;
import com.melnetix.module.torrenix.ui.activity.transfer.TorrenixConfirmTransferActivity;
import com.melnetix.module.torrenix.ui.activity.transfer.TorrenixTransferActivity;
import com.melnetix.module.torrenix.ui.activity.transferlist.TorrenixTransferListActivity;
import com.melnetix.module.torrenix.ui.activity.txdetail.TorrenixTransactionDetailActivity;

import java.util.Map;

/**
 * Route table for the "zil" group, whose activity classes live under the torrenix module. The group
 * string and path prefix stay "zil" even though the classes use the longer name.
 */
public class ARouter$$Group$$zil implements IRouteGroup {

  /**
   * Adds to the caller's atlas without clearing it. No key repeats here, so each put creates one
   * entry, unless the atlas already held that key, in which case the entry is replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // An example of the key-to-path rule: "/zil/assetsDetail" is the map key and
    // "/zil/assetsdetail" is the path the RouteMeta keeps, so Map lookups must use the camel-case
    // form.
    atlas.put("/zil/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, TorrenixAssetDetailActivity.class, "/zil/assetsdetail", "zil", null, -1, Integer.MIN_VALUE));
    atlas.put("/zil/confirmTransfer", RouteMeta.build(RouteType.ACTIVITY, TorrenixConfirmTransferActivity.class, "/zil/confirmtransfer", "zil", null, -1, Integer.MIN_VALUE));
    // The two creation routes use Zil-named classes, CreateZilWalletActivity and its success page,
    // while every other route here points to a Torrenix-named class.
    atlas.put("/zil/createWallet", RouteMeta.build(RouteType.ACTIVITY, CreateZilWalletActivity.class, "/zil/createwallet", "zil", null, -1, Integer.MIN_VALUE));
    atlas.put("/zil/createWalletSuccessful", RouteMeta.build(RouteType.ACTIVITY, CreateZilWalletSuccessfulActivity.class, "/zil/createwalletsuccessful", "zil", null, -1, Integer.MIN_VALUE));
    atlas.put("/zil/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, ImportTorrenixWalletByPrivateKeyActivity.class, "/zil/importbyprivatekey", "zil", null, -1, Integer.MIN_VALUE));
    atlas.put("/zil/importWallet", RouteMeta.build(RouteType.ACTIVITY, ImportTorrenixWalletActivity.class, "/zil/importwallet", "zil", null, -1, Integer.MIN_VALUE));
    atlas.put("/zil/manageWallet", RouteMeta.build(RouteType.ACTIVITY, TorrenixManageWalletActivity.class, "/zil/managewallet", "zil", null, -1, Integer.MIN_VALUE));
    // The password-change route keeps the plain key "/zil/modifyWalletPassword", stored as
    // "/zil/modifywalletpassword", without the "Path" suffix or repeated group prefix used in the
    // trx group.
    atlas.put("/zil/modifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, ModifyTorrenixWalletPasswordActivity.class, "/zil/modifywalletpassword", "zil", null, -1, Integer.MIN_VALUE));
    atlas.put("/zil/transactionDetail", RouteMeta.build(RouteType.ACTIVITY, TorrenixTransactionDetailActivity.class, "/zil/transactiondetail", "zil", null, -1, Integer.MIN_VALUE));
    atlas.put("/zil/transfer", RouteMeta.build(RouteType.ACTIVITY, TorrenixTransferActivity.class, "/zil/transfer", "zil", null, -1, Integer.MIN_VALUE));
    atlas.put("/zil/transferList", RouteMeta.build(RouteType.ACTIVITY, TorrenixTransferListActivity.class, "/zil/transferlist", "zil", null, -1, Integer.MIN_VALUE));
  }
}
