/*
 * Holds a token recipient and an amount and encodes them either as ABI call data for a transfer
 * call or as RLP items. encodeData builds a fixed 68-byte buffer: 4 selector bytes, then the
 * address and the amount, each left-padded to 32 bytes. Both encoders read the fields directly, so
 * the address and the amount must be set before either is called.
 */
package com.melnetix.module.common.utils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.utils.Numeric;

/**
 * Token 转账
 */

public class TokenTransfer {

    /**
     * 转账接收者地址
     */
    private String address;

    /**
     * 转账的数量
     */
    private BigInteger amount;

    public TokenTransfer() {
    }

    public TokenTransfer(BigInteger amount, String address) {
        this.amount = amount;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BigInteger getAmount() {
        return amount;
    }

    public void setAmount(BigInteger amount) {
        this.amount = amount;
    }

    public byte[] encodeData() {
        byte[] data = new byte[4 + 32 + 32];
        // ERC-20 transfer(address,uint256) selector
        byte[] methodId = Hex.decode("a9059cbb");
        System.arraycopy(methodId, 0, data, 0, methodId.length);

        // An optional 0x prefix is stripped, and a 20-byte address lands at offset 12 of its
        // 32-byte slot.
        byte[] addressBytes = Hex.decode(address.startsWith("0x") ? address.substring(2) : address);
        byte[] paddedAddress = padTo32(addressBytes);
        System.arraycopy(paddedAddress, 0, data, methodId.length, paddedAddress.length);

        // toByteArray gives big-endian two's complement, so 1000 becomes {0x03, 0xE8} and fills
        // the last two bytes of the amount slot.
        byte[] amountBytes = amount.toByteArray();
        byte[] paddedAmount = padTo32(amountBytes);
        System.arraycopy(paddedAmount, 0, data, methodId.length + paddedAddress.length, paddedAmount.length);

        return data;
    }

    public List<RlpType> toRlpList() {
        List<RlpType> values = new ArrayList<>();
        // Numeric parses the hex text with or without 0x, and the amount is added as an RLP
        // integer.
        values.add(RlpString.create(hexToBytes(getAddress())));
        values.add(RlpString.create(getAmount()));
        return values;
    }

    private byte[] hexToBytes(String str) {
        return Numeric.hexStringToByteArray(str);
    }

    private byte[] padTo32(byte[] source) {
        byte[] dest = new byte[32];
        // Copies to the right end so the leading bytes stay zero. A source longer than 32 bytes
        // makes the offset negative, and arraycopy throws.
        System.arraycopy(source, 0, dest, dest.length - source.length, source.length);
        return dest;
    }
}
