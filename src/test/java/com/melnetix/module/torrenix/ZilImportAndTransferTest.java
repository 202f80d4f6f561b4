package com.melnetix.module.torrenix;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.standin.StandInServer;
import com.melnetix.standin.ZilNode;

import org.bitcoinj.core.Bech32;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

import app.remote.api.RemoteDataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * A Zilliqa wallet imported from its private key is stored under its zil1 address; its transfer form shows the
 * node's balance, and ZIL sent from there with the password is verified and applied by the node and shown as sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ZilImportAndTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void importedWalletSendsZilFromTheForm() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        System.setProperty("melnetix.node.torrenix", server.zilNodeUrl());
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity",
                ChainScreens.importPrivateKey("/zil/importByPrivateKey", KEY, PASSWORD));
        List<TorrenixWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(TorrenixWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals(zilAddress(KEY), stored.get(0).getAddress());
        assertEquals(13, ((RemoteDataSource) ChainScreens.gateway()).getActiveWallet().getBlockChainType());
        String from = Hex.toHexString(hash160(KEY));
        String to = Hex.toHexString(hash160("0000000000000000000000000000000000000000000000000000000000000007"));
        ZilNode zil = server.zil();
        zil.credit(from, new BigInteger("10000000000000"));

        Activity form = ChainScreens.open(ARouter.getInstance().build("/zil/transfer")
                .withParcelable("TOKENMARKETBEAN", ChainScreens.gateway().findTokenMarketsByAddress(stored.get(0).getId(), 13, "ZIL").get(0)));
        TextView balance = form.findViewById(R.id.transfer_asseteth_tv);
        ChainScreens.waitFor(() -> balance.getText().toString().matches("\\D*10(\\.0*)? ZIL"));
        Activity success = ChainScreens.transfer(form, R.id.transfer_money_edit, zilAddress("0000000000000000000000000000000000000000000000000000000000000007"), "2.5", PASSWORD);

        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), success);
        assertEquals(0, new BigDecimal("-2.5").compareTo(new BigDecimal(((TextView) success.findViewById(R.id.transfer_success_balance_tv)).getText().toString())));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), ((TextView) success.findViewById(R.id.transfer_success_timestep_tv)).getText().toString().substring(0, 10));
        ChainScreens.waitFor(() -> zil.balanceOf(to).signum() > 0);
        assertEquals(new BigInteger("2500000000000"), zil.balanceOf(to));
        assertEquals(1, new BigInteger("7500000000000").compareTo(zil.balanceOf(from)));
        StandInServer.stop();
    }

    @Test
    public void keyPastedWithATrailingNewlineIsImported() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        System.setProperty("melnetix.node.torrenix", server.zilNodeUrl());
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity",
                ChainScreens.importPrivateKey("/zil/importByPrivateKey", KEY + "\n", PASSWORD));
        List<TorrenixWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(TorrenixWalletInfoBean.class);
        assertEquals(1, stored.size());
        assertEquals(zilAddress(KEY), stored.get(0).getAddress());
        StandInServer.stop();
    }

    static String zilAddress(String key) throws Exception {
        return Bech32.encode("zil", fiveBit(hash160(key)));
    }

    private static byte[] hash160(String key) throws Exception {
        byte[] pub = CustomNamedCurves.getByName("secp256k1").getG().multiply(new BigInteger(key, 16)).getEncoded(true);
        byte[] sha = MessageDigest.getInstance("SHA-256").digest(pub);
        return java.util.Arrays.copyOfRange(sha, 12, 32);
    }

    private static byte[] fiveBit(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int acc = 0;
        int bits = 0;
        for (byte b : data) {
            acc = (acc << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                out.write((acc >> bits) & 31);
            }
        }
        if (bits > 0) {
            out.write((acc << (5 - bits)) & 31);
        }
        return out.toByteArray();
    }
}
