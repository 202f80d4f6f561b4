/*
 * Holds the fixed plugin name and version as public string constants.
 */
package com.melnetix.module.common.bean.socket;

public class ProtocolInfo {
    /**
     * name = "Scatter Plugin"
     * version = "0.8.0"
     */

    public static final String name = "Scatter Plugin";
    public static final String version = "0.8.0";
}
