/*
 * Mutable bean tree for a JSON-RPC reply. The outer object holds id, the jsonrpc string and an
 * AccountInfo result carrying a block hash, block height, error text and nonce. FunctionCall
 * separately holds an allowance, method names and a receiver id. No code here links FunctionCall
 * to the other classes, and every value is stored and returned unchanged.
 */
package com.melnetix.module.common.bean.near;

import java.io.Serializable;
import java.util.List;

public class NearAccountAccessKeyInfo implements Serializable {

    private int id;

    private String jsonrpc;

    private AccountInfo result;

    public int getId() {
        return id;
    }

    public String getJsonrpc() {
        return jsonrpc;
    }

    public AccountInfo getResult() {
        return result;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJsonrpc(String jsonrpc) {
        this.jsonrpc = jsonrpc;
    }

    public void setResult(AccountInfo result) {
        this.result = result;
    }

    /**
     * Unlike the outer class and AccountInfo, FunctionCall does not implement Serializable.
     */
    public static class FunctionCall {

        /**
         * Kept as text, so a caller must parse it, for example into a BigInteger, before doing
         * arithmetic.
         */
        private String allowance;

        private List<String> method_names;

        private String receiver_id;

        public String getAllowance() {
            return allowance;
        }

        public List<String> getMethod_names() {
            return method_names;
        }

        public String getReceiver_id() {
            return receiver_id;
        }

        public void setAllowance(String allowance) {
            this.allowance = allowance;
        }

        public void setMethod_names(List<String> method_names) {
            this.method_names = method_names;
        }

        public void setReceiver_id(String receiver_id) {
            this.receiver_id = receiver_id;
        }
    }

    public static class AccountInfo implements Serializable {

        private String block_hash;

        private long block_height;

        private String error;

        /**
         * Boxed Long, so it can stay null when no value is given, unlike block_height, which
         * defaults to 0.
         */
        private Long nonce;

        public String getBlock_hash() {
            return block_hash;
        }

        public long getBlock_height() {
            return block_height;
        }

        public String getError() {
            return error;
        }

        public Long getNonce() {
            return nonce;
        }

        public void setBlock_hash(String block_hash) {
            this.block_hash = block_hash;
        }

        public void setBlock_height(long block_height) {
            this.block_height = block_height;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setNonce(Long nonce) {
            this.nonce = nonce;
        }
    }

}
