/*
 * Holds a secret key as raw bytes together with its NearPublicKey; neither field is exposed.
 */
package com.melnetix.module.common.bean.near;

public class NearKeyPair{

    private byte[] secretKey;

    private NearPublicKey publicKey;

}
