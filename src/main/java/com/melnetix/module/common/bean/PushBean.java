package com.melnetix.module.common.bean;

public class PushBean {

    public static class PBean {
    }
}
