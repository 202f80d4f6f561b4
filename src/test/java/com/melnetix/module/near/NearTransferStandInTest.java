package com.melnetix.module.near;

import android.os.Looper;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.near.NearAccountAccessKeyInfo;
import com.melnetix.module.common.bean.near.NearTransactionResult;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.plugins.Near;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.math.BigInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import near.rpc.NearManager;
import near.rpc.NearRpcBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A NEAR implicit-account wallet made by the app's plugin signs, with the access key nonce its
 * client reads, a transfer the node accepts and applies; a wrong password yields no key.
 */
@RunWith(RobolectricTestRunner.class)
public class NearTransferStandInTest {

    @Test
    public void pluginSignedTransferIsApplied() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            NearRpcBase.setBaseUrl(server.nearNodeUrl());
            Near plugin = new Near(RuntimeEnvironment.getApplication());
            AtomicReference<Object> made = new AtomicReference<>();
            plugin.generateMnemonic(JsParams.buildPasswordParams("Near-Pass-2026"), keys(made));
            BaseWalletAbstract wallet = plugin.createWallet("Near", (KeypairsBean) await(made)).toBlocking().first();
            String publicKey = wallet.getKeypairs().getPublicKey();
            server.near().fund(wallet.getAddress(), "ed25519:" + publicKey, new BigInteger("5000000000000000000000000"));
            String to = "receiver.near";
            server.near().fund(to, null, BigInteger.ZERO);

            AtomicReference<Object> refused = new AtomicReference<>();
            plugin.verifyPassword(JsParams.buildWalletParams("wrong-pass", wallet), keys(refused));
            assertTrue(await(refused) instanceof ApiException);
            AtomicReference<Object> opened = new AtomicReference<>();
            plugin.verifyPassword(JsParams.buildWalletParams("Near-Pass-2026", wallet), keys(opened));
            NearAccountAccessKeyInfo access = NearManager.getInstance().getService().viewAccessKey(wallet.getAddress(), publicKey).toBlocking().single();
            AtomicReference<Object> signed = new AtomicReference<>();
            plugin.transfer2(JsParams.buildNonceTransferParams(wallet.getAddress(), to, "2000000000000000000000000",
                    access.getResult().getNonce().longValue(), access.getResult().getBlock_hash(),
                    ((KeypairsBean) await(opened)).getPrivateKey()), new ZalraLixTranferCallBack() {
                @Override
                public void errorException(ApiException e) {
                    signed.set(e);
                }

                @Override
                public void transferCallBack(String tx) {
                    signed.set(tx);
                }
            });
            NearTransactionResult sent = NearManager.getInstance().getService().broadcastTransaction((String) await(signed)).toBlocking().single();

            assertTrue(sent.getResult().getTransaction().getHash().length() > 0);
            assertEquals(new BigInteger("2000000000000000000000000"), server.near().account(to).amount);
        } finally {
            StandInServer.stop();
        }
    }

    private static ZalraLixKeypairCallBack keys(AtomicReference<Object> into) {
        return new ZalraLixKeypairCallBack() {
            @Override
            public void errorException(ApiException e) {
                into.set(e);
            }

            @Override
            public void keypairCallBack(KeypairsBean bean) {
                into.set(bean);
            }
        };
    }

    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return result.get();
    }
}
