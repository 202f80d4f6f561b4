/*
 * A key type and its encoded value, as carried inside a Signature.
 */
package com.melnetix.module.common.data.cosmos.crypto.enc;

import com.google.gson.annotations.SerializedName;

public class Pub_key {
    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public String value;
}
