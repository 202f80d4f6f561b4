package com.melnetix.module.common.data.eos_sdk.rpc.transaction;

import com.google.gson.annotations.Expose;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosEcUtil;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeChainId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.util.hex.HexCodec;

/**
 * An EOS transaction with its signatures. The header, the actions and the extensions are packed
 * in the chain's order; sign adds the signature over the chain id, the packed transaction and the
 * hash of the context-free data.
 */
public class SignedTransaction implements EosType.Packer {

    private static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    @Expose
    private String expiration;
    @Expose
    private long ref_block_num;
    @Expose
    private long ref_block_prefix;
    @Expose
    private long max_net_usage_words;
    @Expose
    private long max_cpu_usage_ms;
    @Expose
    private long delay_sec;
    @Expose
    private List<Action> context_free_actions = new ArrayList<>();
    @Expose
    private List<Action> actions = new ArrayList<>();
    @Expose
    private List<String> transaction_extensions = new ArrayList<>();
    @Expose
    private List<String> signatures = new ArrayList<>();
    @Expose
    private List<String> context_free_data = new ArrayList<>();

    public SignedTransaction() {
    }

    public SignedTransaction(SignedTransaction other) {
        this.expiration = other.expiration;
        this.ref_block_num = other.ref_block_num;
        this.ref_block_prefix = other.ref_block_prefix;
        this.max_net_usage_words = other.max_net_usage_words;
        this.max_cpu_usage_ms = other.max_cpu_usage_ms;
        this.delay_sec = other.delay_sec;
        this.context_free_actions = new ArrayList<>(other.context_free_actions);
        this.actions = new ArrayList<>(other.actions);
        this.transaction_extensions = new ArrayList<>(other.transaction_extensions);
        this.signatures = new ArrayList<>(other.signatures);
        this.context_free_data = new ArrayList<>(other.context_free_data);
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public long getRef_block_num() {
        return ref_block_num;
    }

    public void setRef_block_num(long ref_block_num) {
        this.ref_block_num = ref_block_num & 0xFFFF;
    }

    public long getRef_block_prefix() {
        return ref_block_prefix;
    }

    public void setRef_block_prefix(long ref_block_prefix) {
        this.ref_block_prefix = ref_block_prefix & 0xFFFFFFFFL;
    }

    /**
     * Takes the reference block fields from a block id: the low 16 bits of its block number and
     * the little-endian word at bytes 8 to 11.
     */
    public void setReferenceBlock(String headBlockId) {
        byte[] id = HexCodec.hexToBytes(headBlockId);
        long blockNum = ((id[0] & 0xFFL) << 24) | ((id[1] & 0xFFL) << 16) | ((id[2] & 0xFFL) << 8) | (id[3] & 0xFFL);
        ref_block_num = blockNum & 0xFFFF;
        ref_block_prefix = (id[8] & 0xFFL) | ((id[9] & 0xFFL) << 8) | ((id[10] & 0xFFL) << 16) | ((id[11] & 0xFFL) << 24);
    }

    public void putNetUsageWords(long netUsageWords) {
        this.max_net_usage_words = netUsageWords;
    }

    public void putKcpuUsage(long cpuUsageMs) {
        this.max_cpu_usage_ms = cpuUsageMs;
    }

    public long getDelay_sec() {
        return delay_sec;
    }

    public void setDelay_sec(long delay_sec) {
        this.delay_sec = delay_sec;
    }

    public List<Action> getContext_free_actions() {
        return context_free_actions;
    }

    public void setContext_free_actions(List<Action> context_free_actions) {
        this.context_free_actions = context_free_actions == null ? new ArrayList<Action>() : context_free_actions;
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions == null ? new ArrayList<Action>() : actions;
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    public void addAllAction(Collection<Action> actionList) {
        actions.addAll(actionList);
    }

    public List<String> getTransaction_extensions() {
        return transaction_extensions;
    }

    public void setTransaction_extensions(List<String> transaction_extensions) {
        this.transaction_extensions = transaction_extensions == null ? new ArrayList<String>() : transaction_extensions;
    }

    public List<String> getSignatures() {
        return signatures;
    }

    public void putSignatures(List<String> signatures) {
        this.signatures = signatures == null ? new ArrayList<String>() : signatures;
    }

    public List<String> getContext_free_data() {
        return context_free_data;
    }

    private long expirationSeconds() {
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(expiration).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void pack(EosType.Writer writer) {
        writer.putIntLE((int) expirationSeconds());
        writer.putShortLE((short) ref_block_num);
        writer.putIntLE((int) ref_block_prefix);
        writer.putVariableUInt(max_net_usage_words);
        writer.put((byte) max_cpu_usage_ms);
        writer.putVariableUInt(delay_sec);
        writer.putCollection(context_free_actions);
        writer.putCollection(actions);
        writer.putVariableUInt(0);
    }

    public byte[] toBytes() {
        EosType.Writer writer = new EosByteWriter(512);
        pack(writer);
        return writer.toBytes();
    }

    private byte[] contextFreeDataHash() {
        if (context_free_data == null || context_free_data.isEmpty()) {
            return new byte[32];
        }
        EosByteWriter writer = new EosByteWriter(256);
        writer.putVariableUInt(context_free_data.size());
        for (String data : context_free_data) {
            byte[] bytes = HexCodec.hexToBytes(data);
            writer.putVariableUInt(bytes.length);
            writer.putBytes(bytes);
        }
        return EosEcUtil.sha256(writer.toBytes());
    }

    /**
     * The digest the chain checks signatures against.
     */
    public byte[] getDigestForSignature(TypeChainId chainId) {
        EosByteWriter writer = new EosByteWriter(512);
        writer.putBytes(chainId.getBytes());
        pack(writer);
        writer.putBytes(contextFreeDataHash());
        return EosEcUtil.sha256(writer.toBytes());
    }

    public void sign(PrivateKeySigner signer, TypeChainId chainId) {
        signatures.add(signer.sign(getDigestForSignature(chainId)));
    }
}
