/*
 * Registers twelve "nas" group activity routes into a map passed by the caller, spanning wallet
 * creation, import, management, transfers and asset detail. Each RouteMeta carries the activity
 * class, the key lower-cased as its path, group "nas", null parameter types, priority -1 and extra
 * Integer.MIN_VALUE. No fields are kept, so loadInto is the whole of the class's behaviour.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.nas.ui.activity.assets.NasAssetDetailActivity;
import com.melnetix.module.nas.ui.activity.transfer.NasConfirmTransferActivity;
import com.melnetix.module.nas.ui.activity.transfer.NasTransationDetailActivity;
import com.melnetix.module.nas.ui.activity.transfer.NasTransferActivity;
import com.melnetix.module.nas.ui.activity.transfer.NasTransferListActivity;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.NasImportWalletActivity;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.NasImportWalletByKeystoreActivity;
import com.melnetix.module.nas.ui.activity.wallet.importwallet.NasImportWalletByPrivateActivity;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.NasManageWalletActivity;
import com.melnetix.module.nas.ui.activity.wallet.managewallet.NasModifyWalletPasswordActivity;
import com.melnetix.module.nas.ui.activity.wallet.nascreatewallet.NasCreateWalletActivity;
import com.melnetix.module.nas.ui.activity.wallet.nascreatewallet.NasCreateWalletSuccessActivity;

import java.util.Map;

public class ARouter$$Group$$nas implements IRouteGroup {
  /**
   * Key styles are mixed: short keys like "/nas/transfer" sit next to keys prefixed with "nas" and
   * suffixed with "Path", such as "/nas/nasTransferListPath". Lookups must use the exact
   * mixed-case key, not the lower-cased path stored in the RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/nas/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, NasAssetDetailActivity.class, "/nas/assetsdetail", "nas", null, -1, Integer.MIN_VALUE));
    // Wallet creation is keyed "/nas/createWallet", while NasCreateWalletSuccessActivity is keyed
    // "/nas/nasCreateWalletSuccessfulPath", so these two related screens follow different key
    // patterns.
    atlas.put("/nas/createWallet", RouteMeta.build(RouteType.ACTIVITY, NasCreateWalletActivity.class, "/nas/createwallet", "nas", null, -1, Integer.MIN_VALUE));
    atlas.put("/nas/importWallet", RouteMeta.build(RouteType.ACTIVITY, NasImportWalletActivity.class, "/nas/importwallet", "nas", null, -1, Integer.MIN_VALUE));
    atlas.put("/nas/manageWallet", RouteMeta.build(RouteType.ACTIVITY, NasManageWalletActivity.class, "/nas/managewallet", "nas", null, -1, Integer.MIN_VALUE));
    atlas.put("/nas/nasConfirmTransPath", RouteMeta.build(RouteType.ACTIVITY, NasConfirmTransferActivity.class, "/nas/nasconfirmtranspath", "nas", null, -1, Integer.MIN_VALUE));
    atlas.put("/nas/nasCreateWalletSuccessfulPath", RouteMeta.build(RouteType.ACTIVITY, NasCreateWalletSuccessActivity.class, "/nas/nascreatewalletsuccessfulpath", "nas", null, -1, Integer.MIN_VALUE));
    // The keystore and private-key import routes use "Path"-suffixed keys, whereas the general
    // import route "/nas/importWallet" does not.
    atlas.put("/nas/nasImportWalletByKeystorePath", RouteMeta.build(RouteType.ACTIVITY, NasImportWalletByKeystoreActivity.class, "/nas/nasimportwalletbykeystorepath", "nas", null, -1, Integer.MIN_VALUE));
    atlas.put("/nas/nasImportWalletByPrivateKeyPath", RouteMeta.build(RouteType.ACTIVITY, NasImportWalletByPrivateActivity.class, "/nas/nasimportwalletbyprivatekeypath", "nas", null, -1, Integer.MIN_VALUE));
    atlas.put("/nas/nasModifyWalletPasswordPath", RouteMeta.build(RouteType.ACTIVITY, NasModifyWalletPasswordActivity.class, "/nas/nasmodifywalletpasswordpath", "nas", null, -1, Integer.MIN_VALUE));
    // The transaction-detail key "/nas/nasTransDetailPath" targets NasTransationDetailActivity,
    // the class name as declared in its package.
    atlas.put("/nas/nasTransDetailPath", RouteMeta.build(RouteType.ACTIVITY, NasTransationDetailActivity.class, "/nas/nastransdetailpath", "nas", null, -1, Integer.MIN_VALUE));
    atlas.put("/nas/nasTransferListPath", RouteMeta.build(RouteType.ACTIVITY, NasTransferListActivity.class, "/nas/nastransferlistpath", "nas", null, -1, Integer.MIN_VALUE));
    atlas.put("/nas/transfer", RouteMeta.build(RouteType.ACTIVITY, NasTransferActivity.class, "/nas/transfer", "nas", null, -1, Integer.MIN_VALUE));
  }
}
