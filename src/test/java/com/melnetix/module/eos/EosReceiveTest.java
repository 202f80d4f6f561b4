package com.melnetix.module.eos;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.eos.api.EosManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Receive on the EOS asset detail screen shows the account name and a QR code that carries it. */
@RunWith(RobolectricTestRunner.class)
public class EosReceiveTest {

    @Test
    public void receiveShowsAccountAndQrCode() throws Exception {
        StandInServer server = StandInServer.start();
        EosAccountBean wallet = EosTransferTest.storeAccount(server).findWalletsByClass(EosAccountBean.class).get(0);
        Activity detail = AppHost.open(ARouter.getInstance().build("/eos/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", EosManager.getInstance().getDataSource().getTokenMarket(wallet.getId())));
        String[] shown = EosFamilyScreens.receive(detail);
        assertEquals("standinuser1", shown[0]);
        String text = shown[1];
        assertTrue(text, text.contains("\"standinuser1\"") && text.contains("eosio.token"));
    }
}
