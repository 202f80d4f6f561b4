/*
 * Declares the activity-scoped graph for the Polygon screens. It builds on the application
 * component and PolygonActivityModule, with one inject overload per screen.
 */
package app.polygon.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.polygon.ui.activity.assets.PolygonAssetDetailActivity;
import com.melnetix.module.polygon.ui.activity.assets.PolygonTransactionDetailActivity;
import com.melnetix.module.polygon.ui.activity.transfer.PolygonConfirmTransferActivity;
import com.melnetix.module.polygon.ui.activity.transfer.PolygonTransferActivity;
import com.melnetix.module.polygon.ui.activity.transfer.PolygonTransferListActivity;

import dagger.Component;

/**
 * Each instance holds the single activity of its module, so every activity needs its own
 * component.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class},
        modules = {PolygonActivityModule.class})
public interface PolygonActivityComponent {

    // Dagger picks the overload by the argument's compile-time type, so each activity must pass
    // itself as its own class.
    void inject(PolygonAssetDetailActivity activity);

    void inject(PolygonTransactionDetailActivity activity);

    void inject(PolygonConfirmTransferActivity activity);

    void inject(PolygonTransferActivity activity);

    void inject(PolygonTransferListActivity activity);

}
