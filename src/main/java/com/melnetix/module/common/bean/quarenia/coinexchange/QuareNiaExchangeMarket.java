/*
 * Holds a market list response: a height string and a list of MarkInfo entries. Each entry pairs a
 * stock token with a money token and adds its creator, last executed price and two precision
 * values. Every value is a plain string with no parsing or checking here, so callers convert
 * prices and precisions themselves.
 */
package com.melnetix.module.common.bean.quarenia.coinexchange;

import java.util.List;

public class QuareNiaExchangeMarket {

    private String height;
    /**
     * Null until setResult is called; the setter stores the given list reference and the getter
     * returns that same reference.
     */
    private List<MarkInfo> result;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public List<MarkInfo> getResult() {
        return result;
    }

    public void setResult(List<MarkInfo> result) {
        this.result = result;
    }

    /**
     * Static nested class, so entries can be built without an outer market instance.
     */
    public static class MarkInfo {

        /**
         * 创建者
         */
        private String creator;
        /**
         * 最后执行价格
         */
        private String last_executed_price;
        /**
         * money代币符号
         */
        private String money;
        /**
         * 挂单精度
         */
        private String order_precision;
        /**
         * 价格精度
         */
        private String price_precision;
        /**
         * stock 代币符号
         */
        private String stock;

        public String getCreator() {
            return creator;
        }

        public String getLast_executed_price() {
            return last_executed_price;
        }

        public String getMoney() {
            return money;
        }

        public String getOrder_precision() {
            return order_precision;
        }

        public String getPrice_precision() {
            return price_precision;
        }

        public String getStock() {
            return stock;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setLast_executed_price(String last_executed_price) {
            this.last_executed_price = last_executed_price;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setOrder_precision(String order_precision) {
            this.order_precision = order_precision;
        }

        public void setPrice_precision(String price_precision) {
            this.price_precision = price_precision;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
