/*
 * Fills the route table handed to loadInto with four Terra screens: transfer, transfer
 * confirmation, transaction detail and import by private key, all taken from the cosmos module.
 * Every entry pairs a camel-case path key with a RouteMeta that holds the activity class, the same
 * path in lower case and the group "terra".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransationDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.TerraImportByPrivatekeyActivity;

import java.util.Map;

public class ARouter$$Group$$terra implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/terra/confirmTransfer", RouteMeta.build(RouteType.ACTIVITY, TerraConfirmTransferActivity.class, "/terra/confirmtransfer", "terra", null, -1, Integer.MIN_VALUE));
    // Map keys are case-sensitive, and this key ends in "Privatekey" with a lower-case k, so a
    // lookup for "/terra/importByPrivateKey" finds nothing.
    atlas.put("/terra/importByPrivatekey", RouteMeta.build(RouteType.ACTIVITY, TerraImportByPrivatekeyActivity.class, "/terra/importbyprivatekey", "terra", null, -1, Integer.MIN_VALUE));
    atlas.put("/terra/transactionDetail", RouteMeta.build(RouteType.ACTIVITY, TerraTransationDetailActivity.class, "/terra/transactiondetail", "terra", null, -1, Integer.MIN_VALUE));
    atlas.put("/terra/transfer", RouteMeta.build(RouteType.ACTIVITY, TerraTransferActivity.class, "/terra/transfer", "terra", null, -1, Integer.MIN_VALUE));
  }
}
