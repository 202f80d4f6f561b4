package com.melnetix.module.dranovo;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import v.k.c.g.f.n.dranovo.DranoVoClient;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A refused transaction-record request leaves the DranoVo asset screen open with an empty list, raising nothing on the main thread (which would end the app). */
@RunWith(RobolectricTestRunner.class)
public class DranoVoRecordsErrorTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void refusedRecordsLeaveTheScreenOpen() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            DranoVoClient.setBaseUrl(server.apiBaseUrl());
            ChainScreens.importPrivateKey("/dranovo/importByPrivateKey", KEY, "Strong-Pass-2026");
            DranoVoClient.setBaseUrl(server.apiBaseUrl() + "no-such-service/");
            TokenMarketBean tokt = new TokenMarketBean();
            tokt.setAlias("tokt");
            tokt.setBalance("0");
            tokt.setTotalMoney("0");

            ShadowLog.clear();
            List<Throwable> uncaught = new ArrayList<>();
            Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
            Activity asset = ChainScreens.open(ARouter.getInstance().build("/dranovo/assetsDetail").withParcelable("TOKENMARKETBEAN", tokt));
            ChainScreens.waitFor(() -> !uncaught.isEmpty() || !ShadowLog.getLogsForTag("BaseSubscriber").isEmpty());

            assertTrue(String.valueOf(uncaught), uncaught.isEmpty());
            assertFalse(ShadowLog.getLogsForTag("BaseSubscriber").isEmpty());
            assertFalse(asset.isFinishing());
            assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) asset.findViewById(R.id.assetdetail_rlv)).getAdapter()).getData().isEmpty());
        } finally {
            StandInServer.stop();
        }
    }
}
