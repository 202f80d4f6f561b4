/*
 * Receives each raw message string that page script posts through TerraJsBridge.
 */
package com.melnetix.module.main.ui.activity.terrainject;

public interface TerraMessageHandler {

    void handleMessage(String message);

}
