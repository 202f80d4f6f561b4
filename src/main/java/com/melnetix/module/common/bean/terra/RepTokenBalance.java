/*
 * Holds a parsed response whose data map links string keys to Token entries. Each Token carries
 * three strings: Height, Result and __typename. Nothing here parses or checks them.
 */
package com.melnetix.module.common.bean.terra;

import java.util.HashMap;

public class RepTokenBalance {

    /**
     * The map is stored by reference as passed to setData, and stays null until setData is called,
     * so readers must check it before looking up a key.
     */
    private HashMap<String, Token> data;

    public HashMap<String, Token> getData() {
        return data;
    }

    public void setData(HashMap<String, Token> data) {
        this.data = data;
    }

    /**
     * Result here is a plain String field. The nested Result class below is a separate type with
     * its own balance string, and this field does not use it.
     */
    public static class Token {
        private String Height;
        private String Result;
        private String __typename;

        public String getHeight() {
            return Height;
        }

        public String getResult() {
            return Result;
        }

        public String get__typename() {
            return __typename;
        }

        public void setHeight(String height) {
            Height = height;
        }

        public void setResult(String result) {
            Result = result;
        }

        public void set__typename(String __typename) {
            this.__typename = __typename;
        }

        public static class Result {
            private String balance;

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }
        }
    }

}
