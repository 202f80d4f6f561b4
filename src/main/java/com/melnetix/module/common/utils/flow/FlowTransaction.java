package com.melnetix.module.common.utils.flow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.web3j.rlp.RlpEncoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * A transaction whose proposer, payer and single authorizer are one account key, signed once
 * over the envelope.
 */
public class FlowTransaction {

    private static final byte[] TRANSACTION_DOMAIN_TAG = domainTag("FLOW-V0.0-transaction");

    private final String script;
    private final List<String> arguments;
    private final FlowId referenceBlockId;
    private final long gasLimit;
    private final FlowAddress proposer;
    private final int proposerKeyIndex;
    private final long sequenceNumber;
    private byte[] envelopeSignature;

    public FlowTransaction(String script, List<String> arguments, FlowId referenceBlockId, long gasLimit,
                           FlowAddress proposer, int proposerKeyIndex, long sequenceNumber) {
        this.script = script;
        this.arguments = arguments;
        this.referenceBlockId = referenceBlockId;
        this.gasLimit = gasLimit;
        this.proposer = proposer;
        this.proposerKeyIndex = proposerKeyIndex;
        this.sequenceNumber = sequenceNumber;
    }

    private static byte[] domainTag(String tag) {
        byte[] out = new byte[32];
        byte[] bytes = tag.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, out, 0, bytes.length);
        return out;
    }

    private RlpList payload() {
        List<RlpType> args = new ArrayList<>();
        for (String argument : arguments) {
            args.add(RlpString.create(argument.getBytes(StandardCharsets.UTF_8)));
        }
        List<RlpType> authorizers = new ArrayList<>();
        authorizers.add(RlpString.create(proposer.getBytes()));
        return new RlpList(
                RlpString.create(script.getBytes(StandardCharsets.UTF_8)),
                new RlpList(args),
                RlpString.create(referenceBlockId.getBytes()),
                RlpString.create(gasLimit),
                RlpString.create(proposer.getBytes()),
                RlpString.create(proposerKeyIndex),
                RlpString.create(sequenceNumber),
                RlpString.create(proposer.getBytes()),
                new RlpList(authorizers));
    }

    public byte[] getEnvelopeMessage() {
        byte[] encoded = RlpEncoder.encode(new RlpList(payload(), new RlpList(new ArrayList<RlpType>())));
        byte[] message = new byte[TRANSACTION_DOMAIN_TAG.length + encoded.length];
        System.arraycopy(TRANSACTION_DOMAIN_TAG, 0, message, 0, TRANSACTION_DOMAIN_TAG.length);
        System.arraycopy(encoded, 0, message, TRANSACTION_DOMAIN_TAG.length, encoded.length);
        return message;
    }

    public void setEnvelopeSignature(byte[] envelopeSignature) {
        this.envelopeSignature = envelopeSignature;
    }

    public JsonObject toJson() {
        Base64.Encoder base64 = Base64.getEncoder();
        JsonObject json = new JsonObject();
        json.addProperty("script", base64.encodeToString(script.getBytes(StandardCharsets.UTF_8)));
        JsonArray args = new JsonArray();
        for (String argument : arguments) {
            args.add(base64.encodeToString(argument.getBytes(StandardCharsets.UTF_8)));
        }
        json.add("arguments", args);
        json.addProperty("reference_block_id", referenceBlockId.getBase16Value());
        json.addProperty("gas_limit", String.valueOf(gasLimit));
        json.addProperty("payer", proposer.getBase16Value());
        JsonObject proposalKey = new JsonObject();
        proposalKey.addProperty("address", proposer.getBase16Value());
        proposalKey.addProperty("key_index", String.valueOf(proposerKeyIndex));
        proposalKey.addProperty("sequence_number", String.valueOf(sequenceNumber));
        json.add("proposal_key", proposalKey);
        JsonArray authorizers = new JsonArray();
        authorizers.add(proposer.getBase16Value());
        json.add("authorizers", authorizers);
        json.add("payload_signatures", new JsonArray());
        JsonArray envelopeSignatures = new JsonArray();
        if (envelopeSignature != null) {
            JsonObject signature = new JsonObject();
            signature.addProperty("address", proposer.getBase16Value());
            signature.addProperty("key_index", String.valueOf(proposerKeyIndex));
            signature.addProperty("signature", base64.encodeToString(envelopeSignature));
            envelopeSignatures.add(signature);
        }
        json.add("envelope_signatures", envelopeSignatures);
        return json;
    }
}
