package com.melnetix.module.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.remote.api.RemoteDataSource;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<RemoteDataSource> dataManagerProvider;

  public BaseApplication_MembersInjector(Provider<RemoteDataSource> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<RemoteDataSource> dataManagerProvider) {
    return new BaseApplication_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      BaseApplication instance, Provider<RemoteDataSource> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
