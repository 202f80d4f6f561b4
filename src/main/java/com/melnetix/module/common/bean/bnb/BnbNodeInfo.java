/*
 * Models a node status snapshot as three independent nested groups: node identity and version
 * details, sync progress, and validator details, each reached through a getter on the outer
 * object. All the classes are plain mutable beans with no logic, so any group left unset reads as
 * null and the primitive fields fall back to Java defaults instead. Most values are Strings. Only
 * the sync height, the catching-up flag and the voting power are typed as numbers or booleans,
 * which makes them the only fields with a fixed range.
 */
package com.melnetix.module.common.bean.bnb;

import java.util.List;

public class BnbNodeInfo {

    /**
     * Nothing creates these three groups by default, so reading a nested value needs a null check
     * on its group first.
     */
    private NodeInfoBean node_info;
    private SyncInfoBean sync_info;
    private ValidatorInfoBean validator_info;

    public NodeInfoBean getNode_info() {
        return node_info;
    }

    public SyncInfoBean getSync_info() {
        return sync_info;
    }

    public ValidatorInfoBean getValidator_info() {
        return validator_info;
    }

    public void setNode_info(NodeInfoBean node_info) {
        this.node_info = node_info;
    }

    public void setSync_info(SyncInfoBean sync_info) {
        this.sync_info = sync_info;
    }

    public void setValidator_info(ValidatorInfoBean validator_info) {
        this.validator_info = validator_info;
    }

    public static class NodeInfoBean {

        /**
         * Kept as a single String rather than a list, so any structure inside it is left for the
         * caller to parse.
         */
        private String channels;
        private String id;
        private String listen_addr;
        private String moniker;
        private String network;
        private OtherBean other;
        private String version;

        public String getChannels() {
            return channels;
        }

        public String getId() {
            return id;
        }

        public String getListen_addr() {
            return listen_addr;
        }

        public String getMoniker() {
            return moniker;
        }

        public String getNetwork() {
            return network;
        }

        public OtherBean getOther() {
            return other;
        }

        public String getVersion() {
            return version;
        }

        public void setChannels(String channels) {
            this.channels = channels;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setListen_addr(String listen_addr) {
            this.listen_addr = listen_addr;
        }

        public void setMoniker(String moniker) {
            this.moniker = moniker;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public void setOther(OtherBean other) {
            this.other = other;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Every value here is text, including the version fields, so comparing versions needs
         * parsing by the caller.
         */
        public static class OtherBean {

            private String amino_version;
            private String consensus_version;
            private String p2p_version;
            private String rpc_address;
            private String rpc_version;
            private String tx_index;

            public String getAmino_version() {
                return amino_version;
            }

            public String getConsensus_version() {
                return consensus_version;
            }

            public String getP2p_version() {
                return p2p_version;
            }

            public String getRpc_address() {
                return rpc_address;
            }

            public String getRpc_version() {
                return rpc_version;
            }

            public String getTx_index() {
                return tx_index;
            }

            public void setAmino_version(String amino_version) {
                this.amino_version = amino_version;
            }

            public void setConsensus_version(String consensus_version) {
                this.consensus_version = consensus_version;
            }

            public void setP2p_version(String p2p_version) {
                this.p2p_version = p2p_version;
            }

            public void setRpc_address(String rpc_address) {
                this.rpc_address = rpc_address;
            }

            public void setRpc_version(String rpc_version) {
                this.rpc_version = rpc_version;
            }

            public void setTx_index(String tx_index) {
                this.tx_index = tx_index;
            }
        }
    }

    public static class SyncInfoBean {

        /**
         * A primitive boolean, so an unset flag reads false rather than null and cannot be told
         * apart from an explicit false.
         */
        private boolean catching_up;
        private String latest_app_hash;
        private String latest_block_hash;
        /**
         * An int, so heights above 2,147,483,647 do not fit, and an unset height reads as 0.
         */
        private int latest_block_height;
        private String latest_block_time;

        public String getLatest_app_hash() {
            return latest_app_hash;
        }

        public String getLatest_block_hash() {
            return latest_block_hash;
        }

        public int getLatest_block_height() {
            return latest_block_height;
        }

        public String getLatest_block_time() {
            return latest_block_time;
        }

        /**
         * The boolean accessor uses the is-prefix rather than get, which is the name JavaBeans
         * introspection expects for a boolean property.
         */
        public boolean isCatching_up() {
            return catching_up;
        }

        public void setCatching_up(boolean catching_up) {
            this.catching_up = catching_up;
        }

        public void setLatest_app_hash(String latest_app_hash) {
            this.latest_app_hash = latest_app_hash;
        }

        public void setLatest_block_hash(String latest_block_hash) {
            this.latest_block_hash = latest_block_hash;
        }

        public void setLatest_block_height(int latest_block_height) {
            this.latest_block_height = latest_block_height;
        }

        public void setLatest_block_time(String latest_block_time) {
            this.latest_block_time = latest_block_time;
        }
    }

    public static class ValidatorInfoBean {

        private String address;
        /**
         * The key is held as a list of Integer elements, not as bytes or text. The getter returns
         * the stored list itself, so edits made through it reach this object.
         */
        private List<Integer> pub_key;
        /**
         * A long, so it holds values up to 9,223,372,036,854,775,807, and an unset power reads as
         * 0.
         */
        private long voting_power;

        public String getAddress() {
            return address;
        }

        public List<Integer> getPub_key() {
            return pub_key;
        }

        public long getVoting_power() {
            return voting_power;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPub_key(List<Integer> pub_key) {
            this.pub_key = pub_key;
        }

        public void setVoting_power(long voting_power) {
            this.voting_power = voting_power;
        }
    }
}
