package com.melnetix.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.near.NearPublicKey;
import com.melnetix.module.common.bean.near.NearTransaction;
import com.melnetix.module.common.bean.near.action.NearTransferAction;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;
import com.melnetix.module.common.neoutils.util.SHA256HashUtil;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.data.db.model.whitelist.WhiteListWalletConfig;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.module.main.ui.activity.d2.near.NearJsBridge;
import com.melnetix.module.main.ui.activity.ethdapp.EvmMessageBridge;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.Base58;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.remote.api.RemoteDataSource;
import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The in-app browser's Ethereum bridge answers a page's account and personal-sign requests with the stored wallet's address and signature, and offers a white-list wallet's transfer unless its stored list refuses it; its NEAR bridge signs a page's transaction with the stored wallet's key. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewIconDatabaseShadow.class)
public class WebViewBridgeTest {

    private static final String PASSWORD = "Strong-Pass-2026";

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }

    @Test
    public void bridgeAnswersAccountsAndSignsWithTheWalletsKey() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        EthScreens.importKey("eth", "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", PASSWORD);
        String address = AppHost.gateway().getActiveWallet().getAddress();
        // The browser builds every chain's transfer presenter; the Dalritor one reads its node point at construction.
        AppHost.gateway().savePoint(new PointBean(null, server.ethNodeUrl(), "", "", "", "", "", 24, true, false, ""));

        Activity browser = AppHost.open(ARouter.getInstance().build("/main/webviewClient").withString("URL", server.baseUrl() + "dapp/page"));
        ShadowWebView page = Shadows.shadowOf(find(browser.getWindow().getDecorView(), WebView.class));
        EvmMessageBridge bridge = (EvmMessageBridge) page.getJavascriptInterface("ethWeb3");

        bridge.postMessage("{\"name\":\"requestAccounts\",\"id\":\"7\",\"payload\":{}}");
        AppHost.waitFor(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("sendResponse(7"));
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().toLowerCase().contains(address.toLowerCase()));

        byte[] message = "Log in to the puzzle".getBytes(StandardCharsets.UTF_8);
        bridge.postMessage("{\"name\":\"signPersonalMessage\",\"id\":\"8\",\"payload\":{\"data\":\"" + Numeric.toHexString(message) + "\"}}");
        AppHost.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow sheet = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.tap(sheet.getContentView().findViewById(R.id.bottom_transfer_btn));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.bottom_wallet_password_edit)).setText(PASSWORD);
        AppHost.tap(password.findViewById(R.id.bottom_wallet_confirm_btn));
        AppHost.waitFor(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("sendResponse(8"));

        String reply = page.getLastEvaluatedJavascript();
        byte[] signature = Numeric.hexStringToByteArray(reply.substring(reply.indexOf("\"") + 1, reply.lastIndexOf("\"")));
        Sign.SignatureData data = new Sign.SignatureData(signature[64], Arrays.copyOfRange(signature, 0, 32), Arrays.copyOfRange(signature, 32, 64));
        BigInteger key = Sign.signedMessageToKey(("\u0019Ethereum Signed Message:\n" + message.length + new String(message, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), data);
        assertEquals(address.toLowerCase(), "0x" + Keys.getAddress(key));
    }

    @Test
    public void bridgeSendsThePagesTransferSignedWithTheWalletsKey() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        EthScreens.importKey("eth", "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", PASSWORD);
        String address = AppHost.gateway().getActiveWallet().getAddress();
        AppHost.gateway().savePoint(new PointBean(null, server.ethNodeUrl(), "", "", "", "", "", 24, true, false, ""));
        server.eth().fund(address, new BigInteger("2000000000000000000"));
        String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());

        Activity browser = AppHost.open(ARouter.getInstance().build("/main/webviewClient").withString("URL", server.baseUrl() + "dapp/page"));
        ShadowWebView page = Shadows.shadowOf(find(browser.getWindow().getDecorView(), WebView.class));
        ((EvmMessageBridge) page.getJavascriptInterface("ethWeb3")).postMessage("{\"name\":\"signTransaction\",\"id\":\"9\",\"payload\":{\"from\":\""
                + address + "\",\"to\":\"" + to + "\",\"value\":\"0x6f05b59d3b20000\",\"gas\":\"0x5208\",\"gasPrice\":\"0x4a817c800\"}}");
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.evm_bottom_transfer_btn) != null);
        AppHost.idle();
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.evm_bottom_transfer_btn));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bottom_wallet_password_edit) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.bottom_wallet_password_edit)).setText(PASSWORD);
        AppHost.tap(password.findViewById(R.id.bottom_wallet_confirm_btn));
        AppHost.waitFor(() -> String.valueOf(page.getLastEvaluatedJavascript()).contains("sendResponse(9"));

        assertEquals(new BigInteger("500000000000000000"), server.eth().getBalance(to));
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("0x"));
    }

    @Test
    public void pageAskingToOpenAnAppOpensItsLink() throws Exception {
        StandInServer server = AppHost.startStandIn();
        EthScreens.importKey("eth", "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", PASSWORD);
        Activity browser = AppHost.open(ARouter.getInstance().build("/main/webviewClient").withString("URL", server.baseUrl() + "dapp/page"));
        Object bridge = Shadows.shadowOf(find(browser.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("dappBridge");
        java.lang.reflect.Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, "{\"method\":\"openApp\",\"params\":{\"url\":\"tg://resolve?domain=wallet\"}}");

        android.content.Intent opened = Shadows.shadowOf(browser).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, opened.getAction());
        assertEquals("tg://resolve?domain=wallet", opened.getDataString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void nearBridgeSignsThePagesTransactionWithTheWalletsKey() throws Exception {
        StandInServer server = AppHost.startStandIn();
        ChainScreens.backUpMnemonic(ChainScreens.createWallet(ARouter.getInstance().build("/near/createWallet").withString("blockchain", "near"),
                "Near main", PASSWORD));
        AppHost.mainScreenShowing("Near main");
        byte[] publicKey = Hex.decode(AppHost.gateway().findWalletsByClass(NearWalletInfoBean.class).get(0).getAddress());
        NearTransaction transaction = new NearTransaction();
        transaction.setSignerId("sender.near");
        transaction.setPublicKey(new NearPublicKey(publicKey));
        transaction.setNonce(1);
        transaction.setReceiverId("receiver.near");
        transaction.setBlockHash(new byte[32]);
        transaction.setActions(new ArrayList<>(Collections.singletonList(new NearTransferAction(BigInteger.ONE))));
        byte[] unsigned = transaction.getAsHex();

        Activity browser = AppHost.open(ARouter.getInstance().build("/main/webviewClient").withString("URL", server.baseUrl() + "dapp/page"));
        ShadowWebView page = Shadows.shadowOf(find(browser.getWindow().getDecorView(), WebView.class));
        ((NearJsBridge) page.getJavascriptInterface("nearInjecter")).postMessage("{\"method\":\"requestSignature\",\"id\":\"5\",\"payload\":{\"raw\":\""
                + Hex.toHexString(unsigned) + "\"}}");
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_transfer_btn) != null);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_transfer_btn));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bottom_wallet_password_edit) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.bottom_wallet_password_edit)).setText(PASSWORD);
        AppHost.tap(password.findViewById(R.id.bottom_wallet_confirm_btn));
        AppHost.waitFor(() -> String.valueOf(page.getLastLoadedUrl()).contains("nearWalletApiCallback(\"5\"") || ShadowToast.getLatestToast() != null);

        String reply = page.getLastLoadedUrl();
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast() + ", page: " + reply, reply.contains("nearWalletApiCallback(\"5\""));
        byte[] signature = Base58.decode(reply.substring(reply.lastIndexOf("ed25519:") + 8, reply.lastIndexOf("\"")));
        assertTrue(Ed25519.verify(signature, 0, publicKey, 0, SHA256HashUtil.getSHA256Hash(unsigned), 0, 32));
    }

    @Test
    public void whiteListWalletWithoutAStoredListIsOfferedThePagesTransfer() throws Exception {
        ShadowWebView page = openPageWithWhiteListWallet(null);
        postTransfer(page, "0x" + Keys.getAddress(Keys.createEcKeyPair()));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.evm_bottom_transfer_btn) != null);

        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.evm_bottom_transfer_btn) != null);
    }

    @Test
    public void errandBoyWalletWhoseListCannotBeReadIsRefusedThePagesTransfer() throws Exception {
        // What the transfer white list's sync keeps when the backend's answer has no data.
        WhiteListWalletConfig config = new WhiteListWalletConfig(1);
        ShadowWebView page = openPageWithWhiteListWallet(config);
        postTransfer(page, "0x" + Keys.getAddress(Keys.createEcKeyPair()));
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Not in whitelist", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.evm_bottom_transfer_btn) == null);
    }

    /** Stores a funded white-list wallet (type 2) with the given white list config, if any, and opens the browser on a page. */
    private static ShadowWebView openPageWithWhiteListWallet(WhiteListWalletConfig config) throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        EthScreens.importKey("eth", "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", PASSWORD);
        RemoteDataSource gateway = (RemoteDataSource) AppHost.gateway();
        EthWalletInfoBean wallet = (EthWalletInfoBean) AppDataManager.getInstance().getWallet();
        wallet.setWalletType(2);
        gateway.updateWallet(wallet);
        if (config != null) {
            config.setAddress(wallet.getAddress());
            gateway.updateWhiteListWalletConfig(config);
        }
        gateway.savePoint(new PointBean(null, server.ethNodeUrl(), "", "", "", "", "", 24, true, false, ""));
        server.eth().fund(wallet.getAddress(), new BigInteger("2000000000000000000"));
        Activity browser = AppHost.open(ARouter.getInstance().build("/main/webviewClient").withString("URL", server.baseUrl() + "dapp/page"));
        return Shadows.shadowOf(find(browser.getWindow().getDecorView(), WebView.class));
    }

    private static void postTransfer(ShadowWebView page, String to) {
        ((EvmMessageBridge) page.getJavascriptInterface("ethWeb3")).postMessage("{\"name\":\"signTransaction\",\"id\":\"9\",\"payload\":{\"from\":\""
                + AppDataManager.getInstance().getWallet().getAddress() + "\",\"to\":\"" + to + "\",\"value\":\"0x6f05b59d3b20000\",\"gas\":\"0x5208\",\"gasPrice\":\"0x4a817c800\"}}");
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
