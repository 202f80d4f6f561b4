/*
 * Holds a token recipient address and an amount and encodes them in two ways. toRlpList gives an
 * RLP list of the recipient bytes followed by the amount. encodeTransfer gives 68 bytes of call
 * data: a 4-byte method selector, then the recipient and the amount, each right-aligned in a
 * 32-byte word. Both encoders read the fields at call time, so both fields must be set beforehand.
 */
package com.melnetix.module.common.utils.ethrpc.tx;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.utils.Numeric;

public class Erc20Transfer {

    private String recipient;

    private BigInteger amount;

    public Erc20Transfer() {
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public BigInteger getAmount() {
        return amount;
    }

    public void setAmount(BigInteger amount) {
        this.amount = amount;
    }

    public Erc20Transfer(BigInteger amount, String recipient) {
        this.amount = amount;
        this.recipient = recipient;
    }

    public List<RlpType> toRlpList() {
        List<RlpType> result = new ArrayList<>();
        // Numeric.hexStringToByteArray accepts the address with or without a "0x" prefix.
        result.add(RlpString.create(hexToBytes(getRecipient())));
        result.add(RlpString.create(getAmount()));

        return result;
    }

    /**
     * Copies input into the last bytes of a zeroed 32-byte array. Input longer than 32 bytes makes
     * the destination offset negative, so arraycopy throws.
     */
    private byte[] padTo32(byte[] input) {
        byte[] output = new byte[32];
        System.arraycopy(input, 0, output, output.length - input.length, input.length);
        return output;
    }

    /**
     * Encodes the call data of transfer():
     * a9059cbb  -- function signature for transfer()
     * recipient address, left-padded to 32 bytes
     * amount to transfer, left-padded to 32 bytes
     */
    public byte[] encodeTransfer() {
        byte[] data = new byte[4 + 32 + 32];
        byte[] methodSignature = Hex.decode("a9059cbb");
        System.arraycopy(methodSignature, 0, data, 0, methodSignature.length);
        // Only a lowercase "0x" prefix is stripped here before decoding.
        byte[] addressBytes = Hex.decode(recipient.startsWith("0x") ? recipient.substring(2) : recipient);
        addressBytes = padTo32(addressBytes);
        System.arraycopy(addressBytes, 0, data, methodSignature.length, addressBytes.length);
        // For example, an amount of 1000 gives toByteArray [0x03, 0xE8], which lands at bytes 66
        // and 67 of data. toByteArray can add a leading sign byte, such as [0x00, 0xFF] for 255.
        byte[] amountBytes = amount.toByteArray();
        amountBytes = padTo32(amountBytes);
        System.arraycopy(amountBytes, 0, data, methodSignature.length + addressBytes.length,
                amountBytes.length);
        return data;
    }

    private byte[] hexToBytes(String hexStr) {
        byte[] result = Numeric.hexStringToByteArray(hexStr);
        return result;
    }

}
