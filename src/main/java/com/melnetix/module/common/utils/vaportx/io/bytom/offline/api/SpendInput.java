package com.melnetix.module.common.utils.vaportx.io.bytom.offline.api;

/**
 * An input spending one unspent output: the output it spends (source id and position), its asset,
 * amount and control program, and where its key comes from (root key, protocol and indexes).
 */
public class SpendInput {

    private String assetId;
    private long amount;
    private String program;
    private String sourcePosition;
    private String sourceID;
    private boolean change;
    private String controlProgramIndex;
    private BIPProtocol bipProtocol;
    private int keyIndex;
    private String rootPrivateKey;

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getSourcePosition() {
        return sourcePosition;
    }

    public void setSourcePosition(String sourcePosition) {
        this.sourcePosition = sourcePosition;
    }

    public String getSourceID() {
        return sourceID;
    }

    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public String getControlProgramIndex() {
        return controlProgramIndex;
    }

    public void setControlProgramIndex(String controlProgramIndex) {
        this.controlProgramIndex = controlProgramIndex;
    }

    public BIPProtocol getBipProtocol() {
        return bipProtocol;
    }

    public void setBipProtocol(BIPProtocol bipProtocol) {
        this.bipProtocol = bipProtocol;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public String getRootPrivateKey() {
        return rootPrivateKey;
    }

    public void setRootPrivateKey(String rootPrivateKey) {
        this.rootPrivateKey = rootPrivateKey;
    }
}
