/*
 * Loads the "enu" group into ARouter's route map as nineteen activity routes. They cover asset
 * detail, CPU/NET and RAM resources, transfers, account and key creation, account and wallet
 * import, permission management and password change. Each put maps a camel-case key to a RouteMeta
 * whose path is the same string lower-cased and whose group is "enu".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.enu.activity.assets.EnuAssetDetailActivity;
import com.melnetix.module.enu.activity.resources.EnuCpuNetActivity;
import com.melnetix.module.enu.activity.resources.EnuRamActivity;
import com.melnetix.module.enu.activity.transfer.EnuConfirmTransferActivity;
import com.melnetix.module.enu.activity.transfer.EnuTransferActivity;
import com.melnetix.module.enu.activity.transfer.EnuTransferListActivity;
import com.melnetix.module.enu.activity.wallet.createaccount.EnuCreateAccountActivity;
import com.melnetix.module.enu.activity.wallet.createaccount.EnuCreateKeysActivity;
import com.melnetix.module.enu.activity.wallet.createaccount.EnuCreateWalletSuccessActivity;
import com.melnetix.module.enu.activity.wallet.importwallet.EnuImportAccountActivity;
import com.melnetix.module.enu.activity.wallet.importwallet.EnuImportByPrivateKeyActivity;
import com.melnetix.module.enu.activity.wallet.importwallet.EnuImportWalletActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuAddAccountActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuAddKeyActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuAddWaitActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuManageAccountActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuManagePermissionActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuModifyWalletPasswordActivity;
import com.melnetix.module.enu.activity.wallet.managewallet.EnuUpdatePermissionActivity;

import java.util.Map;

/**
 * Routes are put in ASCII order of their keys. Since all keys are distinct, the order does not
 * affect the resulting map.
 */
public class ARouter$$Group$$enu implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/enu/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, EnuAssetDetailActivity.class, "/enu/assetsdetail", "enu", null, -1, Integer.MIN_VALUE));
    atlas.put("/enu/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, EnuConfirmTransferActivity.class, "/enu/confirmtrans", "enu", null, -1, Integer.MIN_VALUE));
    // "/enu/cpuNet" is stored as "/enu/cpunet", and only the camel-case form matches as a key in
    // atlas.
    atlas.put("/enu/cpuNet", RouteMeta.build(RouteType.ACTIVITY, EnuCpuNetActivity.class, "/enu/cpunet", "enu", null, -1, Integer.MIN_VALUE));
    // The key names account success while the class is EnuCreateWalletSuccessActivity, and two
    // lines down "/enu/createWallet" points at EnuCreateAccountActivity. When changing these,
    // match by the class argument, not by the key wording.
    atlas.put("/enu/createAccountSuccess", RouteMeta.build(RouteType.ACTIVITY, EnuCreateWalletSuccessActivity.class, "/enu/createaccountsuccess", "enu", null, -1, Integer.MIN_VALUE));
    atlas.put("/enu/createKeys", RouteMeta.build(RouteType.ACTIVITY, EnuCreateKeysActivity.class, "/enu/createkeys", "enu", null, -1, Integer.MIN_VALUE));
    atlas.put("/enu/createWallet", RouteMeta.build(RouteType.ACTIVITY, EnuCreateAccountActivity.class, "/enu/createwallet", "enu", null, -1, Integer.MIN_VALUE));
    // The three "eosAdd" keys sit in the enu group under the "/enu/" prefix, so lookups use
    // "/enu/eosAddAccount" and similar rather than a separate prefix.
    atlas.put("/enu/eosAddAccount", RouteMeta.build(RouteType.ACTIVITY, EnuAddAccountActivity.class, "/enu/eosaddaccount", "enu", null, -1, Integer.MIN_VALUE));
    atlas.put("/enu/eosAddKey", RouteMeta.build(RouteType.ACTIVITY, EnuAddKeyActivity.class, "/enu/eosaddkey", "enu", null, -1, Integer.MIN_VALUE));
    atlas.put("/enu/eosAddWait", RouteMeta.build(RouteType.ACTIVITY, EnuAddWaitActivity.class, "/enu/eosaddwait", "enu", null, -1, Integer.MIN_VALUE));
    // Three import routes follow (account, private key and the general wallet import), each bound
    // to its own activity class.
    atlas.put("/enu/importAccount", RouteMeta.build(RouteType.ACTIVITY, EnuImportAccountActivity.class, "/enu/importaccount", "enu", null, -1, Integer.MIN_VALUE));
    atlas.put("/enu/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, EnuImportByPrivateKeyActivity.class, "/enu/importbyprivatekey", "enu", null, -1, Integer.MIN_VALUE));
    atlas.put("/enu/importWallet", RouteMeta.build(RouteType.ACTIVITY, EnuImportWalletActivity.class, "/enu/importwallet", "enu", null, -1, Integer.MIN_VALUE));
    atlas.put("/enu/managePermission", RouteMeta.build(RouteType.ACTIVITY, EnuManagePermissionActivity.class, "/enu/managepermission", "enu", null, -1, Integer.MIN_VALUE));
    // "/enu/manageWallet" opens EnuManageAccountActivity, while permission changes use the
    // separate managePermission and updatePermission keys.
    atlas.put("/enu/manageWallet", RouteMeta.build(RouteType.ACTIVITY, EnuManageAccountActivity.class, "/enu/managewallet", "enu", null, -1, Integer.MIN_VALUE));
    atlas.put("/enu/modifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, EnuModifyWalletPasswordActivity.class, "/enu/modifywalletpassword", "enu", null, -1, Integer.MIN_VALUE));
    atlas.put("/enu/ram", RouteMeta.build(RouteType.ACTIVITY, EnuRamActivity.class, "/enu/ram", "enu", null, -1, Integer.MIN_VALUE));
    atlas.put("/enu/transList", RouteMeta.build(RouteType.ACTIVITY, EnuTransferListActivity.class, "/enu/translist", "enu", null, -1, Integer.MIN_VALUE));
    atlas.put("/enu/transfer", RouteMeta.build(RouteType.ACTIVITY, EnuTransferActivity.class, "/enu/transfer", "enu", null, -1, Integer.MIN_VALUE));
    // This is the last of nineteen entries, and no key repeats, so put never overwrites an entry
    // made earlier in this method. It does replace any value already in atlas under the same key.
    atlas.put("/enu/updatePermission", RouteMeta.build(RouteType.ACTIVITY, EnuUpdatePermissionActivity.class, "/enu/updatepermission", "enu", null, -1, Integer.MIN_VALUE));
  }
}
