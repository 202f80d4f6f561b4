/*
 * Registers the "fantom" group with ARouter: loadInto adds six ACTIVITY routes. Each route maps a
 * mixed-case key such as "/fantom/transList" to its target class, with the lowercased path
 * "/fantom/translist" and the group "fantom".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.fantom.ui.activity.assets.FantomAssetDetailActivity;
import com.melnetix.module.fantom.ui.activity.assets.FantomTransactionDetailActivity;
import com.melnetix.module.fantom.ui.activity.transfer.FantomConfirmTransferActivity;
import com.melnetix.module.fantom.ui.activity.transfer.FantomTransferActivity;
import com.melnetix.module.fantom.ui.activity.transfer.FantomTransferListActivity;
import com.melnetix.module.fantom.ui.activity.wallet.managewallet.FantomModifyWalletPasswordActivity;

import java.util.Map;

public class ARouter$$Group$$fantom implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/fantom/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, FantomAssetDetailActivity.class, "/fantom/assetsdetail", "fantom", null, -1, Integer.MIN_VALUE));
    atlas.put("/fantom/confirmTrans", RouteMeta.build(RouteType.ACTIVITY, FantomConfirmTransferActivity.class, "/fantom/confirmtrans", "fantom", null, -1, Integer.MIN_VALUE));
    // modifyWalletPassword is the only wallet route in this group. Unlike the eth and dalritor
    // groups, it has no createWallet, import or manageWallet keys.
    atlas.put("/fantom/modifyWalletPassword", RouteMeta.build(RouteType.ACTIVITY, FantomModifyWalletPasswordActivity.class, "/fantom/modifywalletpassword", "fantom", null, -1, Integer.MIN_VALUE));
    // The target is FantomTransactionDetailActivity, spelled "Transaction" and taken from the
    // assets package, while the key stays transDetail as in the other groups.
    atlas.put("/fantom/transDetail", RouteMeta.build(RouteType.ACTIVITY, FantomTransactionDetailActivity.class, "/fantom/transdetail", "fantom", null, -1, Integer.MIN_VALUE));
    atlas.put("/fantom/transList", RouteMeta.build(RouteType.ACTIVITY, FantomTransferListActivity.class, "/fantom/translist", "fantom", null, -1, Integer.MIN_VALUE));
    atlas.put("/fantom/transfer", RouteMeta.build(RouteType.ACTIVITY, FantomTransferActivity.class, "/fantom/transfer", "fantom", null, -1, Integer.MIN_VALUE));
  }
}
