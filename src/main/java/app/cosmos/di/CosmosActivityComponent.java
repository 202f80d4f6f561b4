/*
 * Dagger component that injects the asset, transfer and wallet activities, using bindings exposed
 * by ApplicationComponent together with the Activity and Context from ActivityModule. A caller
 * builds it from an ApplicationComponent and an ActivityModule that wraps the current activity. It
 * then calls the inject overload for that activity's class, which fills its @Inject fields and
 * methods. Objects bound with @PerActivity are created once per component instance and shared by
 * everything that instance injects.
 */
package app.cosmos.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.cosmos.activity.assets.CosmosAssetDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbTransationDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.bnb.BnbTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaTransactionActivity;
import com.melnetix.module.cosmos.activity.transfer.tortaria.TortariaTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaTransationDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.quarenia.QuareNiaTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransactionActivity;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.cosmos.CosmosTransferListActivity;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.iris.IrisTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkTransationDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.secretnetwork.SecretNetworkTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraConfirmTransferActivity;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransationDetailActivity;
import com.melnetix.module.cosmos.activity.transfer.terra.TerraTransferActivity;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.CosmosImportByMnActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.CosmosImportByPrivateKeyActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.TerraImportByPrivatekeyActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherchain.CosmosImportByOtherChainActivity;
import com.melnetix.module.cosmos.activity.wallet.importwallet.byotherwallet.CosmosImportByOtherWalletActivity;
import com.melnetix.module.cosmos.activity.wallet.managewallet.CosmosManageWalletActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = ActivityModule.class)
public interface CosmosActivityComponent {

    //////////////////////////////////////////////////////////////////
    // assets
    //////////////////////////////////////////////////////////////////
    void inject(CosmosAssetDetailActivity activity);

    //////////////////////////////////////////////////////////////////
    // transfer
    //////////////////////////////////////////////////////////////////
    void inject(BnbConfirmTransferActivity activity);

    /**
     * Dagger chooses the overload by the argument's declared type, so a subclass passed as one of
     * these types gets only that type's members injected.
     */
    void inject(BnbTransationDetailActivity activity);

    void inject(BnbTransferActivity activity);

    /**
     * An activity with no overload for its own class can only be injected partly here, through a
     * listed superclass.
     */
    void inject(TortariaConfirmTransferActivity activity);

    void inject(TortariaTransactionActivity activity);

    void inject(TortariaTransferActivity activity);

    void inject(QuareNiaConfirmTransferActivity activity);

    void inject(QuareNiaTransationDetailActivity activity);

    void inject(QuareNiaTransferActivity activity);

    /**
     * inject must run before the activity reads any injected field, because those fields stay null
     * until then.
     */
    void inject(CosmosConfirmTransferActivity activity);

    void inject(CosmosTransactionActivity activity);

    void inject(CosmosTransferActivity activity);

    void inject(CosmosTransferListActivity activity);

    void inject(IrisConfirmTransferActivity activity);

    void inject(IrisTransferActivity activity);

    void inject(SecretNetworkConfirmTransferActivity activity);

    void inject(SecretNetworkTransationDetailActivity activity);

    void inject(SecretNetworkTransferActivity activity);

    void inject(TerraConfirmTransferActivity activity);

    void inject(TerraTransationDetailActivity activity);

    void inject(TerraTransferActivity activity);

    //////////////////////////////////////////////////////////////////
    // wallet
    //////////////////////////////////////////////////////////////////
    void inject(CreateCosmosWalletActivity activity);

    /**
     * The wallet screens receive the same Activity and Context bindings from ActivityModule as the
     * transfer screens.
     */
    void inject(CosmosImportByMnActivity activity);

    void inject(CosmosImportByPrivateKeyActivity activity);

    void inject(TerraImportByPrivatekeyActivity activity);

    void inject(CosmosImportByOtherChainActivity activity);

    void inject(CosmosImportByOtherWalletActivity activity);

    /**
     * Only the parameter type matters to Dagger, and it alone selects which members get injected.
     */
    void inject(CosmosManageWalletActivity activity);
}
