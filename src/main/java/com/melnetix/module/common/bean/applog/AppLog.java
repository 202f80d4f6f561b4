/*
 * Represents one logged app event, made of an event name, a creation time in whole seconds and a
 * parameter object, and renders it as a JSON-shaped string.
 */
package com.melnetix.module.common.bean.applog;

import java.util.Date;

public class AppLog {
    private String event;
    private String timestamp;
    private AppLogParams params;

    public AppLog(String event, AppLogParams params) {
        this.event = event;
        // Integer division drops the milliseconds, so 5,999 ms becomes "5"; the value stays fixed
        // unless setTimestamp replaces it.
        this.timestamp = Long.toString(new Date().getTime() / 1000L);
        this.params = params;
    }

    public String getEvent() {
        return event;
    }

    public AppLogParams getParams() {
        return params;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setParams(AppLogParams params) {
        this.params = params;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // params goes in unquoted through its own toString, and a null params prints as null.
        return "{" +
                "\"event\":\"" + event + "\"" +
                ",\"timestamp\":\"" + timestamp + "\"" +
                ",\"params\":" + params +
                '}';
    }
}
