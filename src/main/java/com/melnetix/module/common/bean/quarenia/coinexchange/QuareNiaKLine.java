package com.melnetix.module.common.bean.quarenia.coinexchange;

public class QuareNiaKLine {
    private String total;
    private long unix_time;
    private String open;
    private String high;
    private String low;
    private String close;

    public String getTotal() {
        return total;
    }

    public long getUnix_time() {
        return unix_time;
    }

    public String getOpen() {
        return open;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getClose() {
        return close;
    }
}
