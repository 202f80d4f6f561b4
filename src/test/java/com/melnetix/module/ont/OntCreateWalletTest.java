package com.melnetix.module.ont;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.ontio.account.Account;
import com.github.ontio.crypto.MnemonicCode;
import com.github.ontio.crypto.SignatureScheme;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Creating an Ontology wallet shows its mnemonic for backup and, once backed up, stores the address the Ontology SDK derives from that mnemonic. */
@RunWith(RobolectricTestRunner.class)
public class OntCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createdWalletIsStoredUnderItsMnemonicsAddress() throws Exception {
        AppHost.startStandIn();
        String mnemonic = ChainScreens.backUpMnemonic(ChainScreens.createWallet(ARouter.getInstance().build("/ont/createWallet"), "Ont main", "Strong-Pass-2026"));
        assertEquals(12, mnemonic.split(" ").length);
        AppHost.mainScreenShowing("Ont main");

        List<OntWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(OntWalletInfoBean.class);
        assertEquals(1, stored.size());
        Account derived = new Account(MnemonicCode.getPrikeyFromMnemonicCodesStrBip44(mnemonic), SignatureScheme.SHA256WITHECDSA);
        assertEquals(derived.getAddressU160().toBase58(), stored.get(0).getAddress());
    }
}
