/*
 * Serializes a web3j WalletFile into a keystore JSON string. It copies the id, the version and the
 * crypto section field by field into Gson objects, adds fixed client and type fields, and converts
 * the result with Gson. JsonObject keeps insertion order, so keys appear in the order they are
 * added.
 */
package com.melnetix.module.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.web3j.crypto.WalletFile;

public class KeystoreJsonUtils {

    private static final Integer DEFAULT_CAPACITY = 1024;

    public static String toKeystoreJson(WalletFile walletFile){
        JsonObject keystore = new JsonObject();
        //client
        keystore.add("client", new JsonPrimitive("SampleWallet\\/Android"));
        // Field values are copied as WalletFile holds them, with no conversion.
        keystore.add("id", new JsonPrimitive(walletFile.getId()));
        keystore.add("version", new JsonPrimitive(walletFile.getVersion()));
        keystore.add("type", new JsonPrimitive("private-key"));
        WalletFile.Crypto crypto = walletFile.getCrypto();
        JsonObject cryptoJson = new JsonObject();
        cryptoJson.add("cipher", new JsonPrimitive(crypto.getCipher()));
        cryptoJson.add("ciphertext", new JsonPrimitive(crypto.getCiphertext()));
        JsonObject cipherparams = new JsonObject();
        cipherparams.add("iv", new JsonPrimitive(crypto.getCipherparams().getIv()));
        cryptoJson.add("cipherparams", cipherparams);
        cryptoJson.add("kdf", new JsonPrimitive(crypto.getKdf()));
        // kdfparams is written only for these two parameter classes; any other type, or null,
        // leaves the key out while kdf is still written.
        if (crypto.getKdfparams() instanceof WalletFile.Aes128CtrKdfParams){
            WalletFile.Aes128CtrKdfParams aes128CtrKdfParams  = (WalletFile.Aes128CtrKdfParams)crypto.getKdfparams();
            JsonObject kdfparams = new JsonObject();
            kdfparams.add("dklen", new JsonPrimitive(aes128CtrKdfParams.getDklen()));
            kdfparams.add("c", new JsonPrimitive(aes128CtrKdfParams.getC()));
            kdfparams.add("prf", new JsonPrimitive(aes128CtrKdfParams.getPrf()));
            kdfparams.add("salt", new JsonPrimitive(aes128CtrKdfParams.getSalt()));
            cryptoJson.add("kdfparams", kdfparams);
        }else if (crypto.getKdfparams() instanceof WalletFile.ScryptKdfParams){
            WalletFile.ScryptKdfParams scryptKdfParams = (WalletFile.ScryptKdfParams) crypto.getKdfparams();
            JsonObject kdfparams = new JsonObject();
            kdfparams.add("dklen", new JsonPrimitive(scryptKdfParams.getDklen()));
            kdfparams.add("n", new JsonPrimitive(scryptKdfParams.getN()));
            kdfparams.add("p", new JsonPrimitive(scryptKdfParams.getP()));
            kdfparams.add("r", new JsonPrimitive(scryptKdfParams.getR()));
            kdfparams.add("salt", new JsonPrimitive(scryptKdfParams.getSalt()));
            cryptoJson.add("kdfparams", kdfparams);
        }
        // mac is added after kdfparams, so it follows it in the output.
        cryptoJson.add("mac", new JsonPrimitive(crypto.getMac()));
        keystore.add("crypto", cryptoJson);
        Gson gson = new Gson();
        // A new Gson is built on each call, and its output is compact, without line breaks.
        return gson.toJson(keystore);
    }
}
