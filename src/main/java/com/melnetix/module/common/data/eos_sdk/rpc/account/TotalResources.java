package com.melnetix.module.common.data.eos_sdk.rpc.account;

/**
 * All stake an account holds for network and CPU, and its RAM in bytes.
 */
public class TotalResources {

    private String owner;
    private String net_weight;
    private String cpu_weight;
    private long ram_bytes;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getNet_weight() {
        return net_weight;
    }

    public void setNet_weight(String net_weight) {
        this.net_weight = net_weight;
    }

    public String getCpu_weight() {
        return cpu_weight;
    }

    public void setCpu_weight(String cpu_weight) {
        this.cpu_weight = cpu_weight;
    }

    public long getRam_bytes() {
        return ram_bytes;
    }

    public void setRam_bytes(long ram_bytes) {
        this.ram_bytes = ram_bytes;
    }

}
