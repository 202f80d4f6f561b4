package com.melnetix.module.dranovo;

import com.melnetix.android.AppHost;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;
import com.melnetix.standin.DranoVoNode;

import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicHierarchy;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A created DranoVo wallet, once its mnemonic backup is confirmed, is stored under the address of that mnemonic's m/44'/118'/0'/0/0 key. */
@RunWith(RobolectricTestRunner.class)
public class DranoVoCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createdWalletIsStoredUnderItsMnemonicsKey() throws Exception {
        AppHost.startStandIn();
        String mnemonic = ChainScreens.backUpMnemonic(ChainScreens.createWallet(ARouter.getInstance().build("/dranovo/createWallet"), "Drano new", "Strong-Pass-2026"));
        AppHost.mainScreenShowing("Drano new");

        List<DranoVoWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(DranoVoWalletInfoBean.class);
        assertEquals(1, stored.size());
        DeterministicHierarchy tree = new DeterministicHierarchy(HDKeyDerivation.createMasterPrivateKey(
                MnemonicCode.toSeed(Arrays.asList(mnemonic.split(" ")), "")));
        byte[] pub = tree.get(Arrays.asList(new ChildNumber(44, true), new ChildNumber(118, true), new ChildNumber(0, true),
                new ChildNumber(0, false), new ChildNumber(0, false)), true, true).getPubKey();
        assertEquals(DranoVoNode.address(pub), stored.get(0).getAddress());
    }
}
