package com.melnetix.module.common.utils.signature;

public enum SignatureType {

    /**
     * These values are written as the signature type in DalriTorMessage.SignatureBean.
     */
    SigTypeUnknown(128), SigTypeSecp256k1(1), SigTypeBLS(2);

    private  int value;

    SignatureType(int value) {
        this.value = value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
