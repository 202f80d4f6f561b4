package com.melnetix.module.common.bean.solana;

public class SolanaExchangeOrderBooksBean {

    public static class AsksBean {
        private String price;
        private double size;

        public String getPrice() {
            return price;
        }

        public double getSize() {
            return size;
        }
    }

    public static class BidsBean {
        private String price;
        private double size;

        public String getPrice() {
            return price;
        }

        public double getSize() {
            return size;
        }
    }
}
