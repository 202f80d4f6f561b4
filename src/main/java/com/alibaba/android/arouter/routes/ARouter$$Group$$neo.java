/*
 * Registers the twelve activity routes of the "neo" group into a caller-supplied map, one
 * RouteMeta per mixed-case key. Each value holds the target activity class, a lowercase copy of
 * the key as its path, group "neo", a null parameter-type map, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melnetix.module.neo.ui.activity.createneowallet.CreateNeoWalletActivity;
import com.melnetix.module.neo.ui.activity.createneowallet.CreateNeoWalletSuccessActivity;
import com.melnetix.module.neo.ui.activity.importneowallet.ImportNeoWalletByEncryptedTextActivity;
import com.melnetix.module.neo.ui.activity.importneowallet.base.ImportNeoWalletByPrivateKeyvity;
import com.melnetix.module.neo.ui.activity.manageneowallet.ManageNeoWalletActivity;
import com.melnetix.module.neo.ui.activity.manageneowallet.ModifyNeoWalletPasswordActivity;
import com.melnetix.module.neo.ui.activity.neoassets.NeoAssetDetailActivity;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoConfirmTransferActivity;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoNoteActivity;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransactionDetailActivity;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransferActivity;
import com.melnetix.module.neo.ui.activity.neotransfer.NeoTransferListActivity;

import java.util.Map;

public class ARouter$$Group$$neo implements IRouteGroup {
  /**
   * A null map throws NullPointerException at the first put. An existing entry under any of these
   * keys is overwritten.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> map) {
    map.put("/neo/assetsDetail", RouteMeta.build(RouteType.ACTIVITY, NeoAssetDetailActivity.class, "/neo/assetsdetail", "neo", null, -1, Integer.MIN_VALUE));
    map.put("/neo/confirmTransfer", RouteMeta.build(RouteType.ACTIVITY, NeoConfirmTransferActivity.class, "/neo/confirmtransfer", "neo", null, -1, Integer.MIN_VALUE));
    // The key ends in "Successful" while the class is CreateNeoWalletSuccessActivity, so the key
    // must be written out in full rather than derived from the class.
    map.put("/neo/createNeoWalletSuccessful", RouteMeta.build(RouteType.ACTIVITY, CreateNeoWalletSuccessActivity.class, "/neo/createneowalletsuccessful", "neo", null, -1, Integer.MIN_VALUE));
    map.put("/neo/createWallet", RouteMeta.build(RouteType.ACTIVITY, CreateNeoWalletActivity.class, "/neo/createwallet", "neo", null, -1, Integer.MIN_VALUE));
    map.put("/neo/importNeoWalletByEncryptedText", RouteMeta.build(RouteType.ACTIVITY, ImportNeoWalletByEncryptedTextActivity.class, "/neo/importneowalletbyencryptedtext", "neo", null, -1, Integer.MIN_VALUE));
    // "/neo/importWallet" leads to ImportNeoWalletByPrivateKeyvity from the base subpackage. It
    // does not lead to ImportNeoWalletByEncryptedTextActivity, which has its own key above.
    map.put("/neo/importWallet", RouteMeta.build(RouteType.ACTIVITY, ImportNeoWalletByPrivateKeyvity.class, "/neo/importwallet", "neo", null, -1, Integer.MIN_VALUE));
    map.put("/neo/manageWallet", RouteMeta.build(RouteType.ACTIVITY, ManageNeoWalletActivity.class, "/neo/managewallet", "neo", null, -1, Integer.MIN_VALUE));
    // The key "/neo/modifyNeoWallet" lacks the "Password" that appears in the target class name.
    map.put("/neo/modifyNeoWallet", RouteMeta.build(RouteType.ACTIVITY, ModifyNeoWalletPasswordActivity.class, "/neo/modifyneowallet", "neo", null, -1, Integer.MIN_VALUE));
    map.put("/neo/neoNote", RouteMeta.build(RouteType.ACTIVITY, NeoNoteActivity.class, "/neo/neonote", "neo", null, -1, Integer.MIN_VALUE));
    // The "Path" suffix is part of the key itself, so a lookup must include it:
    // "/neo/neoTransactionRecordDetailPath", stored as "/neo/neotransactionrecorddetailpath".
    map.put("/neo/neoTransactionRecordDetailPath", RouteMeta.build(RouteType.ACTIVITY, NeoTransactionDetailActivity.class, "/neo/neotransactionrecorddetailpath", "neo", null, -1, Integer.MIN_VALUE));
    // The transfer-list key is "/neo/neoTransferList", with a "neo" prefix, unlike the plain
    // "/neo/transfer" key below it.
    map.put("/neo/neoTransferList", RouteMeta.build(RouteType.ACTIVITY, NeoTransferListActivity.class, "/neo/neotransferlist", "neo", null, -1, Integer.MIN_VALUE));
    map.put("/neo/transfer", RouteMeta.build(RouteType.ACTIVITY, NeoTransferActivity.class, "/neo/transfer", "neo", null, -1, Integer.MIN_VALUE));
  }
}
