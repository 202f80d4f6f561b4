/*
 * One signer's entry in a transaction's signatures list, holding the account number, sequence,
 * public key and signature string, all mapped by Gson.
 */
package com.melnetix.module.common.data.cosmos.crypto.enc;

import com.google.gson.annotations.SerializedName;

public class Signature {

    @SerializedName("account_number")
    public String account_number;
    @SerializedName("pub_key")
    public Pub_key pub_key;
    @SerializedName("sequence")
    public String sequence;
    @SerializedName("signature")
    public String signature;

}
