/*
 * Wires four EVM screens to their presenters. The Builder gathers an EvmModule and an
 * ApplicationComponent, and its build method must succeed before any inject call. The constructor
 * runs initialize once. It builds the context, wallet API and plugin providers, feeds all three
 * into every presenter factory, and wraps each presenter provider in a members injector. Each
 * inject method then hands its activity to the matching injector. All five presenter factories
 * share the same three upstream provider instances, so the context always comes from the module's
 * activity. The wallet API and plugins are read from the application component only when a
 * provider's get runs.
 */
package evm.di;

import android.content.Context;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import wallet.transfer.evm.TransferContract;

import app.remote.api.WalletApi;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.evm.ui.activity.assets.AssetDetailContract;
import com.melnetix.module.evm.ui.activity.assets.AssetDetailMembersInjector;
import com.melnetix.module.evm.ui.activity.assets.AssetDetailPresenterImpl;
import com.melnetix.module.evm.ui.activity.assets.AssetDetailPresenter_Factory;
import com.melnetix.module.evm.ui.activity.assets.EvmAssetDetailActivity;
import com.melnetix.module.evm.ui.activity.transfer.EvmConfirmTransferActivity;
import com.melnetix.module.evm.ui.activity.transfer.EvmConfirmTransferActivity_MembersInjector;
import com.melnetix.module.evm.ui.activity.transfer.EvmTransferActivity;
import com.melnetix.module.evm.ui.activity.transfer.EvmTransferActivity_MembersInjector;
import com.melnetix.module.evm.ui.activity.transfer.EvmTransferContract;
import com.melnetix.module.evm.ui.activity.transfer.EvmTransferListActivity;
import com.melnetix.module.evm.ui.activity.transfer.EvmTransferListActivity_MembersInjector;
import com.melnetix.module.evm.ui.activity.transfer.EvmTransferPresenter;
import com.melnetix.module.evm.ui.activity.transfer.EvmTransferPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvmComponent implements EvmComponent {
  /**
   * Reads the activity held by the EvmModule through EvmContextFactory; the same instance is
   * passed to every presenter factory in initialize.
   */
  private Provider<Context> contextProvider;

  /**
   * Backed by ApplicationComponent.getGateway, which is called on each get rather than once at
   * build time.
   */
  private Provider<WalletApi> serviceProvider;

  private Provider<PluginProvider> pluginsProvider;

  /**
   * Uses the wallet.transfer.evm presenter type, which differs from the com.melnetix
   * EvmTransferPresenter in transferSendPresenterProvider despite the shared simple name.
   */
  private Provider<wallet.transfer.evm.EvmTransferPresenter<TransferContract.TransferView>>
      confirmTransferPresenterProvider;

  /**
   * Holds an AnalyticsPresenter provider despite its field name; only the confirm-transfer
   * injector consumes it.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferPresenterProvider;

  /**
   * Takes two presenter providers, so it depends on both confirmTransferPresenterProvider and
   * transferPresenterProvider being assigned first.
   */
  private MembersInjector<EvmConfirmTransferActivity> confirmTransferInjector;

  private Provider<EvmTransferPresenter<EvmTransferContract.View2>> transferSendPresenterProvider;

  private MembersInjector<EvmTransferActivity> transferInjector;

  private Provider<WalletPresenter<BaseView>> transferListPresenterProvider;

  private MembersInjector<EvmTransferListActivity> transferListInjector;

  private Provider<AssetDetailPresenterImpl<AssetDetailContract.AssetDetailView>>
      assetDetailPresenterProvider;

  private MembersInjector<EvmAssetDetailActivity> assetDetailInjector;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or
   * application component.
   */
  private DaggerEvmComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each create call receives the current field values, so a provider
   * must be assigned before any factory that takes it. Moving a presenter line above
   * contextProvider would hand that factory null.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = EvmContextFactory.create(builder.evmModule);
    // Wraps the component instead of calling it, so no gateway lookup happens until a presenter
    // actually needs the service.
    this.serviceProvider =
        new com_melnetix_module_common_di_component_ApplicationComponent_service(builder.commonComponent);
    this.pluginsProvider =
        new com_melnetix_module_common_di_component_ApplicationComponent_plugins(builder.commonComponent);
    // The noOp injector means the presenter receives only these constructor-style arguments and no
    // extra field injection of its own.
    this.confirmTransferPresenterProvider =
        wallet.transfer.evm.EvmTransferPresenterFactory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
    this.transferPresenterProvider =
        AnalyticsPresenterFactory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
    this.confirmTransferInjector =
        EvmConfirmTransferActivity_MembersInjector.create(
            confirmTransferPresenterProvider, transferPresenterProvider);
    this.transferSendPresenterProvider =
        EvmTransferPresenterFactory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
    // Single-presenter injector for the send screen; contrast the two-provider injector used for
    // the confirm screen.
    this.transferInjector =
        EvmTransferActivity_MembersInjector.create(transferSendPresenterProvider);
    this.transferListPresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
    this.transferListInjector =
        EvmTransferListActivity_MembersInjector.create(transferListPresenterProvider);
    this.assetDetailPresenterProvider =
        AssetDetailPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
    this.assetDetailInjector =
        AssetDetailMembersInjector.create(assetDetailPresenterProvider);
  }

  /**
   * Fills the activity's injected fields from assetDetailPresenterProvider; calling it again
   * injects again.
   */
  @Override
  public void inject(EvmAssetDetailActivity activity) {
    assetDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(EvmConfirmTransferActivity activity) {
    confirmTransferInjector.injectMembers(activity);
  }

  @Override
  public void inject(EvmTransferActivity activity) {
    transferInjector.injectMembers(activity);
  }

  @Override
  public void inject(EvmTransferListActivity activity) {
    transferListInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null immediately. Calling a setter twice keeps the last value. build
   * creates a fresh component each time it is called.
   */
  public static final class Builder {
    private EvmModule evmModule;

    private ApplicationComponent commonComponent;

    private Builder() {}

    /**
     * A missing dependency throws IllegalStateException named by canonical class, for example
     * "evm.di.EvmModule must be set".
     */
    public EvmComponent build() {
      if (evmModule == null) {
        throw new IllegalStateException(EvmModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvmComponent(this);
    }

    public Builder setEvmModule(EvmModule evmModule) {
      this.evmModule = Preconditions.checkNotNull(evmModule);
      return this;
    }

    public Builder setCommonComponent(ApplicationComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getPlugins to a Provider so presenter factories can take it like
   * any other dependency.
   */
  private static class com_melnetix_module_common_di_component_ApplicationComponent_plugins
      implements Provider<PluginProvider> {
    private final ApplicationComponent commonComponent;

    com_melnetix_module_common_di_component_ApplicationComponent_plugins(
        ApplicationComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public PluginProvider get() {
      // If the application component returns null, this throws NullPointerException with the given
      // message instead of passing null into a presenter.
      return Preconditions.checkNotNull(
          commonComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melnetix_module_common_di_component_ApplicationComponent_service
      implements Provider<WalletApi> {
    private final ApplicationComponent commonComponent;

    com_melnetix_module_common_di_component_ApplicationComponent_service(
        ApplicationComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public WalletApi get() {
      // Same null guard as for plugins, applied to the gateway that backs WalletApi.
      return Preconditions.checkNotNull(
          commonComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
