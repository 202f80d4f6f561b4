/*
 * Transfer action, type 3, whose only field is a deposit written as an unsigned 128-bit
 * little-endian value after the type byte.
 */
package com.melnetix.module.common.bean.near.action;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.near.NearType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;

public class NearTransferAction extends NearAction implements NearType.Packer {

    private BigInteger deposit;

    public NearTransferAction() {
        this.type = 3;
    }

    public BigInteger getDeposit() {
        return this.deposit;
    }

    public void pack(NearType.Writer writer) {
        super.pack(writer);
        writer.putUInt128LE(this.deposit);
    }

    public void setDeposit(BigInteger deposit) {
        this.deposit = deposit;
    }

    @Override
    public String toValue() {
        // Reports the deposit scaled down by 10^24 as a plain decimal string, while pack writes
        // the raw integer; for example, 2500000000000000000000000 becomes "2.5" and 10^24 becomes
        // "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("deposit", new BigDecimal(this.deposit).divide(new BigDecimal(BigInteger.TEN.pow(24))).toPlainString());
        return new Gson().toJson(map);
    }

    @Override
    public void unpack(NearType.Reader reader) throws NearType.InsufficientBytesException {
        // Reads only the 128-bit deposit; the caller reads the type byte.
        this.deposit = reader.getUInt128LE();
    }

    public NearTransferAction(BigInteger deposit) {
        this.type = 3;
        this.deposit = deposit;
    }

    public String toKey() {
        return "Transfer";
    }



}
