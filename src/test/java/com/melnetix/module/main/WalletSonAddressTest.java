package com.melnetix.module.main;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;

import org.bitcoinj.crypto.HDUtils;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.wallet.DeterministicKeyChain;
import org.bitcoinj.wallet.DeterministicSeed;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;

import java.security.SecureRandom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A mnemonic wallet's son addresses: the next five of its path are offered, and a chosen one is stored as a wallet named after it. */
@RunWith(RobolectricTestRunner.class)
public class WalletSonAddressTest {

    @After
    public void reset() throws Exception {
        WalletScreens.reset();
    }

    @Test
    public void chosenSonAddressBecomesAWallet() throws Exception {
        WalletScreens.startServer();
        byte[] entropy = new byte[16];
        new SecureRandom().nextBytes(entropy);
        String mnemonic = String.join(" ", MnemonicCode.INSTANCE.toMnemonic(entropy));
        BaseWalletAbstract main = WalletScreens.storeEthWallet("Main", true, key(mnemonic, 0), "m/44'/60'/0'/0/0");

        Activity sons = AppHost.open(ARouter.getInstance().build("/main/sonAddress")
                .withString("MN", mnemonic).withString("blockchain", "SETH").withParcelable("WALLETINFO", main));
        RecyclerView offered = sons.findViewById(R.id.son_address_rlv);
        AppHost.waitFor(() -> offered.getAdapter() != null);
        assertEquals(5, offered.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) sons.findViewById(R.id.son_alcreate_address_rlv)).getAdapter().getItemCount());

        WalletScreens.tapRow(offered, 1);
        AppHost.tap(sons.findViewById(R.id.create_son_wallet_btn));
        WalletScreens.answerPasswordPopup(sons, WalletScreens.PASSWORD);
        String address = "0x" + Keys.getAddress(key(mnemonic, 2));
        AppHost.waitFor(() -> AppHost.gateway().findWalletByClass(EthWalletInfoBean.class, address) != null);
        EthWalletInfoBean son = AppHost.gateway().findWalletByClass(EthWalletInfoBean.class, address);
        assertNotNull(son);
        assertEquals("Main-2", son.getWalletName());
    }

    private static ECKeyPair key(String mnemonic, int index) throws Exception {
        DeterministicKeyChain chain = DeterministicKeyChain.builder().seed(new DeterministicSeed(mnemonic, null, "", 0L)).build();
        return ECKeyPair.create(chain.getKeyByPath(HDUtils.parsePath("M/44H/60H/0H/0/" + index), true).getPrivKey());
    }
}
