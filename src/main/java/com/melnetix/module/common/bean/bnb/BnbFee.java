/*
 * Holds one fee record as plain mutable fields with getters and setters, nesting a list of
 * name/value fee entries and a single fixed-fee parameter group. Every value is kept as a String,
 * including the ones that look numeric, so any arithmetic needs parsing by the caller. Nothing is
 * validated or defaulted, so unset fields stay null.
 */
package com.melnetix.module.common.bean.bnb;

import java.util.List;

public class BnbFee {

    /**
     * The getter hands back this same List reference, so changes a caller makes to the returned
     * list also change this object; it is null until set.
     */
    private List<DexFeeFieldsBean> dex_fee_fields;
    /**
     * Stored as text. Parsing it into a number is left to the caller, and a non-numeric or null
     * value is not rejected here.
     */
    private String fee;
    private String fee_for;
    private FixedFeeParamsBean fixed_fee_params;
    private String lower_limit_as_multi;
    private String msg_type;
    private String multi_transfer_fee;

    public List<DexFeeFieldsBean> getDex_fee_fields() {
        return dex_fee_fields;
    }

    public String getFee() {
        return fee;
    }

    public String getFee_for() {
        return fee_for;
    }

    public FixedFeeParamsBean getFixed_fee_params() {
        return fixed_fee_params;
    }

    public String getLower_limit_as_multi() {
        return lower_limit_as_multi;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getMulti_transfer_fee() {
        return multi_transfer_fee;
    }

    public void setDex_fee_fields(List<DexFeeFieldsBean> dex_fee_fields) {
        this.dex_fee_fields = dex_fee_fields;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFee_for(String fee_for) {
        this.fee_for = fee_for;
    }

    public void setFixed_fee_params(FixedFeeParamsBean fixed_fee_params) {
        this.fixed_fee_params = fixed_fee_params;
    }

    public void setLower_limit_as_multi(String lower_limit_as_multi) {
        this.lower_limit_as_multi = lower_limit_as_multi;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setMulti_transfer_fee(String multi_transfer_fee) {
        this.multi_transfer_fee = multi_transfer_fee;
    }

    /**
     * One named fee entry; both the name and the value are free text and may be null.
     */
    public static class DexFeeFieldsBean {

        private String fee_name;
        private String fee_value;

        public String getFee_name() {
            return fee_name;
        }

        public String getFee_value() {
            return fee_value;
        }

        public void setFee_name(String fee_name) {
            this.fee_name = fee_name;
        }

        public void setFee_value(String fee_value) {
            this.fee_value = fee_value;
        }
    }

    /**
     * Repeats the outer class's fee, fee_for and msg_type trio as a separate nested group. The two
     * sets of values are independent, so setting one leaves the other unchanged.
     */
    public static class FixedFeeParamsBean {

        private String fee;
        private String fee_for;
        private String msg_type;

        public String getFee() {
            return fee;
        }

        public String getFee_for() {
            return fee_for;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setFee_for(String fee_for) {
            this.fee_for = fee_for;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }
    }
}
