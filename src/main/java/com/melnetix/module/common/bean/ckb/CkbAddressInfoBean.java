/*
 * Models an address lookup as a data object carrying an id, a type string and an attributes group.
 * The attributes hold the address hash, balances and counters, a lock script made of args,
 * code_hash and hash_type, an untyped lock_info, and a list of udt_accounts. Every class only
 * stores and returns values. Counts and amounts are Strings, so sums or comparisons need parsing
 * by the caller, and anything not set stays null.
 */
package com.melnetix.module.common.bean.ckb;

import java.util.List;

public class CkbAddressInfoBean {

    /**
     * This is the only top-level member and every other value is reached through it, so a null
     * here means nothing else is available.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private AttributesBean attributes;
        private String id;
        private String type;

        public AttributesBean getAttributes() {
            return attributes;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public void setAttributes(AttributesBean attributes) {
            this.attributes = attributes;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class AttributesBean {

            private String address_hash;
            private String average_deposit_time;
            /**
             * Balance and the other amounts below are text. Parsing them with BigInteger or
             * BigDecimal keeps large values intact where a long or double might not.
             */
            private String balance;
            private String dao_compensation;
            private String dao_deposit;
            private String interest;
            /**
             * Kept as a String rather than a boolean, so callers must compare the text themselves;
             * nothing here maps it to true or false.
             */
            private String is_special;
            /**
             * Counts such as this one are Strings too, and an empty or non-numeric value is not
             * caught here.
             */
            private String live_cells_count;
            /**
             * Declared as Object, so whatever is stored has no fixed shape, and callers must check
             * its runtime type before use.
             */
            private Object lock_info;
            private LockScriptBean lock_script;
            private String mined_blocks_count;
            private String transactions_count;
            /**
             * The wildcard element type means entries can only be read as Object, and nothing but
             * null can be added through this reference. The getter returns the stored list itself.
             */
            private List<?> udt_accounts;

            public String getAddress_hash() {
                return address_hash;
            }

            public String getAverage_deposit_time() {
                return average_deposit_time;
            }

            public String getBalance() {
                return balance;
            }

            public String getDao_compensation() {
                return dao_compensation;
            }

            public String getDao_deposit() {
                return dao_deposit;
            }

            public String getInterest() {
                return interest;
            }

            public String getIs_special() {
                return is_special;
            }

            public String getLive_cells_count() {
                return live_cells_count;
            }

            public Object getLock_info() {
                return lock_info;
            }

            public LockScriptBean getLock_script() {
                return lock_script;
            }

            public String getMined_blocks_count() {
                return mined_blocks_count;
            }

            public String getTransactions_count() {
                return transactions_count;
            }

            public List<?> getUdt_accounts() {
                return udt_accounts;
            }

            public void setAddress_hash(String address_hash) {
                this.address_hash = address_hash;
            }

            public void setAverage_deposit_time(String average_deposit_time) {
                this.average_deposit_time = average_deposit_time;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setDao_compensation(String dao_compensation) {
                this.dao_compensation = dao_compensation;
            }

            public void setDao_deposit(String dao_deposit) {
                this.dao_deposit = dao_deposit;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public void setIs_special(String is_special) {
                this.is_special = is_special;
            }

            public void setLive_cells_count(String live_cells_count) {
                this.live_cells_count = live_cells_count;
            }

            public void setLock_info(Object lock_info) {
                this.lock_info = lock_info;
            }

            public void setLock_script(LockScriptBean lock_script) {
                this.lock_script = lock_script;
            }

            public void setMined_blocks_count(String mined_blocks_count) {
                this.mined_blocks_count = mined_blocks_count;
            }

            public void setTransactions_count(String transactions_count) {
                this.transactions_count = transactions_count;
            }

            public void setUdt_accounts(List<?> udt_accounts) {
                this.udt_accounts = udt_accounts;
            }

            /**
             * Holds the same three fields as the lock beans in CellsBean and DescBean, yet it is a
             * separate class, so values must be copied field by field to move between them.
             */
            public static class LockScriptBean {

                private String args;
                private String code_hash;
                private String hash_type;

                public String getArgs() {
                    return args;
                }

                public String getCode_hash() {
                    return code_hash;
                }

                public String getHash_type() {
                    return hash_type;
                }

                public void setArgs(String args) {
                    this.args = args;
                }

                public void setCode_hash(String code_hash) {
                    this.code_hash = code_hash;
                }

                public void setHash_type(String hash_type) {
                    this.hash_type = hash_type;
                }
            }
        }
    }
}
