package com.melnetix.module.position;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.position.BindExchangeBean;
import com.melnetix.module.common.data.db.model.position.ExchangeBean;
import com.melnetix.module.common.utils.helper.AesUtil;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.remote.api.RemoteDataSource;

import static org.junit.Assert.assertEquals;

/**
 * Binding an exchange on the bind screen signs an account request with the entered secret; the
 * exchange accepts it and the app keeps the exchange as bound with the keys encrypted; a wrong
 * secret is refused and leaves it unbound.
 */
@RunWith(RobolectricTestRunner.class)
public class BindExchangeTest {

    @Test
    public void exchangeIsBoundOnlyWithTheRightSecret() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        server.binance().open("ak-2026", "sk-2026-secret");
        server.binance().credit("ak-2026", "BTC", "0.25000000");
        RemoteDataSource data = (RemoteDataSource) ChainScreens.gateway();
        data.updateExchanges(Collections.singletonList(new ExchangeBean("Binance", 0)));

        bind("ak-2026", "wrong-secret");
        assertEquals(0, data.findExchangeByName("Binance").getStatus());

        bind("ak-2026", "sk-2026-secret");
        ChainScreens.waitFor(() -> data.findExchangeByName("Binance").getStatus() == 1);
        ExchangeBean bound = data.findExchangeByName("Binance");
        assertEquals(1, bound.getStatus());
        assertEquals("sk-2026-secret", AesUtil.decryptCbc(bound.getPk(), bound.getKey()));
        StandInServer.stop();
    }

    private static void bind(String apiKey, String secret) throws Exception {
        Activity screen = ChainScreens.open(ARouter.getInstance().build("/position/bindAtOnce")
                .withParcelable("BINDEXCHANGEBEAN", new BindExchangeBean("Binance", 0)));
        ((EditText) screen.findViewById(R.id.bindatonce_api_key_et)).setText(apiKey);
        ((EditText) screen.findViewById(R.id.bindatonce_secret_key_et)).setText(secret);
        AppHost.tap(screen.findViewById(R.id.bindatonce_btn));
        ChainScreens.waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null || screen.isFinishing());
    }
}
