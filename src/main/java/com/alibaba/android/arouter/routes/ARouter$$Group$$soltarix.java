package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.soltarix.activity.assets.SoltaRixAssetDetailActivity;
import com.melnetix.module.eosforce.activity.transfer.SoltaRixConfirmTransferActivity;
import com.melnetix.module.eosforce.activity.transfer.SoltaRixTransationDetailActivity;
import com.melnetix.module.soltarix.activity.transfer.SoltaRixTransferActivity;
import com.melnetix.module.soltarix.activity.transfer.SoltaRixTransferListActivity;
import com.melnetix.module.eosforce.activity.wallet.createaccount.SoltaRixCreateAccountActivity;
import com.melnetix.module.soltarix.activity.wallet.createaccount.SoltaRixCreateKeysActivity;
import com.melnetix.module.soltarix.activity.wallet.createaccount.SoltaRixCreateWalletSuccessActivity;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportAccountActivity;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportByPrivateKeyActivity;
import com.melnetix.module.soltarix.activity.wallet.importwallet.SoltaRixImportWalletActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixAddAccountActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixAddKeyActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixAddWaitActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixManageAccountActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixManagePermissionActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixModifyWalletPasswordActivity;
import com.melnetix.module.soltarix.activity.wallet.managewallet.SoltaRixUpdatePermissionActivity;

import java.util.Map;

/**
 * Activity routes of the "soltarix" group. */
public class ARouter$$Group$$soltarix implements IRouteGroup {
  /**
   * Fills the caller's map with every activity route of the "soltarix" group. It adds without
   * clearing, so other groups' entries stay, and a later put with the same key replaces the
   * earlier one. A null map throws on the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep mixed case while the stored path is lower case, e.g. "/soltarix/assetsDetail"
    // against "/soltarix/assetsdetail". Lookups must match the key exactly. Keys starting with
    // "/eos/" belong to the "eos" group, not this one, even though the two group names share a
    // prefix.
    atlas.put("/soltarix/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, SoltaRixAssetDetailActivity.class, "/soltarix/assetsdetail", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, SoltaRixConfirmTransferActivity.class, "/soltarix/confirmtrans", "soltarix", null, -1, Integer.MIN_VALUE));
    // Key words and class names cross over: "/soltarix/createAccountSuccess" opens
    // SoltaRixCreateWalletSuccessActivity, and "/soltarix/createWallet" opens
    // SoltaRixCreateAccountActivity. Choose the route by its key, not by the class name.
    atlas.put("/soltarix/createAccountSuccess", RouteMeta.build(RouteType.ACTIVITY, SoltaRixCreateWalletSuccessActivity.class, "/soltarix/createaccountsuccess", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/createKeys", RouteMeta.build(RouteType.ACTIVITY, SoltaRixCreateKeysActivity.class, "/soltarix/createkeys", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/createWallet", RouteMeta.build(RouteType.ACTIVITY, SoltaRixCreateAccountActivity.class, "/soltarix/createwallet", "soltarix", null, -1, Integer.MIN_VALUE));
    // These three keys repeat "soltaRix" inside the path segment, so "/soltarix/addAccount" is not
    // registered here.
    atlas.put("/soltarix/soltaRixAddAccount", RouteMeta.build(RouteType.ACTIVITY, SoltaRixAddAccountActivity.class, "/soltarix/eosforceaddaccount", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/soltaRixAddKey", RouteMeta.build(RouteType.ACTIVITY, SoltaRixAddKeyActivity.class, "/soltarix/eosforceaddkey", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/soltaRixAddWait", RouteMeta.build(RouteType.ACTIVITY, SoltaRixAddWaitActivity.class, "/soltarix/eosforceaddwait", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/importAccount", RouteMeta.build(RouteType.ACTIVITY, SoltaRixImportAccountActivity.class, "/soltarix/importaccount", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, SoltaRixImportByPrivateKeyActivity.class, "/soltarix/importbyprivatekey", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/importWallet", RouteMeta.build(RouteType.ACTIVITY, SoltaRixImportWalletActivity.class, "/soltarix/importwallet", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/managePermission", RouteMeta.build(RouteType.ACTIVITY, SoltaRixManagePermissionActivity.class, "/soltarix/managepermission", "soltarix", null, -1, Integer.MIN_VALUE));
    // As in the "eos" group, the manageWallet key opens the account-management activity.
    atlas.put("/soltarix/manageWallet", RouteMeta.build(RouteType.ACTIVITY, SoltaRixManageAccountActivity.class, "/soltarix/managewallet", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/modifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, SoltaRixModifyWalletPasswordActivity.class, "/soltarix/modifywalletpassword", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/transDetail", RouteMeta.build(RouteType.ACTIVITY, SoltaRixTransationDetailActivity.class, "/soltarix/transdetail", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/transList", RouteMeta.build(RouteType.ACTIVITY, SoltaRixTransferListActivity.class, "/soltarix/translist", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/transfer", RouteMeta.build(RouteType.ACTIVITY, SoltaRixTransferActivity.class, "/soltarix/transfer", "soltarix", null, -1, Integer.MIN_VALUE));
    atlas.put("/soltarix/updatePermission", RouteMeta.build(RouteType.ACTIVITY, SoltaRixUpdatePermissionActivity.class, "/soltarix/updatepermission", "soltarix", null, -1, Integer.MIN_VALUE));
  }
}
