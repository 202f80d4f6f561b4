package com.melnetix.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import static org.junit.Assert.assertTrue;

/**
 * Each screen that opens without its caller's extras and that no other test opens, reached through
 * its route, inflates its layout with every view its class binds, and each bound view that is shown
 * (a list only when it has rows, a container only when it holds views) has a size on a window of the start's size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScreensInflateTest {

    private static final String[] ROUTES = {
            "/account/accountEmail", "/account/accountPhone", "/account/addEmail", "/account/addMobile", "/account/chooseArea",
            "/account/chooseContact", "/account/contactDetail", "/account/getOldEmailActivity",
            "/account/getOldVerifyPath", "/account/kycPhoto", "/account/logHisPath", "/account/mobileVerify",
            "/account/point", "/account/searchContact", "/account/setCustomPoint", "/account/setLanguage",
            "/account/updateEmail", "/account/updateMobile", "/arbitrum/assetsDetail", "/arbitrum/confirmTrans", "/arbitrum/transList",
            "/bnb/confirmTrans", "/bnb/transactionDetail", "/bos/confirmTrans", "/bos/cpuNet", "/bos/createKeys",
            "/bos/createWallet", "/bos/eosAddAccount", "/bos/eosAddKey", "/bos/eosAddWait", "/bos/importAccount",
            "/bos/importByPrivateKey", "/bos/importWallet", "/bos/managePermission", "/bos/manageWallet",
            "/bos/modifyWalletPassword", "/bos/transList", "/bos/transfer", "/bos/updatePermission",
            "/bsc/collectionTransfer", "/bsc/collectionsDetail", "/bsc/confirmTrans", "/bsc/transDetail",
            "/bsc/transList", "/btc/addressPath", "/btc/importWallet", "/btc/manageWallet", "/btc/transferListPath",
            "/cosmos/confirmTrans", "/cosmos/importByMn", "/cosmos/importByPrivateKey", "/cosmos/importWallet",
            "/cosmos/importWalletByOtherChainPath", "/cosmos/importWalletByOtherWalletPath", "/cosmos/manageWallet",
            "/cosmos/transList", "/cosmos/transactionDetail", "/cosmos/transfer", "/daldalin/confirmTrans",
            "/daldalin/transDetail", "/daldalin/transList", "/dalritor/importWallet", "/dalritor/transList",
            "/dalritor/transfer", "/dranovo/importWallet", "/enu/confirmTrans", "/enu/cpuNet", "/enu/createKeys",
            "/enu/createWallet", "/enu/eosAddAccount", "/enu/eosAddKey", "/enu/eosAddWait", "/enu/importAccount",
            "/enu/importWallet", "/enu/managePermission", "/enu/manageWallet", "/enu/modifyWalletPassword",
            "/enu/transList", "/enu/transfer", "/enu/updatePermission", "/eos/BackUpMnemonic", "/eos/confirmTrans",
            "/eos/createAccountWay", "/eos/createExChange", "/eos/createFriendPay", "/eos/createName",
            "/eos/eosAddAccount", "/eos/eosAddKey", "/eos/eosAddWait", "/eos/importAccount", "/eos/importByMn",
            "/eos/importWallet", "/eos/manageWallet", "/eos/modifyWalletPassword", "/eos/ramRecord", "/eos/transList",
            "/eos/updatePermission", "/esn/confirmTrans", "/esn/transList", "/eth/assetsDetail",
            "/eth/collectionTransfer", "/eth/collectionsDetail", "/eth/faceLievenss", "/eth/importByKeystore",
            "/eth/importByOtherWallet", "/eth/importWallet", "/eth/joinGuarantee", "/eth/modifyWalletPassword",
            "/eth/transDetail", "/eth/transList", "/evm/confirmTrans", "/evm/transList", "/fantom/confirmTrans",
            "/fantom/transDetail", "/flow/confirmTransfer", "/flow/createName", "/flow/createWallet",
            "/flow/flowAddKey", "/flow/flowImportByKeystore", "/flow/importWallet", "/flow/manageWallet",
            "/flow/transferList", "/ft/VerificationAccount", "/ft/assetsDetail", "/ft/importByMn", "/ft/importWallet",
            "/ft/manageWallet", "/ft/modifyWalletPassword", "/ft/transList", "/harmony/assetsDetail",
            "/harmony/confirmTrans", "/harmony/transList", "/heco/collectionTransfer", "/heco/collectionsDetail",
            "/heco/confirmTrans", "/heco/transDetail", "/heco/transList", "/identity/identityWallet",
            "/iris/confirmTrans", "/main/addIdentity", "/main/advance", "/main/backupWIFPath",
            "/main/cosmosModifyWalletPassword", "/main/crossSwapTransactionDetail", "/main/dappAbout", "/main/joinWx",
            "/main/repetPinAgain", "/main/searchIdentity", "/main/solanaMineRecordAddress",
            "/main/solanaRecentRecordAddress", "/main/splash", "/main/swftCloudDetail", "/main/trxExchangeRecord",
            "/meldavel/confirmTrans", "/meldavel/transDetail", "/meldavel/transList", "/nas/importWallet",
            "/nas/manageWallet", "/nas/nasModifyWalletPasswordPath", "/nas/nasTransferListPath",
            "/near/confirmTransfer", "/near/createName", "/near/importWallet", "/near/manageWallet", "/near/nearAddKey",
            "/near/nearImportByMn", "/near/transfer", "/near/transferList", "/neo/importWallet", "/neo/manageWallet",
            "/neo/modifyNeoWallet", "/neo/neoNote", "/neo/neoTransactionRecordDetailPath", "/neo/neoTransferList",
            "/nervos/confirmTrans", "/nervos/createWallet", "/nervos/importWallet", "/nervos/manageWallet",
            "/nervos/modifyWalletPassword", "/nervos/transList", "/newsletter/newsletterPhoto", "/ont/importWallet",
            "/ont/manageWallet", "/ont/ontModifyPasswordPath", "/ont/ontTransferListPath", "/pelvofen/assetsDetail",
            "/pelvofen/confirmTransfer", "/pelvofen/createWallet", "/pelvofen/importByPrivateKey",
            "/pelvofen/importWallet", "/pelvofen/manageWallet", "/pelvofen/pelvofenImportByKeystore",
            "/pelvofen/pelvofenImportByMn", "/pelvofen/transactionDetail", "/pelvofen/transferList",
            "/polygon/confirmTrans", "/polygon/transDetail", "/polygon/transList", "/position/bindExchange",
            "/rsk/confirmTrans", "/secretnetwork/confirmTrans", "/secretnetwork/transDetail", "/secretnetwork/transfer",
            "/solana/confirmTransfer", "/solana/importWallet", "/solana/manageWallet", "/solana/transactionDetail",
            "/solana/transfer", "/solana/transferList", "/soltarix/confirmTrans", "/soltarix/createKeys",
            "/soltarix/createWallet", "/soltarix/importAccount", "/soltarix/importByPrivateKey",
            "/soltarix/importWallet", "/soltarix/managePermission", "/soltarix/manageWallet",
            "/soltarix/modifyWalletPassword", "/soltarix/soltaRixAddAccount", "/soltarix/soltaRixAddKey",
            "/soltarix/soltaRixAddWait", "/soltarix/transDetail", "/soltarix/transList", "/soltarix/transfer",
            "/soltarix/updatePermission", "/telos/confirmTrans", "/telos/cpuNet", "/telos/createKeys",
            "/telos/createWallet", "/telos/eosAddAccount", "/telos/eosAddKey", "/telos/eosAddWait",
            "/telos/importAccount", "/telos/importWallet", "/telos/managePermission", "/telos/manageWallet",
            "/telos/modifyWalletPassword", "/telos/ram", "/telos/transList", "/telos/transfer",
            "/telos/updatePermission", "/tortaria/confirmTrans", "/tortaria/transactionDetail", "/tortaria/transfer",
            "/trx/importWallet", "/trx/manageWallet", "/trx/modifyTrxWalletPwdPath", "/trx/transfer",
            "/trx/trxTransferListPath", "/vapor/assetsDetail", "/vapor/confirmTransfer", "/vapor/createWallet",
            "/vapor/importWallet", "/vapor/manageWallet", "/vapor/transferList", "/vapor/vaporImportByMn",
            "/vechain/assetsDetail", "/vechain/confirmTrans", "/vechain/transList", "/yas/confirmTrans", "/yas/cpuNet",
            "/yas/createKeys", "/yas/createWallet", "/yas/eosAddAccount", "/yas/eosAddKey", "/yas/eosAddWait",
            "/yas/importAccount", "/yas/importByPrivateKey", "/yas/importWallet", "/yas/managePermission",
            "/yas/manageWallet", "/yas/modifyWalletPassword", "/yas/ram", "/yas/transList", "/yas/transfer",
            "/yas/updatePermission", "/zil/importWallet", "/zil/transactionDetail", "/zil/transferList",
    };

    @Test
    public void eachModulesScreenHasItsBoundViews() throws Exception {
        List<String> missing = new ArrayList<>();
        for (String route : ROUTES) {
            // The Ethereum-style import screen reads the chain it imports for; the others ignore it.
            Activity screen = AppHost.open(ARouter.getInstance().build(route).withString("blockchain", "ETH"));
            AppHost.idle();
            for (Class<?> type = screen.getClass(); type != Activity.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    field.setAccessible(true);
                    if (field.isAnnotationPresent(BindView.class) && field.get(screen) == null) {
                        missing.add(route + " " + type.getSimpleName() + "." + field.getName());
                    } else if (field.isAnnotationPresent(BindView.class) && field.get(screen) instanceof View) {
                        View view = (View) field.get(screen);
                        if (view.isShown() && (view.getWidth() == 0 || view.getHeight() == 0) && !emptyList(view)) {
                            missing.add(route + " " + type.getSimpleName() + "." + field.getName() + " has no size");
                        }
                    }
                }
            }
        }
        assertTrue(missing.toString(), missing.isEmpty());
    }

    /** A list that has no rows to show, or a container that the code has not filled yet (and that takes no tap), may take no room. */
    private static boolean emptyList(View view) {
        return view instanceof RecyclerView ? ((RecyclerView) view).getAdapter() == null || ((RecyclerView) view).getAdapter().getItemCount() == 0
                : view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0 && !view.hasOnClickListeners();
    }
}
