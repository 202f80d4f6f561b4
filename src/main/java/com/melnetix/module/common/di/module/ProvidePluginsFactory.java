/*
 * Maps a PluginManager from the given provider to the PluginProvider binding through
 * AppModule.providePlugins. Each get asks the provider again and caches nothing itself; the
 * component wraps both this factory and its PluginManager provider in DoubleCheck, so one manager
 * is shared.
 */
package com.melnetix.module.common.di.module;

import javax.inject.Provider;

import com.melnetix.module.common.configs.plugins.PluginManager;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePluginsFactory implements Factory<PluginProvider> {
  private final AppModule module;

  private final Provider<PluginManager> pluginManagerProvider;

  public ProvidePluginsFactory(AppModule module, Provider<PluginManager> pluginManagerProvider) {
    this.module = module;
    this.pluginManagerProvider = pluginManagerProvider;
  }

  @Override
  public PluginProvider get() {
    // The manager is obtained first, so its construction happens on the first get; a null module
    // result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePlugins(pluginManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PluginProvider> create(
      AppModule module, Provider<PluginManager> pluginManagerProvider) {
    return new ProvidePluginsFactory(module, pluginManagerProvider);
  }

  /** Proxies {@link AppModule#providePlugins(PluginManager)}. */
  public static PluginProvider proxyProvidePlugins(AppModule instance, PluginManager pluginManager) {
    return instance.providePlugins(pluginManager);
  }
}
