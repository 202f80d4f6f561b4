package com.melnetix.module.common.bean.nas;

public class NasGasPrice {
    private NasGasPrice.ResultBean result;

    public NasGasPrice.ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String gas_price;

        public String getGas_price() {
            return gas_price;
        }

        public void setGas_price(String gas_price) {
            this.gas_price = gas_price;
        }
    }
}
