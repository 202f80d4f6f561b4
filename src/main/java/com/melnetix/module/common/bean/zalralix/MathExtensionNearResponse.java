package com.melnetix.module.common.bean.zalralix;

public class MathExtensionNearResponse {
    private String name;
    private String accountId;
    private String publicKey;
    private String permission;

    public void setName(String name) {
        this.name = name;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
