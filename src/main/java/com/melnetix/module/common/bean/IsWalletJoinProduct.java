package com.melnetix.module.common.bean;

import java.util.List;

public class IsWalletJoinProduct {
    private List<IsWalletJoinProduct.ResultBean> result;

    public List<IsWalletJoinProduct.ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private List<IsWalletJoinProduct.ResultBean.ProductsBean> products;
        private String address;

        public List<IsWalletJoinProduct.ResultBean.ProductsBean> getProducts() {
            return products;
        }

        public String getAddress() {
            return address;
        }

        public static class ProductsBean {
            private String productID;
            private String status;

            public String getProductID() {
                return productID;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
