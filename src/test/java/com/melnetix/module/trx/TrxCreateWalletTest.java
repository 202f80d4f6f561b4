package com.melnetix.module.trx;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.utils.Numeric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Creating a TRX wallet stores it under the Tron address (0x41 + Ethereum-style key hash, base58check) of the private key the success screen shows. */
@RunWith(RobolectricTestRunner.class)
public class TrxCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createdWalletIsStoredUnderItsKeysAddress() throws Exception {
        AppHost.startStandIn();
        Intent success = ChainScreens.createWallet(ARouter.getInstance().build("/trx/createWallet"), "Tron main", "Strong-Pass-2026");
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), success);
        assertEquals("CreateTrxWalletSuccessfulActivity", success.getComponent().getShortClassName().replaceAll(".*\\.", ""));

        List<TrxWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(TrxWalletInfoBean.class);
        assertEquals(1, stored.size());
        String key = success.getStringExtra("WIF");
        String expected = TrxWalletManager.encode58Check(Numeric.hexStringToByteArray(
                "41" + Numeric.cleanHexPrefix(Credentials.create(key).getAddress())));
        assertEquals(expected, stored.get(0).getAddress());
        assertEquals(expected, ((TrxWalletInfoBean) success.getParcelableExtra("WALLETINFO")).getAddress());
        ChainScreens.copyKeyAndGoOn(AppHost.start(success));
        AppHost.mainScreenShowing("Tron main");
    }
}
