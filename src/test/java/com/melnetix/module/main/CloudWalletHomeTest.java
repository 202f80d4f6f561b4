package com.melnetix.module.main;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;

import app.remote.api.RemoteDataSource;
import app.remote.api.WalletApi;
import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * With the cloud wallet active, the main screen lists the account's cloud token with its balance and
 * the total value; its bill lists the deposit, and the token opens its asset detail.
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
        gateway.setActiveWallet(new ActiveWallet(10000, "ada@example.org"));
        AppDataManager.getInstance().loadData((RemoteDataSource) gateway);

        Activity main = AppHost.open(ARouter.getInstance().build("/main/Main").withBoolean("FIRSTENTER", true));
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("3,000.00"));
        String shown = AppHost.visibleText(main);
        assertTrue(shown, shown.contains("ETH\n1.5000\n") && shown.contains("3,000.00"));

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

    @After
    public void forgetAppState() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }
}
