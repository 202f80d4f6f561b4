package com.melnetix.module.common.data.cosmos.crypto.enc;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An authorization granted to another address, such as a spend limit.
 */
public class Authorization {

    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public SpendLimit value;

    public static class SpendLimit {
        @SerializedName("spend_limit")
        public List<Coin> spend_limit;
    }
}
