package com.melnetix.module.common.bean.ont;

public class OntKeystoreBean {
    private String label;
    private String key;
    private String address;
    private String salt;

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    public String getAddress() {
        return address;
    }

    public String getSalt() {
        return salt;
    }
}
