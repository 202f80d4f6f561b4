package com.melnetix.module.common.bean.eos.market;

public class EosTransactionAction {
    private String code;
    private String action;
    private EosTransactionAction.ArgsBean args;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public EosTransactionAction.ArgsBean getArgs() {
        return args;
    }

    public void setArgs(EosTransactionAction.ArgsBean args) {
        this.args = args;
    }

    public static class ArgsBean {
        private String quantity;

        public String getQuantity() {
            return quantity;
        }
    }
}
