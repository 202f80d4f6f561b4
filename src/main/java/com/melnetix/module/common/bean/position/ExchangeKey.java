package com.melnetix.module.common.bean.position;

public class ExchangeKey {
    private String apiKey;
    private String secretKey;
    private String access_key;
    private String secret_key;

    public String getApiKey() {
        return apiKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getAccess_key() {
        return access_key;
    }

    public String getSecret_key() {
        return secret_key;
    }
}
