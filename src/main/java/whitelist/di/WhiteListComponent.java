/*
 * Declares the injection entry points for the four whitelist activities, combining WhiteListModule
 * bindings with services from ApplicationComponent.
 */
package whitelist.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.whitelist.ui.activity.positiondetail.WhiteListPositionActivity;
import com.melnetix.module.whitelist.ui.activity.whitelist.WhiteListActivity;
import com.melnetix.module.whitelist.ui.activity.whitelistfortransfer.WhiteListForTransferActivity;
import com.melnetix.module.whitelist.ui.activity.whitelistposition.WhiteListWithPositionActivity;

import dagger.Component;

/**
 * Because of the ApplicationComponent dependency, the builder needs both a WhiteListModule and the
 * application component before build succeeds.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class},modules = {WhiteListModule.class})
public interface WhiteListComponent {
    // Each overload injects one activity type; the implementation sends it to that type's members
    // injector.
    void inject(WhiteListPositionActivity whiteListPositionActivity);

    void inject(WhiteListActivity whiteListActivity);

    void inject(WhiteListForTransferActivity whiteListForTransferActivity);

    void inject(WhiteListWithPositionActivity whiteListWithPositionActivity);

}
