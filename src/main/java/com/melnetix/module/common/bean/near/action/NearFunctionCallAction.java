/*
 * Function-call action, type 2, holding a method name, raw argument bytes, a gas amount and a
 * deposit. pack writes them in that order after the type byte, as a string, int-length-prefixed
 * bytes, a little-endian 64-bit gas value and a 128-bit little-endian deposit, and unpack reads
 * them back in the same order.
 */
package com.melnetix.module.common.bean.near.action;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.near.NearType;
import com.melnetix.module.common.utils.crypto2.AddressUtils;

import java.math.BigInteger;
import java.util.HashMap;

public class NearFunctionCallAction extends NearAction {

    private String methodName;
    private byte[] args;
    private long gas;
    private BigInteger deposit;

    public NearFunctionCallAction() {
        this.type = 2;
    }

    public byte[] getArgs() {
        return this.args;
    }

    public BigInteger getDeposit() {
        return this.deposit;
    }

    public long getGas() {
        return   gas;
    }

    public String getMethodName() {
        return this.methodName;
    }

    public void pack(NearType.Writer writer) {
        super.pack(writer);
        writer.putString(this.methodName);
        // Args are length-prefixed so the reader knows where the gas field begins; null args throw
        // NullPointerException here.
        writer.putIntLE(this.args.length);
        writer.putBytes(this.args);
        writer.putLongLE(this.gas);
        // The deposit goes out as an unsigned 128-bit little-endian value.
        writer.putUInt128LE(this.deposit);
    }

    public void setArgs(byte[] args) {
        this.args = args;
    }

    public void setDeposit(BigInteger deposit) {
        this.deposit = deposit;
    }

    public void setGas(long gas) {
        this.gas = gas;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }



    /**
     * Builds a JSON object with args as hex and with gas and deposit as decimal strings; a null
     * deposit makes toString throw NullPointerException.
     */
    public String toValue() {
        HashMap<String, String> map = new HashMap<>();
        map.put("methodName", this.methodName);
        map.put("args", AddressUtils.toHexString(this.args));
        map.put("gas", String.valueOf(gas));
        map.put("deposit", this.deposit.toString());
        return new Gson().toJson(map);
    }

    @Override
    public void unpack(NearType.Reader reader) throws NearType.InsufficientBytesException {
        this.methodName = reader.getString();
        // The inner getIntLE runs first, so the length prefix is read before the bytes it counts.
        this.args =  reader.getBytes(reader.getIntLE());

        this.gas = reader.getLongLE();

        this.deposit = reader.getUInt128LE();
    }

    public NearFunctionCallAction(String methodName, byte[] args, long gas, BigInteger deposit) {
        this.type = 2;
        this.methodName = methodName;
        this.args = args;
        this.gas = gas;
        this.deposit = deposit;
    }

    @Override
    public String toKey() {
        return "FunctionCall";
    }


}
