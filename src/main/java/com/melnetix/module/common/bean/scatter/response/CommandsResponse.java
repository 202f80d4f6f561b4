/*
 * Lists the four response command names paired, api, rekey and connected; it implements
 * ResponseObject but holds no per-instance state.
 */
package com.melnetix.module.common.bean.scatter.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommandsResponse implements ResponseObject {
    public static final String PAIRED = "paired";
    public static final String API = "api";
    public static final String REKEY = "rekey";
    public static final String CONNECTED = "connected";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScatterCommandsResponse {}



}
