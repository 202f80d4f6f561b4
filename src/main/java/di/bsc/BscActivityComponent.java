/*
 * Declares the injection component for the BSC screens. It takes app-wide objects from
 * ApplicationComponent and the current activity from BscActivityModule, and each method fills the
 * injected members of one screen type. DaggerBscActivityComponent in this package implements it,
 * so every method added here needs a matching implementation there.
 */
package di.bsc;

import com.melnetix.module.bsc.ui.activity.assets.BscAssetDetailActivity;
import com.melnetix.module.bsc.ui.activity.assets.BscTransationDetailActivity;
import com.melnetix.module.bsc.ui.activity.collection.BscCollectionDetailActivity;
import com.melnetix.module.bsc.ui.activity.collection.BscCollectionListActivity;
import com.melnetix.module.bsc.ui.activity.collection.BscCollectionTransferActivity;
import com.melnetix.module.bsc.ui.activity.transfer.BscConfirmTransferActivity;
import com.melnetix.module.bsc.ui.activity.transfer.BscTransferActivity;
import com.melnetix.module.bsc.ui.activity.transfer.BscTransferListActivity;
import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;

import dagger.Component;

/**
 * The PerActivity scope and the module dependency tie one instance to one activity. It is built
 * from that activity's module together with the application component.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {BscActivityModule.class})
public interface BscActivityComponent {
    // Each method works on an activity that already exists; it sets members on it and creates no
    // screen.
    void injectBscConfirmTransferActivity(BscConfirmTransferActivity bscConfirmTransferActivity);

    void injectBscTransferActivity(BscTransferActivity bscTransferActivity);

    void injectBscTransferListActivity(BscTransferListActivity bscTransferListActivity);

    void injectBscAssetDetailActivity(BscAssetDetailActivity bscAssetDetailActivity);

    void injectBscTransationDetailActivity(BscTransationDetailActivity bscTransationDetailActivity);

    void injectBscCollectionListActivity(BscCollectionListActivity bscCollectionListActivity);

    void injectBscCollectionDetailActivity(BscCollectionDetailActivity bscCollectionDetailActivity);

    void injectBscCollectionTransferActivity(BscCollectionTransferActivity bscCollectionTransferActivity);
}
