/*
 * Builds the object graph for ten wallet activities and fills their injected fields when asked.
 * The builder collects an activity module and an application component. The private constructor
 * passes the builder to initialize, which wires one context provider from the module and two
 * providers that delegate to the application component. It then wires one provider per presenter
 * type and one members injector per activity. Each inject method forwards the activity to its
 * prebuilt injector, so build must succeed before any injection can happen. Several injectors
 * share one presenter provider, so rewiring that provider changes every activity that reads it.
 */
package app.flow.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.flow.activity.assets.AssetDetailContract;
import com.melnetix.module.flow.activity.assets.AssetDetailPresenter;
import com.melnetix.module.flow.activity.assets.AssetDetailPresenterFactory;
import com.melnetix.module.flow.activity.assets.FlowAssetDetailActivity;
import com.melnetix.module.flow.activity.assets.FlowAssetDetailActivityMembersInjector;
import com.melnetix.module.flow.activity.transfer.FlowConfirmTransferActivity;
import com.melnetix.module.flow.activity.transfer.FlowConfirmTransferActivity_MembersInjector;
import com.melnetix.module.flow.activity.transfer.FlowTransferActivity;
import com.melnetix.module.flow.activity.transfer.FlowTransferActivity_MembersInjector;
import com.melnetix.module.flow.activity.transfer.FlowTransferContract;
import com.melnetix.module.flow.activity.transfer.FlowTransferListActivity;
import com.melnetix.module.flow.activity.transfer.FlowTransferListActivity_MembersInjector;
import com.melnetix.module.flow.activity.transfer.FlowTransferPresenter;
import com.melnetix.module.flow.activity.transfer.FlowTransferPresenter_Factory;
import com.melnetix.module.flow.activity.wallet.createwallet.CreateFlowWalletActivity;
import com.melnetix.module.flow.activity.wallet.createwallet.CreateFlowWalletActivity_MembersInjector;
import com.melnetix.module.flow.activity.wallet.createwallet.CreateFlowWalletPresenter;
import com.melnetix.module.flow.activity.wallet.createwallet.CreateFlowWalletPresenter_Factory;
import com.melnetix.module.flow.activity.wallet.createwallet.CreateWalletContract;
import com.melnetix.module.flow.activity.wallet.importwallet.CreateFlowNameActivity;
import com.melnetix.module.flow.activity.wallet.importwallet.CreateFlowNameActivityMembersInjector;
import com.melnetix.module.flow.activity.wallet.importwallet.base.FlowImportWalletBaseActivity;
import com.melnetix.module.flow.activity.wallet.importwallet.base.FlowImportWalletBaseActivityMembersInjector;
import com.melnetix.module.flow.activity.wallet.importwallet.base.FlowImportWalletBasePresenter;
import com.melnetix.module.flow.activity.wallet.importwallet.base.FlowImportWalletBasePresenterFactory;
import com.melnetix.module.flow.activity.wallet.importwallet.base.FlowImportWalletContract;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowAddKeyActivity;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowAddKeyActivityMembersInjector;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowManagePermissionActivity;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowManagePermissionActivityMembersInjector;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowManageWalletActivity;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowManageWalletActivityMembersInjector;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowManageWalletContract;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowManageWalletPresenter;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowManageWalletPresenter_Factory;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.mvp.WalletContract;
import app.mvp.WalletPresenterImpl;
import app.mvp.WalletPresenterImplFactory;
import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only providers and members injectors. None of the providers is wrapped in a caching
 * provider here, so every get on a presenter provider goes straight to its factory.
 */
public final class DaggerFlowActivityComponent implements FlowActivityComponent {
  /**
   * Assigned first in initialize because every presenter factory below takes it as its context
   * argument.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Has no cached value; it asks the application component for the gateway on every get.
   */
  private Provider<WalletApi> getGatewayProvider;

  /**
   * Passed, together with the context and gateway providers, as the last argument to every
   * presenter factory.
   */
  private Provider<PluginProvider> getPluginsProvider;

  /**
   * Read by two injectors, the one for CreateFlowWalletActivity and the one for
   * CreateFlowNameActivity.
   */
  private Provider<CreateFlowWalletPresenter<CreateWalletContract.View2>>
      createFlowWalletPresenterProvider;

  /**
   * Shared by three injectors: those for CreateFlowWalletActivity, FlowConfirmTransferActivity and
   * FlowImportWalletBaseActivity.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

  private MembersInjector<CreateFlowWalletActivity> createFlowWalletActivityMembersInjector;

  /**
   * Only the FlowManageWalletActivity injector uses this provider, paired there with
   * identityStatusPresenterProvider.
   */
  private Provider<WalletPresenterImpl<WalletContract.WalletView>> walletPresenterImplProvider;

  private Provider<IdentityStatusPresenter<BaseView>> identityStatusPresenterProvider;

  private MembersInjector<FlowManageWalletActivity> flowManageWalletActivityMembersInjector;

  private Provider<AssetDetailPresenter<AssetDetailContract.View2>> assetDetailPresenterProvider;

  private MembersInjector<FlowAssetDetailActivity> flowAssetDetailActivityMembersInjector;

  /**
   * Shared by the transfer and confirm-transfer injectors, so both screens get presenters from the
   * same factory.
   */
  private Provider<FlowTransferPresenter<FlowTransferContract.TransferView>>
      flowTransferPresenterProvider;

  private MembersInjector<FlowTransferActivity> flowTransferActivityMembersInjector;

  /**
   * Supplied by ConfiguredPresenter_Factory, not by a factory named after WalletPresenter; only
   * the transfer-list injector reads it.
   */
  private Provider<WalletPresenter<BaseView>> walletPresenterProvider;

  private MembersInjector<FlowTransferListActivity> flowTransferListActivityMembersInjector;

  private MembersInjector<FlowConfirmTransferActivity>
      flowConfirmTransferActivityMembersInjector;

  private MembersInjector<CreateFlowNameActivity> createFlowNameActivityMembersInjector;

  /**
   * Shared by the permission injector and the add-key injector.
   */
  private Provider<FlowManageWalletPresenter<FlowManageWalletContract.View2>>
      flowManageWalletPresenterProvider;

  private MembersInjector<FlowManagePermissionActivity>
      flowManagePermissionActivityMembersInjector;

  private MembersInjector<FlowAddKeyActivity> flowAddKeyActivityMembersInjector;

  private Provider<FlowImportWalletBasePresenter<FlowImportWalletContract.View2>>
      flowImportWalletBasePresenterProvider;

  private MembersInjector<FlowImportWalletBaseActivity>
      flowImportWalletBaseActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected any missing
   * input.
   */
  private DaggerFlowActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the steps matters. Each create call receives the current field values, so a
   * provider must be assigned before any factory or injector that takes it; moving a line above
   * its inputs would hand null to that factory.
   */
  private void initialize(final Builder builder) {

    // Only the factory is made here; the activity is read from the module later, each time a
    // presenter is built.
    this.provideContextProvider = FlowContextFactory.create(builder.flowActivityModule);

    // The anonymous provider copies the application component reference once, at wiring time, and
    // then calls getGateway on each get. checkNotNull turns a null gateway into a
    // NullPointerException carrying the message shown.
    this.getGatewayProvider =
        new Provider<WalletApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public WalletApi get() {
            return Preconditions.checkNotNull(applicationComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern as the gateway provider, applied to the plugin provider.
    this.getPluginsProvider =
        new Provider<PluginProvider>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PluginProvider get() {
            return Preconditions.checkNotNull(applicationComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Every presenter factory gets a no-op members injector, so no fields are injected into the
    // presenter after construction. It also gets the three shared providers in the same order:
    // context, gateway, plugins.
    this.createFlowWalletPresenterProvider =
        CreateFlowWalletPresenter_Factory.create(
            MembersInjectors.<CreateFlowWalletPresenter<CreateWalletContract.View2>>noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    this.analyticsPresenterProvider =
        AnalyticsPresenterFactory.create(
            MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    // This is the first activity injector, and it needs both presenter providers above, which is
    // why they are wired before it.
    this.createFlowWalletActivityMembersInjector =
        CreateFlowWalletActivity_MembersInjector.create(
            createFlowWalletPresenterProvider, analyticsPresenterProvider);

    this.walletPresenterImplProvider =
        WalletPresenterImplFactory.create(
            MembersInjectors.<WalletPresenterImpl<WalletContract.WalletView>>noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    this.identityStatusPresenterProvider =
        IdentityStatusPresenterFactory.create(
            MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    // Combines the wallet and identity-status presenters for the manage-wallet screen.
    this.flowManageWalletActivityMembersInjector =
        FlowManageWalletActivityMembersInjector.create(
            walletPresenterImplProvider, identityStatusPresenterProvider);

    this.assetDetailPresenterProvider =
        AssetDetailPresenterFactory.create(
            MembersInjectors.<AssetDetailPresenter<AssetDetailContract.View2>>noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    this.flowAssetDetailActivityMembersInjector =
        FlowAssetDetailActivityMembersInjector.create(assetDetailPresenterProvider);

    this.flowTransferPresenterProvider =
        FlowTransferPresenter_Factory.create(
            MembersInjectors.<FlowTransferPresenter<FlowTransferContract.TransferView>>noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    this.flowTransferActivityMembersInjector =
        FlowTransferActivity_MembersInjector.create(flowTransferPresenterProvider);

    // The field is named after the type it produces, WalletPresenter, not after the factory that
    // builds it.
    this.walletPresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.<WalletPresenter<BaseView>>noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    this.flowTransferListActivityMembersInjector =
        FlowTransferListActivity_MembersInjector.create(walletPresenterProvider);

    // Reuses the analytics and transfer presenter providers already built for other activities
    // rather than wiring new ones.
    this.flowConfirmTransferActivityMembersInjector =
        FlowConfirmTransferActivity_MembersInjector.create(
            analyticsPresenterProvider, flowTransferPresenterProvider);

    // The name activity draws its presenter from the same provider as CreateFlowWalletActivity.
    this.createFlowNameActivityMembersInjector =
        CreateFlowNameActivityMembersInjector.create(createFlowWalletPresenterProvider);

    this.flowManageWalletPresenterProvider =
        FlowManageWalletPresenter_Factory.create(
            MembersInjectors
                .<FlowManageWalletPresenter<FlowManageWalletContract.View2>>
                    noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    // Both this injector and the add-key injector below are fed by
    // flowManageWalletPresenterProvider.
    this.flowManagePermissionActivityMembersInjector =
        FlowManagePermissionActivityMembersInjector.create(flowManageWalletPresenterProvider);

    this.flowAddKeyActivityMembersInjector =
        FlowAddKeyActivityMembersInjector.create(flowManageWalletPresenterProvider);

    this.flowImportWalletBasePresenterProvider =
        FlowImportWalletBasePresenterFactory.create(
            MembersInjectors
                .<FlowImportWalletBasePresenter<FlowImportWalletContract.View2>>
                    noOp(),
            provideContextProvider,
            getGatewayProvider,
            getPluginsProvider);

    // Last wiring step. After it, every injector field is set, and the inject methods can be
    // called.
    this.flowImportWalletBaseActivityMembersInjector =
        FlowImportWalletBaseActivityMembersInjector.create(
            flowImportWalletBasePresenterProvider, analyticsPresenterProvider);
  }

  /**
   * Like every inject method below, this is a plain forward to the injector wired in initialize,
   * which sets the activity's injected fields from its providers.
   */
  @Override
  public void inject(CreateFlowWalletActivity activity) {
    createFlowWalletActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FlowManageWalletActivity activity) {
    flowManageWalletActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FlowAssetDetailActivity activity) {
    flowAssetDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FlowTransferActivity activity) {
    flowTransferActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FlowTransferListActivity activity) {
    flowTransferListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FlowConfirmTransferActivity activity) {
    flowConfirmTransferActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateFlowNameActivity activity) {
    createFlowNameActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FlowManagePermissionActivity activity) {
    flowManagePermissionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FlowAddKeyActivity activity) {
    flowAddKeyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FlowImportWalletBaseActivity activity) {
    flowImportWalletBaseActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. The setters reject null at once with a NullPointerException,
   * and build rejects any input that was never set.
   */
  public static final class Builder {
    private FlowActivityModule flowActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module first, so if both inputs are missing the message names FlowActivityModule.
     * For example, setting only applicationComponent makes build throw an IllegalStateException
     * whose message is the module's canonical name followed by " must be set".
     */
    public FlowActivityComponent build() {
      if (flowActivityModule == null) {
        throw new IllegalStateException(FlowActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFlowActivityComponent(this);
    }

    /**
     * Returns the builder so calls chain, for example
     * builder().flowActivityModule(m).applicationComponent(c).build().
     */
    public Builder flowActivityModule(FlowActivityModule flowActivityModule) {
      this.flowActivityModule = Preconditions.checkNotNull(flowActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
