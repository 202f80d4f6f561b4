/*
 * Builds NewsletterSinglePresenter objects for dependency injection. get() takes a Context, a
 * WalletApi and a PluginProvider from their providers, passes them to the presenter constructor,
 * then runs the members injector over the new object before returning it. Each get() call
 * constructs a new presenter. create is a static shortcut to the constructor, and V lets the
 * presenter be typed for any NewsletterSingleContract.View.
 */
package com.melnetix.module.newsletter.ui.activity.newslettersingle;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class NewsletterSinglePresenter_Factory<V extends NewsletterSingleContract.View> implements Factory<NewsletterSinglePresenter<V>> {
  /**
   * Runs after construction, so any injected fields or methods of the presenter are set before
   * get() returns.
   */
  private final MembersInjector<NewsletterSinglePresenter<V>> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<WalletApi> repositoryProvider;

  private final Provider<PluginProvider> pluginsProvider;

  public NewsletterSinglePresenter_Factory(MembersInjector<NewsletterSinglePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> pluginsProvider) {  
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public NewsletterSinglePresenter<V> get() {  
    // The arguments are resolved left to right. A provider that throws stops the call before any
    // presenter exists.
    return MembersInjectors.injectMembers(membersInjector, new NewsletterSinglePresenter<V>(contextProvider.get(), repositoryProvider.get(), pluginsProvider.get()));
  }

  public static <V extends NewsletterSingleContract.View> Factory<NewsletterSinglePresenter<V>> create(MembersInjector<NewsletterSinglePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> repositoryProvider, Provider<PluginProvider> pluginsProvider) {  
    return new NewsletterSinglePresenter_Factory<V>(membersInjector, contextProvider, repositoryProvider, pluginsProvider);
  }
}
