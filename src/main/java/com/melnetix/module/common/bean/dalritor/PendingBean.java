package com.melnetix.module.common.bean.dalritor;

public class PendingBean {
}
