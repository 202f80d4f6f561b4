/*
 * Groups an address, an encrypted_key string and a name. The key is held exactly as it arrives,
 * with no decryption or validation in this class.
 */
package com.melnetix.module.common.bean.terra;

public class TerraSationPrivatekey {

    /**
     * These fields have package access, so classes in the same package can read or write them
     * without the accessors.
     */
    String address;
    String encrypted_key;
    String name;

    public String getAddress() {
        return address;
    }

    public String getEncrypted_key() {
        return encrypted_key;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEncrypted_key(String encrypted_key) {
        this.encrypted_key = encrypted_key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
