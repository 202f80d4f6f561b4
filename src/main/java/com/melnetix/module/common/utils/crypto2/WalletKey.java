package com.melnetix.module.common.utils.crypto2;

import com.melnetix.module.common.utils.trx.org.tron.bip39.ValidationException;

import java.math.BigInteger;

/**
 * The result type of sign is chosen at each call site, not by the implementation. If the assigned
 * type differs from what the implementation returns, a ClassCastException is thrown at that
 * assignment.
 */
public interface WalletKey extends Cloneable {


    /**
     * get public key hash
     *
     * @return result
     */
    byte[] getPublicKeyHash();

    /**
     * get public key bytes
     *
     * @return result
     */
    byte[] getPublicKeyBytes();

    /**
     * get private key bytes
     *
     * @return result
     */
    byte[] getPrivateKeyBytes();

    /**
     * get private key value
     *
     * @return result
     */
    BigInteger getPrivateKeyValue();

    /**
     * get public key value
     *
     * @return result
     */
    BigInteger getPublicKeyValue();

    /**
     * get public key
     *
     * @return result
     */
    String getPublicKey();

    /**
     * get private key
     *
     * @return result
     */
    String getPrivateKey();

    /**
     * Get the Address
     *
     * @return result
     */
    String getAddress();

    /**
     * sign
     *
     * @param dataHash hash
     * @param <T>      result
     * @return result
     * @throws ValidationException ValidationException
     */
    <T> T sign(byte[] dataHash) throws ValidationException;

    /**
     * encodePublicKey
     *
     * @param compressed compressed
     * @return result
     */
    byte[] encodePublicKey(boolean compressed);

    /**
     * judge whether compressed
     *
     * @return result
     */
    boolean isCompressed();


    /**
     * clone object
     *
     * @return result
     * @throws CloneNotSupportedException CloneNotSupportedException
     */
    WalletKey clone() throws CloneNotSupportedException;

}
