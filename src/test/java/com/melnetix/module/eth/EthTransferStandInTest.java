package com.melnetix.module.eth;

import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.bean.TransactionRecordBean;
import com.melnetix.module.common.utils.web3.TransactionSender;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.http.HttpService;

import java.math.BigInteger;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * An Ethereum-style transfer signed by the app's own TransactionSender reaches the node, moves the
 * balance and comes back in the history that the app's data source fetches.
 */
@RunWith(RobolectricTestRunner.class)
public class EthTransferStandInTest {

    @Test
    public void signedTransferIsAppliedAndListedBack() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        Credentials sender = Credentials.create(Keys.createEcKeyPair());
        String receiver = "0x" + Keys.getAddress(Keys.createEcKeyPair());
        server.eth().fund(sender.getAddress(), new BigInteger("1000000000000000000"));
        Web3j web3j = Web3jFactory.build(new HttpService(server.ethNodeUrl()));

        EthSendTransaction sent = new TransactionSender(web3j, sender, 1L).sendTransaction(
                new BigInteger("20000000000"), BigInteger.valueOf(21000), receiver, "", new BigInteger("250000000000000000"));

        assertFalse(String.valueOf(sent.getError() == null ? "" : sent.getError().getMessage()), sent.hasError());
        assertEquals(new BigInteger("250000000000000000"),
                web3j.ethGetBalance(receiver, DefaultBlockParameterName.LATEST).send().getBalance());
        WalletApi gateway = ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getGateway();
        TransactionRecordBean history = gateway.fetchEthTransactions(sender.getAddress(), "", "0").toBlocking().single();
        TransactionRecord listed = history.getTransactions().get(history.getTransactions().size() - 1);
        assertEquals(sent.getTransactionHash(), listed.getHash());
        assertNotNull(listed.getValue());
        assertEquals(receiver, listed.getTo().toLowerCase());
    }
}
