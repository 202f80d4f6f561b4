package com.melnetix.module.common.utils.vaportx.io.bytom.offline.common;

import org.bitcoinj.core.Bech32;

/**
 * Bytom and Vapor segwit addresses: Bech32 with the prefix "bm" (Bytom) or "vp" (Vapor), or
 * their test-net forms "tm" and "tp", holding version 0 and a 20- or 32-byte program.
 */
public class Address {

    private static final String VAPOR_HRP = "vp";

    private final String address;
    private final byte[] program;

    private Address(String address, byte[] program) {
        this.address = address;
        this.program = program;
    }

    /**
     * The Vapor address of a version 0 witness program, with its control program: the version
     * byte 0, the program length, then the program.
     */
    public static Address fromWitnessProgram(byte[] witnessProgram) {
        byte[] words = convertBits(witnessProgram, 8, 5, true);
        byte[] data = new byte[words.length + 1];
        data[0] = 0;
        System.arraycopy(words, 0, data, 1, words.length);
        return new Address(Bech32.encode(VAPOR_HRP, data), controlProgram(witnessProgram));
    }

    /**
     * The control program an output to this address carries. An address that does not decode
     * throws IllegalArgumentException.
     */
    public static byte[] getProgramFromAddress(String address) {
        if (!isValidAddress(address)) {
            throw new IllegalArgumentException("not a Bytom or Vapor address: " + address);
        }
        Bech32.Bech32Data data = Bech32.decode(address);
        byte[] witnessProgram = convertBits(java.util.Arrays.copyOfRange(data.data, 1, data.data.length), 5, 8, false);
        return controlProgram(witnessProgram);
    }

    public String getAddress() {
        return address;
    }

    public byte[] getProgram() {
        return program.clone();
    }

    @Override
    public String toString() {
        return address;
    }

    private static byte[] controlProgram(byte[] witnessProgram) {
        byte[] program = new byte[witnessProgram.length + 2];
        program[0] = 0;
        program[1] = (byte) witnessProgram.length;
        System.arraycopy(witnessProgram, 0, program, 2, witnessProgram.length);
        return program;
    }

    private static byte[] convertBits(byte[] in, int fromBits, int toBits, boolean pad) {
        int acc = 0;
        int bits = 0;
        int maxValue = (1 << toBits) - 1;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte b : in) {
            int value = b & 0xff;
            if ((value >>> fromBits) != 0) {
                throw new IllegalArgumentException("value out of range: " + value);
            }
            acc = (acc << fromBits) | value;
            bits += fromBits;
            while (bits >= toBits) {
                bits -= toBits;
                out.write((acc >>> bits) & maxValue);
            }
        }
        if (pad) {
            if (bits > 0) {
                out.write((acc << (toBits - bits)) & maxValue);
            }
        } else if (bits >= fromBits || ((acc << (toBits - bits)) & maxValue) != 0) {
            throw new IllegalArgumentException("bad padding");
        }
        return out.toByteArray();
    }

    public static boolean isValidAddress(String address) {
        if (address == null || address.isEmpty()) {
            return false;
        }
        try {
            Bech32.Bech32Data data = Bech32.decode(address);
            if (!"bm".equals(data.hrp) && !"vp".equals(data.hrp) && !"tm".equals(data.hrp) && !"tp".equals(data.hrp)) {
                return false;
            }
            if (data.data.length < 1 || data.data[0] != 0) {
                return false;
            }
            int bits = (data.data.length - 1) * 5;
            int programLength = bits / 8;
            return programLength == 20 || programLength == 32;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
