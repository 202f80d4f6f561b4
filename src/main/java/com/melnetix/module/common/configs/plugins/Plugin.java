package com.melnetix.module.common.configs.plugins;

import android.content.Context;

public abstract class Plugin implements PluginApi {

    protected String pluginName = "";
    protected Context context;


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
}
