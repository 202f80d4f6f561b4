package com.melnetix.module.torrenix;

import com.melnetix.android.AppHost;

import android.app.Dialog;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.standin.StandInServer;
import com.melnetix.standin.ZilNode;

import org.bitcoinj.core.Bech32;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

import app.remote.api.RemoteDataSource;

import static org.junit.Assert.assertEquals;

/** A Zilliqa wallet imported from its private key is stored under its zil1 address and sends ZIL (to the hex address the transfer form hands on) that the node verifies and applies; a wrong password sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class ZilImportAndTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String PASSWORD = "Strong-Pass-2026";

    @Test
    public void importedWalletSendsZil() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        System.setProperty("melnetix.node.torrenix", server.zilNodeUrl());
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), "MainActivity",
                ChainScreens.importPrivateKey("/zil/importByPrivateKey", KEY, PASSWORD));
        List<TorrenixWalletInfoBean> stored = ChainScreens.gateway().findWalletsByClass(TorrenixWalletInfoBean.class);
        assertEquals(1, stored.size());
        byte[] from = hash160(KEY);
        assertEquals(zilAddress(KEY), stored.get(0).getAddress());
        assertEquals(13, ((RemoteDataSource) ChainScreens.gateway()).getActiveWallet().getBlockChainType());

        ZilNode zil = server.zil();
        zil.credit(Hex.toHexString(from), new BigInteger("10000000000000"));
        byte[] to = hash160("0000000000000000000000000000000000000000000000000000000000000007");
        TransactionExtra extra = new TransactionExtra();
        extra.setAlias("ZIL");
        extra.setFrom(stored.get(0).getAddress());
        extra.setTo("0x" + Hex.toHexString(to));
        extra.setValue("2.5");
        extra.setGasPrice("2000000000");
        TokenMarketBean market = new TokenMarketBean();
        market.setSymbol("ZIL");
        market.setAlias("ZIL");
        market.setDecimals(12);
        market.setGasLimit("50");
        ShadowToast.reset();
        confirm(extra, stored.get(0), market, "Wrong-Pass-2026");
        ChainScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(BigInteger.ZERO, zil.balanceOf(Hex.toHexString(to)));
        confirm(extra, stored.get(0), market, PASSWORD);

        ChainScreens.waitFor(() -> zil.balanceOf(Hex.toHexString(to)).signum() > 0);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("2500000000000"), zil.balanceOf(Hex.toHexString(to)));
        assertEquals(new BigInteger("7400000000000"), zil.balanceOf(Hex.toHexString(from)));
        StandInServer.stop();
    }

    private static void confirm(TransactionExtra extra, TorrenixWalletInfoBean wallet, TokenMarketBean market, String password) throws Exception {
        ShadowDialog.reset();
        AppHost.tap(ChainScreens.open(ARouter.getInstance().build("/zil/confirmTransfer").withParcelable("TRANSFERINFO", extra)
                .withParcelable("WALLETINFO", wallet).withParcelable("TOKENMARKETBEAN", market))
                .findViewById(R.id.confirm_transfer_next_btn));
        ChainScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_wallet_password_edit) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.bottom_wallet_password_edit)).setText(password);
        AppHost.tap(sheet.findViewById(R.id.bottom_wallet_confirm_btn));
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
