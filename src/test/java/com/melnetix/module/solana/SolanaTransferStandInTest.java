package com.melnetix.module.solana;

import android.os.Looper;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaSendTransactionRsp;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.zalralix.ZalraLixTranferCallBack;
import com.melnetix.module.common.configs.plugins.Solana;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

import app.chain.solana.BaseSolanaClient;
import app.chain.solana.SolanaClientProvider;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A Solana wallet made by the app's plugin signs, behind its password, a SOL transfer that the node
 * accepts and applies; a wrong password yields no key.
 */
@RunWith(RobolectricTestRunner.class)
public class SolanaTransferStandInTest {

    @Test
    public void pluginSignedTransferIsApplied() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            BaseSolanaClient.setBaseUrl(server.solanaNodeUrl());
            Solana plugin = new Solana(RuntimeEnvironment.getApplication());
            AtomicReference<Object> made = new AtomicReference<>();
            plugin.generateMnemonic(JsParams.buildPasswordParams("Sol-Pass-2026"), callback(made));
            KeypairsBean keys = (KeypairsBean) await(made);
            BaseWalletAbstract wallet = plugin.createWallet("Sol", keys).toBlocking().first();
            server.solana().fund(wallet.getAddress(), 3_000_000_000L);
            String to = "9xQeWvG816bUx9EPjHmaT23yvVM2ZWbrrpZb9PusVFin";

            AtomicReference<Object> refused = new AtomicReference<>();
            plugin.verifyPassword(JsParams.buildWalletParams("wrong-pass", wallet), callback(refused));
            assertTrue(await(refused) instanceof ApiException);
            AtomicReference<Object> opened = new AtomicReference<>();
            plugin.verifyPassword(JsParams.buildWalletParams("Sol-Pass-2026", wallet), callback(opened));
            String privateKey = ((KeypairsBean) await(opened)).getPrivateKey();
            String blockhash = ((SolanaBlockHash) await(SolanaClientProvider.getInstance().getRpcClient().getRecentBlockHash()))
                    .getResult().getValue().getBlockhash();
            AtomicReference<Object> signed = new AtomicReference<>();
            plugin.transfer2(JsParams.buildSolanaTransferParams(wallet.getAddress(), to, "1500000000", privateKey, blockhash,
                    true, wallet.getAddress(), null, null, "[]"), new ZalraLixTranferCallBack() {
                @Override
                public void errorException(ApiException e) {
                    signed.set(e);
                }

                @Override
                public void transferCallBack(String hash) {
                    signed.set(hash);
                }
            });
            assertTrue(await(SolanaClientProvider.getInstance().getRpcClient().sendTransaction((String) await(signed))) instanceof SolanaSendTransactionRsp);

            assertEquals(1_500_000_000L, server.solana().balance(to));
            assertEquals(1_499_995_000L, server.solana().balance(wallet.getAddress()));
        } finally {
            StandInServer.stop();
        }
    }

    private static ZalraLixKeypairCallBack callback(AtomicReference<Object> into) {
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

    private static Object await(rx.Observable<?> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        return await(result);
    }

    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return result.get();
    }
}
