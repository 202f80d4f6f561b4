/*
 * Registers nineteen YAS screens in the route table passed to loadInto. They span account and key
 * creation, wallet import by account or private key, permission and password management, the
 * CPU/NET and RAM resource pages, and transfers with their list and confirmation. Every entry uses
 * the group "yas" and a RouteMeta path equal to its key in lower case. The keys do not always echo
 * the class names, so the imports, not the keys, show which activity each route opens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.yas.activity.assets.YasAssetDetailActivity;
import com.melnetix.module.yas.activity.resources.YasCpuNetActivity;
import com.melnetix.module.yas.activity.resources.YasRamActivity;
import com.melnetix.module.yas.activity.transfer.YasConfirmTransferActivity;
import com.melnetix.module.yas.activity.transfer.YasTransferActivity;
import com.melnetix.module.yas.activity.transfer.YasTransferListActivity;
import com.melnetix.module.yas.activity.wallet.createaccount.YasCreateAccountActivity;
import com.melnetix.module.yas.activity.wallet.createaccount.YasCreateKeysActivity;
import com.melnetix.module.yas.activity.wallet.createaccount.YasCreateWalletSuccessActivity;
import com.melnetix.module.yas.activity.wallet.importwallet.YasImportAccountActivity;
import com.melnetix.module.yas.activity.wallet.importwallet.YasImportByPrivateKeyActivity;
import com.melnetix.module.yas.activity.wallet.importwallet.YasImportWalletActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasAddAccountActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasAddKeyActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasAddWaitActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasManageAccountActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasManagePermissionActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasModifyWalletPasswordActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasUpdatePermissionActivity;

import java.util.Map;

public class ARouter$$Group$$yas implements IRouteGroup {

  /**
   * The puts are independent and no key repeats, so reordering them changes nothing. Adding a
   * route whose key the atlas already holds would replace that entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/yas/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, YasAssetDetailActivity.class, "/yas/assetsdetail", "yas", null, -1, Integer.MIN_VALUE));
    atlas.put("/yas/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, YasConfirmTransferActivity.class, "/yas/confirmtrans", "yas", null, -1, Integer.MIN_VALUE));
    atlas.put("/yas/cpuNet", RouteMeta.build(RouteType.ACTIVITY, YasCpuNetActivity.class, "/yas/cpunet", "yas", null, -1, Integer.MIN_VALUE));
    // Key and class wording differ here: "/yas/createAccountSuccess" opens
    // YasCreateWalletSuccessActivity, while "/yas/createWallet", two lines below, opens
    // YasCreateAccountActivity.
    atlas.put("/yas/createAccountSuccess", RouteMeta.build(RouteType.ACTIVITY, YasCreateWalletSuccessActivity.class, "/yas/createaccountsuccess", "yas", null, -1, Integer.MIN_VALUE));
    atlas.put("/yas/createKeys", RouteMeta.build(RouteType.ACTIVITY, YasCreateKeysActivity.class, "/yas/createkeys", "yas", null, -1, Integer.MIN_VALUE));
    atlas.put("/yas/createWallet", RouteMeta.build(RouteType.ACTIVITY, YasCreateAccountActivity.class, "/yas/createwallet", "yas", null, -1, Integer.MIN_VALUE));
    // These three keys carry an "eos" prefix, as in "/yas/eosAddAccount", stored as
    // "/yas/eosaddaccount", although their classes are Yas activities from the managewallet
    // package.
    atlas.put("/yas/eosAddAccount", RouteMeta.build(RouteType.ACTIVITY, YasAddAccountActivity.class, "/yas/eosaddaccount", "yas", null, -1, Integer.MIN_VALUE));
    atlas.put("/yas/eosAddKey", RouteMeta.build(RouteType.ACTIVITY, YasAddKeyActivity.class, "/yas/eosaddkey", "yas", null, -1, Integer.MIN_VALUE));
    atlas.put("/yas/eosAddWait", RouteMeta.build(RouteType.ACTIVITY, YasAddWaitActivity.class, "/yas/eosaddwait", "yas", null, -1, Integer.MIN_VALUE));
    // Three import routes sit side by side: account import, private-key import and general wallet
    // import, each a separate activity in the importwallet package.
    atlas.put("/yas/importAccount", RouteMeta.build(RouteType.ACTIVITY, YasImportAccountActivity.class, "/yas/importaccount", "yas", null, -1, Integer.MIN_VALUE));
    atlas.put("/yas/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, YasImportByPrivateKeyActivity.class, "/yas/importbyprivatekey", "yas", null, -1, Integer.MIN_VALUE));
    atlas.put("/yas/importWallet", RouteMeta.build(RouteType.ACTIVITY, YasImportWalletActivity.class, "/yas/importwallet", "yas", null, -1, Integer.MIN_VALUE));
    atlas.put("/yas/managePermission", RouteMeta.build(RouteType.ACTIVITY, YasManagePermissionActivity.class, "/yas/managepermission", "yas", null, -1, Integer.MIN_VALUE));
    // The "/yas/manageWallet" key opens YasManageAccountActivity, so searching the keys for
    // "Account" will not find this route.
    atlas.put("/yas/manageWallet", RouteMeta.build(RouteType.ACTIVITY, YasManageAccountActivity.class, "/yas/managewallet", "yas", null, -1, Integer.MIN_VALUE));
    atlas.put("/yas/modifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, YasModifyWalletPasswordActivity.class, "/yas/modifywalletpassword", "yas", null, -1, Integer.MIN_VALUE));
    // The resource pages are split across two keys, "/yas/ram" here and "/yas/cpuNet" above, both
    // backed by classes from the resources package.
    atlas.put("/yas/ram", RouteMeta.build(RouteType.ACTIVITY, YasRamActivity.class, "/yas/ram", "yas", null, -1, Integer.MIN_VALUE));
    atlas.put("/yas/transList", RouteMeta.build(RouteType.ACTIVITY, YasTransferListActivity.class, "/yas/translist", "yas", null, -1, Integer.MIN_VALUE));
    atlas.put("/yas/transfer", RouteMeta.build(RouteType.ACTIVITY, YasTransferActivity.class, "/yas/transfer", "yas", null, -1, Integer.MIN_VALUE));
    atlas.put("/yas/updatePermission", RouteMeta.build(RouteType.ACTIVITY, YasUpdatePermissionActivity.class, "/yas/updatepermission", "yas", null, -1, Integer.MIN_VALUE));
  }
}
