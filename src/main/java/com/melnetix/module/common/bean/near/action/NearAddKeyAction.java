/*
 * Add-key action, type 5, carrying a public key and an access key that follow the type byte when
 * packed and are read back in that order by unpack.
 */
package com.melnetix.module.common.bean.near.action;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.near.NearAccessKey;
import com.melnetix.module.common.bean.near.NearPublicKey;
import com.melnetix.module.common.bean.near.NearType;

import java.util.HashMap;

public class NearAddKeyAction  extends NearAction implements NearType.Packer, NearType.Unpacker {

    private NearPublicKey publicKey;
    private NearAccessKey accessKey;


    public NearAddKeyAction() {
        this.type = 5;
    }

    public NearAccessKey getAccessKey() {
        return this.accessKey;
    }

    public NearPublicKey getPublicKey() {
        return this.publicKey;
    }


    public void pack(NearType.Writer writer) {
        super.pack(writer);
        // Null keys are skipped, leaving only the type byte and whichever key is set, while unpack
        // always reads both keys.
        if(this.publicKey != null) {
            this.publicKey.pack(writer);
        }

        if(this.accessKey != null) {
            this.accessKey.pack(writer);
        }

    }

    public void setAccessKey(NearAccessKey accessKey) {
        this.accessKey = accessKey;
    }

    public void setPublicKey(NearPublicKey publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * Reports only the public key, as JSON under "publicKey"; a null public key makes toString
     * throw NullPointerException.
     */
    @Override
    public String toValue() {
        HashMap<String, String> map = new HashMap<>();
        map.put("publicKey",this.publicKey.toString());
        return new Gson().toJson(map);
    }

    @Override
    public void unpack(NearType.Reader reader) throws NearType.InsufficientBytesException {
        // Does not read the type byte, which NearTransaction has already consumed before calling
        // this.
        this.publicKey = new NearPublicKey();
        this.publicKey.unpack(reader);

        this.accessKey = new NearAccessKey();
        this.accessKey.unpack(reader);
    }


    /**
     * Sets type 5 just as the no-argument constructor does, so both forms pack the same leading
     * byte.
     */
    public NearAddKeyAction(NearPublicKey publicKey, NearAccessKey accessKey) {
        this.type = 5;
        this.publicKey = publicKey;
        this.accessKey = accessKey;
    }

    @Override
    public String toKey() {
        return "AddKey";
    }


}
