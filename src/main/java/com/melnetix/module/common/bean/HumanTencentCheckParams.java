/*
 * Holds three strings, aid, Ticket and Randstr, for one check request. The constructor takes them
 * in that order, and each has a plain getter and setter.
 */
package com.melnetix.module.common.bean;

public class HumanTencentCheckParams {

    private String aid;

    private String Ticket;

    private String Randstr;

    /**
     * All three are strings, so swapped arguments compile unnoticed.
     */
    public HumanTencentCheckParams(String aid, String ticket, String randstr) {
        this.aid = aid;
        Ticket = ticket;
        Randstr = randstr;
    }

    public String getAid() {
        return aid;
    }

    public String getRandstr() {
        return Randstr;
    }

    public String getTicket() {
        return Ticket;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setRandstr(String randstr) {
        Randstr = randstr;
    }

    public void setTicket(String ticket) {
        Ticket = ticket;
    }
}
