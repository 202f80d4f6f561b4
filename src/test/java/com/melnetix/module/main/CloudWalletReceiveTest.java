package com.melnetix.module.main;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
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
import java.util.List;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The cloud wallet's receive address takes deposits: a deposit to the shown address is listed on
 * the asset's bill, and its bill detail shows it as a receipt of that amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CloudWalletReceiveTest {

    @Test
    public void depositToTheShownAddressIsBilled() throws Exception {
        AppHost.resetClickDebounce();
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        server.backend().accounts().addToken("1", "ETH", 18, "2000", 1);
        WalletApi gateway = AppHost.gateway();
        gateway.generateEmailCode("ada@example.org", null, null, null, null, null).toBlocking().first();
        gateway.register("ada@example.org", server.backend().accounts().lastCode("ada@example.org"), "", "", "device").toBlocking().first();
        String list = new JSONObject(gateway.getCloudTokenList("").toBlocking().first()).getJSONObject("data").getJSONArray("list").toString();
        CloudTokenBean eth = new Gson().<List<CloudTokenBean>>fromJson(list, new TypeToken<List<CloudTokenBean>>() { }.getType()).get(0);

        Activity receive = AppHost.open(ARouter.getInstance().build("/main/cloudAddress").withParcelable("TOKENMARKETBEAN", eth));
        AppHost.waitFor(() -> text(receive, R.id.cloud_address_address_tv).startsWith("0x"));
        String address = text(receive, R.id.cloud_address_address_tv);
        server.backend().accounts().deposit(address, "1", new BigInteger("1500000000000000000"), "0x" + "ab".repeat(20));

        Activity asset = AppHost.open(ARouter.getInstance().build("/main/cloudAssetDetail").withParcelable("TOKENMARKETBEAN", eth));
        RecyclerView bills = asset.findViewById(R.id.cloud_wallet_recyclerview);
        AppHost.waitFor(() -> bills.getChildCount() > 0 && bills.getChildAt(0).findViewById(R.id.bill_buy_adapter_amount_tv) != null);
        String row = ((TextView) bills.getChildAt(0).findViewById(R.id.bill_buy_adapter_amount_tv)).getText().toString();
        assertTrue(row, row.contains("1.5"));
        AppHost.tapRow(bills, 0);
        Activity bill = EthScreens.follow("BillDetailActivity");
        AppHost.waitFor(() -> text(bill, R.id.bill_number_tv).contains("ETH"));
        assertTrue(text(bill, R.id.bill_number_tv), text(bill, R.id.bill_number_tv).matches("1\\.50* ETH"));
        assertEquals(bill.getString(R.string.receipt), text(bill, R.id.bill_title_tv));
    }

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
