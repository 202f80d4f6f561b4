/*
 * Wraps one program id string in a public, mutable field.
 */
package com.melnetix.module.common.bean.solana;

public class SolanaProgramId {
    public String programId;

    public SolanaProgramId(String programId) {
        this.programId = programId;
    }
}
