/*
 * Derives a fixed byte form of a Dalritor message. encodeMessage decodes the from and to address
 * strings into protocol-prefixed bytes and decodes params. encodeForSigning then CBOR-encodes the
 * ten fields through encodeFields, takes a 32-byte blake2b of the CBOR, puts two varints in front
 * and adds the codec prefix from encodeWithMajorType. Changing the field order, the integer widths
 * or the leading zero that encodeBigInt adds changes the digest.
 */
package com.melnetix.module.common.utils.message;

import com.blake2butil.util.Blake2bUtil;
import com.google.iot.cbor.CborArray;
import com.google.iot.cbor.CborByteString;
import com.google.iot.cbor.CborInteger;
import com.google.iot.cbor.CborWriter;
import com.melnetix.module.common.bean.dalritor.DalriTorMessage;
import com.melnetix.module.common.utils.dalritor.address.Address2;
import com.melnetix.module.common.utils.dalritor.util.Base32;
import com.melnetix.module.common.utils.dalritor.util.VarInt;
import exchange.signing.ByteEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.ipfs.cid.Cid;

/**
 * Builds the bytes that are signed for a Dalritor message: a CBOR field array, its 32-byte
 * blake2b, a varint prefix, then the major-type wrapper.
 */
public class MessageEncoder {

    /**
     * Addresses go through decodeAddress, so an address whose decoded data is too short, or whose
     * checksum fails, is encoded as an empty byte string rather than rejected.
     */
    public static byte[] encodeMessage(DalriTorMessage.MessageBean bean) {
        final byte[] from = decodeAddress(bean.getFrom());
        final byte[] to = decodeAddress(bean.getTo());

        final byte[] params = ByteEncoder.getInstance().decode(bean.getParams());


        // The gas limit becomes a decimal string here and is parsed back with BigInteger in
        // encodeFields.
        return encodeForSigning(to, from, bean.getNonce(), bean.getValue(), String.valueOf(bean.getGasLimit()),
                bean.getMethod(), params, bean.getVersion(), bean.getGasFeeCap(), bean.getGasPremium());

    }


    public static byte[] encodeForSigning(byte[] toBytes, byte[] fromBytes, int nonce, String value,
                                          String gasLimit, int method,
                                          byte[] params, long version, String gasFeeCap, String gasPremium) {

        byte[] cborfields = new byte[0];
        try {
            cborfields = encodeFields(toBytes, fromBytes, nonce, value, gasLimit, method, params, version, gasFeeCap, gasPremium);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only this 32-byte digest of the CBOR goes into the output; the raw fields do not.
        final byte[] blake32 =  Blake2bUtil.blake2b(cborfields, 32);

        // signed with varint prefix for the hash
        final List<Byte> rval = new ArrayList<>();
        int idx = 0;
        // The fixed prefix value is written first, then the digest length 32; the idx returned by
        // the first call is passed into the second.
        idx = VarInt.encodeVarInt(rval, 45600, 0);
        idx = VarInt.encodeVarInt(rval, blake32.length, idx);

        // List<Byte> cannot be copied straight into a byte[], so the boxed values are copied out
        // and unboxed one by one below.
        Byte[] signedFields = new Byte[rval.size()];
        rval.toArray(signedFields);

        final byte[] msgcid = new byte[signedFields.length + blake32.length];

        for (int i = 0; i < signedFields.length; i++) {
            msgcid[i] = signedFields[i];
        }
        System.arraycopy(blake32, 0, msgcid, signedFields.length, blake32.length);
        return encodeWithMajorType(Cid.Codec.DagCbor, msgcid);
    }


    /**
     * The array order from 0 to 9 is fixed. Reordering entries, or writing a number as a byte
     * string instead of a CborInteger, alters the bytes that are hashed. An IOException from the
     * writer propagates to the caller.
     */
    public static byte[] encodeFields(byte[] toBytes, byte[] fromBytes, int nonce, String value, String gasLimit,
                                      int method, byte[] params, long version, String gasFeeCap, String gasPremium) throws IOException {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final CborArray array = CborArray.create();

        // 0. version
        array.add(CborInteger.create(version));

        // 1. to
        array.add(CborByteString.create(toBytes));

        // 2. from
        array.add(CborByteString.create(fromBytes));

        // 3. nonce
        array.add(CborInteger.create(nonce));

        // 4. value
        final byte[] valueBytes = encodeBigInt(value);
        array.add(CborByteString.create(valueBytes));

        // 5. gas limit
        array.add(CborInteger.create(new BigInteger(gasLimit).longValue()));

        // 6. gas fee cap
        array.add(CborByteString.create(encodeBigInt(gasFeeCap)));

        // 7. gas premium
        array.add(CborByteString.create(encodeBigInt(gasPremium)));

        // 8. method
        array.add(CborInteger.create(method));

        // 9. params
        array.add(CborByteString.create(params));

        // encode the values
        CborWriter.createFromOutputStream(baos).writeDataItem(array);

        return baos.toByteArray();
    }


    /**
     * Parses decimal, or hex after a "0x" prefix, and returns big-endian bytes that always start
     * with 0x00. For example, "1" gives toByteArray [0x01], so the result is [0x00, 0x01]. "128"
     * gives [0x00, 0x80], which already leads with zero and is copied as is.
     */
    public static byte[] encodeBigInt(String number) {
        BigInteger bigInteger;
        if (number.startsWith("0x")) {
            number = number.substring(2);
            bigInteger = new BigInteger(number, 16);
        } else {
            bigInteger = new BigInteger(number, 10);
        }

        // a leading zero byte marks a positive value
        byte[] rval = new byte[(bigInteger.toByteArray()[0] != (byte) 0x0) ? bigInteger.toByteArray().length + 1 : bigInteger.toByteArray().length];

        if (bigInteger.toByteArray()[0] == (byte) 0x0) {
            System.arraycopy(bigInteger.toByteArray(), 0, rval, 0, bigInteger.toByteArray().length);
        } else {
            // Offset 1 leaves the first byte of the new array at its default zero.
            System.arraycopy(bigInteger.toByteArray(), 0, rval, 1, bigInteger.toByteArray().length);
        }

        return rval;
    }

    /**
     * Writes varint 1, then the codec type as a varint, ahead of bytes. numBuf has exactly two
     * spare bytes, so this layout needs each varint to fit in one byte.
     */
    public static byte[] encodeWithMajorType(Cid.Codec majorType, byte[] bytes) {

        byte[] numBuf = new byte[bytes.length + 2];
        int numOfBytes = VarInt.encodeVarInt(numBuf, 1, 0);

        numOfBytes += VarInt.encodeVarInt(numBuf, (int) majorType.type, numOfBytes);

        System.arraycopy(bytes, 0, numBuf, numOfBytes, numBuf.length - numOfBytes);

        byte[] msg = new byte[numOfBytes + bytes.length];
        System.arraycopy(numBuf, 0, msg, 0, msg.length);

        return msg;
    }

    /**
     * Works like Address2 parsing, but returns an empty array instead of throwing. For example,
     * "t1..." yields byte 1 followed by the decoded data without its last 4 checksum bytes. A
     * string under two characters throws from substring.
     */
    private static byte[] decodeAddress(final String address) {

        final String encodedAddress = address.substring(2);

        final String filType = address.substring(1, 2);
        final byte[] c = Base32.decode(encodedAddress);
        final int checksumLength = Address2.CHECKSUM_LENGTH;
        if (c.length <= checksumLength) {
            return new byte[0];
        }
        // protocol byte followed by the decoded data without its checksum
        final byte[] addr = new byte[c.length - checksumLength + 1];
        addr[0] = (byte) Integer.parseInt(filType);
        System.arraycopy(c, 0, addr, 1, c.length - checksumLength);
        final int type = Integer.parseInt(filType);
        // Only the SECP256K1, Actor and BLS digits are checked; ID (0) and any other digit skip
        // the checksum.
        if (type == Address2.Protocol2.SECP256K1.getValue() || type == Address2.Protocol2.Actor.getValue()
                || type == Address2.Protocol2.BLS.getValue()) {
            final byte[] expected = Blake2bUtil.blake2b(addr, checksumLength);
            final byte[] actual = Arrays.copyOfRange(c, c.length - checksumLength, c.length);
            if (!MessageDigest.isEqual(expected, actual)) {
                return new byte[0];
            }
        }
        return addr;
    }


}
