/*
 * Represents newaccount arguments: creator, new account name, and the owner and active
 * authorities, packed in that order. Constructors accept ready authorities, TypePublicKey values
 * or public key strings; the last two each wrap one key in a TypeAuthority built with the constant
 * 1 and null. getAsHex hex-encodes the packed bytes from a fresh writer.
 */
package com.melnetix.module.common.data.eos_sdk.rpc.action;

import com.melnetix.module.common.data.eos_sdk.rpc.type.EosByteWriter;
import com.melnetix.module.common.data.eos_sdk.rpc.type.EosType;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAccountName;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeAuthority;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypePublicKey;

import com.melnetix.module.common.data.eos_sdk.crypto.ec.EosPublicKey;
import app.util.hex.HexCodec;

public class EosNewAccount implements EosType.Packer {
    private TypeAccountName mCreator;
    private TypeAccountName mNewName;
    private TypeAuthority mOwner;
    private TypeAuthority mActive;

    public EosNewAccount(String creator, String newName, TypeAuthority owner, TypeAuthority active) {
        this(new TypeAccountName(creator), new TypeAccountName(newName), owner, active);
    }

    public EosNewAccount(TypeAccountName creator, TypeAccountName newName, TypeAuthority owner, TypeAuthority active) {
        this.mCreator = creator;
        this.mNewName = newName;
        this.mOwner = owner;
        this.mActive = active;
    }

    /**
     * Builds the owner and active authorities separately, each from its own key, so the two may
     * hold different keys.
     */
    public EosNewAccount(String creator, String newName, TypePublicKey owner, TypePublicKey active) {
        this(new TypeAccountName(creator), new TypeAccountName(newName), new TypeAuthority(1, owner, null),new TypeAuthority(1, active, null));
    }

    /**
     * Each key string goes through EosPublicKey and then TypePublicKey.from before being wrapped,
     * so converting the strings happens here rather than in pack.
     */
    public EosNewAccount(String creator, String newName, String ownerKey, String activeKey) {
        this(new TypeAccountName(creator), new TypeAccountName(newName), new TypeAuthority(1, TypePublicKey.from(new EosPublicKey(ownerKey)), null), new TypeAuthority(1, TypePublicKey.from(new EosPublicKey(activeKey)), null));
    }

    public String getActionName() {
        return "newaccount";
    }

    public String getAsHex() {
        EosType.Writer writer = new EosByteWriter(256);
        this.pack(writer);
        return HexCodec.bytesToHex(writer.toBytes());
    }

    public String getCreatorName() {
        return this.mCreator.toString();
    }

    @Override
    public void pack(EosType.Writer writer) {
        this.mCreator.pack(writer);
        this.mNewName.pack(writer);
        this.mOwner.pack(writer);
        this.mActive.pack(writer);
    }
}
