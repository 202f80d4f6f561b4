package com.melnetix.module.common.bean.bnb;

import java.util.List;

public class BnbTransferMsg {
    private String msgType;
    private List<BnbTransferMsg.InputsBean> inputs;
    private List<BnbTransferMsg.OutputsBean> outputs;

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setInputs(List<BnbTransferMsg.InputsBean> inputs) {
        this.inputs = inputs;
    }

    public void setOutputs(List<BnbTransferMsg.OutputsBean> outputs) {
        this.outputs = outputs;
    }

    public static class InputsBean {
        private String address;
        private List<BnbCoin> coins;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCoins(List<BnbCoin> coins) {
            this.coins = coins;
        }
    }

    public static class OutputsBean {
        private String address;
        private List<BnbCoin> coins;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCoins(List<BnbCoin> coins) {
            this.coins = coins;
        }
    }
}
