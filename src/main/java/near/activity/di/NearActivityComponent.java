/*
 * Builds one object graph that fills the injected members of ten activity classes. Three root
 * providers feed it: the Context from NearActivityModule, and a WalletApi and a PluginProvider
 * that are fetched from the ApplicationComponent on every get. Every presenter provider is created
 * from those same three roots. Each activity's members injector takes one or two presenter
 * providers, and several of those providers are shared between screens. The Builder must receive
 * both the module and the ApplicationComponent before build, and the constructor assembles the
 * whole graph once, so each inject call only delegates to an injector that is already built.
 */
package near.activity.di;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.near.activity.assets.NearAssetDetailActivity;
import com.melnetix.module.near.activity.assets.NearAssetDetailActivity_MembersInjector;
import com.melnetix.module.near.activity.assets.AssetDetailContract;
import com.melnetix.module.near.activity.assets.NearAssetDetailPresenter;
import com.melnetix.module.near.activity.assets.NearAssetDetailPresenter_Factory;
import com.melnetix.module.near.activity.transfer.NearConfirmTransferActivity;
import com.melnetix.module.near.activity.transfer.NearConfirmTransferActivity_MembersInjector;
import com.melnetix.module.near.activity.transfer.NearTransferActivity;
import com.melnetix.module.near.activity.transfer.NearTransferActivity_MembersInjector;
import com.melnetix.module.near.activity.transfer.NearTransferContract;
import com.melnetix.module.near.activity.transfer.NearTransferListActivity;
import com.melnetix.module.near.activity.transfer.NearTransferListActivity_MembersInjector;
import com.melnetix.module.near.activity.transfer.NearTransferPresenter;
import com.melnetix.module.near.activity.transfer.NearTransferPresenter_Factory;
import com.melnetix.module.near.activity.wallet.createwallet.CreateNearWalletActivity;
import com.melnetix.module.near.activity.wallet.createwallet.CreateNearWalletActivityMembersInjector;
import com.melnetix.module.near.activity.wallet.createwallet.CreateNearWalletContract;
import com.melnetix.module.near.activity.wallet.createwallet.NearCreateWalletPresenter;
import com.melnetix.module.near.activity.wallet.createwallet.NearCreateWalletPresenter_Factory;
import com.melnetix.module.near.activity.wallet.importwallet.ImportNearWalletByMnActivity;
import com.melnetix.module.near.activity.wallet.importwallet.ImportNearWalletByMnActivity_MembersInjector;
import com.melnetix.module.near.activity.wallet.importwallet.NearCreateNameActivity;
import com.melnetix.module.near.activity.wallet.importwallet.NearCreateNameActivityMembersInjector;
import com.melnetix.module.near.activity.wallet.managewallet.ManageWalletPresenterFactory;
import com.melnetix.module.near.activity.wallet.managewallet.NearAddKeyActivity;
import com.melnetix.module.near.activity.wallet.managewallet.NearAddKeyActivity_MembersInjector;
import com.melnetix.module.near.activity.wallet.managewallet.NearManagePermissionActivity;
import com.melnetix.module.near.activity.wallet.managewallet.NearManagePermissionActivity_MembersInjector;
import com.melnetix.module.near.activity.wallet.managewallet.NearManageWalletActivity;
import com.melnetix.module.near.activity.wallet.managewallet.NearManageWalletActivity_MembersInjector;
import com.melnetix.module.near.activity.wallet.managewallet.NearManageWalletContract;
import com.melnetix.module.near.activity.wallet.managewallet.NearManageWalletPresenter;

import javax.inject.Provider;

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

/**
 * Fields are written only in initialize and read only by the inject methods, so after construction
 * the graph never changes.
 */
public final class NearActivityComponent implements NearActivityInjector {
  /**
   * Root of the graph: yields the module's Activity typed as Context, and it is passed to every
   * presenter factory below.
   */
  private Provider<Context> contextProvider;

  /**
   * Supplies the WalletApi that ApplicationComponent.getGateway returns. The field name does not
   * reflect that type.
   */
  private Provider<WalletApi> chainConfigProvider;

  /**
   * Supplies ApplicationComponent.getPlugins, fetched on each get.
   */
  private Provider<PluginProvider> pluginConfigProvider;

  /**
   * Shared by the create-wallet, import and create-name injectors.
   */
  private Provider<NearCreateWalletPresenter<CreateNearWalletContract.View2>> createWalletPresenterProvider;

  /**
   * Provides an AnalyticsPresenter, not a wallet presenter. It is shared by the create-wallet,
   * import and confirm-transfer injectors.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;

  private MembersInjector<CreateNearWalletActivity> createWalletInjector;

  private MembersInjector<ImportNearWalletByMnActivity> importWalletInjector;

  /**
   * Provides a WalletPresenterImpl. Only the manage-wallet injector uses it.
   */
  private Provider<WalletPresenterImpl<WalletContract.WalletView>> walletManagerProvider;

  /**
   * Provides an IdentityStatusPresenter, again only for the manage-wallet injector.
   */
  private Provider<IdentityStatusPresenter<BaseView>> walletManagerInjectorProvider;

  private MembersInjector<NearManageWalletActivity> manageWalletInjector;

  private Provider<NearAssetDetailPresenter<AssetDetailContract.AssetDetailView>> assetPresenterProvider;

  private MembersInjector<NearAssetDetailActivity> assetDetailInjector;

  /**
   * Shared between the transfer and confirm-transfer injectors.
   */
  private Provider<NearTransferPresenter<NearTransferContract.View2>> transferPresenterProvider;

  private MembersInjector<NearTransferActivity> transferInjector;

  /**
   * Declared as WalletPresenter of BaseView but built by ConfiguredPresenter_Factory. Only the
   * transfer list injector uses it.
   */
  private Provider<WalletPresenter<BaseView>> basePresenterProvider;

  private MembersInjector<NearTransferListActivity> transferListInjector;

  private MembersInjector<NearConfirmTransferActivity> confirmTransferInjector;

  private MembersInjector<NearCreateNameActivity> createNameInjector;

  /**
   * Provides a NearManageWalletPresenter and backs two screens, manage-permission and add-key.
   */
  private Provider<NearManageWalletPresenter<NearManageWalletContract.View2>> permissionPresenterProvider;

  private MembersInjector<NearManagePermissionActivity> managePermissionInjector;

  private MembersInjector<NearAddKeyActivity> addKeyInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * inputs are set.
   */
  private NearActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field in dependency order: roots first, then presenter providers, then the
   * members injectors that take them. Each create call receives the field values current at that
   * moment, so moving an injector above a provider it needs would hand it null instead of a
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads builder.module, which build guarantees is non-null.
    this.contextProvider = ContextFactory.create(builder.module);

    // Only the component reference is stored here. getGateway is called later, on each get, not
    // during initialization.
    this.chainConfigProvider = new ChainConfigProvider(builder.applicationComponent);

    this.pluginConfigProvider = new PluginConfigProvider(builder.applicationComponent);

    // The noOp members injector means the factory injects no fields after constructing the
    // presenter, so the presenter gets only the context, WalletApi and PluginProvider arguments.
    this.createWalletPresenterProvider = NearCreateWalletPresenter_Factory.create(
        MembersInjectors.<NearCreateWalletPresenter<CreateNearWalletContract.View2>>noOp(),
        contextProvider,
        chainConfigProvider,
        pluginConfigProvider);

    this.walletPresenterProvider =
        AnalyticsPresenterFactory.create(
            MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    // The create-wallet screen receives both a NearCreateWalletPresenter provider and the
    // AnalyticsPresenter provider.
    this.createWalletInjector =
        CreateNearWalletActivityMembersInjector.create(
            createWalletPresenterProvider, walletPresenterProvider);

    // Import takes exactly the same two providers as create-wallet, so both screens get presenters
    // of the same types.
    this.importWalletInjector =
        ImportNearWalletByMnActivity_MembersInjector.create(
            createWalletPresenterProvider, walletPresenterProvider);

    this.walletManagerProvider =
        WalletPresenterImplFactory.create(
            MembersInjectors.<WalletPresenterImpl<WalletContract.WalletView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    this.walletManagerInjectorProvider =
      IdentityStatusPresenterFactory.create(
            MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    // Manage-wallet is the only screen that takes the WalletPresenterImpl and
    // IdentityStatusPresenter providers.
    this.manageWalletInjector =
        NearManageWalletActivity_MembersInjector.create(
            walletManagerProvider, walletManagerInjectorProvider);

    this.assetPresenterProvider =
        NearAssetDetailPresenter_Factory.create(
            MembersInjectors.<NearAssetDetailPresenter<
                    AssetDetailContract.AssetDetailView>>
                noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    // The asset detail screen takes a single presenter provider.
    this.assetDetailInjector =
        NearAssetDetailActivity_MembersInjector.create(assetPresenterProvider);

    this.transferPresenterProvider =
        NearTransferPresenter_Factory.create(
            MembersInjectors.<NearTransferPresenter<NearTransferContract.View2>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    // This same provider object is later given to the confirm-transfer injector as well.
    this.transferInjector = NearTransferActivity_MembersInjector.create(transferPresenterProvider);

    this.basePresenterProvider =
        ConfiguredPresenter_Factory.create(
            MembersInjectors.<WalletPresenter<BaseView>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    this.transferListInjector =
        NearTransferListActivity_MembersInjector.create(basePresenterProvider);

    // Confirm-transfer reuses the analytics and transfer providers already built for other screens
    // instead of creating its own.
    this.confirmTransferInjector =
        NearConfirmTransferActivity_MembersInjector.create(
            walletPresenterProvider, transferPresenterProvider);

    // Create-name needs only the create-wallet presenter provider.
    this.createNameInjector =
        NearCreateNameActivityMembersInjector.create(createWalletPresenterProvider);

    this.permissionPresenterProvider =
        ManageWalletPresenterFactory.create(
            MembersInjectors.<NearManageWalletPresenter<NearManageWalletContract.View2>>noOp(),
            contextProvider,
            chainConfigProvider,
            pluginConfigProvider);

    this.managePermissionInjector =
        NearManagePermissionActivity_MembersInjector.create(permissionPresenterProvider);

    // Add-key is given the very same provider object as manage-permission, so a change to that
    // provider affects both screens.
    this.addKeyInjector = NearAddKeyActivity_MembersInjector.create(permissionPresenterProvider);
  }

  /**
   * Each inject method only delegates to the matching injector. Calling inject again on the same
   * activity runs its members injector again.
   */
  @Override
  public void inject(CreateNearWalletActivity activity) {
    createWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportNearWalletByMnActivity activity) {
    importWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(NearManageWalletActivity activity) {
    manageWalletInjector.injectMembers(activity);
  }

  @Override
  public void inject(NearAssetDetailActivity activity) {
    assetDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(NearTransferActivity activity) {
    transferInjector.injectMembers(activity);
  }

  @Override
  public void inject(NearTransferListActivity activity) {
    transferListInjector.injectMembers(activity);
  }

  @Override
  public void inject(NearConfirmTransferActivity activity) {
    confirmTransferInjector.injectMembers(activity);
  }

  @Override
  public void inject(NearCreateNameActivity activity) {
    createNameInjector.injectMembers(activity);
  }

  @Override
  public void inject(NearManagePermissionActivity activity) {
    managePermissionInjector.injectMembers(activity);
  }

  @Override
  public void inject(NearAddKeyActivity activity) {
    addKeyInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Setters may be called in any order and more than once; the
   * last value set wins.
   */
  public static final class Builder {
    private NearActivityModule module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public NearActivityInjector build() {
      // The module is checked first, so if neither input was set the exception message names
      // NearActivityModule.
      if (module == null) {
        throw new IllegalStateException(NearActivityModule.class.getCanonicalName()
            + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
            + " must be set");
      }
      // The result is typed as the interface, so callers see only the inject methods.
      return new NearActivityComponent(this);
    }

    public Builder module(NearActivityModule module) {
      // A null argument fails here with NullPointerException rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getGateway to a Provider. The call happens on each get rather than
   * at construction, and a null result throws NullPointerException with the given message.
   */
  private static class ChainConfigProvider implements Provider<WalletApi> {
    private final ApplicationComponent applicationComponent;

    ChainConfigProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WalletApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as ChainConfigProvider, but for getPlugins.
   */
  private static class PluginConfigProvider implements Provider<PluginProvider> {
    private final ApplicationComponent applicationComponent;

    PluginConfigProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PluginProvider get() {
      return Preconditions.checkNotNull(
              applicationComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
