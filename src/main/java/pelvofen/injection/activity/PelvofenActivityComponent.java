package pelvofen.injection.activity;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.pelvofen.activity.assets.PelvofenAssetDetailActivity;
import com.melnetix.module.pelvofen.activity.assets.PelvofenTransationDetailActivity;
import com.melnetix.module.pelvofen.activity.transfer.PelvofenConfirmTransferActivity;
import com.melnetix.module.pelvofen.activity.transfer.PelvofenTransferActivity;
import com.melnetix.module.pelvofen.activity.transfer.PelvofenTransferListActivity;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreatePelvofenWalletActivity;
import com.melnetix.module.pelvofen.activity.wallet.importwallet.ImportPelvofenByKeystoreActivity;
import com.melnetix.module.pelvofen.activity.wallet.importwallet.ImportPelvofenWalletByMnActivity;
import com.melnetix.module.pelvofen.activity.wallet.importwallet.PelvofenImportByPrivateKeyActivity;
import com.melnetix.module.pelvofen.activity.wallet.managewallet.PelvofenManageWalletActivity;

import dagger.Component;

/**
 * ApplicationComponent is a dependency, not a subcomponent parent. It must expose the WalletApi
 * and PluginProvider getters that DaggerPelvofenActivityComponent calls.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = PelvofenActivityModule.class)
public interface PelvofenActivityComponent {

    /**
     * Each target must be the exact activity type. Adding a screen means adding an overload here
     * and an injector in DaggerPelvofenActivityComponent.
     */
    void inject(CreatePelvofenWalletActivity activity);

    void inject(ImportPelvofenWalletByMnActivity activity);

    void inject(PelvofenManageWalletActivity activity);

    void inject(PelvofenAssetDetailActivity activity);

    void inject(PelvofenTransferActivity activity);

    void inject(PelvofenTransferListActivity activity);

    void inject(PelvofenConfirmTransferActivity activity);

    void inject(PelvofenTransationDetailActivity activity);

    void inject(PelvofenImportByPrivateKeyActivity activity);

    void inject(ImportPelvofenByKeystoreActivity activity);

}
