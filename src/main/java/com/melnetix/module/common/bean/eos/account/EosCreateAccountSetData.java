package com.melnetix.module.common.bean.eos.account;

import android.os.Parcel;
import android.os.Parcelable;

public class EosCreateAccountSetData implements Parcelable {
    private String active;
    private String owner;
    private String account_name;
    private String ram;
    private String net;
    private String cpu;

    public EosCreateAccountSetData() {
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getRam() {
        return ram;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    protected EosCreateAccountSetData(Parcel in) {
        active = in.readString();
        owner = in.readString();
        account_name = in.readString();
        ram = in.readString();
        net = in.readString();
        cpu = in.readString();
    }

    public static final Creator<EosCreateAccountSetData> CREATOR = new Creator<EosCreateAccountSetData>() {
        @Override
        public EosCreateAccountSetData createFromParcel(Parcel in) {
            return new EosCreateAccountSetData(in);
        }

        @Override
        public EosCreateAccountSetData[] newArray(int size) {
            return new EosCreateAccountSetData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(active);
        dest.writeString(owner);
        dest.writeString(account_name);
        dest.writeString(ram);
        dest.writeString(net);
        dest.writeString(cpu);
    }
}
