/*
 * Implements BscActivityComponent by wiring every provider once, at construction, and then
 * forwarding each inject call to a prepared MembersInjector. The Builder collects a
 * BscActivityModule and an ApplicationComponent. initialize turns the module into a Context
 * provider and the application component into WalletApi and PluginProvider providers. It passes
 * those three to every presenter factory and hands each resulting presenter provider to the
 * injector for its screen. Provider objects live in fields and are reused across screens; none is
 * wrapped in a caching layer here, so whether presenter instances are shared rests on the
 * factories.
 */
package di.bsc;

import android.content.Context;

import com.melnetix.module.bsc.ui.activity.assets.AssetDetailContract;
import com.melnetix.module.bsc.ui.activity.assets.BscAssetDetailActivity;
import com.melnetix.module.bsc.ui.activity.assets.BscAssetDetailActivity_MembersInjector;
import com.melnetix.module.bsc.ui.activity.assets.BscAssetDetailPresenter;
import com.melnetix.module.bsc.ui.activity.assets.BscAssetDetailPresenter_Factory;
import com.melnetix.module.bsc.ui.activity.assets.BscTransationDetailActivity;
import com.melnetix.module.bsc.ui.activity.assets.BscTransationDetailActivity_MembersInjector;
import com.melnetix.module.bsc.ui.activity.assets.ChainExplorerContract;
import com.melnetix.module.bsc.ui.activity.assets.ChainExplorerPresenter;
import com.melnetix.module.bsc.ui.activity.assets.ChainExplorerPresenter_Factory;
import com.melnetix.module.bsc.ui.activity.collection.BscCollectionDetailActivity;
import com.melnetix.module.bsc.ui.activity.collection.BscCollectionDetailActivity_MembersInjector;
import com.melnetix.module.bsc.ui.activity.collection.BscCollectionDetailContract;
import com.melnetix.module.bsc.ui.activity.collection.BscCollectionListActivity;
import com.melnetix.module.bsc.ui.activity.collection.BscCollectionListActivityMembersInjector;
import com.melnetix.module.bsc.ui.activity.collection.BscCollectionTransferActivity;
import com.melnetix.module.bsc.ui.activity.collection.BscCollectionTransferActivityMembersInjector;
import com.melnetix.module.bsc.ui.activity.collection.CollectionListContract;
import com.melnetix.module.bsc.ui.activity.collection.CollectionListPresenter;
import com.melnetix.module.bsc.ui.activity.collection.CollectionListPresenterFactory;
import com.melnetix.module.bsc.ui.activity.collection.NftAssetDetailPresenter;
import com.melnetix.module.bsc.ui.activity.collection.NftAssetDetailPresenterFactory;
import com.melnetix.module.bsc.ui.activity.collection.TransferContract;
import com.melnetix.module.bsc.ui.activity.collection.TransferPresenterFactory;
import com.melnetix.module.bsc.ui.activity.collection.TransferPresenterImpl;
import com.melnetix.module.bsc.ui.activity.transfer.BscConfirmTransferActivity;
import com.melnetix.module.bsc.ui.activity.transfer.BscConfirmTransferActivity_MembersInjector;
import com.melnetix.module.bsc.ui.activity.transfer.BscTransferActivity;
import com.melnetix.module.bsc.ui.activity.transfer.BscTransferActivity_MembersInjector;
import com.melnetix.module.bsc.ui.activity.transfer.BscTransferListActivity;
import com.melnetix.module.bsc.ui.activity.transfer.BscTransferListActivity_MembersInjector;
import com.melnetix.module.bsc.ui.activity.transfer.BscTransferPresenter;
import com.melnetix.module.bsc.ui.activity.transfer.BscTransferPresenterFactory;
import com.melnetix.module.bsc.ui.activity.transfer.TransferContracts;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.ConfiguredPresenter_Factory;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;

import app.remote.api.WalletApi;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.AnalyticsPresenterFactory;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.BannerPresenterFactory;
import v.k.c.g.h.zalralix.ZalraLixTransferContract;
import v.k.c.g.h.zalralix.ZalraLixTransferPresenterFactory;
import v.k.c.g.h.zalralix.ZalraLixTransferPresenterImpl;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBscActivityComponent implements BscActivityComponent {
      /**
       * Built from the module; every presenter factory below receives this same provider as its
       * Context source.
       */
      private Provider<Context> contextProvider;

      /**
       * Backed by CommonServicesProvider, which asks the application component for the WalletApi
       * on each get().
       */
      private Provider<WalletApi> servicesProvider;

      /**
       * Backed by CommonConfigProvider, which asks the application component for the
       * PluginProvider on each get().
       */
      private Provider<PluginProvider> pluginConfigProvider;

      private Provider<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>> transferServiceProvider;

      /**
       * One provider object handed to three injectors: confirm-transfer, transaction-detail and
       * collection-transfer.
       */
      private Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> loaderProvider;

      private MembersInjector<BscConfirmTransferActivity> confirmTransferMembersInjector;

      private Provider<BscTransferPresenter<TransferContracts.TransferView>> transferPresenterProvider;

      private MembersInjector<BscTransferActivity> transferMembersInjector;

      /**
       * Shared by the transfer-list and transaction-detail injectors.
       */
      private Provider<WalletPresenter<BaseView>> basePresenterProvider;

      private MembersInjector<BscTransferListActivity> transferListMembersInjector;

      private Provider<BscAssetDetailPresenter<AssetDetailContract.AssetDetailView>> assetPresenterProvider;

      private MembersInjector<BscAssetDetailActivity> assetDetailMembersInjector;

      /**
       * Supplies ChainExplorerPresenter instances and is used only by the transaction-detail
       * injector.
       */
      private Provider<ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView>> assetBalanceProvider;

      /**
       * Supplies BannerPresenter instances and is used only by the transaction-detail injector.
       */
      private Provider<BannerPresenter<BannerContract.BannerView>> tokenProvider;

      private MembersInjector<BscTransationDetailActivity> transactionDetailMembersInjector;

      private Provider<CollectionListPresenter<CollectionListContract.CollectionListView>> collectionPresenterProvider;

      private MembersInjector<BscCollectionListActivity> collectionListMembersInjector;

      private Provider<NftAssetDetailPresenter<BscCollectionDetailContract.View>> collectionDetailPresenterProvider;

      private MembersInjector<BscCollectionDetailActivity> collectionDetailMembersInjector;

      private Provider<TransferPresenterImpl<TransferContract.TransferView>> collectionTransferPresenterProvider;

      private MembersInjector<BscCollectionTransferActivity> collectionTransferMembersInjector;

      /**
       * The only way to obtain an instance is through this builder.
       */
      public static Builder builder() {
        return new Builder();
      }

      /**
       * Private, so construction only happens from Builder.build, after both dependencies have
       * been checked as set.
       */
      private DaggerBscActivityComponent(Builder builder) {

        initialize(builder);
      }

      /**
       * Assigns fields in dependency order: the three base providers first, then each presenter
       * provider before any injector that takes it. Moving an injector line above its provider
       * would pass a still-null field to create.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final Builder builder) {

        this.contextProvider = BscContextFactory.create(builder.module);
        // Only the application component is captured here; nothing is read from it until get() is
        // called on this provider.
        this.servicesProvider = new CommonServicesProvider(builder.commonComponent);
        this.pluginConfigProvider = new CommonConfigProvider(builder.commonComponent);

        // noOp() supplies an injector that does nothing, so the presenter receives no member
        // injection beyond what its factory does with the three providers.
        this.transferServiceProvider = ZalraLixTransferPresenterFactory.create(MembersInjectors.<ZalraLixTransferPresenterImpl<ZalraLixTransferContract.ZalraLixTransferView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

        this.loaderProvider = AnalyticsPresenterFactory.create(MembersInjectors.<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

        // The confirm screen receives two providers: the ZalraLix transfer presenter and the
        // shared analytics presenter assigned just above.
        this.confirmTransferMembersInjector = BscConfirmTransferActivity_MembersInjector.create(transferServiceProvider, loaderProvider);

        this.transferPresenterProvider = BscTransferPresenterFactory.create(MembersInjectors.<BscTransferPresenter<TransferContracts.TransferView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

        this.transferMembersInjector = BscTransferActivity_MembersInjector.create(transferPresenterProvider);

        // This single WalletPresenter provider later serves both the transfer-list and
        // transaction-detail screens.
        this.basePresenterProvider = ConfiguredPresenter_Factory.create(MembersInjectors.<WalletPresenter<BaseView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

        this.transferListMembersInjector = BscTransferListActivity_MembersInjector.create(basePresenterProvider);

        this.assetPresenterProvider = BscAssetDetailPresenter_Factory.create(MembersInjectors.<BscAssetDetailPresenter<AssetDetailContract.AssetDetailView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

        this.assetDetailMembersInjector = BscAssetDetailActivity_MembersInjector.create(assetPresenterProvider);

        this.assetBalanceProvider = ChainExplorerPresenter_Factory.create(MembersInjectors.<ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

        this.tokenProvider = BannerPresenterFactory.create(MembersInjectors.<BannerPresenter<BannerContract.BannerView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

        // Takes four providers in this order: chain explorer, base WalletPresenter, analytics,
        // banner. Two of them are reused from earlier screens, so all four must already be
        // assigned above this line.
        this.transactionDetailMembersInjector = BscTransationDetailActivity_MembersInjector.create(assetBalanceProvider, basePresenterProvider, loaderProvider, tokenProvider);

        this.collectionPresenterProvider = CollectionListPresenterFactory.create(MembersInjectors.<CollectionListPresenter<CollectionListContract.CollectionListView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

        this.collectionListMembersInjector = BscCollectionListActivityMembersInjector.create(collectionPresenterProvider);

        this.collectionDetailPresenterProvider = NftAssetDetailPresenterFactory.create(MembersInjectors.<NftAssetDetailPresenter<BscCollectionDetailContract.View>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

        this.collectionDetailMembersInjector = BscCollectionDetailActivity_MembersInjector.create(collectionDetailPresenterProvider);

        this.collectionTransferPresenterProvider = TransferPresenterFactory.create(MembersInjectors.<TransferPresenterImpl<TransferContract.TransferView>>noOp(), contextProvider, servicesProvider, pluginConfigProvider);

        // Reuses loaderProvider, so the collection-transfer screen and the confirm-transfer screen
        // draw analytics presenters from the same provider object.
        this.collectionTransferMembersInjector = BscCollectionTransferActivityMembersInjector.create(collectionTransferPresenterProvider, loaderProvider);
      }


      @Override
      public void injectBscConfirmTransferActivity(BscConfirmTransferActivity bscConfirmTransferActivity) {
        // Each inject method only forwards to the injector built in initialize. Adding a screen
        // means adding an interface method, a field, an initialize step and a forwarding method
        // like this one.
        confirmTransferMembersInjector.injectMembers(bscConfirmTransferActivity);
      }


      @Override
      public void injectBscTransferActivity(BscTransferActivity bscTransferActivity) {
        transferMembersInjector.injectMembers(bscTransferActivity);
      }


      @Override
      public void injectBscTransferListActivity(BscTransferListActivity bscTransferListActivity) {
        transferListMembersInjector.injectMembers(bscTransferListActivity);
      }


      @Override
      public void injectBscAssetDetailActivity(BscAssetDetailActivity bscAssetDetailActivity) {
        assetDetailMembersInjector.injectMembers(bscAssetDetailActivity);
      }


      @Override
      public void injectBscTransationDetailActivity(BscTransationDetailActivity bscTransationDetailActivity) {
        transactionDetailMembersInjector.injectMembers(bscTransationDetailActivity);
      }


      @Override
      public void injectBscCollectionListActivity(BscCollectionListActivity bscCollectionListActivity) {
        collectionListMembersInjector.injectMembers(bscCollectionListActivity);
      }


      @Override
      public void injectBscCollectionDetailActivity(BscCollectionDetailActivity bscCollectionDetailActivity) {
        collectionDetailMembersInjector.injectMembers(bscCollectionDetailActivity);
      }


      @Override
      public void injectBscCollectionTransferActivity(BscCollectionTransferActivity bscCollectionTransferActivity) {
        collectionTransferMembersInjector.injectMembers(bscCollectionTransferActivity);
      }

      /**
       * Adapts ApplicationComponent.getPlugins() into a Provider, calling it afresh on every get()
       * rather than caching the result.
       */
      private static class CommonConfigProvider implements Provider<PluginProvider> {
        private final ApplicationComponent commonComponent;

        CommonConfigProvider(ApplicationComponent commonComponent) {
          this.commonComponent = commonComponent;
        }

        @Override
        public PluginProvider get() {
          // A null from the application component becomes a NullPointerException with this message
          // instead of reaching a presenter.
          return Preconditions.checkNotNull(commonComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
        }
      }


      /**
       * Adapts ApplicationComponent.getGateway() into a Provider, calling it again on each get().
       */
      private static class CommonServicesProvider implements Provider<WalletApi> {
        private final ApplicationComponent commonComponent;

        CommonServicesProvider(ApplicationComponent commonComponent) {
          this.commonComponent = commonComponent;
        }

        @Override
        public WalletApi get() {
          return Preconditions.checkNotNull(commonComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
        }
      }


      /**
       * Both setters must be called before build. Each setter overwrites any earlier value and
       * returns the builder, so the calls can be chained.
       */
      public static final class Builder {
        private BscActivityModule module;
        private ApplicationComponent commonComponent;

        private Builder() {
        }

        /**
         * Checks the module before the application component and throws IllegalStateException
         * naming the first missing type. For example, with only the module set, the message names
         * ApplicationComponent.
         */
        public BscActivityComponent build() {
          if (module == null) {
            throw new IllegalStateException(BscActivityModule.class.getCanonicalName()
                    + " must be set");
          }
          if (commonComponent == null) {
            throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
                    + " must be set");
          }
          return new DaggerBscActivityComponent(this);
        }

        public Builder setModule(BscActivityModule module) {
          // A null argument fails here with NullPointerException, so build only ever sees a field
          // that was never set, not one that was set to null.
          this.module = Preconditions.checkNotNull(module);
          return this;
        }

        public Builder setCommonComponent(ApplicationComponent applicationComponent) {
          this.commonComponent = Preconditions.checkNotNull(applicationComponent);
          return this;
        }
      }
    }
