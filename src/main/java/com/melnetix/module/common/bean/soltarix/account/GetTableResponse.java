/*
 * Models the result of a table query: a list of rows and a more flag. Each RowsBean row carries
 * fields of several record kinds at once, such as bpname, url and commission_rate alongside voter,
 * vote and voteage, so a given row may leave many of them at their defaults. Two nested beans hold
 * a staked amount, an age and an update height. The classes only store and return values; nothing
 * is validated or computed.
 */
package com.melnetix.module.common.bean.soltarix.account;

import java.util.List;

public class GetTableResponse {

    /**
     * Stays null until setRows is called, so callers must tell an unset list apart from an empty
     * one before iterating.
     */
    private List<RowsBean> rows;
    /**
     * A primitive boolean, so it reads false when never set rather than null.
     */
    private boolean more;

    public List<RowsBean> getRows() {
        return rows;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One table row. Any field never set keeps its Java default: null for the strings and nested
     * beans, 0 for the int and long fields.
     */
    public static class RowsBean {

        private String bpname;
        /**
         * Held as an int, unlike the string amounts below, so it is limited to 2147483647 and has
         * no fractional part.
         */
        private int total_staked;
        private String name;
        private String url;
        private String block_signing_key;
        /**
         * An int flag rather than a boolean; no meaning is given to its values here.
         */
        private int is_withdraw;
        /**
         * Block heights and counters use long, while key and commission_rate below are int.
         */
        private long unstake_height;
        private long withdraw_block_num;
        private int key;
        private int commission_rate;
        /**
         * A long, so totals above the int range that total_staked is held in still fit.
         */
        private long total_voteage;
        private long voteage_update_height;
        /**
         * vote, available, unstaking and rewards_pool are strings, so any amount text is kept
         * exactly as given and callers parse it themselves.
         */
        private String vote;
        private String voter;
        private String available;
        private String unstaking;
        private long start_block_num;
        private String rewards_pool;
        /**
         * The two age records have the same fields but differ in the type of age, which is why
         * they are separate classes.
         */
        private VoteageBean voteage;
        private VotepowerAgeBean votepower_age;
        private String fvote_typ;
        /**
         * Another int flag whose values are not interpreted in this class.
         */
        private int emergency;

        public String getBpname() {
            return bpname;
        }

        public int getTotal_staked() {
            return total_staked;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getBlock_signing_key() {
            return block_signing_key;
        }

        public int getIs_withdraw() {
            return is_withdraw;
        }

        public long getUnstake_height() {
            return unstake_height;
        }

        public long getWithdraw_block_num() {
            return withdraw_block_num;
        }

        public int getKey() {
            return key;
        }

        public int getCommission_rate() {
            return commission_rate;
        }

        public long getTotal_voteage() {
            return total_voteage;
        }

        public long getVoteage_update_height() {
            return voteage_update_height;
        }

        public String getVote() {
            return vote;
        }

        public String getVoter() {
            return voter;
        }

        public String getAvailable() {
            return available;
        }

        public String getUnstaking() {
            return unstaking;
        }

        public long getStart_block_num() {
            return start_block_num;
        }

        public String getRewards_pool() {
            return rewards_pool;
        }

        /**
         * May be null when the row carries no voteage record.
         */
        public VoteageBean getVoteage() {
            return voteage;
        }

        public VotepowerAgeBean getVotepower_age() {
            return votepower_age;
        }

        public String getFvote_typ() {
            return fvote_typ;
        }

        public int getEmergency() {
            return emergency;
        }

        public void setBpname(String bpname) {
            this.bpname = bpname;
        }

        public void setTotal_staked(int total_staked) {
            this.total_staked = total_staked;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setBlock_signing_key(String block_signing_key) {
            this.block_signing_key = block_signing_key;
        }

        public void setIs_withdraw(int is_withdraw) {
            this.is_withdraw = is_withdraw;
        }

        public void setUnstake_height(long unstake_height) {
            this.unstake_height = unstake_height;
        }

        public void setWithdraw_block_num(long withdraw_block_num) {
            this.withdraw_block_num = withdraw_block_num;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setCommission_rate(int commission_rate) {
            this.commission_rate = commission_rate;
        }

        public void setTotal_voteage(long total_voteage) {
            this.total_voteage = total_voteage;
        }

        public void setVoteage_update_height(long voteage_update_height) {
            this.voteage_update_height = voteage_update_height;
        }

        public void setVote(String vote) {
            this.vote = vote;
        }

        public void setVoter(String voter) {
            this.voter = voter;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setUnstaking(String unstaking) {
            this.unstaking = unstaking;
        }

        public void setStart_block_num(long start_block_num) {
            this.start_block_num = start_block_num;
        }

        public void setRewards_pool(String rewards_pool) {
            this.rewards_pool = rewards_pool;
        }

        public void setVoteage(VoteageBean voteage) {
            this.voteage = voteage;
        }

        public void setVotepower_age(VotepowerAgeBean votepower_age) {
            this.votepower_age = votepower_age;
        }

        public void setFvote_typ(String fvote_typ) {
            this.fvote_typ = fvote_typ;
        }

        public void setEmergency(int emergency) {
            this.emergency = emergency;
        }

        /**
         * Age record whose age is a long; staked stays a string like the row's other amounts.
         */
        public static class VoteageBean {

            private String staked;
            private long age;
            private long update_height;

            public String getStaked() {
                return staked;
            }

            public long getAge() {
                return age;
            }

            public long getUpdate_height() {
                return update_height;
            }

            public void setStaked(String staked) {
                this.staked = staked;
            }

            public void setAge(long age) {
                this.age = age;
            }

            public void setUpdate_height(long update_height) {
                this.update_height = update_height;
            }
        }

        /**
         * Same fields as VoteageBean except age is an int, so an age above 2147483647 cannot be
         * held here.
         */
        public static class VotepowerAgeBean {

            private String staked;
            private int age;
            private long update_height;

            public String getStaked() {
                return staked;
            }

            public int getAge() {
                return age;
            }

            public long getUpdate_height() {
                return update_height;
            }

            public void setStaked(String staked) {
                this.staked = staked;
            }

            /**
             * Takes an int to match the narrower field; a caller with a long age must convert it
             * first.
             */
            public void setAge(int age) {
                this.age = age;
            }

            public void setUpdate_height(long update_height) {
                this.update_height = update_height;
            }
        }
    }
}
