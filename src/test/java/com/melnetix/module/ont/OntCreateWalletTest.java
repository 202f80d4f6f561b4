package com.melnetix.module.ont;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.ontio.account.Account;
import com.github.ontio.crypto.MnemonicCode;
import com.github.ontio.crypto.SignatureScheme;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.widgets.session.WalletSession;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Creating an Ontology wallet shows its mnemonic for backup and, once backed up, stores the address the Ontology SDK derives from that mnemonic. */
@RunWith(RobolectricTestRunner.class)
public class OntCreateWalletTest {

    @Test
    public void createdWalletIsStoredUnderItsMnemonicsAddress() throws Exception {
        Intent backup = ChainScreens.createWallet(ARouter.getInstance().build("/ont/createWallet"), "Ont main", "Strong-Pass-2026");
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), backup);
        String mnemonic = backup.getStringExtra("MN");
        assertEquals(12, mnemonic.trim().split("\\s+").length);
        ChainScreens.waitFor(() -> {
            EventBus.getDefault().post(new WalletSession(55));
            return !ChainScreens.gateway().findWalletsByClass(OntWalletInfoBean.class).isEmpty();
        });

        List<OntWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(OntWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals("Ont main", stored.get(0).getWalletName());
        Account derived = new Account(MnemonicCode.getPrikeyFromMnemonicCodesStrBip44(mnemonic), SignatureScheme.SHA256WITHECDSA);
        assertEquals(derived.getAddressU160().toBase58(), stored.get(0).getAddress());
    }
}
