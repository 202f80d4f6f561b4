package com.melnetix.module.common.data.db;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaoFactory implements Factory<WalletDataStore> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<UpgradeDbHelper> upgradeDbHelperProvider;

  public DaoFactory(
      Provider<AppDatabase> appDatabaseProvider, Provider<UpgradeDbHelper> upgradeDbHelperProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.upgradeDbHelperProvider = upgradeDbHelperProvider;
  }

  @Override
  public WalletDataStore get() {
    return new WalletDataStore(appDatabaseProvider.get(), upgradeDbHelperProvider.get());
  }

  public static Factory<WalletDataStore> create(
      Provider<AppDatabase> appDatabaseProvider, Provider<UpgradeDbHelper> upgradeDbHelperProvider) {
    return new DaoFactory(appDatabaseProvider, upgradeDbHelperProvider);
  }

  public static WalletDataStore newInstance(AppDatabase appDatabase, UpgradeDbHelper upgradeDbHelper) {
    return new WalletDataStore(appDatabase, upgradeDbHelper);
  }
}
