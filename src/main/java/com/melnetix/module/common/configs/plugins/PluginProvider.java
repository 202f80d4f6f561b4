/*
 * Resolves a blockchain name to its Plugin; PluginManager returns null when nothing matches.
 */
package com.melnetix.module.common.configs.plugins;

public interface PluginProvider {
    Plugin getPlugin(String blockchain);
}
