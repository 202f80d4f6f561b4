package com.melnetix.module.common.bean.near;

import java.io.Serializable;
import java.util.List;

public class NearAccountAccessKeyListInfo implements Serializable {
    private NearAccountAccessKeyListInfo.Keys result;

    public NearAccountAccessKeyListInfo.Keys getResult() {
        return result;
    }

    public void setResult(NearAccountAccessKeyListInfo.Keys result) {
        this.result = result;
    }

    public static class AccessKey implements Serializable {
        private long nonce;
        private String permission;

        public long getNonce() {
            return nonce;
        }

        public void setNonce(long nonce) {
            this.nonce = nonce;
        }

        public String getPermission() {
            return permission;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }
    }

    public static class Key implements Serializable {
        private String public_key;
        private NearAccountAccessKeyListInfo.AccessKey access_key;

        public String getPublic_key() {
            return public_key;
        }

        public void setPublic_key(String public_key) {
            this.public_key = public_key;
        }

        public NearAccountAccessKeyListInfo.AccessKey getAccess_key() {
            return access_key;
        }

        public void setAccess_key(NearAccountAccessKeyListInfo.AccessKey access_key) {
            this.access_key = access_key;
        }
    }

    public static class Keys implements Serializable {
        private List<NearAccountAccessKeyListInfo.Key> keys;
        private String block_hash;
        private long block_height;

        public List<NearAccountAccessKeyListInfo.Key> getKeys() {
            return keys;
        }

        public void setKeys(List<NearAccountAccessKeyListInfo.Key> keys) {
            this.keys = keys;
        }

        public String getBlock_hash() {
            return block_hash;
        }

        public void setBlock_hash(String block_hash) {
            this.block_hash = block_hash;
        }

        public void setBlock_height(long block_height) {
            this.block_height = block_height;
        }
    }

    public static class ResultBean {
        private List<NearAccountAccessKeyListInfo.ResultBean.KeysBean> keys;
        private String block_hash;

        public List<NearAccountAccessKeyListInfo.ResultBean.KeysBean> getKeys() {
            return keys;
        }

        public String getBlock_hash() {
            return block_hash;
        }

        public static class KeysBean {
        }
    }
}
