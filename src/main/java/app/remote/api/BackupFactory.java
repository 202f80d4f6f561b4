/*
 * Dagger factory for RemoteDataSource. It keeps four providers and, on each get call, asks every
 * provider for a value and passes them to the constructor in this order: context, wallet DAO,
 * preferences, endpoints. create wraps given providers in a new factory, and newInstance calls the
 * same constructor with values already in hand.
 */
package app.remote.api;

import android.content.Context;

import com.melnetix.module.common.data.db.WalletDao;

import javax.inject.Provider;

import app.chain.api.ApiEndpoints;
import app.prefs.AppPreferences;
import dagger.internal.Factory;

public final class BackupFactory implements Factory<RemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<WalletDao> dbProvider;

  private final Provider<AppPreferences> configProvider;

  private final Provider<ApiEndpoints> callbackProvider;

  public BackupFactory(Provider<Context> contextProvider, Provider<WalletDao> dbProvider, Provider<AppPreferences> configProvider, Provider<ApiEndpoints> callbackProvider) {
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
    this.configProvider = configProvider;
    this.callbackProvider = callbackProvider;
  }

  /**
   * Nothing is cached: each call builds a new RemoteDataSource, and whether the injected values
   * are shared depends on how each provider scopes them.
   */
  @Override
  public RemoteDataSource get() {
    return new RemoteDataSource(contextProvider.get(), dbProvider.get(), configProvider.get(), callbackProvider.get());
  }

  public static Factory<RemoteDataSource> create(Provider<Context> contextProvider, Provider<WalletDao> dbProvider, Provider<AppPreferences> configProvider, Provider<ApiEndpoints> callbackProvider) {
    return new BackupFactory(contextProvider, dbProvider, configProvider, callbackProvider);
  }

  /**
   * Proxies {@link RemoteDataSource#RemoteDataSource(Context, WalletDao, AppPreferences, ApiEndpoints)}
   */
  public static RemoteDataSource newInstance(Context context, WalletDao walletDao, AppPreferences appPreferences, ApiEndpoints apiEndpoints) {
    return new RemoteDataSource(context, walletDao, appPreferences, apiEndpoints);
  }
}
