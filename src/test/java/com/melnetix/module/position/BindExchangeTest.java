package com.melnetix.module.position;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.position.ExchangeBean;
import com.melnetix.module.common.utils.helper.AesUtil;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.ECKeyPair;

import java.math.BigInteger;

import app.remote.api.RemoteDataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the position screen's add button, the bind-exchange list shows each exchange with a bind
 * button; binding Binance signs an account request with the entered secret: a wrong secret is
 * refused, the right one is accepted, the keys are kept encrypted and the list shows Binance bound.
 */
@RunWith(RobolectricTestRunner.class)
public class BindExchangeTest {

    @Test
    public void exchangeIsBoundOnlyWithTheRightSecret() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        AppHost.storeActiveEthWallet(ECKeyPair.create(new BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16)), "Strong-Pass-2026");
        server.binance().open("ak-2026", "sk-2026-secret");
        server.binance().credit("ak-2026", "BTC", "0.25000000");
        RemoteDataSource data = (RemoteDataSource) ChainScreens.gateway();

        Activity position = ChainScreens.open(ARouter.getInstance().build("/position/position"));
        AppHost.tap(position.findViewById(R.id.toolbar_add_iv));
        Activity exchanges = AppHost.followNext(position);
        RecyclerView list = exchanges.findViewById(R.id.bindexchange_rlv);
        AppHost.tap(row(list, "Binance").findViewById(R.id.exchange_bind_status_tv));
        Activity bind = AppHost.followNext(exchanges);
        ((EditText) bind.findViewById(R.id.bindatonce_api_key_et)).setText("ak-2026");
        ((EditText) bind.findViewById(R.id.bindatonce_secret_key_et)).setText("wrong-secret");
        ShadowToast.reset();
        AppHost.tap(bind.findViewById(R.id.bindatonce_btn));
        ChainScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, data.findExchangeByName("Binance").getStatus());

        ((EditText) bind.findViewById(R.id.bindatonce_secret_key_et)).setText("sk-2026-secret");
        AppHost.resetClickDebounce();
        AppHost.tap(bind.findViewById(R.id.bindatonce_btn));
        ChainScreens.waitFor(() -> bind.isFinishing());
        ExchangeBean bound = data.findExchangeByName("Binance");
        assertEquals(1, bound.getStatus());
        assertEquals("sk-2026-secret", AesUtil.decryptCbc(bound.getPk(), bound.getKey()));
        AppHost.idle();
        TextView status = row(list, "Binance").findViewById(R.id.exchange_bind_status_tv);
        assertEquals(exchanges.getString(R.string.position_exchange_unbind), status.getText().toString());
        StandInServer.stop();
    }

    /** The shown row of the exchange list that names the exchange. */
    private static View row(RecyclerView list, String name) {
        AppHost.idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.exchange_name_tv);
            if (shown != null && name.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + name + " in: " + AppHost.visibleText((Activity) list.getContext()));
    }
}
