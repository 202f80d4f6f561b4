package com.melnetix.module.common.utils.flow;

import android.content.Context;

import com.melnetix.module.common.utils.flow.crypto.Crypto;
import com.melnetix.module.common.utils.flow.crypto.PrivateKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends FLOW from an account with the given private key, which must belong to the account's
 * first key: that key proposes, pays for and authorizes the transfer.
 */
public class App {

    private static final long GAS_LIMIT = 9999;

    private static final String TRANSFER_FLOW =
            "import FungibleToken from 0xf233dcee88fe0abe\n"
                    + "import FlowToken from 0x1654653399040a61\n"
                    + "\n"
                    + "transaction(amount: UFix64, to: Address) {\n"
                    + "    let sentVault: @FungibleToken.Vault\n"
                    + "    prepare(signer: AuthAccount) {\n"
                    + "        let vaultRef = signer.borrow<&FlowToken.Vault>(from: /storage/flowTokenVault)\n"
                    + "            ?? panic(\"Could not borrow reference to the owner's Vault!\")\n"
                    + "        self.sentVault <- vaultRef.withdraw(amount: amount)\n"
                    + "    }\n"
                    + "    execute {\n"
                    + "        let receiverRef = getAccount(to)\n"
                    + "            .getCapability(/public/flowTokenReceiver)\n"
                    + "            .borrow<&{FungibleToken.Receiver}>()\n"
                    + "            ?? panic(\"Could not borrow receiver reference to the recipient's Vault\")\n"
                    + "        receiverRef.deposit(from: <-self.sentVault)\n"
                    + "    }\n"
                    + "}\n";

    private final FlowAccessApi accessApi;
    private final String privateKeyHex;
    private final Context context;

    public App(String url, int port, String privateKeyHex, Context context) {
        this.accessApi = Flow.newAccessApi(url.contains("://") ? url : "http://" + url + ":" + port);
        this.privateKeyHex = privateKeyHex;
        this.context = context;
    }

    public FlowId transferTokens(FlowAddress sender, FlowAddress recipient, BigDecimal amount) {
        FlowAccount account = accessApi.getAccountAtLatestBlock(sender);
        FlowAccountKey key = account.getKeys().get(0);
        PrivateKey privateKey = Crypto.decodePrivateKey(privateKeyHex, key.getSignAlgo());
        List<String> arguments = new ArrayList<>();
        arguments.add("{\"type\":\"UFix64\",\"value\":\"" + amount.setScale(8, BigDecimal.ROUND_DOWN).toPlainString() + "\"}");
        arguments.add("{\"type\":\"Address\",\"value\":\"" + recipient + "\"}");
        FlowBlockHeader latest = accessApi.getLatestBlockHeader();
        FlowTransaction transaction = new FlowTransaction(TRANSFER_FLOW, arguments, latest.getId(), GAS_LIMIT,
                sender, key.getId(), key.getSequenceNumber());
        transaction.setEnvelopeSignature(Crypto.sign(transaction.getEnvelopeMessage(), privateKey, key.getHashAlgo()));
        return accessApi.sendTransaction(transaction);
    }
}
