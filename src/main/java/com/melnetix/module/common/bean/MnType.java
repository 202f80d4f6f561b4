/*
 * Names key-derivation choices. Each constant pairs an int code, equal to its ordinal as declared,
 * with a path string that is either a derivation path or a scheme label.
 */
package com.melnetix.module.common.bean;

public enum MnType {

    Jaxx(0, "m/44'/60'/0'/0/0"),

    Ledger(1, "m/44'/60'/0'/0"),

    Custom(2, "m/44'/60'/1'/0/0"),

    Sr25519(3, "Schnorrkel (sr25519)"),

    Ed25519(4, "Edwards (ed25519)"),

    Ecdsa(5, "ECDSA (BTC/ETH compatible)"),

    SolanaNull(6, "none"),

    Solana(7, "m/44'/501'/0'/0"),

    Solana2(8, "m/501'/0'/0/0"),

    Solana3(9, "m/44'/501'/0'/0'"),

    Solana4(10, "m/44'/501'/0'"),

    DALRITOR(11, "m/44'/461'/0'/0/0"),

    RSK(12, "m/44'/137'/0'/0/0"),

    Harmony(13, "m/44'/1023'/0'/0/0"),

    VeChain(14, "m/44'/818'/0'/0/0"),

    /**
     * COSMOS, IRIS and SECRET share the same path string, so the path alone cannot tell them
     * apart.
     */
    COSMOS(15, "m/44'/118'/0'/0/0"),

    IRIS(16, "m/44'/118'/0'/0/0"),

    SECRET(17, "m/44'/118'/0'/0/0");

    private int type;

    private String path;

    MnType(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters change the single shared constant, so the new value is seen everywhere for the rest
     * of the process.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }
}
