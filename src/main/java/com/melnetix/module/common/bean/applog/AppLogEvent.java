package com.melnetix.module.common.bean.applog;

public enum AppLogEvent {
    CREATEWALLET("createwallet"),
    IMPORTWALLET("importwallet"),
    TRANSFER("transfer"),
    DIGITAL("digital"),
    SWFT("swft");

    private final String event;

    AppLogEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
