/*
 * Dagger factory that builds a new ChainServiceImpl from the Context provider on every get().
 * create() wraps a provider, and newInstance() takes a Context directly without any provider.
 */
package app.chain.api;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChainServiceFactory implements Factory<ChainServiceImpl> {
  private final Provider<Context> contextProvider;

  public ChainServiceFactory(Provider<Context> contextProvider) {

    this.contextProvider = contextProvider;
  }

  @Override
  public ChainServiceImpl get() {

    return newInstance(contextProvider.get());
  }

  public static Factory<ChainServiceImpl> create(Provider<Context> contextProvider) {

    return new ChainServiceFactory(contextProvider);
  }

  public static ChainServiceImpl newInstance(Context context) {

    return new ChainServiceImpl(context);
  }
}
