package com.melnetix.module.yas;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.remote.api.WalletApi;
import app.wallet.core.common.data.network.eos.EosApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Receive on the YAS asset detail screen of an imported account shows the account name and a QR code that carries it. */
@RunWith(RobolectricTestRunner.class)
public class YasReceiveTest {

    private static final String KEY = "a8ec4f033371fa859f17b83659ede9b8c0a996c1f50495c1392d99f8c4ab2ca9";

    @Test
    public void receiveShowsAccountAndQrCode() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.openAccount(server, "yasreceive11", KEY, "eosio.token", "1.0000 YAS");
        EosFamilyScreens.importByPrivateKey("yas", EosFamilyScreens.wif(KEY));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(YasAccountBean.class).isEmpty());
        YasAccountBean account = gateway.findWalletsByClass(YasAccountBean.class).get(0);
        String[] shown = EosFamilyScreens.receive(AppHost.open(ARouter.getInstance().build("/yas/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", EosApiService.getInstance().getWalletHelper().getTokenMarket(account.getId()))));
        assertEquals("yasreceive11", shown[0]);
        assertTrue(shown[1], shown[1].contains("yasreceive11"));
    }
}
