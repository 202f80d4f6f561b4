/*
 * Deploy-contract action, type 1, carrying contract code as a byte array with a little-endian int
 * length prefix.
 */
package com.melnetix.module.common.bean.near.action;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.near.NearType;
import com.melnetix.module.common.utils.crypto2.AddressUtils;

import java.util.HashMap;

public class NearDeployContractAction extends NearAction {

    private byte[] code;

    public NearDeployContractAction() {
        this.type = 1;
    }

    public byte[] getCode() {
        return this.code;
    }


    public void pack(NearType.Writer writer) {
        super.pack(writer);
        // The length prefix tells unpack how many bytes to read; code must be non-null or .length
        // throws NullPointerException.
        writer.putIntLE(this.code.length);
        writer.putBytes(this.code);
    }

    public void setCode(byte[] code) {
        this.code = code;
    }



    /**
     * Shows the code hex-encoded through AddressUtils under the key "code".
     */
    public String toValue() {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", AddressUtils.toHexString(code));
        return new Gson().toJson(map);
    }

    @Override
    public void unpack(NearType.Reader reader) throws NearType.InsufficientBytesException {
        // Reads the length first, then exactly that many bytes.
        this.code = reader.getBytes(reader.getIntLE());
    }

    public NearDeployContractAction(byte[] code) {
        this.type = 1;
        this.code = code;
    }

    public String toKey() {
        return "DeployContract";
    }


}
