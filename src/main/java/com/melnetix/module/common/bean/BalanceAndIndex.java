/*
 * Carries a balance result tagged with an int index, plus an optional breakdown into liquid,
 * staked, unstaking and reward amounts and optional CPU, network and RAM limits and a refund
 * request. Each constructor fills a different subset. Amount strings it does not set keep their
 * "0" default, and object fields stay null. Readers must therefore know which constructor built an
 * instance before trusting the breakdown, the limits or the plain balance.
 */
package com.melnetix.module.common.bean;

import com.melnetix.module.common.data.eos_sdk.rpc.account.CpuLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.NetLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;

public class BalanceAndIndex{
    /**
     * Defaults to "0" rather than null, so instances built by the breakdown constructors still
     * report "0" here.
     */
    private String mBalance="0";
    private int index;


    private String mLiquid="0";//流动的
    private String mStaked="0";//已抵押的
    private String mUnStaking="0";//正在赎回的
    private String mReword="0";//待领取的奖励
    /**
     * The four resource fields are null unless the resource constructor or a setter fills them.
     */
    private CpuLimit cpu_limit;
    private NetLimit net_limit;
    private RamLimit ram_limit;
    private RefundRequest refund_request;


    public String getBalance() {
        return mBalance;
    }

    public CpuLimit getCpu_limit() {
        return cpu_limit;
    }

    public int getIndex() {
        return index;
    }

    public String getLiquid() {
        return mLiquid;
    }

    public NetLimit getNet_limit() {
        return net_limit;
    }

    public RamLimit getRam_limit() {
        return ram_limit;
    }

    public RefundRequest getRefund_request() {
        return refund_request;
    }

    public String getReword() {
        return mReword;
    }

    public String getStaked() {
        return mStaked;
    }

    public String getUnStaking() {
        return mUnStaking;
    }

    public void setBalance(String mBalance) {
        this.mBalance = mBalance;
    }

    public void setCpu_limit(CpuLimit cpu_limit) {
        this.cpu_limit = cpu_limit;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLiquid(String mLiquid) {
        this.mLiquid = mLiquid;
    }

    public void setNet_limit(NetLimit net_limit) {
        this.net_limit = net_limit;
    }

    public void setRam_limit(RamLimit ram_limit) {
        this.ram_limit = ram_limit;
    }

    public void setRefund_request(RefundRequest refund_request) {
        this.refund_request = refund_request;
    }

    public void setReword(String mReword) {
        this.mReword = mReword;
    }

    public void setStaked(String mStaked) {
        this.mStaked = mStaked;
    }

    public void setUnStaking(String mUnStaking) {
        this.mUnStaking = mUnStaking;
    }

    /**
     * Holds a limit and a used amount as longs, without enforcing that used stays at or below the
     * limit.
     */
    public static final  class RamLimit {
        private long ram_limit;
        private long ram_used;

        public RamLimit(long ram_limit, long ram_used) {
            this.ram_limit = ram_limit;
            this.ram_used = ram_used;
        }

        public long getRam_limit() {
            return ram_limit;
        }

        public long getRam_used() {
            return ram_used;
        }

        public void setRam_limit(long ram_limit) {
            this.ram_limit = ram_limit;
        }

        public void setRam_used(long ram_used) {
            this.ram_used = ram_used;
        }

    }


    /**
     * Sets only the plain balance, so all breakdown amounts read "0" and all limits are null.
     */
    public BalanceAndIndex(String mBalance, int index) {
        this.mBalance = mBalance;
        this.index = index;
    }

    /**
     * mBalance stays "0" here, so a caller wanting a total must compute one from the parts.
     */
    public BalanceAndIndex(String mLiquid, String mStaked, String mUnStaking, String mReword, int index) {
        this.mLiquid = mLiquid;
        this.mStaked = mStaked;
        this.mUnStaking = mUnStaking;
        this.mReword = mReword;
        this.index = index;
    }

    /**
     * Sets no unstaking or reward amount, so those two and mBalance read "0".
     */
    public BalanceAndIndex(String mLiquid, String mStaked, CpuLimit cpu_limit, NetLimit net_limit, RamLimit ram_limit,RefundRequest refund_request,int index) {
        this.mLiquid = mLiquid;
        this.mStaked = mStaked;
        this.cpu_limit = cpu_limit;
        this.net_limit = net_limit;
        this.ram_limit = ram_limit;
        this.index = index;
        this.refund_request = refund_request;
    }

    /**
     * Every string keeps "0" and every object stays null.
     */
    public BalanceAndIndex() {

    }
}
