package com.melnetix.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.util.ArrayList;

import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The no-wallet screen's cloud wallet entry opens the main screen on the cloud wallet at once: it lists the
 * signed-in account's cloud token with its balance and the total value and asks for a PIN; its bill lists
 * the deposit, and the token opens its asset detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CloudWalletHomeTest {

    @Test
    public void cloudWalletListsTheAccountsTokens() throws Exception {
        AppHost.resetClickDebounce();
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        server.backend().accounts().addToken("1", "ETH", 18, "2000", 1);
        WalletApi gateway = AppHost.gateway();
        gateway.generateEmailCode("ada@example.org", null, null, null, null, null).toBlocking().first();
        gateway.setUser(gateway.register("ada@example.org", server.backend().accounts().lastCode("ada@example.org"), "", "", "device").toBlocking().first());
        String address = new JSONObject(gateway.getCloudReceiveAddress("1").toBlocking().first()).getJSONObject("data").getString("address");
        server.backend().accounts().deposit(address, "1", new BigInteger("1500000000000000000"), "0x" + "cd".repeat(20));

        Activity noWallet = WalletScreens.startApp();
        AppHost.tap(noWallet.findViewById(R.id.cloud_wallet_ll));
        Activity main = AppHost.followNext(noWallet);
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("3,000.00") && shownDialog("Cloud set PIN code") != null);
        String shown = AppHost.visibleText(main);
        assertTrue(shown, shown.contains("ETH\n1.5000\n") && shown.contains("3,000.00"));
        AlertDialog pinPrompt = shownDialog("Cloud set PIN code");
        assertTrue("no PIN prompt", pinPrompt != null);
        AppHost.tap(pinPrompt.getButton(AlertDialog.BUTTON_NEGATIVE));

        RecyclerView tokens = main.findViewById(R.id.cloud_wallet_recyclerview);
        AppHost.tap(tokens.getChildAt(tokens.getChildCount() - 1));
        Activity asset = EthScreens.follow("CloudAssetDetailActivity");
        assertEquals("ETH", ((CloudTokenBean) asset.getIntent().getParcelableExtra("TOKENMARKETBEAN")).getToken());

        AppHost.tap(main.findViewById(R.id.wallet_menu_transaction_ll));
        Activity bill = EthScreens.follow("CloudBillActivity");
        RecyclerView bills = bill.findViewById(R.id.cloud_bill_all_recyclerview);
        AppHost.waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() > 0 && AppHost.visibleText(bill).contains("1.5"));
        assertTrue(AppHost.visibleText(bill), AppHost.visibleText(bill).contains("1.5"));
    }

    @Test
    public void cloudWalletListsOnlyTheSupportedTokens() throws Exception {
        Activity main = openCloudWalletWith("DOGE");
        String shown = AppHost.visibleText(main);
        assertTrue(shown, shown.contains("ETH\n1.5000\n") && shown.contains("3,000.00") && !shown.contains("DOGE"));
    }

    @Test
    public void hiddenTotalStaysHiddenAfterARefresh() throws Exception {
        Activity main = openCloudWalletWith(null);
        AppHost.tap(main.findViewById(R.id.wallet_total_invisiable_ll));
        StandInServer.get().backend().accounts().addToken("2", "BTC", 8, "30000", 1);
        ((com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout) main.findViewById(R.id.cloud_wallet_srl)).autoRefresh();
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("BTC"));
        assertTrue(AppHost.visibleText(main), AppHost.visibleText(main).contains("BTC"));
        assertEquals("* * * * * *", ((TextView) main.findViewById(R.id.wallet_total_tv)).getText().toString());
    }

    @Test
    public void billOpenedWithoutATokenIsRefreshed() throws Exception {
        AppHost.resetClickDebounce();
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        server.backend().accounts().addToken("1", "ETH", 18, "2000", 1);
        WalletApi gateway = AppHost.gateway();
        gateway.generateEmailCode("ada@example.org", null, null, null, null, null).toBlocking().first();
        gateway.setUser(gateway.register("ada@example.org", server.backend().accounts().lastCode("ada@example.org"), "", "", "device").toBlocking().first());
        String address = new JSONObject(gateway.getCloudReceiveAddress("1").toBlocking().first()).getJSONObject("data").getString("address");
        server.backend().accounts().deposit(address, "1", new BigInteger("1500000000000000000"), "0x" + "cd".repeat(20));

        Activity bill = AppHost.open(ARouter.getInstance().build("/main/cloudWalletBill")
                .withParcelableArrayList("cloudTokenListBean", new ArrayList<CloudTokenBean>()));
        RecyclerView bills = bill.findViewById(R.id.cloud_bill_all_recyclerview);
        AppHost.waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() > 0 && AppHost.visibleText(bill).contains("1.5"));
        SmartRefreshLayout refresh = bill.findViewById(R.id.bill_srl);
        refresh.autoRefresh();
        AppHost.idle();
        AppHost.waitFor(() -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
        assertTrue(AppHost.visibleText(bill), AppHost.visibleText(bill).contains("1.5"));
    }

    /** Signs up, holds 1.5 ETH (and, when named, 1 of another listed token) in the cloud and opens the cloud wallet past its PIN prompt. */
    private static Activity openCloudWalletWith(String otherToken) throws Exception {
        AppHost.resetClickDebounce();
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        server.backend().accounts().addToken("1", "ETH", 18, "2000", 1);
        WalletApi gateway = AppHost.gateway();
        gateway.generateEmailCode("ada@example.org", null, null, null, null, null).toBlocking().first();
        gateway.setUser(gateway.register("ada@example.org", server.backend().accounts().lastCode("ada@example.org"), "", "", "device").toBlocking().first());
        String address = new JSONObject(gateway.getCloudReceiveAddress("1").toBlocking().first()).getJSONObject("data").getString("address");
        server.backend().accounts().deposit(address, "1", new BigInteger("1500000000000000000"), "0x" + "cd".repeat(20));
        if (otherToken != null) {
            server.backend().accounts().addToken("3", otherToken, 8, "1", 1);
            String other = new JSONObject(gateway.getCloudReceiveAddress("3").toBlocking().first()).getJSONObject("data").getString("address");
            server.backend().accounts().deposit(other, "3", new BigInteger("100000000"), "0x" + "cd".repeat(20));
        }

        Activity noWallet = WalletScreens.startApp();
        AppHost.tap(noWallet.findViewById(R.id.cloud_wallet_ll));
        Activity main = AppHost.followNext(noWallet);
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("ETH\n1.5000\n") && shownDialog("Cloud set PIN code") != null);
        AppHost.tap(shownDialog("Cloud set PIN code").getButton(AlertDialog.BUTTON_NEGATIVE));
        return main;
    }

    /** The alert on screen that shows the message, or null. */
    private static AlertDialog shownDialog(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            if (dialog instanceof AlertDialog && text != null && message.contentEquals(text.getText())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @After
    public void forgetAppState() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }
}
