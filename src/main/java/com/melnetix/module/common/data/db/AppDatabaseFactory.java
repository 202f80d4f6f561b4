package com.melnetix.module.common.data.db;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final MembersInjector<AppDatabase> appDatabaseMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<String> dbNameProvider;

  public AppDatabaseFactory(
      MembersInjector<AppDatabase> appDatabaseMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    this.appDatabaseMembersInjector = appDatabaseMembersInjector;
    this.contextProvider = contextProvider;
    this.dbNameProvider = dbNameProvider;
  }

  @Override
  public AppDatabase get() {
    return MembersInjectors.injectMembers(
        appDatabaseMembersInjector, new AppDatabase(contextProvider.get(), dbNameProvider.get()));
  }

  public static Factory<AppDatabase> create(
      MembersInjector<AppDatabase> appDatabaseMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> dbNameProvider) {
    return new AppDatabaseFactory(appDatabaseMembersInjector, contextProvider, dbNameProvider);
  }
}
