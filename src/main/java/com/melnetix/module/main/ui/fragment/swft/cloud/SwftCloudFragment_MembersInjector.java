/*
 * Fills the three presenter fields of SwftCloudFragment from Dagger providers. injectMembers sets
 * all three at once, while the two static helpers each set a single field from the provider they
 * are given. Each assignment pulls a new value from its provider, so whether instances are shared
 * depends on how those providers are scoped.
 */
package com.melnetix.module.main.ui.fragment.swft.cloud;

import app.mvp.MessagePresenter;
import app.mvp.TextPresenter;
import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwftCloudFragment_MembersInjector implements MembersInjector<SwftCloudFragment> {
  /**
   * Supplies the swap presenter typed to the screen's TransferView contract, which the fragment
   * receives as swftPresenter.
   */
  private final Provider<SwftCloudPresenterImpl<PermissionUpdateListener.TransferView>> presenterProvider;
  private final Provider<MessagePresenter<BaseView>> messagePresenterProvider;
  private final Provider<TextPresenter<BaseView>> textPresenterProvider;

  public SwftCloudFragment_MembersInjector(Provider<SwftCloudPresenterImpl<PermissionUpdateListener.TransferView>> presenterProvider, Provider<MessagePresenter<BaseView>> messagePresenterProvider, Provider<TextPresenter<BaseView>> textPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.messagePresenterProvider = messagePresenterProvider;
    this.textPresenterProvider = textPresenterProvider;
  }

  public static MembersInjector<SwftCloudFragment> create(Provider<SwftCloudPresenterImpl<PermissionUpdateListener.TransferView>> presenterProvider, Provider<MessagePresenter<BaseView>> messagePresenterProvider, Provider<TextPresenter<BaseView>> textPresenterProvider) {
    return new com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudFragment_MembersInjector(presenterProvider, messagePresenterProvider, textPresenterProvider);
  }

  @Override
  public void injectMembers(SwftCloudFragment instance) {
    // A null target fails fast with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.swftPresenter = presenterProvider.get();
    instance.basePresenter = messagePresenterProvider.get();
    instance.commonPresenter = textPresenterProvider.get();
  }

  /**
   * Sets only basePresenter and leaves the fragment's other injected fields as they are.
   */
  public static void injectBasePresenter(SwftCloudFragment instance,
      Provider<MessagePresenter<BaseView>> proxyProvider) {
    instance.basePresenter = proxyProvider.get();
  }

  /**
   * Sets only commonPresenter from the given provider.
   */
  public static void injectCommonPresenter(SwftCloudFragment instance,
      Provider<TextPresenter<BaseView>> proxyProvider) {
    instance.commonPresenter = proxyProvider.get();
  }
}
