/*
 * Builds PluginManager instances for Dagger from a Context provider. Each get() call constructs a
 * new PluginManager, which registers every plugin again. newInstance does the same from a Context
 * passed in directly.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PluginManagerFactory implements Factory<PluginManager> {
  private final Provider<Context> contextProvider;

  public PluginManagerFactory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override 
  public PluginManager get() {  
    return new PluginManager(contextProvider.get());
  }

  public static Factory<PluginManager> create(Provider<Context> contextProvider) {
    return new PluginManagerFactory(contextProvider);
  }

  public static PluginManager newInstance(Context context) {
    return new PluginManager(context);
  }
}
