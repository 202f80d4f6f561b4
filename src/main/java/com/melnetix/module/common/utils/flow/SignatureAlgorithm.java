package com.melnetix.module.common.utils.flow;

public enum SignatureAlgorithm {
    ECDSA_P256("ECDSA_P256", "secp256r1"),
    ECDSA_SECP256k1("ECDSA_secp256k1", "secp256k1");

    private final String id;
    private final String curve;

    SignatureAlgorithm(String id, String curve) {
        this.id = id;
        this.curve = curve;
    }

    public String getId() {
        return id;
    }

    public String getCurve() {
        return curve;
    }

    public static SignatureAlgorithm fromId(String id) {
        for (SignatureAlgorithm algorithm : values()) {
            if (algorithm.id.equalsIgnoreCase(id) || algorithm.name().equalsIgnoreCase(id)) {
                return algorithm;
            }
        }
        throw new IllegalArgumentException("unknown signature algorithm: " + id);
    }
}
