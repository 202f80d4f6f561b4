package com.melnetix.module.common.utils.vaportx.io.bytom.offline.api;

/**
 * An output paying amount of the asset to a control program given in hex.
 */
public class Output {

    private final String assetId;
    private final long amount;
    private final String controlProgram;

    public Output(String assetId, long amount, String controlProgram) {
        this.assetId = assetId;
        this.amount = amount;
        this.controlProgram = controlProgram;
    }

    public String getAssetId() {
        return assetId;
    }

    public long getAmount() {
        return amount;
    }

    public String getControlProgram() {
        return controlProgram;
    }
}
