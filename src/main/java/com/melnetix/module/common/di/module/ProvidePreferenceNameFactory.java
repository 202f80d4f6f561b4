/*
 * Supplies the @PreferenceInfo file name through AppModule.providePreferenceName, asking the
 * module on each get; the component feeds it to the preferences factory.
 */
package com.melnetix.module.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePreferenceNameFactory implements Factory<String> {
  private final AppModule module;

  public ProvidePreferenceNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null name stops here with a NullPointerException, whereas the proxy below returns it
    // unchecked.
    return Preconditions.checkNotNull(
        module.providePreferenceName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new ProvidePreferenceNameFactory(module);
  }

  /** Proxies {@link AppModule#providePreferenceName()}. */
  public static String proxyProvidePreferenceName(AppModule instance) {
    return instance.providePreferenceName();
  }
}
