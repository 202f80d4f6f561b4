/*
 * Registers the activity routes of the "ft" group by putting one RouteMeta per path into a map
 * supplied by the caller. Each entry pairs a map key, such as "/ft/transfer", with its target
 * activity class. The RouteMeta also holds the same path in lower case, the group name "ft", no
 * parameter types, priority -1 and extra Integer.MIN_VALUE. The class keeps no state, and all of
 * its work happens in loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.ft.ui.assets.FTAssetDetailActivity;
import com.melnetix.module.ft.ui.managewallet.FTManagePermissionActivity;
import com.melnetix.module.ft.ui.managewallet.FTManageWalletActivity;
import com.melnetix.module.ft.ui.managewallet.FTModifyWalletPasswordActivity;
import com.melnetix.module.ft.ui.transfer.FTConfirmTransferActivity;
import com.melnetix.module.ft.ui.transfer.FTTransferActivity;
import com.melnetix.module.ft.ui.transfer.FTTransferListActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportByKeystoreActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportByMnActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportByPrivateKeyActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.FTImportWalletActivity;
import com.melnetix.module.ft.ui.wallet.importwallet.FTVerificationAccountActivity;

import java.util.Map;

public class ARouter$$Group$$ft implements IRouteGroup {
  /**
   * Adds twelve entries and never reads or clears the given map; Map.put would overwrite any key
   * already present. Keys keep their mixed case while the stored path is lowered:
   * "/ft/VerificationAccount" is the key, but its RouteMeta path is "/ft/verificationaccount".
   * String keys match case-sensitively, so callers must use the key form.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ft/VerificationAccount", RouteMeta.build(RouteType.ACTIVITY, FTVerificationAccountActivity.class, "/ft/verificationaccount", "ft", null, -1, Integer.MIN_VALUE));
    atlas.put("/ft/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, FTAssetDetailActivity.class, "/ft/assetsdetail", "ft", null, -1, Integer.MIN_VALUE));
    atlas.put("/ft/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, FTConfirmTransferActivity.class, "/ft/confirmtrans", "ft", null, -1, Integer.MIN_VALUE));
    atlas.put("/ft/importByKeystore", RouteMeta.build(RouteType.ACTIVITY, FTImportByKeystoreActivity.class, "/ft/importbykeystore", "ft", null, -1, Integer.MIN_VALUE));
    atlas.put("/ft/importByMn", RouteMeta.build(RouteType.ACTIVITY, FTImportByMnActivity.class, "/ft/importbymn", "ft", null, -1, Integer.MIN_VALUE));
    atlas.put("/ft/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, FTImportByPrivateKeyActivity.class, "/ft/importbyprivatekey", "ft", null, -1, Integer.MIN_VALUE));
    atlas.put("/ft/importWallet", RouteMeta.build(RouteType.ACTIVITY, FTImportWalletActivity.class, "/ft/importwallet", "ft", null, -1, Integer.MIN_VALUE));
    // The wallet management, permission and password screens are in the same "ft" group, so a new
    // route here needs only one more put with a unique "/ft/" key.
    atlas.put("/ft/managePermission", RouteMeta.build(RouteType.ACTIVITY, FTManagePermissionActivity.class, "/ft/managepermission", "ft", null, -1, Integer.MIN_VALUE));
    atlas.put("/ft/manageWallet", RouteMeta.build(RouteType.ACTIVITY, FTManageWalletActivity.class, "/ft/managewallet", "ft", null, -1, Integer.MIN_VALUE));
    atlas.put("/ft/modifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, FTModifyWalletPasswordActivity.class, "/ft/modifywalletpassword", "ft", null, -1, Integer.MIN_VALUE));
    atlas.put("/ft/transList", RouteMeta.build(RouteType.ACTIVITY, FTTransferListActivity.class, "/ft/translist", "ft", null, -1, Integer.MIN_VALUE));
    atlas.put("/ft/transfer", RouteMeta.build(RouteType.ACTIVITY, FTTransferActivity.class, "/ft/transfer", "ft", null, -1, Integer.MIN_VALUE));
  }
}
