package com.melnetix.module.cosmos;

import android.os.Looper;
import android.util.Base64;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.melnetix.module.common.bean.cosmos.CosmosAccountResult;
import com.melnetix.module.common.bean.cosmos.CosmosBroadCast;
import com.melnetix.module.common.bean.cosmos.CosmosNewSignTx;
import com.melnetix.module.common.bean.iris.IrisBalanceResult;
import com.melnetix.module.common.data.cosmos.crypto.util.WKey;
import com.melnetix.module.common.utils.cosmos.CosmosTxBuilder;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cosmos.BaseClient;
import cosmos.CosmosClient;
import cosmos.CosmosManager;
import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * A Cosmos transfer signed by the app's CosmosTxBuilder from the node info and account its client
 * fetches is accepted by the node, which moves the balance; a replayed sequence is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CosmosTransferStandInTest {

    @Test
    public void signedSendIsAppliedAndReplayRefused() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            BaseClient.setBaseUrl(server.cosmosNodeUrl("cosmoshub"));
            ECKey key = new ECKey();
            String from = WKey.getDpAddress("cosmos", key.getPublicKeyAsHex());
            String to = WKey.getDpAddress("cosmos", new ECKey().getPublicKeyAsHex());
            server.cosmos("cosmoshub").fund(from, "uatom", new BigInteger("5000000"));
            CosmosClient client = CosmosManager.getInstance().getClient();

            String chainId = await(client.getNodeInfo()).getDefault_node_info().getNetwork();
            CosmosAccountResult.AccountBean account = await(client.getAccount(from)).getAccount();
            byte[] raw = CosmosTxBuilder.buildSignedSendTx(Long.valueOf(account.getSequence()), Long.valueOf(account.getAccount_number()),
                    from, to, Collections.singletonList(new IrisBalanceResult.ResultBean("uatom", "1200000")),
                    "5000", "uatom", "200000", "rent", key, chainId).toByteArray();
            CosmosBroadCast sent = await(client.broadcastTx(new CosmosNewSignTx(Base64Utils.encodeToString(raw, Base64.DEFAULT))));

            assertEquals(sent.getTx_response().getRaw_log(), 0, sent.getTx_response().getCode());
            assertEquals(new BigInteger("1200000"), server.cosmos("cosmoshub").balance(to, "uatom"));
            assertEquals(new BigInteger("3795000"), server.cosmos("cosmoshub").balance(from, "uatom"));
            CosmosBroadCast replay = await(client.broadcastTx(new CosmosNewSignTx(Base64Utils.encodeToString(raw, Base64.DEFAULT))));
            assertEquals(32, replay.getTx_response().getCode());
        } finally {
            StandInServer.stop();
        }
    }

    /** The client delivers on the main looper, so it is idled until the answer arrives. */
    private static <T> T await(Observable<T> call) throws InterruptedException {
        List<T> got = new ArrayList<>();
        call.subscribe(got::add);
        for (int i = 0; i < 200 && got.isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return got.get(0);
    }
}
