/*
 * Carries six inputs: contract and owner addresses, a function selector, a fee limit, a call value
 * and a parameter string. It can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same six fields in one fixed order,
 * contract_address first and parameter last, and must be changed together.
 */
package com.melnetix.module.common.bean.trx;

import android.os.Parcel;
import android.os.Parcelable;

public class TrxParamsBean implements Parcelable {

    private String contract_address;
    private String owner_address;
    private String function_selector;
    /**
     * fee_limit and call_value are ints, so each holds at most 2,147,483,647. A caller working in
     * longs has to narrow the value before calling the setter.
     */
    private int fee_limit;
    private int call_value;
    private String parameter;

    public int getCall_value() {
        return call_value;
    }

    public String getContract_address() {
        return contract_address;
    }

    public int getFee_limit() {
        return fee_limit;
    }

    public String getFunction_selector() {
        return function_selector;
    }

    public String getOwner_address() {
        return owner_address;
    }

    public String getParameter() {
        return parameter;
    }

    public void setCall_value(int call_value) {
        this.call_value = call_value;
    }

    public void setContract_address(String contract_address) {
        this.contract_address = contract_address;
    }

    public void setFee_limit(int fee_limit) {
        this.fee_limit = fee_limit;
    }

    public void setFunction_selector(String function_selector) {
        this.function_selector = function_selector;
    }

    public void setOwner_address(String owner_address) {
        this.owner_address = owner_address;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contract_address);
        dest.writeString(this.owner_address);
        dest.writeString(this.function_selector);
        // Two ints follow the three strings. The constructor reads them back in the same order,
        // fee_limit before call_value, so swapping them in only one place would silently swap
        // their values.
        dest.writeInt(this.fee_limit);
        dest.writeInt(this.call_value);
        dest.writeString(this.parameter);
    }

    public TrxParamsBean() {
    }

    /**
     * Mirrors writeToParcel field for field; an unparceled bean equals the written one in all six
     * fields.
     */
    protected TrxParamsBean(Parcel in) {
        this.contract_address = in.readString();
        this.owner_address = in.readString();
        this.function_selector = in.readString();
        this.fee_limit = in.readInt();
        this.call_value = in.readInt();
        this.parameter = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name when rebuilding beans or arrays of them.
     */
    public static final Parcelable.Creator<TrxParamsBean> CREATOR = new Parcelable.Creator<TrxParamsBean>() {
        @Override
        public TrxParamsBean createFromParcel(Parcel source) {
            return new TrxParamsBean(source);
        }

        @Override
        public TrxParamsBean[] newArray(int size) {
            return new TrxParamsBean[size];
        }
    };
}
