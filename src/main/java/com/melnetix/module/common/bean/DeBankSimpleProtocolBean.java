package com.melnetix.module.common.bean;

public class DeBankSimpleProtocolBean {
    private String site_url;
    private double asset_usd_value;
    private String logo_url;
    private String name;

    public String getSite_url() {
        return site_url;
    }

    public double getAsset_usd_value() {
        return asset_usd_value;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getName() {
        return name;
    }
}
