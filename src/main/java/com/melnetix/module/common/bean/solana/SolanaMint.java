package com.melnetix.module.common.bean.solana;

public class SolanaMint {
    private String mintId;

    public SolanaMint() {
    }

    public SolanaMint(String mintId) {
        this.mintId = mintId;
    }
}
