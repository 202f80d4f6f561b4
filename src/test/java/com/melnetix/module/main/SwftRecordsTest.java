package com.melnetix.module.main;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.swft.SwftOrderBean;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The exchange records list shows the orders placed with the exchange service, and a record opens its detail with the order's amounts and state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SwftRecordsTest {

    @After
    public void tearDown() throws Exception {
        StandInServer.stop();
    }

    @Test
    public void recordsListShowsPlacedOrdersAndOpensTheirDetail() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        String wallet = "0x2c7536e3605d9c16a7a3d7b1898e529396a65c23";
        AppHost.gateway().createSwftOrder("ETH", "USDT", "0.5", "998", 0.0005, wallet, wallet).toBlocking().first();
        AppHost.gateway().createSwftOrder("USDT", "DAI", "20", "19.96", 0.02, wallet, wallet).toBlocking().first();

        Activity records = AppHost.open(ARouter.getInstance().build("/main/swftRecordList").withParcelableArrayList("swftdata", new ArrayList<>()));
        RecyclerView list = records.findViewById(R.id.swft_record_rlv);
        AppHost.waitFor(() -> AppHost.visibleText(records).contains("998.00000000"));
        String shown = AppHost.visibleText(records);
        assertTrue(shown, shown.contains("Exchange USDT DAI") && shown.contains("Exchange ETH USDT"));
        assertTrue(shown, shown.indexOf("Exchange USDT DAI") < shown.indexOf("Exchange ETH USDT"));

        AppHost.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Activity detail = AppHost.followNext(records);
        AppHost.waitFor(() -> AppHost.visibleText(detail).contains("swft1"));
        String order = AppHost.visibleText(detail);
        assertTrue(order, order.contains(records.getString(R.string.swft_wait_deposit_send)));
        assertTrue(order, order.contains("0.5") && order.contains("998.00000000"));
        assertEquals("SwftDetailActivity", detail.getClass().getSimpleName());
    }

    @Test
    public void detailOpensWithoutTheTokenList() throws Exception {
        SwftOrderBean order = new SwftOrderBean();
        order.setOrderId("swft-no-tokens");
        order.setDetailState("wait_deposit_send");
        order.setDepositCoinAmt("0.5");
        order.setDepositCoinCode("ETH");
        order.setReceiveCoinAmt("998");
        order.setReceiveCoinCode("USDT");
        Activity detail = AppHost.open(ARouter.getInstance().build("/main/swftDetail")
                .withParcelable("SWFTDETAIL", order)
                .withParcelable("transferExtra", new TransactionExtra()));
        assertTrue(AppHost.visibleText(detail).contains("swft-no-tokens"));
    }
}
