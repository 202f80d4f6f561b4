package com.melnetix.module.common.bean.position;

public class JoinContest {
    private int rankingID;
    private boolean hasJoin;
    private String anonymous;
    private String nickName;
    private String slogan;

    public int getRankingID() {
        return rankingID;
    }

    public boolean isHasJoin() {
        return hasJoin;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSlogan() {
        return slogan;
    }
}
