package com.melnetix.module.common.utils.flow;

public class FlowAccountKey {

    private final int id;
    private final FlowPublicKey publicKey;
    private final SignatureAlgorithm signAlgo;
    private final HashAlgorithm hashAlgo;
    private final int weight;
    private final long sequenceNumber;
    private final boolean revoked;

    public FlowAccountKey(int id, FlowPublicKey publicKey, SignatureAlgorithm signAlgo, HashAlgorithm hashAlgo,
                          int weight, long sequenceNumber, boolean revoked) {
        this.id = id;
        this.publicKey = publicKey;
        this.signAlgo = signAlgo;
        this.hashAlgo = hashAlgo;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.revoked = revoked;
    }

    public int getId() {
        return id;
    }

    public FlowPublicKey getPublicKey() {
        return publicKey;
    }

    public SignatureAlgorithm getSignAlgo() {
        return signAlgo;
    }

    public HashAlgorithm getHashAlgo() {
        return hashAlgo;
    }

    public int getWeight() {
        return weight;
    }

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public boolean isRevoked() {
        return revoked;
    }
}
