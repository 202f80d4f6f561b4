/*
 * Base for chain plugins: it holds the Android Context and a plugin name given at construction.
 * Subclasses reach the context through getContext(), for example for localized error strings.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;

import com.melnetix.module.common.utils.ethrpc.EthRequests;

import java.io.IOException;

public abstract class Plugin implements PluginApi {

    protected String pluginName = "";
    protected Context context;


    /**
     * The name stays empty until setPluginName is called.
     */
    public Plugin(Context context) {
        this(context, "");
    }

    public Plugin(Context context, String name) {
        this.context = context;
        this.pluginName = name;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getPluginName() {
        return pluginName;
    }

    public Context getContext() {
        return context;
    }

    /** The chain id that the node at url reports through net_version, for signing. */
    protected static int netVersion(String url) {
        try {
            // A non-numeric reply makes Integer.parseInt throw NumberFormatException, and an
            // IOException is rethrown wrapped in RuntimeException.
            return Integer.parseInt(new EthRequests(url).getNetVersion().send().getClientResponse());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
