package com.melnetix.module.common.data.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpgradeDbHelperFactory implements Factory<UpgradeDbHelper> {
  private final MembersInjector<UpgradeDbHelper> upgradeDbHelperMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<String> dbNameProvider;

  public UpgradeDbHelperFactory(
      MembersInjector<UpgradeDbHelper> upgradeDbHelperMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    this.upgradeDbHelperMembersInjector = upgradeDbHelperMembersInjector;
    this.contextProvider = contextProvider;
    this.dbNameProvider = dbNameProvider;
  }

  @Override
  public UpgradeDbHelper get() {
    return MembersInjectors.injectMembers(
        upgradeDbHelperMembersInjector,
        new UpgradeDbHelper(contextProvider.get(), dbNameProvider.get()));
  }

  public static Factory<UpgradeDbHelper> create(
      MembersInjector<UpgradeDbHelper> upgradeDbHelperMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    return new UpgradeDbHelperFactory(
        upgradeDbHelperMembersInjector, contextProvider, dbNameProvider);
  }
}
