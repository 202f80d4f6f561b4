/*
 * Names the three command strings pair, api and rekeyed; the nested annotation has SOURCE
 * retention, so the compiler drops it.
 */
package com.melnetix.module.common.bean.scatter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Commands {
    public static final String PAIR = "pair";
    public static final String API = "api";
    public static final String REKEYED = "rekeyed";

    @Retention(RetentionPolicy.SOURCE)
    public @interface ScatterCommands {}

}
