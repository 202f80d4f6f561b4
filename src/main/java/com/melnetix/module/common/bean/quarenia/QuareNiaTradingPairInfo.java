/*
 * Wraps one trading pair response whose result object carries only the last executed price, kept
 * as a string that callers parse themselves; result stays null until set.
 */
package com.melnetix.module.common.bean.quarenia;

public class QuareNiaTradingPairInfo {

    private PairInfo result;

    public PairInfo getResult() {
        return result;
    }

    public void setResult(PairInfo result) {
        this.result = result;
    }

    public static class PairInfo {

        private String last_executed_price;

        public String getLast_executed_price() {
            return last_executed_price;
        }

        public void setLast_executed_price(String last_executed_price) {
            this.last_executed_price = last_executed_price;
        }
    }
}
