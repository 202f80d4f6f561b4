/*
 * Fills the three presenter fields of YasCpuNetActivity from Dagger providers. injectMembers
 * rejects a null activity, then calls get() once on each provider and assigns each result to its
 * field. Whether the activity shares a presenter with other objects therefore depends on how each
 * provider is scoped. The static inject methods each set one field with the same provider call,
 * but without the null check.
 */
package com.melnetix.module.yas.activity.resources;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.transfer.eos.BackUpContract;
import app.transfer.eos.BackUpPresenter;
import app.transfer.eos.YasSignPresenter;
import app.transfer.eos.YasTransferContract;

public final class YasCpuNetActivity_MembersInjector implements MembersInjector<YasCpuNetActivity> {
  private final Provider<YasCpuNetPresenter<YasCpuNetContract.View2>> presenterProvider;

  /**
   * Supplies the YasSignPresenter that is assigned to signPresenter.
   */
  private final Provider<YasSignPresenter<YasTransferContract.YasTransferView>> modelProvider;

  /**
   * Supplies the BackUpPresenter that is assigned to transferPresenter.
   */
  private final Provider<BackUpPresenter<BackUpContract.BackUpView>> cpuNetPresenterProvider;

  public YasCpuNetActivity_MembersInjector(
      Provider<YasCpuNetPresenter<YasCpuNetContract.View2>> presenterProvider,
      Provider<YasSignPresenter<YasTransferContract.YasTransferView>> modelProvider,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> cpuNetPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
    this.cpuNetPresenterProvider = cpuNetPresenterProvider;
  }

  /**
   * Only stores the providers and calls none of them, so no presenter exists until injection runs.
   */
  public static MembersInjector<YasCpuNetActivity> create(
      Provider<YasCpuNetPresenter<YasCpuNetContract.View2>> presenterProvider,
      Provider<YasSignPresenter<YasTransferContract.YasTransferView>> modelProvider,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> cpuNetPresenterProvider) {
    return new YasCpuNetActivity_MembersInjector(presenterProvider, modelProvider, cpuNetPresenterProvider);
  }

  @Override
  public void injectMembers(YasCpuNetActivity instance) {
    // Fails before any provider is called, so no presenter is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resourcePresenter = presenterProvider.get();
    instance.signPresenter = modelProvider.get();
    instance.transferPresenter = cpuNetPresenterProvider.get();
  }

  /**
   * Fills resourcePresenter. It does not check instance for null, so a null activity fails with a
   * NullPointerException on the assignment.
   */
  public static void injectPresenter(YasCpuNetActivity instance,
      Provider<YasCpuNetPresenter<YasCpuNetContract.View2>> presenterProvider) {
    instance.resourcePresenter = presenterProvider.get();
  }

  public static void injectModel(YasCpuNetActivity instance,
      Provider<YasSignPresenter<YasTransferContract.YasTransferView>> modelProvider) {
    instance.signPresenter = modelProvider.get();
  }

  /**
   * Fills transferPresenter with the BackUpPresenter, the same field injectMembers sets from this
   * provider.
   */
  public static void injectCpuNetPresenter(YasCpuNetActivity instance,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> cpuNetPresenterProvider) {
    instance.transferPresenter = cpuNetPresenterProvider.get();
  }
}
