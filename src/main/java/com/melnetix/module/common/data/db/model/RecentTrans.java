package com.melnetix.module.common.data.db.model;

/**
 * A recent transfer of one chain type: sender, receiver and the time in seconds.
 */
public class RecentTrans {

    private Long id;
    private int type;
    private String from;
    private String to;
    private String time;

    public RecentTrans(Long id, int type, String from, String to, String time) {
        this.id = id;
        this.type = type;
        this.from = from;
        this.to = to;
        this.time = time;
    }

    public RecentTrans() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFrom() {
        return this.from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return this.to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
