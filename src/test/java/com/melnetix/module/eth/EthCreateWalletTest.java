package com.melnetix.module.eth;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.WalletFile;
import org.web3j.crypto.WalletUtils;
import org.web3j.protocol.ObjectMapperFactory;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Creating an Ethereum wallet through its route: name, password, terms, the save warning, then the
 * mnemonic backed up; the main screen the app opens shows the new wallet, stored under the address its
 * own keystore opens to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EthCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createdWalletBecomesTheMainScreensWallet() throws Exception {
        AppHost.startStandIn();
        ChainScreens.backUpMnemonic(ChainScreens.createWallet(ARouter.getInstance().build("/eth/createWallet").withString("blockchain", "ETH"),
                "Savings", "Strong-Pass-2026"));
        AppHost.mainScreenShowing("Savings");

        List<EthWalletInfoBean> stored = AppHost.gateway().findWalletsByClass(EthWalletInfoBean.class);
        assertEquals(1, stored.size());
        File keystore = File.createTempFile("keystore", ".json");
        try (FileWriter out = new FileWriter(keystore)) {
            out.write(stored.get(0).getKeystore());
        }
        Credentials opened = WalletUtils.loadCredentials("Strong-Pass-2026", keystore);
        assertEquals(opened.getAddress().toLowerCase(), stored.get(0).getAddress().toLowerCase());
        WalletFile file = ObjectMapperFactory.getObjectMapper().readValue(keystore, WalletFile.class);
        assertEquals(1 << 12, ((WalletFile.ScryptKdfParams) file.getCrypto().getKdfparams()).getN());
    }
}
