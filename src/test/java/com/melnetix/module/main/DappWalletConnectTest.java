package com.melnetix.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.os.Parcelable;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A dApp's WalletConnect session, relayed by a bridge, is approved with the wallet's address, and its personal_sign request is answered with the wallet's signature. */
@RunWith(RobolectricTestRunner.class)
public class DappWalletConnectTest {

    private static final String PASSWORD = "Strong-Pass-2026";
    private final DappWalletConnectPeer peer = new DappWalletConnectPeer();

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
        peer.stop();
    }

    @Test
    public void sessionIsApprovedAndSignRequestAnswered() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        EthScreens.importKey("eth", "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", PASSWORD);
        String address = AppHost.gateway().getActiveWallet().getAddress();
        peer.start();
        peer.request(1, "wc_sessionRequest", "[{\"peerId\":\"dapp-peer\",\"peerMeta\":{\"name\":\"Puzzle\",\"url\":\"http://127.0.0.1/dapp/puzzle\","
                + "\"description\":\"\",\"icons\":[]},\"chainId\":1}]");

        Activity screen = AppHost.open(ARouter.getInstance().build("/main/walletConnect").withString("WALLET_CONNECT_MESSAGE", peer.link())
                .withParcelable("WALLETINFO", (Parcelable) AppDataManager.getInstance().getWallet()));
        AppHost.waitFor(() -> AppHost.visibleText(screen).contains("Puzzle"));
        AppHost.tap(screen.findViewById(R.id.dapplogin_btn));
        JsonObject[] reply = new JsonObject[1];
        AppHost.waitFor(() -> (reply[0] = peer.reply()) != null);
        assertNotNull(reply[0]);
        assertEquals(address.toLowerCase(), reply[0].getAsJsonObject("result").getAsJsonArray("accounts").get(0).getAsString().toLowerCase());

        byte[] text = "Sign in to Puzzle".getBytes(StandardCharsets.UTF_8);
        peer.request(2, "personal_sign", "[\"" + Numeric.toHexString(text) + "\",\"" + address + "\"]");
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_wallet_password_edit) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.bottom_wallet_password_edit)).setText(PASSWORD);
        AppHost.tap(password.findViewById(R.id.bottom_wallet_confirm_btn));
        AppHost.waitFor(() -> (reply[0] = peer.reply()) != null);
        assertNotNull(reply[0]);
        byte[] signature = Numeric.hexStringToByteArray(reply[0].get("result").getAsString());
        Sign.SignatureData data = new Sign.SignatureData(signature[64], Arrays.copyOfRange(signature, 0, 32), Arrays.copyOfRange(signature, 32, 64));
        byte[] prefixed = ("\u0019Ethereum Signed Message:\n" + text.length + new String(text, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        assertEquals(address.toLowerCase(), "0x" + Keys.getAddress(Sign.signedMessageToKey(prefixed, data)));
    }
}
