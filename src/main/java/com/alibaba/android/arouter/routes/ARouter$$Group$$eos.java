/*
 * Registers the activity screens of the "eos" group into a route table that the caller supplies.
 * Its one method, loadInto, puts one RouteMeta per screen under a mixed-case path key and keeps no
 * state of its own, so the result lives only in the caller's map. The esn and soltarix group
 * classes fill the same kind of map with keys under their own first segment. Because of that, all
 * groups can share one map without their keys clashing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.eos.activity.assets.EosAssetDetailActivity;
import com.melnetix.module.eos.activity.resources.EosCpuNetActivity;
import com.melnetix.module.eos.activity.resources.EosRamActivity;
import com.melnetix.module.eos.activity.resources.EosRamExChangeActivity;
import com.melnetix.module.eos.activity.resources.EosRamMarketActivity;
import com.melnetix.module.eos.activity.resources.EosRamRecordActivity;
import com.melnetix.module.eos.activity.transfer.EosConfirmTransferActivity;
import com.melnetix.module.eos.activity.transfer.EosTransationDetailActivity;
import com.melnetix.module.eos.activity.transfer.EosTransferActivity;
import com.melnetix.module.eos.activity.transfer.EosTransferListActivity;
import com.melnetix.module.eos.activity.wallet.backupwallet.EosBackUpMnActivity;
import com.melnetix.module.eos.activity.wallet.backupwallet.EosBackUpMnemonicActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateAccountActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateAccountWayActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateExChangeActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateFriendPayActivity;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateNameActivity;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportAccountActivity;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportByMnActivity;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportByPrivateKeyActivity;
import com.melnetix.module.eos.activity.wallet.importwallet.EosImportWalletActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosAddAccountActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosAddKeyActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosAddWaitActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosManageAccountActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosManagePermissionActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosModifyWalletPasswordActivity;
import com.melnetix.module.eos.activity.wallet.managewallet.EosUpdatePermissionActivity;

import java.util.Map;

/**
 * Activity routes of the "eos" group. */
public class ARouter$$Group$$eos implements IRouteGroup {
  /**
   * Adds 28 entries and clears nothing, so entries from other groups already in the map stay. A
   * key already present is replaced by the new RouteMeta. The 28 keys here are all distinct, so
   * the order of the puts does not change the final map. Passing a null map throws a
   * NullPointerException at the first put, and nothing is registered.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps its capitals while the path stored in the RouteMeta is the same string
    // lower-cased, e.g. key "/eos/BackUpMnemonic" with path "/eos/backupmnemonic". A lookup by key
    // must match those capitals exactly. Every entry passes null for the parameter-type map and
    // the same -1 and Integer.MIN_VALUE in the priority and extra slots of RouteMeta.build.
    atlas.put("/eos/BackUpMnemonic", RouteMeta.build(RouteType.ACTIVITY, EosBackUpMnemonicActivity.class, "/eos/backupmnemonic", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, EosAssetDetailActivity.class, "/eos/assetsdetail", "eos", null, -1, Integer.MIN_VALUE));
    // Separate from "/eos/BackUpMnemonic" above: this key starts with a lower-case "b", is
    // shorter, and opens a different class, EosBackUpMnActivity.
    atlas.put("/eos/backUpMn", RouteMeta.build(RouteType.ACTIVITY, EosBackUpMnActivity.class, "/eos/backupmn", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, EosConfirmTransferActivity.class, "/eos/confirmtrans", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/cpuNet", RouteMeta.build(RouteType.ACTIVITY, EosCpuNetActivity.class, "/eos/cpunet", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/createAccount", RouteMeta.build(RouteType.ACTIVITY, EosCreateAccountActivity.class, "/eos/createaccount", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/createAccountWay", RouteMeta.build(RouteType.ACTIVITY, EosCreateAccountWayActivity.class, "/eos/createaccountway", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/createExChange", RouteMeta.build(RouteType.ACTIVITY, EosCreateExChangeActivity.class, "/eos/createexchange", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/createFriendPay", RouteMeta.build(RouteType.ACTIVITY, EosCreateFriendPayActivity.class, "/eos/createfriendpay", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/createName", RouteMeta.build(RouteType.ACTIVITY, EosCreateNameActivity.class, "/eos/createname", "eos", null, -1, Integer.MIN_VALUE));
    // These three keys repeat "eos" inside the last segment, so "/eos/addAccount", "/eos/addKey"
    // and "/eos/addWait" are not registered and callers must use the prefixed form.
    atlas.put("/eos/eosAddAccount", RouteMeta.build(RouteType.ACTIVITY, EosAddAccountActivity.class, "/eos/eosaddaccount", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/eosAddKey", RouteMeta.build(RouteType.ACTIVITY, EosAddKeyActivity.class, "/eos/eosaddkey", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/eosAddWait", RouteMeta.build(RouteType.ACTIVITY, EosAddWaitActivity.class, "/eos/eosaddwait", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/importAccount", RouteMeta.build(RouteType.ACTIVITY, EosImportAccountActivity.class, "/eos/importaccount", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/importByMn", RouteMeta.build(RouteType.ACTIVITY, EosImportByMnActivity.class, "/eos/importbymn", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, EosImportByPrivateKeyActivity.class, "/eos/importbyprivatekey", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/importWallet", RouteMeta.build(RouteType.ACTIVITY, EosImportWalletActivity.class, "/eos/importwallet", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/managePermission", RouteMeta.build(RouteType.ACTIVITY, EosManagePermissionActivity.class, "/eos/managepermission", "eos", null, -1, Integer.MIN_VALUE));
    // The key says wallet while the class is EosManageAccountActivity. Route by this key, since no
    // "/eos/manageAccount" key exists.
    atlas.put("/eos/manageWallet", RouteMeta.build(RouteType.ACTIVITY, EosManageAccountActivity.class, "/eos/managewallet", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/modifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, EosModifyWalletPasswordActivity.class, "/eos/modifywalletpassword", "eos", null, -1, Integer.MIN_VALUE));
    // The four RAM screens share the "/eos/ram" stem but are separate keys. The map is looked up
    // by whole key, so "/eos/ram" opens only EosRamActivity and does not also stand for
    // "/eos/ramMarket" and the others.
    atlas.put("/eos/ram", RouteMeta.build(RouteType.ACTIVITY, EosRamActivity.class, "/eos/ram", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/ramExChange", RouteMeta.build(RouteType.ACTIVITY, EosRamExChangeActivity.class, "/eos/ramexchange", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/ramMarket", RouteMeta.build(RouteType.ACTIVITY, EosRamMarketActivity.class, "/eos/rammarket", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/ramRecord", RouteMeta.build(RouteType.ACTIVITY, EosRamRecordActivity.class, "/eos/ramrecord", "eos", null, -1, Integer.MIN_VALUE));
    // The transfer-related keys shorten the word to "trans": "/eos/transDetail", "/eos/transList"
    // and "/eos/confirmTrans" reach EosTransationDetailActivity, EosTransferListActivity and
    // EosConfirmTransferActivity.
    atlas.put("/eos/transDetail", RouteMeta.build(RouteType.ACTIVITY, EosTransationDetailActivity.class, "/eos/transdetail", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/transList", RouteMeta.build(RouteType.ACTIVITY, EosTransferListActivity.class, "/eos/translist", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/transfer", RouteMeta.build(RouteType.ACTIVITY, EosTransferActivity.class, "/eos/transfer", "eos", null, -1, Integer.MIN_VALUE));
    atlas.put("/eos/updatePermission", RouteMeta.build(RouteType.ACTIVITY, EosUpdatePermissionActivity.class, "/eos/updatepermission", "eos", null, -1, Integer.MIN_VALUE));
  }
}
