package com.melnetix.module.dranovo;

import android.app.Activity;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;
import com.melnetix.module.main.WalletScreens;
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

/**
 * A DranoVo wallet created from the wallet list's DranoVo entry is, once its mnemonic backup is confirmed, stored
 * under the address of that mnemonic's m/44'/118'/0'/0/0 key.
 */
@RunWith(RobolectricTestRunner.class)
public class DranoVoCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createdWalletIsStoredUnderItsMnemonicsKey() throws Exception {
        AppHost.startStandIn();
        WalletScreens.storeEthWallet("Savings", true);
        Activity choices = DranoVoTransferTest.walletChoices();
        AppHost.tap(choices.findViewById(R.id.create_wallet_ll));
        String mnemonic = ChainScreens.backUpMnemonic(ChainScreens.createWallet(AppHost.followNext(choices), "Drano new", "Strong-Pass-2026"));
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
