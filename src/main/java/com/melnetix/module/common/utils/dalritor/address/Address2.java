package com.melnetix.module.common.utils.dalritor.address;

import android.annotation.SuppressLint;

import com.blake2butil.util.Blake2bUtil;
import com.melnetix.module.common.utils.dalritor.util.Base32;

import org.spongycastle.util.encoders.Hex;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * A Dalritor address. The payload field keeps the protocol byte first, then the raw payload. The
 * string form is a network letter, the protocol digit, then Base32 of the payload followed by a
 * 4-byte checksum.
 */
public class Address2 {

    private Protocol2 protocol;
    private byte[] payload;
    public static final String EMPTY_ADDRESS = "<empty>";
    public static final int CHECKSUM_LENGTH = 4;
    public static final int PAYLOAD_LENGTH = 20;
    public static final int UNCOMPRESSED_KEY_LENGTH = 65;
    public static final int BLS_PAYLOAD_LENGTH = 48;
    public static final String MAINNET_PREFIX = "f";
    public static final String TESTNET_PREFIX = "t";

    /**
     * Create an address from a supported address string representation (testnet or mainnet).
     *
     * @param address Address string.
     */
    public Address2(String address) {
        parse(address);
    }

    public Address2(byte[] payload, Protocol2 protocol) {
        this.payload = payload;
        this.protocol = protocol;
    }

    private void parse(String address) {
        // Strings shorter than 10 characters are rejected up front. This also keeps the substring
        // calls below in range.
        if (address.length() < 10) {
            throw new RuntimeException("dalritor address error");
        }

        // The network letter at index 0 is skipped. Index 1 must be a decimal digit, or
        // Integer.parseInt throws NumberFormatException.
        String filType = address.substring(1, 2);
        String addressWithChecksum = address.substring(2);

        byte[] c = Base32.decode(addressWithChecksum);

        // The decoded data must be longer than the checksum, so at least one payload byte remains.
        if (c.length <= CHECKSUM_LENGTH) {
            throw new RuntimeException("dalritor address error");
        }

        // protocol byte followed by the decoded data without its checksum
        byte[] addr = new byte[c.length - CHECKSUM_LENGTH + 1];
        addr[0] = (byte) Integer.parseInt(filType);
        // For example, a 24-byte decode (20 payload bytes plus 4 checksum bytes) gives a 21-byte
        // addr.
        System.arraycopy(c, 0, addr, 1, c.length - CHECKSUM_LENGTH);
        int type = Integer.parseInt(filType);
        // Only SECP256K1, Actor and BLS strings are checksum-verified. ID and other digits are
        // accepted without a check.
        if ((type == Protocol2.SECP256K1.getValue() || type == Protocol2.Actor.getValue()
                || type == Protocol2.BLS.getValue()) && !checksumMatches(addr, c)) {
            throw new RuntimeException("dalritor address error");
        }
        // This is the same layout create() builds, with the protocol byte first.
        this.payload = addr;

        if (Integer.parseInt(filType) == Protocol2.SECP256K1.getValue()) {
            this.protocol = Protocol2.SECP256K1;
        } else if (Integer.parseInt(filType) == Protocol2.BLS.getValue()) {
            this.protocol = Protocol2.BLS;
        } else if (Integer.parseInt(filType) == Protocol2.ID.getValue()) {
            this.protocol = Protocol2.ID;
        } else if (Integer.parseInt(filType) == Protocol2.Actor.getValue()) {
            this.protocol = Protocol2.Actor;
        } else {
            // Digits other than 0 to 3 are still stored, but with protocol Unknown.
            this.protocol = Protocol2.Unknown;
        }
    }

    /**
     * The checksum is a 4-byte blake2b over the protocol byte plus payload. It is compared with
     * the last 4 decoded bytes.
     */
    private static boolean checksumMatches(byte[] addr, byte[] decoded) {
        byte[] expected = Blake2bUtil.blake2b(addr, CHECKSUM_LENGTH);
        byte[] actual = Arrays.copyOfRange(decoded, decoded.length - CHECKSUM_LENGTH, decoded.length);
        return MessageDigest.isEqual(expected, actual);
    }

    /**
     * Create an address from the SECP256k1 public key bytes.
     *
     * @param publicKey The public key byte array.
     * @return Address
     */
    public static Address2 fromPublicKey(byte[] publicKey) {
        // The 20-byte hash always satisfies the length check in create().
        return create(Protocol2.SECP256K1, blake2b20(publicKey));
    }

    /**
     * Take a 20-byte Blake2b hash of the byte representation of the public key.
     *
     * @param publicKey The public key byte array.
     * @return Byte array hash value.
     */
    public static byte[] blake2b20(byte[] publicKey) {
        return Blake2bUtil.blake2b(publicKey, PAYLOAD_LENGTH);
    }

    /**
     * Returns a 4-byte payload checksum.
     *
     * @param input Byte array to checksum.
     * @return Byte array checksum value.
     */
    public static byte[] payloadChecksum(byte[] input) {
        // This hashes twice, first to 20 bytes and then to 4. It differs from the single-hash
        // checksum that encode writes.
        return blake2bChecksum(input, PAYLOAD_LENGTH);
    }

    /**
     * Removes leading protocol byte from a byte array of a Dalritor address.
     *
     * @param addressBytes Raw bytes of a Dalritor address, with leading protocol byte
     * @return Byte array without the leading protocol byte, or empty array if the input is null or empty
     */
    private static byte[] stripProtocolByte(byte[] addressBytes) {
        byte[] result;
        // Null or empty input gives an empty array. A one-byte input also ends up empty.
        if (addressBytes == null || addressBytes.length <= 0) {
            return new byte[0];
        } else {
            result = new byte[addressBytes.length - 1];
            System.arraycopy(addressBytes, 1, result, 0, result.length);
        }
        return result;
    }

    /**
     * Encodes the given byte array as a Dalritor address.
     *
     * @param isTestnet true if this address is test network.
     * @return Address String
     */
    public String encode(boolean isTestnet) {
        // The payload field starts with the protocol byte, and the overload below strips it.
        return encode(isTestnet, protocol, payload);
    }

    /**
     * Encodes the given byte array as a Dalritor address, including protocol byte.
     *
     * @param isTestnet true if this address is test network.
     * @param protocol  the protocol the address is encoded with
     * @param addrBytes the address bytes to encode, with leading protocol byte
     * @return Address String
     */
    public static String encode(boolean isTestnet, Protocol2 protocol, byte[] addrBytes) {
        Network2 network = isTestnet ? Network2.Testnet : Network2.Mainnet;
        // The first byte is dropped whatever its value, so addrBytes must start with the protocol
        // byte.
        addrBytes = stripProtocolByte(addrBytes);
        return encode(network, protocol, addrBytes);
    }

    /**
     * Encodes the given byte array as a Dalritor address
     * @param network your network
     * @param protocol protocol type
     * @param addrBytes address bytes
     */
    @SuppressLint("DefaultLocale")
    public static String encode(Network2 network, Protocol2 protocol, byte[] addrBytes) {
        String networkStr;
        if (network.equals(Network2.Mainnet)) {
            networkStr = MAINNET_PREFIX;
        } else if (network.equals(Network2.Testnet)) {
            networkStr = TESTNET_PREFIX;
        } else {
            return EMPTY_ADDRESS;
        }

        // The checksum covers the protocol byte plus payload and is appended after the payload. A
        // 20-byte SECP256K1 payload therefore encodes 24 bytes.
        if (protocol.equals(Protocol2.SECP256K1) || protocol.equals(Protocol2.Actor) || protocol.equals(Protocol2.BLS)) {
            byte[] c = new byte[addrBytes.length + 1];
            c[0] = protocol.getValue();
            System.arraycopy(addrBytes, 0, c, 1, addrBytes.length);
            byte[] checksum = Blake2bUtil.blake2b(c, CHECKSUM_LENGTH);
            byte[] cksm = new byte[addrBytes.length + checksum.length];
            System.arraycopy(addrBytes, 0, cksm, 0, addrBytes.length);
            System.arraycopy(checksum, 0, cksm, addrBytes.length, checksum.length);
            return networkStr +
                    String.format("%d", protocol.getValue()) +
                    Base32.encode(cksm);
        } else if (protocol.equals(Protocol2.ID)) {

        }

        return EMPTY_ADDRESS;

    }

    /**
     * Compute 4-byte checksum.
     *
     * @param input Byte array to checksum.
     * @return Byte array hash checksum value.
     */
    public static byte[] checksum(byte[] input) {
        return blake2bChecksum(input, CHECKSUM_LENGTH);
    }

    /**
     * Takes a Blake2b hash of a given byte and returns a checksum.
     *
     * @param input  Byte array to checksum.
     * @param length Length of the inner Blake2b hash.
     * @return Byte array hash checksum value.
     */
    public static byte[] blake2bChecksum(byte[] input, int length) {
        // The input is hashed to length bytes, then that hash is hashed to 4 bytes.
        return Blake2bUtil.blake2b(Blake2bUtil.blake2b(input, length), CHECKSUM_LENGTH);
    }


    public static Address2 fromHex(String hexEncodedPublicKey) {
        return fromPublicKey(Hex.decode(hexEncodedPublicKey));
    }

    public static Address2 create(Protocol2 protocol, byte[] payload) {
        // ID and Unknown accept any payload length.
        switch (protocol) {
            case SECP256K1:
            case Actor:
                // A wrong length gives an empty address instead of an exception.
                if (payload.length != PAYLOAD_LENGTH) {
                    return Address2.empty();
                }
                break;
            case BLS:
                if (payload.length != BLS_PAYLOAD_LENGTH) {
                    return Address2.empty();
                }
        }

        byte[] addr = new byte[payload.length + 1];
        addr[0] = protocol.getValue();
        // A 48-byte BLS payload becomes a 49-byte addr.
        System.arraycopy(payload, 0, addr, 1, addr.length - 1);

        return new Address2(addr, protocol);
    }

    public static Address2 empty() {
        // The empty address has no protocol byte and protocol Unknown, so encoding it yields
        // "<empty>".
        return new Address2(new byte[0], Protocol2.Unknown);
    }


    public static Address2 fromBlsPayload(byte[] payload) {
        return create(Protocol2.BLS, payload);
    }


    public Protocol2 getProtocol() {
        return protocol;
    }

    /**
     * The leading byte in payload is not updated to match.
     */
    public void setProtocol(Protocol2 protocol) {
        this.protocol = protocol;
    }

    public enum Network2 {
        Mainnet, Testnet;

        private byte value;

        Network2(byte value) {
            this.value = value;
        }

        Network2() {
            // The value is the ordinal: Mainnet 0, Testnet 1.
            this.value = (byte) this.ordinal();
        }

        public void setValue(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }

    public enum Protocol2 {
        /**
         * Values come from the ordinals: ID 0, SECP256K1 1, Actor 2, BLS 3. Unknown is -1. They
         * appear in address strings and protocol bytes, so the order must not change.
         */
        ID, SECP256K1, Actor, BLS, Unknown((byte) (-1));
        private byte value;

        Protocol2(byte value) {
            this.value = value;
        }

        Protocol2() {
            this.value = (byte) this.ordinal();
        }

        /**
         * This changes the constant for every user in the process.
         */
        public void setValue(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }

    }
}
