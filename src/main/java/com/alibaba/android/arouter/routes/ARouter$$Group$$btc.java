/*
 * Fills ARouter's route map for the "btc" group with ten activity routes covering addresses, asset
 * detail, wallet creation and import, wallet management, transfers and transaction history.
 * loadInto only writes into the map it is handed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.btc.ui.activity.assetdetail.BtcAssetDetailActivity;
import com.melnetix.module.btc.ui.activity.btcaddress.BtcAddressActivity;
import com.melnetix.module.btc.ui.activity.btctxdetail.BtcTransactionDetailActivity;
import com.melnetix.module.btc.ui.activity.confirmtransfer.BtcConfirmTransferActivity;
import com.melnetix.module.btc.ui.activity.createbtcwallet.CreateBtcWalletActivity;
import com.melnetix.module.btc.ui.activity.importwallet.ImportBtcWalletActivity;
import com.melnetix.module.btc.ui.activity.importwallet.ImportBtcWalletByMnCodeActivity;
import com.melnetix.module.btc.ui.activity.manage.BtcManageActivity;
import com.melnetix.module.btc.ui.activity.transfer.BtcTransferActivity;
import com.melnetix.module.btc.ui.activity.transferlist.BtcTransferListActivity;

import java.util.Map;

/**
 * The group name "btc" is both the key prefix and the group argument of every entry, so the group
 * of each key and of its RouteMeta line up.
 */
public class ARouter$$Group$$btc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps camel case while RouteMeta gets the lower-cased path. "/btc/addressPath"
    // becomes "/btc/addresspath" inside the meta, and only the first string matches as a map key.
    atlas.put("/btc/addressPath", RouteMeta.build(RouteType.ACTIVITY, BtcAddressActivity.class, "/btc/addresspath", "btc", null, -1, Integer.MIN_VALUE));
    atlas.put("/btc/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, BtcAssetDetailActivity.class, "/btc/assetsdetail", "btc", null, -1, Integer.MIN_VALUE));
    atlas.put("/btc/confirmTransferPath", RouteMeta.build(RouteType.ACTIVITY, BtcConfirmTransferActivity.class, "/btc/confirmtransferpath", "btc", null, -1, Integer.MIN_VALUE));
    atlas.put("/btc/createWallet", RouteMeta.build(RouteType.ACTIVITY, CreateBtcWalletActivity.class, "/btc/createwallet", "btc", null, -1, Integer.MIN_VALUE));
    atlas.put("/btc/importWallet", RouteMeta.build(RouteType.ACTIVITY, ImportBtcWalletActivity.class, "/btc/importwallet", "btc", null, -1, Integer.MIN_VALUE));
    // Here the key and the lower-cased "/btc/importwalletbymncodepath" are two separate literals,
    // so renaming one does not change the other.
    atlas.put("/btc/importWalletByMnCodePath", RouteMeta.build(RouteType.ACTIVITY, ImportBtcWalletByMnCodeActivity.class, "/btc/importwalletbymncodepath", "btc", null, -1, Integer.MIN_VALUE));
    atlas.put("/btc/manageWallet", RouteMeta.build(RouteType.ACTIVITY, BtcManageActivity.class, "/btc/managewallet", "btc", null, -1, Integer.MIN_VALUE));
    atlas.put("/btc/transactionDetailPath", RouteMeta.build(RouteType.ACTIVITY, BtcTransactionDetailActivity.class, "/btc/transactiondetailpath", "btc", null, -1, Integer.MIN_VALUE));
    atlas.put("/btc/transfer", RouteMeta.build(RouteType.ACTIVITY, BtcTransferActivity.class, "/btc/transfer", "btc", null, -1, Integer.MIN_VALUE));
    // A null atlas fails with NullPointerException at the first put, so no btc routes are
    // registered.
    atlas.put("/btc/transferListPath", RouteMeta.build(RouteType.ACTIVITY, BtcTransferListActivity.class, "/btc/transferlistpath", "btc", null, -1, Integer.MIN_VALUE));
  }
}
