package com.melnetix.module.common.bean;

public enum BackUpWay {
    PrivateKey(0),
    KeyStore(1),
    Mnemonic(2),
    DeleteWallet(3),
    CreateSonAddress(4),
    WIF(5);

    private final int type;

    BackUpWay(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
