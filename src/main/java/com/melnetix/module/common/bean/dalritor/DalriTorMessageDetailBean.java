package com.melnetix.module.common.bean.dalritor;

public class DalriTorMessageDetailBean {
    private String value;
    private String from;
    private String to;
    private DalriTorMessageDetailBean.ReceiptBean receipt;
    private String cid;
    private String gasLimit;
    private String gasPremium;

    public String getValue() {
        return value;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public DalriTorMessageDetailBean.ReceiptBean getReceipt() {
        return receipt;
    }

    public String getCid() {
        return cid;
    }

    public String getGasLimit() {
        return gasLimit;
    }

    public String getGasPremium() {
        return gasPremium;
    }

    public static class ReceiptBean {
        private String exitCode;

        public String getExitCode() {
            return exitCode;
        }
    }
}
