package com.melnetix.module.nas;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.standin.NasNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.BigInteger;

import io.nebulas.walletcore.NebAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The NAS transfer form shows the node's balance, and a transfer entered there and confirmed with the password is signed, applied and shown as sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NasTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";
    private static final BigInteger NAS = BigInteger.TEN.pow(18);

    @Test
    public void transferFromTheFormIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity",
                ChainScreens.importPrivateKey("/nas/nasImportWalletByPrivateKeyPath", KEY, PASSWORD));
        NasWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(NasWalletInfoBean.class).get(0);
        String receiver = new NebAccount("1f1d3f7a3b1f2c0e5d6c7b8a99aabbccddeeff00112233445566778899aabbcc").getAddress();
        NasNode nas = server.backend().nas();
        nas.credit(wallet.getAddress(), NAS.multiply(BigInteger.TEN));

        Activity form = ChainScreens.open(ARouter.getInstance().build("/nas/transfer")
                .withParcelable("TOKENMARKETBEAN", ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 9, "NAS").get(0)));
        TextView balance = form.findViewById(R.id.transfer_asseteth_tv);
        ChainScreens.waitFor(() -> balance.getText().toString().matches("\\D*10(\\.0*)? NAS"));
        Activity success = ChainScreens.transfer(form, R.id.transfer_money_edit, receiver, "1.5", PASSWORD);

        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), success);
        assertEquals(0, new BigDecimal("-1.5").compareTo(new BigDecimal(((TextView) success.findViewById(R.id.transfer_success_balance_tv)).getText().toString())));
        ChainScreens.waitFor(() -> nas.balanceOf(receiver).signum() > 0);
        assertEquals(new BigInteger("1500000000000000000"), nas.balanceOf(receiver));
        assertEquals(1, NAS.multiply(BigInteger.TEN).subtract(new BigInteger("1500000000000000000")).compareTo(nas.balanceOf(wallet.getAddress())));
        StandInServer.stop();
    }

    @Test
    public void nextWithoutReceiverAsksForTheAddress() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity",
                ChainScreens.importPrivateKey("/nas/nasImportWalletByPrivateKeyPath", KEY, PASSWORD));
        NasWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(NasWalletInfoBean.class).get(0);
        server.backend().nas().credit(wallet.getAddress(), NAS.multiply(BigInteger.TEN));

        Activity form = ChainScreens.open(ARouter.getInstance().build("/nas/transfer")
                .withParcelable("TOKENMARKETBEAN", ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 9, "NAS").get(0)));
        ((EditText) form.findViewById(R.id.transfer_money_edit)).setText("1.5");
        ShadowToast.reset();
        AppHost.tap(form.findViewById(R.id.transfer_next_btn));

        assertEquals(form.getString(R.string.please_enter_the_correct_module_address, "Nebulas"), ShadowToast.getTextOfLatestToast());
        StandInServer.stop();
    }
}
