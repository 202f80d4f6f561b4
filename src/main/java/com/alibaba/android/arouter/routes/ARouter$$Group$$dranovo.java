package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.dranovo.activity.assets.DranoVoAssetDetailActivity;
import com.melnetix.module.dranovo.activity.assets.DranoVoTransationDetailActivity;
import com.melnetix.module.dranovo.activity.transfer.DranoVoConfirmTransferActivity;
import com.melnetix.module.dranovo.activity.transfer.DranoVoTransferActivity;
import com.melnetix.module.dranovo.activity.transfer.DranoVoTransferListActivity;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateDranoVoWalletActivity;
import com.melnetix.module.dranovo.activity.wallet.importwallet.ImportDranoVoByPrivateKeyActivity;
import com.melnetix.module.dranovo.activity.wallet.importwallet.ImportDranoVoWalletActivity;
import com.melnetix.module.dranovo.activity.wallet.importwallet.ImportDranoVoWalletByMnActivity;
import com.melnetix.module.dranovo.activity.wallet.managewallet.DranoVoManageWalletActivity;

import java.util.Map;

/**
 * Ten activity routes under "dranovo". This is a distinct group from "daldalin", so keys of one
 * never resolve through the other.
 */
public class ARouter$$Group$$dranovo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> map) {
    map.put("/dranovo/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, DranoVoAssetDetailActivity.class, "/dranovo/assetsdetail", "dranovo", null, -1, Integer.MIN_VALUE));
    map.put("/dranovo/confirmTransfer", RouteMeta.build(RouteType.ACTIVITY, DranoVoConfirmTransferActivity.class, "/dranovo/confirmtransfer", "dranovo", null, -1, Integer.MIN_VALUE));
    map.put("/dranovo/createWallet", RouteMeta.build(RouteType.ACTIVITY, CreateDranoVoWalletActivity.class, "/dranovo/createwallet", "dranovo", null, -1, Integer.MIN_VALUE));
    map.put("/dranovo/importByPrivateKey", RouteMeta.build(RouteType.ACTIVITY, ImportDranoVoByPrivateKeyActivity.class, "/dranovo/importbyprivatekey", "dranovo", null, -1, Integer.MIN_VALUE));
    map.put("/dranovo/importWallet", RouteMeta.build(RouteType.ACTIVITY, ImportDranoVoWalletActivity.class, "/dranovo/importwallet", "dranovo", null, -1, Integer.MIN_VALUE));
    map.put("/dranovo/manageWallet", RouteMeta.build(RouteType.ACTIVITY, DranoVoManageWalletActivity.class, "/dranovo/managewallet", "dranovo", null, -1, Integer.MIN_VALUE));
    // The target class is spelled DranoVoTransationDetailActivity while the key reads
    // "transactionDetail". Keep the class name as it stands, since the import and this reference
    // must match exactly.
    map.put("/dranovo/transactionDetail", RouteMeta.build(RouteType.ACTIVITY, DranoVoTransationDetailActivity.class, "/dranovo/transactiondetail", "dranovo", null, -1, Integer.MIN_VALUE));
    map.put("/dranovo/transfer", RouteMeta.build(RouteType.ACTIVITY, DranoVoTransferActivity.class, "/dranovo/transfer", "dranovo", null, -1, Integer.MIN_VALUE));
    map.put("/dranovo/transferList", RouteMeta.build(RouteType.ACTIVITY, DranoVoTransferListActivity.class, "/dranovo/transferlist", "dranovo", null, -1, Integer.MIN_VALUE));
    // "/dranovo/vaporImportByMn" opens ImportDranoVoWalletByMnActivity. The key's "vapor" wording
    // does not appear in the class, so callers must use this key, not a name derived from the
    // class.
    map.put("/dranovo/vaporImportByMn", RouteMeta.build(RouteType.ACTIVITY, ImportDranoVoWalletByMnActivity.class, "/dranovo/vaporimportbymn", "dranovo", null, -1, Integer.MIN_VALUE));
  }
}
