package com.melnetix.module.common.bean;

public class GetCreateAccountSet {
    private String ammount;
    private String cpu;
    private String net;
    private String ram;

    public String getAmmount() {
        return ammount;
    }

    public String getCpu() {
        return cpu;
    }

    public String getNet() {
        return net;
    }

    public String getRam() {
        return ram;
    }
}
