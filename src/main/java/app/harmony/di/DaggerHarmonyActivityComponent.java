/*
 * Wires presenters into the four harmony activities. An ActivityModule supplies the Context, and
 * an ApplicationComponent supplies the gateway and plugins. The builder must receive both
 * dependencies before build(), which runs initialize once to create one provider per presenter and
 * one MembersInjector per activity. The inject overloads then forward each activity to its
 * injector. Two distinct classes named HarmonyTransferPresenter appear: the one from
 * app.harmony.transfer serves the confirm screen, and the melnetix one serves the transfer screen.
 */
package app.harmony.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.harmony.ui.activity.assets.HarmonyAssetContracts;
import com.melnetix.module.harmony.ui.activity.assets.HarmonyAssetDetailActivity_MembersInjector;
import com.melnetix.module.harmony.ui.activity.assets.HarmonyAssetDetailPresenter;
import com.melnetix.module.harmony.ui.activity.assets.HarmonyAssetDetailPresenter_Factory;
import com.melnetix.module.harmony.ui.activity.transfer.HarmonyConfirmTransferActivityMembersInjector;
import com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferActivityMembersInjector;
import com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferContract;
import com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferListActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.harmony.transfer.HarmonyTransferContract.TransferView;
import app.harmony.transfer.HarmonyTransferPresenter;
import app.harmony.transfer.HarmonyTransferPresenterFactory;
import app.remote.api.WalletApi;

public final class DaggerHarmonyActivityComponent implements HarmonyActivityComponent {
  private Provider<Context> contextProvider;

  private Provider<WalletApi> chainConfigProvider;

  private Provider<PluginProvider> pluginsProvider;

  /**
   * Holds the app.harmony.transfer presenter and is used only by the confirm transfer injector.
   */
  private Provider<HarmonyTransferPresenter<TransferView>>
      confirmPresenterProvider;

  /**
   * Despite its name this holds the analytics presenter, which is also passed to the confirm
   * transfer injector.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
      transferPresenterProvider;

  private MembersInjector<
          com.melnetix.module.harmony.ui.activity.transfer.HarmonyConfirmTransferActivity>
      confirmTransferActivityMembersInjector;

  /**
   * The melnetix package's presenter with the same simple name, used only by the transfer activity
   * injector.
   */
  private Provider<
          com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferPresenter<
              HarmonyTransferContract.HarmonyTransferView>>
      harmonyTransferPresenterProvider;

  private MembersInjector<com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferActivity>
      harmonyTransferActivityMembersInjector;

  /**
   * Wallet presenter provider, used only by the transfer list injector.
   */
  private Provider<WalletPresenter<BaseView>> configuredPresenterProvider;

  private MembersInjector<
          com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferListActivity>
      harmonyTransferListActivityMembersInjector;

  private Provider<HarmonyAssetDetailPresenter<HarmonyAssetContracts.AssetDetailView>>
      harmonyAssetDetailPresenterProvider;

  private MembersInjector<com.melnetix.module.harmony.ui.activity.assets.HarmonyAssetDetailActivity>
      harmonyAssetDetailActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build after both dependencies have been checked.
   */
  private DaggerHarmonyActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the field's current value, so a provider must be assigned above any
   * injector that takes it. For example, both providers for the confirm injector are set before
   * that injector is built.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = ContextFactory.create(builder.activityModule);
    this.chainConfigProvider = new ConfigProvider(builder.appComponent);
    this.pluginsProvider = new PluginsProvider(builder.appComponent);
    // Every presenter factory gets a no-op members injector plus the three base providers, in the
    // order context, wallet API, plugins.
    this.confirmPresenterProvider =
        HarmonyTransferPresenterFactory.create(
            MembersInjectors.<
                HarmonyTransferPresenter<
                    TransferView>>
            noOp(), contextProvider,
            chainConfigProvider,
            pluginsProvider);
    this.transferPresenterProvider =
        AnalyticsPresenterFactory.create(MembersInjectors.<
                AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
            noOp(), contextProvider,
            chainConfigProvider,
            pluginsProvider);
    // Arguments are positional: the confirm transfer presenter comes first, then the analytics
    // presenter.
    this.confirmTransferActivityMembersInjector =
        HarmonyConfirmTransferActivityMembersInjector.create(
            confirmPresenterProvider, transferPresenterProvider);
    this.harmonyTransferPresenterProvider =
        com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferPresenterFactory.create(
            MembersInjectors.<
                    com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferPresenter<
                        HarmonyTransferContract.HarmonyTransferView>>
                noOp(), contextProvider,
                chainConfigProvider,
                pluginsProvider);
    this.harmonyTransferActivityMembersInjector =
        HarmonyTransferActivityMembersInjector.create(harmonyTransferPresenterProvider);
    this.configuredPresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.<
                WalletPresenter<
                    BaseView>>
            noOp(), contextProvider,
            chainConfigProvider,
            pluginsProvider);
    this.harmonyTransferListActivityMembersInjector =
        HarmonyTransferListActivityMembersInjector.create(configuredPresenterProvider);
    this.harmonyAssetDetailPresenterProvider =
        HarmonyAssetDetailPresenter_Factory.create(
            MembersInjectors.<
                HarmonyAssetDetailPresenter<
                    HarmonyAssetContracts.AssetDetailView>>
            noOp(), contextProvider,
            chainConfigProvider,
            pluginsProvider);
    this.harmonyAssetDetailActivityMembersInjector =
        HarmonyAssetDetailActivity_MembersInjector.create(harmonyAssetDetailPresenterProvider);
  }

  /**
   * Each overload forwards to the injector built for that activity type, chosen by the argument's
   * compile-time type.
   */
  @Override
  public void inject(
      com.melnetix.module.harmony.ui.activity.transfer.HarmonyConfirmTransferActivity activity) {
    confirmTransferActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(
      com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferActivity activity) {
    harmonyTransferActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(
      com.melnetix.module.harmony.ui.activity.transfer.HarmonyTransferListActivity activity) {
    harmonyTransferListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(
      com.melnetix.module.harmony.ui.activity.assets.HarmonyAssetDetailActivity activity) {
    harmonyAssetDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Looks up the gateway on every get() call and turns a null result into a NullPointerException
   * with the message below.
   */
  private static class ConfigProvider implements Provider<WalletApi> {
    private final ApplicationComponent appComponent;

    ConfigProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WalletApi get() {
      return Preconditions.checkNotNull(
          appComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as ConfigProvider, applied to the application component's plugins.
   */
  private static class PluginsProvider implements Provider<PluginProvider> {
    private final ApplicationComponent appComponent;

    PluginsProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PluginProvider get() {
      return Preconditions.checkNotNull(
          appComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters must be called before build, and each one rejects null immediately.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. For example, omitting activityModule throws
     * IllegalStateException with ActivityModule's canonical name followed by " must be set".
     */
    public HarmonyActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHarmonyActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
