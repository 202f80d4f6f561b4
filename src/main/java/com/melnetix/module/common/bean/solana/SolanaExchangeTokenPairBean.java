package com.melnetix.module.common.bean.solana;

public class SolanaExchangeTokenPairBean {
    private String side;
    private String price;
    private boolean deprecated;
    private String name;
    private String address;
    private String programId;

    public String getSide() {
        return side;
    }

    public String getPrice() {
        return price;
    }

    public boolean isDeprecated() {
        return deprecated;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProgramId() {
        return programId;
    }
}
