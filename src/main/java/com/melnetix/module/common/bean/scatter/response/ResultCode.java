package com.melnetix.module.common.bean.scatter.response;

public enum ResultCode {
    UPGRADE_REQUIRED
}
