package com.melnetix.module.common.utils.vaportx.io.bytom.offline.api;

import com.melnetix.module.common.utils.vaportx.io.bytom.offline.util.Strings;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An unsigned transaction in the raw form of Bytom and Vapor: serialization flags, version, time
 * range, then the spend inputs and outputs, each commitment written as a length-prefixed string
 * and every number as an unsigned varint.
 */
public class Transaction {

    private static final int SERIALIZATION_FLAGS = 0x07;
    private static final int VERSION = 1;
    private static final int ASSET_VERSION = 1;
    private static final int VM_VERSION = 1;
    private static final int SPEND_INPUT_TYPE = 1;
    private static final int SIGNATURE_SIZE = 64;
    private static final int PUBLIC_KEY_SIZE = 32;

    /** Storage gas is one per byte of the signed transaction. */
    private static final long STORAGE_GAS_PER_BYTE = 1;
    /** Gas the virtual machine spends checking one pay-to-public-key-hash input. */
    private static final long VM_GAS_PER_INPUT = 1409;
    /** Neu paid per unit of gas. */
    private static final long NEU_PER_GAS = 200;

    private final List<SpendInput> inputs;
    private final List<Output> outputs;
    private final long timeRange;

    private Transaction(Builder builder) {
        this.inputs = Collections.unmodifiableList(new ArrayList<>(builder.inputs));
        this.outputs = Collections.unmodifiableList(new ArrayList<>(builder.outputs));
        this.timeRange = builder.timeRange;
    }

    public List<SpendInput> getInputs() {
        return inputs;
    }

    public List<Output> getOutputs() {
        return outputs;
    }

    public long getTimeRange() {
        return timeRange;
    }

    /** The raw transaction in hex, with empty witnesses. */
    public String rawTransaction() {
        return toHex(serialize(inputs.size(), false));
    }

    /**
     * The fee in neu for sending this transaction when the inputs up to and including
     * feeSourceIndex are spent, each signed with one signature and one public key: storage gas
     * for every byte of the signed transaction plus the gas of checking each input.
     */
    public String getGasPrise(int feeSourceIndex) {
        int spent = Math.max(1, Math.min(inputs.size(), feeSourceIndex + 1));
        long size = serialize(spent, true).length;
        long gas = size * STORAGE_GAS_PER_BYTE + VM_GAS_PER_INPUT * spent;
        return BigInteger.valueOf(gas).multiply(BigInteger.valueOf(NEU_PER_GAS)).toString();
    }

    private byte[] serialize(int inputCount, boolean withSignatures) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(SERIALIZATION_FLAGS);
        writeVarint(out, VERSION);
        writeVarint(out, timeRange);
        writeVarint(out, inputCount);
        for (int i = 0; i < inputCount; i++) {
            SpendInput input = inputs.get(i);
            writeVarint(out, ASSET_VERSION);
            ByteArrayOutputStream spend = new ByteArrayOutputStream();
            writeBytes(spend, Strings.hex2Bytes(input.getSourceID()));
            writeBytes(spend, Strings.hex2Bytes(input.getAssetId()));
            writeVarint(spend, input.getAmount());
            writeVarint(spend, Long.parseLong(input.getSourcePosition()));
            writeVarint(spend, VM_VERSION);
            writeVarString(spend, Strings.hex2Bytes(input.getProgram()));
            ByteArrayOutputStream commitment = new ByteArrayOutputStream();
            commitment.write(SPEND_INPUT_TYPE);
            writeVarString(commitment, spend.toByteArray());
            writeVarString(out, commitment.toByteArray());
            ByteArrayOutputStream witness = new ByteArrayOutputStream();
            if (withSignatures) {
                writeVarint(witness, 2);
                writeVarString(witness, new byte[SIGNATURE_SIZE]);
                writeVarString(witness, new byte[PUBLIC_KEY_SIZE]);
            } else {
                writeVarint(witness, 0);
            }
            writeVarString(out, witness.toByteArray());
        }
        writeVarint(out, outputs.size());
        for (Output output : outputs) {
            writeVarint(out, ASSET_VERSION);
            ByteArrayOutputStream commitment = new ByteArrayOutputStream();
            writeBytes(commitment, Strings.hex2Bytes(output.getAssetId()));
            writeVarint(commitment, output.getAmount());
            writeVarint(commitment, VM_VERSION);
            writeVarString(commitment, Strings.hex2Bytes(output.getControlProgram()));
            writeVarString(out, commitment.toByteArray());
            writeVarint(out, 0);
        }
        return out.toByteArray();
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        long v = value;
        while ((v & ~0x7FL) != 0) {
            out.write((int) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        out.write((int) v);
    }

    private static void writeVarString(ByteArrayOutputStream out, byte[] bytes) {
        writeVarint(out, bytes.length);
        writeBytes(out, bytes);
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    public static class Builder {

        private final List<SpendInput> inputs = new ArrayList<>();
        private final List<Output> outputs = new ArrayList<>();
        private long timeRange;

        public Builder addInput(SpendInput input) {
            inputs.add(input);
            return this;
        }

        public Builder addOutput(Output output) {
            outputs.add(output);
            return this;
        }

        public Builder setTimeRange(long timeRange) {
            this.timeRange = timeRange;
            return this;
        }

        /**
         * A transaction needs at least one input and one output, and its inputs must carry at
         * least what its outputs pay; otherwise IllegalStateException.
         */
        public Transaction build() {
            if (inputs.isEmpty() || outputs.isEmpty()) {
                throw new IllegalStateException("a transaction needs inputs and outputs");
            }
            BigInteger in = BigInteger.ZERO;
            for (SpendInput input : inputs) {
                in = in.add(BigInteger.valueOf(input.getAmount()));
            }
            BigInteger out = BigInteger.ZERO;
            for (Output output : outputs) {
                out = out.add(BigInteger.valueOf(output.getAmount()));
            }
            if (in.compareTo(out) < 0) {
                throw new IllegalStateException("outputs pay more than the inputs hold");
            }
            return new Transaction(this);
        }
    }
}
