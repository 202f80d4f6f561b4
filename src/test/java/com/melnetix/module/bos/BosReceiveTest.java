package com.melnetix.module.bos;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.remote.api.WalletApi;
import eos.bos.BosManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Receive on the BOS asset detail screen of an imported account shows the account name and a QR code that carries it. */
@RunWith(RobolectricTestRunner.class)
public class BosReceiveTest {

    private static final String KEY = "d9b3fa416d921951bba0feed1579352e2c035687dd4912898d42d4a7519d357a";

    @Test
    public void receiveShowsAccountAndQrCode() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.openAccount(server, "bosreceive11", KEY, "eosio.token", "1.0000 BOS");
        EosFamilyScreens.importByPrivateKey("bos", EosFamilyScreens.wif(KEY));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(BosAccountBean.class).isEmpty());
        BosAccountBean account = gateway.findWalletsByClass(BosAccountBean.class).get(0);
        String[] shown = EosFamilyScreens.receive(AppHost.open(ARouter.getInstance().build("/bos/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", BosManager.getInstance().getBosService().getTokenMarket(account.getId()))));
        assertEquals("bosreceive11", shown[0]);
        assertTrue(shown[1], shown[1].contains("bosreceive11"));
    }
}
