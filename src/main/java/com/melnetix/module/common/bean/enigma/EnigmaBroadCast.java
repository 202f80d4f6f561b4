package com.melnetix.module.common.bean.enigma;

public class EnigmaBroadCast {
    private EnigmaBroadCast.Check_txBean check_tx;
    private String hash;

    public EnigmaBroadCast.Check_txBean getCheck_tx() {
        return check_tx;
    }

    public String getHash() {
        return hash;
    }

    public static class Check_txBean {
        private String log;

        public String getLog() {
            return log;
        }
    }
}
