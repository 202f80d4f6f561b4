/*
 * Declares the activity-level injection component, with one inject method per screen. It takes
 * app-wide objects from ApplicationComponent and the current activity from ActivityModule. Callers
 * build an implementation, then pass the activity to inject so that its fields are filled before
 * use.
 */
package app.dalritor.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorAssetDetailActivity;
import com.melnetix.module.dalritor.ui.activity.assets.DalriTorTransationDetailActivity;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorConfirmTransferActivity;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorTransferActivity;
import com.melnetix.module.dalritor.ui.activity.transfer.DalriTorTransferListActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.createwallet.DalriTorCreateWalletActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.createwallet.DalriTorCreateWalletSuccessfulActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.DalriTorImportByKeystoreActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.DalriTorImportByMnActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.DalriTorImportByPrivateKeyActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base.DalriTorImportWalletBaseActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.DalriTorManageWalletActivity;
import com.melnetix.module.dalritor.ui.activity.wallet.managewallet.DalriTorModifyWalletPasswordActivity;

import dagger.Component;

/**
 * Because ApplicationComponent is a component dependency, the implementation's builder needs an
 * instance of it as well as an ActivityModule. Only what ApplicationComponent exposes through its
 * methods can be drawn from it.
 */
@PerActivity
@Component( dependencies = ApplicationComponent.class,modules = {ActivityModule.class})
public interface DalriTorActivityComponent {
    // Java picks the overload from the argument's compile-time type. An activity held in a
    // variable of a broader type uses that type's overload, or fails to compile if none matches.
    void inject(DalriTorConfirmTransferActivity activity);

    void inject(DalriTorTransferActivity activity);

    void inject(DalriTorTransferListActivity activity);

    void inject(DalriTorCreateWalletActivity activity);

    void inject(DalriTorImportWalletBaseActivity activity);

    void inject(DalriTorImportByPrivateKeyActivity activity);

    void inject(DalriTorImportByMnActivity activity);

    void inject(DalriTorImportByKeystoreActivity activity);

    void inject(DalriTorManageWalletActivity activity);

    void inject(DalriTorModifyWalletPasswordActivity activity);

    void inject(DalriTorAssetDetailActivity activity);

    void inject(DalriTorCreateWalletSuccessfulActivity activity);

    void inject(DalriTorTransationDetailActivity activity);
}
