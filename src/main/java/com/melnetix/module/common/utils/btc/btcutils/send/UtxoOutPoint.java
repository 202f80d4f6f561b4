/*
 * Extends bitcoinj's TransactionOutPoint with a UTXO's amount, locking script, address,
 * confirmation count and a selected flag. The parent outpoint is built from the network parameters
 * held by WalletManager. getConnectedOutput and getConnectedPubKeyScript serve the stored amount
 * and script, so no parent transaction is needed.
 */
package com.melnetix.module.common.utils.btc.btcutils.send;

import java.math.BigInteger;

import org.bitcoinj.core.Coin;
import org.bitcoinj.core.ProtocolException;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.TransactionOutPoint;
import org.bitcoinj.core.TransactionOutput;

import com.melnetix.module.common.utils.wallet.hd.WalletManager;

public class UtxoOutPoint extends TransactionOutPoint {

    private Sha256Hash txHash;
    private int outputIndex;

    private BigInteger amount;
    private byte[] scriptBytes;
    /**
     * The count is 0 until setConfirmations is called.
     */
    private int confirmations;

    private String address;
    private boolean selected = false;
    private static final long serialVersion = 1L;

    public UtxoOutPoint(Sha256Hash txHash, int outputIndex, BigInteger amount, byte[] scriptBytes, String address) throws ProtocolException {
        // The parent is given a Sha256Hash rebuilt from txHash's bytes, while the original txHash
        // object is kept in this class's own field.
        super(WalletManager.getInstance().getNetworkParameters(), outputIndex, Sha256Hash.wrap(txHash.getBytes()));
        this.scriptBytes = scriptBytes;
        this.amount = amount;
        this.outputIndex = outputIndex;
        this.txHash = txHash;
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public int getConfirmations() {
        return confirmations;
    }

    public Sha256Hash getTxHash() {
        return txHash;
    }

    public int getOutputIndex() {
        return outputIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public TransactionOutput getConnectedOutput() {
        return new TransactionOutput(super.getParams(), null, Coin.valueOf(this.amount.longValue()), scriptBytes);
    }

    @Override
    public byte[] getConnectedPubKeyScript() {
        return scriptBytes;
    }

    public byte[] getScriptBytes() {
        return scriptBytes;
    }

    public Coin getValue() {
        return Coin.valueOf(this.amount.longValue());
    }

    public void setConfirmations(int confirmations) {
        this.confirmations = confirmations;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
