/*
 * Stake action, type 4, holding a stake amount and a public key; pack writes the amount as an
 * unsigned 128-bit little-endian value before the key, and unpack reads them in that order.
 */
package com.melnetix.module.common.bean.near.action;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.near.NearPublicKey;
import com.melnetix.module.common.bean.near.NearType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;

public class NearStakeAction  extends NearAction {

    private BigInteger stake;
    private NearPublicKey publicKey;

    public NearStakeAction() {
        this.type = 4;
    }

    public NearPublicKey getPublicKey() {
        return this.publicKey;
    }

    public BigInteger getStake() {
        return this.stake;
    }

    public void pack(NearType.Writer writer) {
        super.pack(writer);
        writer.putUInt128LE(this.stake);
        this.publicKey.pack(writer);
    }

    /**
     * Divides the stored stake by 10^24 and drops the fraction with toBigInteger, leaving the
     * field unchanged; for example, a stake of 2500000000000000000000000 gives 2.5 and then 2. The
     * division is exact because the divisor is a power of ten.
     */
    public BigInteger setFormatStake(BigInteger value) {
        return  new BigDecimal(this.stake).divide(new BigDecimal(BigInteger.TEN.pow(24))).toBigInteger();
    }

    public void setPublicKey(NearPublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public void setStake(BigInteger stake) {
        this.stake = stake;
    }


    /**
     * Returns JSON with the raw stake amount and the key's toString; both fields must be set.
     */
    public String toValue() {
        HashMap<String, String> map = new HashMap<>();
        map.put("stake", this.stake.toString());
        map.put("publicKey", this.publicKey.toString());
        return new Gson().toJson(map);
    }

    @Override
    public void unpack(NearType.Reader reader) throws NearType.InsufficientBytesException {
        this.stake = reader.getUInt128LE();
        this.publicKey = new NearPublicKey();
        this.publicKey.unpack(reader);
    }

    public NearStakeAction(BigInteger stake, NearPublicKey publicKey) {
        this.type = 4;
        this.stake = stake;
        this.publicKey = publicKey;
    }

    @Override
    public String toKey() {
        return "Stake";
    }


}
