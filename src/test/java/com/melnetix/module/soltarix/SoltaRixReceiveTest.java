package com.melnetix.module.soltarix;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.remote.api.WalletApi;
import app.soltarix.SoltaRixManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Receive on the SoltaRix asset detail screen of an imported account shows the account name and a QR code that carries it. */
@RunWith(RobolectricTestRunner.class)
public class SoltaRixReceiveTest {

    private static final String KEY = "2c7e1f0b9a8d3c5e7f1a2b4c6d8e0f1a3b5c7d9e1f2a4b6c8d0e2f4a6b8c0d1e";

    @Test
    public void receiveShowsAccountAndQrCode() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.openAccount(server, "soltreceive1", KEY, "eosio", "1.0000 EOS");
        EosFamilyScreens.importByPrivateKey("soltarix", EosFamilyScreens.wif(KEY));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(SoltaRixAccountBean.class).isEmpty());
        SoltaRixAccountBean account = gateway.findWalletsByClass(SoltaRixAccountBean.class).get(0);
        String[] shown = EosFamilyScreens.receive(AppHost.open(ARouter.getInstance().build("/soltarix/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", SoltaRixManager.getInstance().getWalletService().buildTokenMarket(account.getId()))));
        assertEquals("soltreceive1", shown[0]);
        assertTrue(shown[1], shown[1].contains("soltreceive1"));
    }
}
