/*
 * Builds the object graph behind CkbActivityComponent. A builder collects an ActivityModule and an
 * ApplicationComponent, the constructor wires every provider once, and each inject call hands one
 * activity to its member injector. Plugins and the WalletApi gateway are read from the application
 * component on every get(), and the Context comes from the module. Those three inputs feed every
 * presenter factory, and several presenter providers are shared between screens. Wiring order
 * matters because each create call receives the current value of the fields passed to it.
 */
package app.ckb.di;

import android.content.Context;

import com.melnetix.module.ckb.ui.activity.assets.AssetDetailContract;
import com.melnetix.module.ckb.ui.activity.assets.AssetDetailPresenterImpl;
import com.melnetix.module.ckb.ui.activity.assets.AssetDetailPresenterImpl_Factory;
import com.melnetix.module.ckb.ui.activity.assets.CkbAssetDetailActivity;
import com.melnetix.module.ckb.ui.activity.assets.CkbAssetDetailActivityMembersInjector;
import app.mvp.ExplorerPresenterImplFactory;
import com.melnetix.module.ckb.ui.activity.transfer.CkbConfirmTransferActivity;
import com.melnetix.module.ckb.ui.activity.transfer.ConfirmTransferActivityInjector;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransactionDetailActivity;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransferActivity;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransferActivity_MembersInjector;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransferContract;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransferListActivity;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransferListActivity_MembersInjector;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransferPresenterImpl;
import com.melnetix.module.ckb.ui.activity.transfer.CkbTransferPresenterImpl_Factory;
import com.melnetix.module.ckb.ui.activity.transfer.TransactionDetailActivityInjector;
import com.melnetix.module.ckb.ui.activity.wallet.createwallet.CkbCreateWalletActivity;
import com.melnetix.module.ckb.ui.activity.wallet.createwallet.CkbCreateWalletActivityMembersInjector;
import com.melnetix.module.ckb.ui.activity.wallet.createwallet.CreateWalletContract;
import com.melnetix.module.ckb.ui.activity.wallet.createwallet.CreateWalletPresenter;
import com.melnetix.module.ckb.ui.activity.wallet.createwallet.CreateWalletPresenter_Factory;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.CkbImportByKeystoreActivity;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.CkbImportByKeystoreActivity_MembersInjector;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.CkbImportByMnActivity;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.CkbImportByMnActivity_MembersInjector;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.CkbImportByPrivateKeyActivity;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.CkbImportByPrivateKeyActivity_MembersInjector;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBaseActivity;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBaseActivityMembersInjector;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBaseContract;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBasePresenter;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBasePresenterFactory;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.CkbManageWalletActivity;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.CkbManageWalletActivity_MembersInjector;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.CkbModifyWalletPasswordActivity;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.CkbModifyWalletPasswordActivityMembersInjector;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.CkbModifyWalletPasswordPresenter;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.CkbModifyWalletPasswordPresenterFactory;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.ManageWalletContract;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.ManageWalletPresenter;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.ManageWalletPresenterFactory;
import com.melnetix.module.ckb.ui.activity.wallet.managewallet.WalletPasswordContract;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import app.mvp.IdentityStatusPresenter;
import app.mvp.IdentityStatusPresenterFactory;
import app.remote.api.WalletApi;
import app.transfer.zalralix2.ZalraLixTransferContract;
import app.transfer.zalralix2.ZalraLixTransferPresenter;
import app.transfer.zalralix2.ZalraLixTransferPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerCkbActivityComponent implements CkbActivityComponent {
  /**
   * Reads the plugins from the application component on every get(), so no copy is cached in this
   * object.
   */
  private Provider<PluginProvider> pluginsProvider;
  /**
   * Wraps the application component's getGateway(), whose WalletApi is handed to each presenter
   * factory.
   */
  private Provider<WalletApi> sharedProvider;
  /**
   * Holds the Context from ActivityModule through ContextFactory, which is the first input to each
   * presenter factory below.
   */
  private Provider<Context> contextProvider;
  private Provider<ZalraLixTransferPresenter<ZalraLixTransferContract.View>> zalraLixTransferPresenterProvider;
  /**
   * One provider is reused by seven injectors: confirm transfer, create wallet, the import base
   * with its three import screens, and transaction detail.
   */
  private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;
  /**
   * Each member injector backs exactly one inject overload and holds the presenter providers that
   * screen needs.
   */
  private MembersInjector<CkbConfirmTransferActivity> confirmTransferActivityMembersInjector;
  private Provider<CkbTransferPresenterImpl<CkbTransferContract.CkbTransferView>> ckbTransferPresenterImplProvider;
  private MembersInjector<CkbTransferActivity> ckbTransferActivityMembersInjector;
  /**
   * Built by ConfiguredPresenter_Factory and shared by the transfer list and transaction detail
   * injectors.
   */
  private Provider<WalletPresenter<BaseView>> walletPresenterProvider;
  private MembersInjector<CkbTransferListActivity> ckbTransferListActivityMembersInjector;
  private Provider<CreateWalletPresenter<CreateWalletContract.CreateWalletView>> createWalletPresenterProvider;
  private MembersInjector<CkbCreateWalletActivity> ckbCreateWalletActivityMembersInjector;
  /**
   * One provider serves the import base activity and all three import screens.
   */
  private Provider<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>> ckbImportWalletBasePresenterProvider;
  private MembersInjector<CkbImportWalletBaseActivity> ckbImportWalletBaseActivityMembersInjector;
  private MembersInjector<CkbImportByPrivateKeyActivity> ckbImportByPrivateKeyActivityMembersInjector;
  private MembersInjector<CkbImportByMnActivity> ckbImportByMnActivityMembersInjector;
  private MembersInjector<CkbImportByKeystoreActivity> ckbImportByKeystoreActivityMembersInjector;
  private Provider<ManageWalletPresenter<ManageWalletContract.View2>> manageWalletPresenterProvider;
  private Provider<IdentityStatusPresenter<BaseView>> identityStatusPresenterProvider;
  private MembersInjector<CkbManageWalletActivity> ckbManageWalletActivityMembersInjector;
  private Provider<CkbModifyWalletPasswordPresenter<WalletPasswordContract.WalletPasswordView>> ckbModifyWalletPasswordPresenterProvider;
  private MembersInjector<CkbModifyWalletPasswordActivity> ckbModifyWalletPasswordActivityMembersInjector;
  private Provider<AssetDetailPresenterImpl<AssetDetailContract.AssetDetailView>> assetDetailPresenterImplProvider;
  private MembersInjector<CkbAssetDetailActivity> ckbAssetDetailActivityMembersInjector;
  /**
   * This Provider has no type argument. It is filled from ExplorerPresenterImplFactory and
   * consumed only by the transaction detail injector.
   */
  private Provider ckbChainExplorerPresenterImplProvider;
  private Provider<BannerPresenter<BannerContract.BannerView>> bannerPresenterProvider;
  private MembersInjector<CkbTransactionDetailActivity> ckbTransactionDetailActivityMembersInjector;

  /**
   * The constructor is private, so instances come only from CkbComponentBuilder.build(), which has
   * already checked that both inputs are set.
   */
  private DaggerCkbActivityComponent(CkbComponentBuilder builder) {  
    initialize(builder);
  }

  /**
   * Entry point for callers, who set the module and the component and then call build().
   */
  public static CkbComponentBuilder builder() {
    return new CkbComponentBuilder();
  }

  /**
   * Runs once, from the constructor. No field is reassigned afterwards, so every inject call
   * reuses this wiring.
   */
  private void initialize(final CkbComponentBuilder builder) {
    this.pluginsProvider = new Provider<PluginProvider>() {
          // Captures builder.component when this provider is created. If the builder is changed
          // after build(), this component keeps the old application component.
          private final ApplicationComponent applicationComponent = builder.component;

          @Override
          public PluginProvider get() {
            // If the application component returns null plugins, NullPointerException is thrown
            // each time a presenter asks for them, not at build time.
            return Preconditions.checkNotNull(
                applicationComponent.getPlugins(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.sharedProvider = new Provider<WalletApi>() {
          private final ApplicationComponent applicationComponent = builder.component;

          @Override
          public WalletApi get() {
            // Same rule as for plugins: a null gateway throws when it is requested, not when the
            // component is built.
            return Preconditions.checkNotNull(
                applicationComponent.getGateway(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Assigned before the presenter factories below, because each create call is handed this
    // field's value at that moment.
    this.contextProvider = ContextFactory.create(builder.module);
    // Each presenter factory gets a no-op members injector plus the same three inputs: context,
    // gateway and plugins. None of these providers is wrapped in a caching provider here.
    this.zalraLixTransferPresenterProvider = ZalraLixTransferPresenterFactory.create(MembersInjectors.<ZalraLixTransferPresenter<ZalraLixTransferContract.View>>noOp(), contextProvider, sharedProvider, pluginsProvider);
    this.analyticsPresenterProvider = AnalyticsPresenterFactory.create(MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(), contextProvider, sharedProvider, pluginsProvider);
    this.ckbTransferPresenterImplProvider = CkbTransferPresenterImpl_Factory.create(MembersInjectors.<CkbTransferPresenterImpl<CkbTransferContract.CkbTransferView>>noOp(), contextProvider, sharedProvider, pluginsProvider);
    // Needs the two providers assigned just above, so moving this line earlier would hand it
    // fields that are still unset.
    this.confirmTransferActivityMembersInjector = ConfirmTransferActivityInjector.create(zalraLixTransferPresenterProvider, analyticsPresenterProvider);
    this.ckbTransferActivityMembersInjector = CkbTransferActivity_MembersInjector.create(ckbTransferPresenterImplProvider);
    // Assigned before its two users: the transfer list injector on the next line and the
    // transaction detail injector at the end.
    this.walletPresenterProvider = ConfiguredPresenter_Factory.create(MembersInjectors.<WalletPresenter<BaseView>>noOp(), contextProvider, sharedProvider, pluginsProvider);
    this.ckbTransferListActivityMembersInjector = CkbTransferListActivity_MembersInjector.create(walletPresenterProvider);
    this.createWalletPresenterProvider = CreateWalletPresenter_Factory.create(MembersInjectors.<CreateWalletPresenter<CreateWalletContract.CreateWalletView>>noOp(), contextProvider, sharedProvider, pluginsProvider);
    // Pairs the create-wallet presenter with the shared analytics provider.
    this.ckbCreateWalletActivityMembersInjector = CkbCreateWalletActivityMembersInjector.create(createWalletPresenterProvider, analyticsPresenterProvider);
    this.ckbImportWalletBasePresenterProvider = CkbImportWalletBasePresenterFactory.create(MembersInjectors.<CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2>>noOp(), contextProvider, sharedProvider, pluginsProvider);
    this.ckbImportWalletBaseActivityMembersInjector = CkbImportWalletBaseActivityMembersInjector.create(ckbImportWalletBasePresenterProvider, analyticsPresenterProvider);
    // The three import screens get the same two providers as their base activity, so all four draw
    // presenters from one factory.
    this.ckbImportByPrivateKeyActivityMembersInjector = CkbImportByPrivateKeyActivity_MembersInjector.create(ckbImportWalletBasePresenterProvider, analyticsPresenterProvider);
    this.ckbImportByMnActivityMembersInjector = CkbImportByMnActivity_MembersInjector.create(ckbImportWalletBasePresenterProvider, analyticsPresenterProvider);
    this.ckbImportByKeystoreActivityMembersInjector = CkbImportByKeystoreActivity_MembersInjector.create(ckbImportWalletBasePresenterProvider, analyticsPresenterProvider);
    this.manageWalletPresenterProvider = ManageWalletPresenterFactory.create(MembersInjectors.<ManageWalletPresenter<ManageWalletContract.View2>>noOp(), contextProvider, sharedProvider, pluginsProvider);
    this.identityStatusPresenterProvider = IdentityStatusPresenterFactory.create(MembersInjectors.<IdentityStatusPresenter<BaseView>>noOp(), contextProvider, sharedProvider, pluginsProvider);
    // Manage wallet receives two presenters, one for wallet management and one for identity
    // status, both assigned on the two lines above.
    this.ckbManageWalletActivityMembersInjector = CkbManageWalletActivity_MembersInjector.create(manageWalletPresenterProvider, identityStatusPresenterProvider);
    this.ckbModifyWalletPasswordPresenterProvider = CkbModifyWalletPasswordPresenterFactory.create(MembersInjectors.<CkbModifyWalletPasswordPresenter<WalletPasswordContract.WalletPasswordView>>noOp(), contextProvider, sharedProvider, pluginsProvider);
    this.ckbModifyWalletPasswordActivityMembersInjector = CkbModifyWalletPasswordActivityMembersInjector.create(ckbModifyWalletPasswordPresenterProvider);
    this.assetDetailPresenterImplProvider = AssetDetailPresenterImpl_Factory.create(MembersInjectors.<AssetDetailPresenterImpl<AssetDetailContract.AssetDetailView>>noOp(), contextProvider, sharedProvider, pluginsProvider);
    this.ckbAssetDetailActivityMembersInjector = CkbAssetDetailActivityMembersInjector.create(assetDetailPresenterImplProvider);
    // Uses an untyped noOp injector, which matches the untyped field it is stored in.
    this.ckbChainExplorerPresenterImplProvider = ExplorerPresenterImplFactory.create(MembersInjectors.noOp(), contextProvider, sharedProvider, pluginsProvider);
    this.bannerPresenterProvider = BannerPresenterFactory.create(MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(), contextProvider, sharedProvider, pluginsProvider);
    // Transaction detail takes four presenters and reuses the wallet and analytics providers built
    // earlier. It must therefore stay after all of them.
    this.ckbTransactionDetailActivityMembersInjector = TransactionDetailActivityInjector.create(walletPresenterProvider, ckbChainExplorerPresenterImplProvider, analyticsPresenterProvider, bannerPresenterProvider);
  }

  @Override
  public void inject(CkbConfirmTransferActivity activity) {
    // Fills the activity's injected members from the providers wired in initialize; those members
    // stay unset until this runs.
    confirmTransferActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CkbTransferActivity activity) {
    ckbTransferActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CkbTransferListActivity activity) {
    ckbTransferListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CkbCreateWalletActivity activity) {
    ckbCreateWalletActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CkbImportWalletBaseActivity activity) {
    // Uses the base injector, which holds the same two providers as the three concrete import
    // injectors.
    ckbImportWalletBaseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CkbImportByPrivateKeyActivity activity) {
    ckbImportByPrivateKeyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CkbImportByMnActivity activity) {
    ckbImportByMnActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CkbImportByKeystoreActivity activity) {
    ckbImportByKeystoreActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CkbManageWalletActivity activity) {
    ckbManageWalletActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CkbModifyWalletPasswordActivity activity) {
    ckbModifyWalletPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CkbAssetDetailActivity activity) {
    ckbAssetDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CkbTransactionDetailActivity activity) {
    // Same delegation as the other overloads, using the four providers that were fixed when
    // initialize ran.
    ckbTransactionDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Each build() call creates a new component with its own
   * freshly wired providers.
   */
  public static final class CkbComponentBuilder {
    private ActivityModule module;

    private ApplicationComponent component;

    /**
     * Private so that callers start from DaggerCkbActivityComponent.builder().
     */
    private CkbComponentBuilder() {}
    
    public CkbActivityComponent build() {
      // Both inputs are checked before construction so initialize can read them directly. The
      // error message names the canonical class of whichever input is missing.
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCkbActivityComponent(this);
    }
  
    public CkbComponentBuilder module(ActivityModule module) {
      // A null argument fails here with NullPointerException at the call itself, instead of later
      // in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  
    public CkbComponentBuilder component(ApplicationComponent component) {
      // If the component is set more than once, only the last value is kept.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
