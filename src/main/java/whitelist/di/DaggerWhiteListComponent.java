/*
 * Builds the object graph for four whitelist screens. The Builder requires a WhiteListModule and
 * an ApplicationComponent. initialize wires the context, wallet API and plugin providers into each
 * presenter factory, then wraps every presenter provider in its activity's members injector. Each
 * inject method only delegates to one injector. The three upstream providers are shared by all
 * four presenter factories. The gateway and plugins are fetched from the application component on
 * each get, while the context always resolves to the module's activity.
 */
package whitelist.di;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.whitelist.ui.activity.positiondetail.PositionContract;
import com.melnetix.module.whitelist.ui.activity.positiondetail.PositionDetailPresenter;
import com.melnetix.module.whitelist.ui.activity.positiondetail.PositionDetailPresenter_Factory;
import com.melnetix.module.whitelist.ui.activity.positiondetail.WhiteListPositionActivityMembersInjector;
import com.melnetix.module.whitelist.ui.activity.positiondetail.WhiteListPositionActivity;
import com.melnetix.module.whitelist.ui.activity.whitelist.WhiteListActivity;
import com.melnetix.module.whitelist.ui.activity.whitelist.WhiteListActivityMembersInjector;
import com.melnetix.module.whitelist.ui.activity.whitelist.WhiteListContract;
import com.melnetix.module.whitelist.ui.activity.whitelist.WhiteListPresenterImpl;
import com.melnetix.module.whitelist.ui.activity.whitelist.WhiteListPresenterImpl_Factory;
import com.melnetix.module.whitelist.ui.activity.whitelistfortransfer.WhiteListForTransferActivity;
import com.melnetix.module.whitelist.ui.activity.whitelistfortransfer.WhiteListForTransferActivity_MembersInjector;
import com.melnetix.module.whitelist.ui.activity.whitelistfortransfer.WhiteListForTransferContract;
import com.melnetix.module.whitelist.ui.activity.whitelistfortransfer.WhiteListForTransferPresenter;
import com.melnetix.module.whitelist.ui.activity.whitelistfortransfer.WhiteListForTransferPresenter_Factory;
import com.melnetix.module.whitelist.ui.activity.whitelistposition.WhiteListWithPositionActivity;
import com.melnetix.module.whitelist.ui.activity.whitelistposition.WhiteListWithPositionActivityMembersInjector;
import com.melnetix.module.whitelist.ui.activity.whitelistposition.WhiteListWithPositionContract;
import com.melnetix.module.whitelist.ui.activity.whitelistposition.WhiteListWithPositionPresenter;
import com.melnetix.module.whitelist.ui.activity.whitelistposition.WhiteListWithPositionPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWhiteListComponent implements WhiteListComponent {
  /**
   * Backed by WhiteListContextFactory, so it yields the activity stored in the WhiteListModule.
   */
  private Provider<Context> contextProvider;

  private Provider<WalletApi> serviceProvider;

  private Provider<PluginProvider> pluginsProvider;

  /**
   * Consumed only by whiteListInjector; the activity/presenter pairs below follow the same
   * pattern.
   */
  private Provider<WhiteListPresenterImpl<WhiteListContract.WhiteListView>>
      whiteListPresenterProvider;

  private MembersInjector<WhiteListActivity> whiteListInjector;

  private Provider<PositionDetailPresenter<PositionContract.PositionView>>
      positionDetailPresenterProvider;

  private MembersInjector<WhiteListPositionActivity> positionDetailInjector;

  private Provider<WhiteListWithPositionPresenter<WhiteListWithPositionContract.View2>>
      whiteListPositionPresenterProvider;

  private MembersInjector<WhiteListWithPositionActivity> whiteListPositionInjector;

  /**
   * Serves the whitelist-for-transfer screen and is unrelated to the EVM component's field of the
   * same name.
   */
  private Provider<WhiteListForTransferPresenter<WhiteListForTransferContract.View2>>
      transferPresenterProvider;

  private MembersInjector<WhiteListForTransferActivity> transferInjector;

  /**
   * Private; only Builder.build calls it, after both dependencies have been checked for null.
   */
  private DaggerWhiteListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the three upstream providers must exist before any presenter factory receives
   * them, and each presenter provider before its injector, since create captures field values at
   * call time.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = WhiteListContextFactory.create(builder.whiteListModule);
    this.serviceProvider = new com_melnetix_module_common_di_component_ApplicationComponent_service(builder.commonComponent);
    this.pluginsProvider = new com_melnetix_module_common_di_component_ApplicationComponent_plugins(builder.commonComponent);
    // The noOp injector means the presenter gets only the context, service and plugin providers
    // with no extra field injection.
    this.whiteListPresenterProvider = WhiteListPresenterImpl_Factory.create(MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
    this.whiteListInjector = WhiteListActivityMembersInjector.create(whiteListPresenterProvider);
    this.positionDetailPresenterProvider = PositionDetailPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
    this.positionDetailInjector = WhiteListPositionActivityMembersInjector.create(positionDetailPresenterProvider);
    this.whiteListPositionPresenterProvider = WhiteListWithPositionPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
    this.whiteListPositionInjector = WhiteListWithPositionActivityMembersInjector.create(whiteListPositionPresenterProvider);
    this.transferPresenterProvider = WhiteListForTransferPresenter_Factory.create(MembersInjectors.noOp(), contextProvider, serviceProvider, pluginsProvider);
    this.transferInjector = WhiteListForTransferActivity_MembersInjector.create(transferPresenterProvider);
  }

  /**
   * Sets the activity's injected presenter field from whiteListPresenterProvider.
   */
  @Override
  public void inject(WhiteListActivity activity) {
    whiteListInjector.injectMembers(activity);
  }

  /**
   * Despite the name, this routes to the position-detail injector; WhiteListWithPositionActivity
   * uses a separate one.
   */
  @Override
  public void inject(WhiteListPositionActivity activity) {
    positionDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(WhiteListWithPositionActivity activity) {
    whiteListPositionInjector.injectMembers(activity);
  }

  @Override
  public void inject(WhiteListForTransferActivity activity) {
    transferInjector.injectMembers(activity);
  }

  /**
   * Setters reject null at once. build throws IllegalStateException if a setter was never called,
   * and otherwise returns a new component on each call.
   */
  public static final class Builder {
    private WhiteListModule whiteListModule;

    private ApplicationComponent commonComponent;

    private Builder() {}

    /**
     * A missing module throws IllegalStateException with a message such as
     * "whitelist.di.WhiteListModule must be set".
     */
    public WhiteListComponent build() {
      if (whiteListModule == null) {
        throw new IllegalStateException(WhiteListModule.class.getCanonicalName() + " must be set");
      }
      if (commonComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWhiteListComponent(this);
    }

    public Builder setWhiteListModule(WhiteListModule whiteListModule) {
      this.whiteListModule = Preconditions.checkNotNull(whiteListModule);
      return this;
    }

    public Builder setCommonComponent(ApplicationComponent commonComponent) {
      this.commonComponent = Preconditions.checkNotNull(commonComponent);
      return this;
    }
  }

  /**
   * Lets presenter factories depend on plugins as a Provider, delaying the getPlugins call until
   * get.
   */
  private static class com_melnetix_module_common_di_component_ApplicationComponent_plugins implements Provider<PluginProvider> {
    private final ApplicationComponent commonComponent;

    com_melnetix_module_common_di_component_ApplicationComponent_plugins(ApplicationComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public PluginProvider get() {
      // A null from getPlugins becomes NullPointerException here instead of reaching a presenter.
      return Preconditions.checkNotNull(commonComponent.getPlugins(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melnetix_module_common_di_component_ApplicationComponent_service implements Provider<WalletApi> {
    private final ApplicationComponent commonComponent;

    com_melnetix_module_common_di_component_ApplicationComponent_service(ApplicationComponent commonComponent) {
      this.commonComponent = commonComponent;
    }

    @Override
    public WalletApi get() {
      // Guards the gateway behind WalletApi the same way; each get calls getGateway again.
      return Preconditions.checkNotNull(commonComponent.getGateway(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
