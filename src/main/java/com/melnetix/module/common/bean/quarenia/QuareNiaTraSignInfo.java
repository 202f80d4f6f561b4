package com.melnetix.module.common.bean.quarenia;

public class QuareNiaTraSignInfo {

    public static class Amount {
        private QuareNiaTraSignInfo.Amount amount;

        public QuareNiaTraSignInfo.Amount getAmount() {
            return amount;
        }
    }
}
