package com.melnetix.module.common.bean.quarenia;

import java.util.List;

public class QuareNiaTx {
    private String height;
    private int code;
    private List<QuareNiaTx.LogsBean> logs;
    private String txhash;

    public String getHeight() {
        return height;
    }

    public int getCode() {
        return code;
    }

    public List<QuareNiaTx.LogsBean> getLogs() {
        return logs;
    }

    public String getTxhash() {
        return txhash;
    }

    public static class LogsBean {
        private boolean success;
        private String log;

        public boolean isSuccess() {
            return success;
        }

        public String getLog() {
            return log;
        }
    }
}
