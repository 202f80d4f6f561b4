package com.melnetix.module.common.data.cosmos.crypto.enc;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One message of a transaction: its type and the fields of that type that are set.
 */
public class Msg {

    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public Value value;

    public static class Value {
        @SerializedName("from_address")
        public String from_address;
        @SerializedName("to_address")
        public String to_address;
        @SerializedName("amount")
        public List<Coin> amount;
        @SerializedName("coins")
        public List<Coin> coins;
        @SerializedName("sender")
        public String sender;
        @SerializedName("contract")
        public String contract;
        @SerializedName("execute_msg")
        public Object execute_msg;
        @SerializedName("granter")
        public String granter;
        @SerializedName("grantee")
        public String grantee;
        @SerializedName("authorization")
        public Authorization authorization;
        @SerializedName("period")
        public String period;
        @SerializedName("unlock_time")
        public String unlock_time;
        @SerializedName("trading_pair")
        public String trading_pair;
        @SerializedName("order_type")
        public Integer order_type;
        @SerializedName("price_precision")
        public Integer price_precision;
        @SerializedName("price")
        public String price;
        @SerializedName("quantity")
        public String quantity;
        @SerializedName("side")
        public Integer side;
        @SerializedName("time_in_force")
        public String time_in_force;
        @SerializedName("exist_blocks")
        public String exist_blocks;
        @SerializedName("order_id")
        public String order_id;
        @SerializedName("identify")
        public Integer identify;
    }
}
