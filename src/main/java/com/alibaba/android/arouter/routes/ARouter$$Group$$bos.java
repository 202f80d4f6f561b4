package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.bos.activity.assets.BosAssetDetailActivity;
import com.melnetix.module.bos.activity.resources.BosCpuNetActivity;
import com.melnetix.module.bos.activity.resources.BosRamActivity;
import com.melnetix.module.bos.activity.transfer.BosConfirmTransferActivity;
import com.melnetix.module.bos.activity.transfer.BosTransferActivity;
import com.melnetix.module.bos.activity.transfer.BosTransferListActivity;
import com.melnetix.module.bos.activity.wallet.createaccount.BosCreateAccountActivity;
import com.melnetix.module.bos.activity.wallet.createaccount.BosCreateKeysActivity;
import com.melnetix.module.bos.activity.wallet.createaccount.BosCreateWalletSuccessActivity;
import com.melnetix.module.bos.activity.wallet.importwallet.BosImportAccountActivity;
import com.melnetix.module.bos.activity.wallet.importwallet.BosImportByPrivateKeyActivity;
import com.melnetix.module.bos.activity.wallet.importwallet.BosImportWalletActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosAddAccountActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosAddKeyActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosAddWaitActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosManageAccountActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosManagePermissionActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosModifyWalletPasswordActivity;
import com.melnetix.module.bos.activity.wallet.managewallet.BosUpdatePermissionActivity;

import java.util.Map;

public class ARouter$$Group$$bos implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bos/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, BosAssetDetailActivity.class, "/bos/assetsdetail", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, BosConfirmTransferActivity.class, "/bos/confirmtrans", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/cpuNet", RouteMeta.build(RouteType.ACTIVITY, BosCpuNetActivity.class, "/bos/cpunet", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/createAccountSuccess", RouteMeta.build(RouteType.ACTIVITY, BosCreateWalletSuccessActivity.class, "/bos/createaccountsuccess", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/createKeys", RouteMeta.build(RouteType.ACTIVITY, BosCreateKeysActivity.class, "/bos/createkeys", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/createWallet", RouteMeta.build(RouteType.ACTIVITY, BosCreateAccountActivity.class, "/bos/createwallet", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/eosAddAccount", RouteMeta.build(RouteType.ACTIVITY, BosAddAccountActivity.class, "/bos/eosaddaccount", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/eosAddKey", RouteMeta.build(RouteType.ACTIVITY, BosAddKeyActivity.class, "/bos/eosaddkey", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/eosAddWait", RouteMeta.build(RouteType.ACTIVITY, BosAddWaitActivity.class, "/bos/eosaddwait", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/importAccount", RouteMeta.build(RouteType.ACTIVITY, BosImportAccountActivity.class, "/bos/importaccount", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, BosImportByPrivateKeyActivity.class, "/bos/importbyprivatekey", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/importWallet", RouteMeta.build(RouteType.ACTIVITY, BosImportWalletActivity.class, "/bos/importwallet", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/managePermission", RouteMeta.build(RouteType.ACTIVITY, BosManagePermissionActivity.class, "/bos/managepermission", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/manageWallet", RouteMeta.build(RouteType.ACTIVITY, BosManageAccountActivity.class, "/bos/managewallet", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/modifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, BosModifyWalletPasswordActivity.class, "/bos/modifywalletpassword", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/ram", RouteMeta.build(RouteType.ACTIVITY, BosRamActivity.class, "/bos/ram", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/transList", RouteMeta.build(RouteType.ACTIVITY, BosTransferListActivity.class, "/bos/translist", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/transfer", RouteMeta.build(RouteType.ACTIVITY, BosTransferActivity.class, "/bos/transfer", "bos", null, -1, Integer.MIN_VALUE));
    atlas.put("/bos/updatePermission", RouteMeta.build(RouteType.ACTIVITY, BosUpdatePermissionActivity.class, "/bos/updatepermission", "bos", null, -1, Integer.MIN_VALUE));
  }
}
