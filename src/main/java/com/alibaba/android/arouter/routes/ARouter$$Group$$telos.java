/*
 * Registers nineteen activity routes of the "telos" group into the caller's atlas map, covering
 * account creation, import, account and permission management, resource screens and transfers.
 * Each entry pairs a camel-case key with a RouteMeta holding the activity class, the lowercased
 * path, group "telos", null for parameter types, -1 and Integer.MIN_VALUE. Only the key and the
 * group string decide where a route is filed, since the destination packages vary.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$telos implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/telos/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.assets.TelosAssetDetailActivity.class, "/telos/assetsdetail", "telos", null, -1, Integer.MIN_VALUE));
    atlas.put("/telos/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.transfer.TelosConfirmTransferActivity.class, "/telos/confirmtrans", "telos", null, -1, Integer.MIN_VALUE));
    // The "/telos/cpuNet" and "/telos/ram" routes are the only entries here that point into the
    // resources package.
    atlas.put("/telos/cpuNet", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.resources.TelosCpuNetActivity.class, "/telos/cpunet", "telos", null, -1, Integer.MIN_VALUE));
    // Account creation uses three keys. "/telos/createWallet" reaches TelosCreateAccountActivity,
    // while "/telos/createKeys" and "/telos/createAccountSuccess" reach the keys and success
    // screens in the same createaccount package.
    atlas.put("/telos/createAccountSuccess", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.wallet.createaccount.TelosCreateWalletSuccessActivity.class, "/telos/createaccountsuccess", "telos", null, -1, Integer.MIN_VALUE));
    atlas.put("/telos/createKeys", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.wallet.createaccount.TelosCreateKeysActivity.class, "/telos/createkeys", "telos", null, -1, Integer.MIN_VALUE));
    atlas.put("/telos/createWallet", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.wallet.createaccount.TelosCreateAccountActivity.class, "/telos/createwallet", "telos", null, -1, Integer.MIN_VALUE));
    // Three keys start with "eos" yet still belong to group "telos" and point at Telos classes in
    // managewallet. The segment after the group is only a lookup string, so it need not match the
    // group name.
    atlas.put("/telos/eosAddAccount", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.wallet.managewallet.TelosAddAccountActivity.class, "/telos/eosaddaccount", "telos", null, -1, Integer.MIN_VALUE));
    atlas.put("/telos/eosAddKey", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.wallet.managewallet.TelosAddKeyActivity.class, "/telos/eosaddkey", "telos", null, -1, Integer.MIN_VALUE));
    atlas.put("/telos/eosAddWait", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.wallet.managewallet.TelosAddWaitActivity.class, "/telos/eosaddwait", "telos", null, -1, Integer.MIN_VALUE));
    atlas.put("/telos/importAccount", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.wallet.importwallet.TelosImportAccountActivity.class, "/telos/importaccount", "telos", null, -1, Integer.MIN_VALUE));
    atlas.put("/telos/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.wallet.importwallet.TelosImportByPrivateKeyActivity.class, "/telos/importbyprivatekey", "telos", null, -1, Integer.MIN_VALUE));
    atlas.put("/telos/importWallet", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.wallet.importwallet.TelosImportWalletActivity.class, "/telos/importwallet", "telos", null, -1, Integer.MIN_VALUE));
    // Permission management has two routes, "/telos/managePermission" and
    // "/telos/updatePermission". Both live in managewallet alongside account management and
    // password change.
    atlas.put("/telos/managePermission", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.wallet.managewallet.TelosManagePermissionActivity.class, "/telos/managepermission", "telos", null, -1, Integer.MIN_VALUE));
    atlas.put("/telos/manageWallet", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.wallet.managewallet.TelosManageAccountActivity.class, "/telos/managewallet", "telos", null, -1, Integer.MIN_VALUE));
    // Stored paths lowercase the whole key, so "/telos/modifyWalletPassword" is kept as
    // "/telos/modifywalletpassword" in the RouteMeta while the map key keeps its camel case.
    atlas.put("/telos/modifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.wallet.managewallet.TelosModifyWalletPasswordActivity.class, "/telos/modifywalletpassword", "telos", null, -1, Integer.MIN_VALUE));
    atlas.put("/telos/ram", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.resources.TelosRamActivity.class, "/telos/ram", "telos", null, -1, Integer.MIN_VALUE));
    atlas.put("/telos/transList", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.transfer.TelosTransferListActivity.class, "/telos/translist", "telos", null, -1, Integer.MIN_VALUE));
    atlas.put("/telos/transfer", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.transfer.TelosTransferActivity.class, "/telos/transfer", "telos", null, -1, Integer.MIN_VALUE));
    atlas.put("/telos/updatePermission", RouteMeta.build(RouteType.ACTIVITY, com.melnetix.module.telos.activity.wallet.managewallet.TelosUpdatePermissionActivity.class, "/telos/updatepermission", "telos", null, -1, Integer.MIN_VALUE));
  }
}
