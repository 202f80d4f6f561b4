/*
 * Delete-key action, type 6, carrying the public key to remove; pack writes it after the type byte
 * and unpack reads it back into a fresh NearPublicKey.
 */
package com.melnetix.module.common.bean.near.action;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.near.NearPublicKey;
import com.melnetix.module.common.bean.near.NearType;

import java.util.HashMap;

public class NearDeleteKeyAction  extends NearAction {

    private NearPublicKey publicKey;

    public NearDeleteKeyAction() {
        this.type = 6;
    }

    public NearPublicKey getPublicKey() {
        return this.publicKey;
    }


    public void pack(NearType.Writer writer) {
        super.pack(writer);
        // There is no null check here, unlike the add-key action, so a public key must be set
        // before packing or a NullPointerException is thrown.
        this.publicKey.pack(writer);
    }

    public void setPublicKey(NearPublicKey publicKey) {
        this.publicKey = publicKey;
    }


    /**
     * Returns JSON with the key's toString under "publicKey".
     */
    public String toValue() {
        HashMap<String, String> map = new HashMap<>();
        map.put("publicKey",this.publicKey.toString());
        return new Gson().toJson(map);
    }

    @Override
    public void unpack(NearType.Reader reader) throws NearType.InsufficientBytesException {
        this.publicKey = new NearPublicKey();
        this.publicKey.unpack(reader);
    }

    public NearDeleteKeyAction(NearPublicKey publicKey) {
        this.type = 6;
        this.publicKey = publicKey;
    }

    public String toKey() {
        return "DeleteKey";
    }


}
