package com.melnetix.module.common.utils.cosmos.staking;

import java.util.ArrayList;
import java.util.List;

import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;

/**
 * Three commission rates held as decimal strings. Each is scaled by 10^18 when encoded.
 */
public class Commission {

    private String rate;
    private String maxRate;
    private String maxChangeRate;

    /**
     * The order rate, max rate, max change rate is the wire order. Swapping entries changes the
     * encoding without any error.
     */
    public List<RlpType> toRlpList() {
        List<RlpType> form = new ArrayList<>();

        // Rate
        form.add(toRlpString(getRate()));

        //MaxRate
        form.add(toRlpString(getMaxRate()));

        //MaxChangeRate
        form.add(toRlpString(getMaxChangeRate()));

        return form;
    }

    /**
     * Getter for property 'maxChangeRate'.
     *
     * @return Value for property 'maxChangeRate'.
     */
    public String getMaxChangeRate() {
        return maxChangeRate;
    }

    /**
     * Getter for property 'maxRate'.
     *
     * @return Value for property 'maxRate'.
     */
    public String getMaxRate() {
        return maxRate;
    }

    /**
     * Getter for property 'rate'.
     *
     * @return Value for property 'rate'.
     */
    public String getRate() {
        return rate;
    }

    /**
     * Setter for property 'maxChangeRate'.
     *
     * @param maxChangeRate Value to set for property 'maxChangeRate'.
     */
    public void setMaxChangeRate(String maxChangeRate) {
        this.maxChangeRate = maxChangeRate;
    }

    /**
     * Setter for property 'maxRate'.
     *
     * @param maxRate Value to set for property 'maxRate'.
     */
    public void setMaxRate(String maxRate) {
        this.maxRate = maxRate;
    }

    /**
     * Setter for property 'rate'.
     *
     * @param rate Value to set for property 'rate'.
     */
    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Each rate becomes its own one-element list, not a bare string. For example, "0.1" scales to
     * 10^17 and is stored as the unsigned big-endian bytes of that value.
     */
    public RlpList toRlpString(String data) {
        List<RlpType> list = new ArrayList<>();
        list.add(RlpString.create(StakingTransaction.toWeiBytes(data)));
        return new RlpList(list);
    }
}
