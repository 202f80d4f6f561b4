package com.melnetix.module.daldalin;

import com.melnetix.module.common.ChainScreens;
import com.melnetix.android.AppHost;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Wallet;
import org.web3j.crypto.WalletFile;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Creating a DaldaLin wallet (the Ethereum-style create route for "daldalin", then the backup step) stores it under the address its own keystore opens to. */
@RunWith(RobolectricTestRunner.class)
public class DaldalinCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createdWalletIsStoredUnderItsKeysAddress() throws Exception {
        AppHost.startStandIn();
        ChainScreens.backUpMnemonic(ChainScreens.createWallet(ARouter.getInstance().build("/eth/createWallet").withString("blockchain", "daldalin"),
                "Dal savings", "Strong-Pass-2026"));
        AppHost.mainScreenShowing("Dal savings");

        List<DaldalinWalletInfoBean> stored = AppHost.gateway().findWalletsByClass(DaldalinWalletInfoBean.class);
        assertEquals(1, stored.size());
        WalletFile keystore = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue(stored.get(0).getKeystore(), WalletFile.class);
        assertEquals("0x" + Keys.getAddress(Wallet.decrypt("Strong-Pass-2026", keystore).getPublicKey()), stored.get(0).getAddress().toLowerCase());
    }
}
