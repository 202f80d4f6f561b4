package com.melnetix.module.neo;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.standin.NeoNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.params.MainNetParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The NEO transfer form shows the node's balance, and a transfer entered there and confirmed with the password is signed, applied and shown as sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NeoTransferTest {

    private static final String WIF = ECKey.fromPrivate(new BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16))
            .getPrivateKeyAsWiF(MainNetParams.get());
    private static final String RECEIVER_WIF = ECKey.fromPrivate(new BigInteger("1f1d3f7a3b1f2c0e5d6c7b8a99aabbccddeeff00112233445566778899aabbcc", 16))
            .getPrivateKeyAsWiF(MainNetParams.get());
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void transferFromTheFormIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        ChainScreens.gateway().savePoint(new PointBean(null, server.neoNodeUrl(), "", "", "", "", "", 1, true, false, ""));
        ChainScreens.gateway().refresh();
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity",
                ChainScreens.importPrivateKey("/neo/importWallet", WIF, PASSWORD));
        NeoWalletInfoBean wallet = ChainScreens.gateway().findWalletsByClass(NeoWalletInfoBean.class).get(0);
        String receiver = neoutils.Neoutils.generateFromWIF(RECEIVER_WIF).getAddress();
        NeoNode neo = server.backend().neo();
        neo.credit(wallet.getAddress(), NeoNode.NEO, 10_00000000L);

        Activity form = ChainScreens.open(ARouter.getInstance().build("/neo/transfer")
                .withParcelable("TOKENMARKETBEAN", ChainScreens.gateway().findTokenMarketsByAddress(wallet.getId(), 2, "NEO").get(0)));
        TextView balance = form.findViewById(R.id.transfer_asseteth_tv);
        ChainScreens.waitFor(() -> balance.getText().toString().matches("\\D*10(\\.0*)? NEO"));
        Activity success = ChainScreens.transfer(form, R.id.transfer_money_edit, receiver, "2", PASSWORD);

        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), success);
        assertEquals(0, new BigDecimal("-2").compareTo(new BigDecimal(((TextView) success.findViewById(R.id.transfer_success_balance_tv)).getText().toString())));
        ChainScreens.waitFor(() -> neo.balanceOf(receiver, NeoNode.NEO) > 0);
        assertEquals(2_00000000L, neo.balanceOf(receiver, NeoNode.NEO));
        assertEquals(8_00000000L, neo.balanceOf(wallet.getAddress(), NeoNode.NEO));
        StandInServer.stop();
    }

    @Test
    public void formOpensWithoutAToken() throws Exception {
        Activity form = ChainScreens.open(ARouter.getInstance().build("/neo/transfer"));
        ((android.widget.EditText) form.findViewById(R.id.transfer_money_edit)).setText("2");
        assertEquals("2", ((TextView) form.findViewById(R.id.transfer_money_edit)).getText().toString());
    }
}
