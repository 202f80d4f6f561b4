/*
 * Extends bitcoinj's TransactionInput with the spent amount, a path string, an index and a source
 * address, all held in public fields. getValue and getFromAddress read those fields instead of the
 * parent's data.
 */
package com.melnetix.module.common.utils.btc.btcutils.send;

import java.math.BigInteger;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.AddressFormatException;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutPoint;

public class UtxoInput extends TransactionInput {
    private static final long serialVersion = 1L;
    public NetworkParameters network;


    public BigInteger value;

    public String path;

    public int index;

    public String address;

    public void setValue(BigInteger value) {
        this.value = value;
    }


    /**
     * This constructor marks the path as empty and the index as -1.
     */
    public UtxoInput(NetworkParameters params, Transaction transaction, byte[] scriptBytes,
                     TransactionOutPoint outpoint) {
        super(params, transaction, scriptBytes, outpoint);
        this.network = params;
        this.path = "";
        this.index = -1;
    }

    public UtxoInput(NetworkParameters params, Transaction transaction, byte[] scriptBytes,
                     TransactionOutPoint outPoint, String path, int index) {
        super(params, transaction, scriptBytes, outPoint);
        this.network = params;
        this.path = path;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * No constructor sets address, so it must be assigned before this call. A format error prints
     * its stack trace and returns null.
     */
    public Address getFromAddress() {
        try {
            return Address.fromString(network, address);
        } catch (AddressFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null while value is unset; otherwise it builds a Coin from the BigInteger's long
     * value.
     */
    @Override
    public Coin getValue() {
        return value == null ? null : Coin.valueOf(value.longValue());
    }


    public String getPath() {
        return path;
    }
}
