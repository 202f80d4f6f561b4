package com.melnetix.module.common.data.eos_sdk.rpc.account;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stake being returned to the owner: the time it was asked for and the amounts, such as "1.0000 EOS".
 */
public class RefundRequest implements Parcelable {

    private String owner;
    private String request_time;
    private String net_amount;
    private String cpu_amount;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getRequest_time() {
        return request_time;
    }

    public void setRequest_time(String request_time) {
        this.request_time = request_time;
    }

    public String getNet_amount() {
        return net_amount;
    }

    public void setNet_amount(String net_amount) {
        this.net_amount = net_amount;
    }

    public String getCpu_amount() {
        return cpu_amount;
    }

    public void setCpu_amount(String cpu_amount) {
        this.cpu_amount = cpu_amount;
    }

    public RefundRequest() {
    }

    protected RefundRequest(Parcel in) {
        owner = in.readString();
        request_time = in.readString();
        net_amount = in.readString();
        cpu_amount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(owner);
        dest.writeString(request_time);
        dest.writeString(net_amount);
        dest.writeString(cpu_amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RefundRequest> CREATOR = new Creator<RefundRequest>() {
        @Override
        public RefundRequest createFromParcel(Parcel in) {
            return new RefundRequest(in);
        }

        @Override
        public RefundRequest[] newArray(int size) {
            return new RefundRequest[size];
        }
    };
}
