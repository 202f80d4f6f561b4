/*
 * Declares the injection entry points for the four EVM activities, with EvmModule supplying
 * activity and context and ApplicationComponent supplying shared services.
 */
package evm.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.evm.ui.activity.assets.EvmAssetDetailActivity;
import com.melnetix.module.evm.ui.activity.transfer.EvmConfirmTransferActivity;
import com.melnetix.module.evm.ui.activity.transfer.EvmTransferActivity;
import com.melnetix.module.evm.ui.activity.transfer.EvmTransferListActivity;

import dagger.Component;

/**
 * PerActivity scope plus the ApplicationComponent dependency means builders must pass both an
 * EvmModule and the application-level component.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class},modules = {EvmModule.class})
public interface EvmComponent {
    // Each overload fills one activity type's injected fields; the implementation routes it to
    // that activity's members injector.
    void inject(EvmConfirmTransferActivity evmConfirmTransferActivity);

    void inject(EvmTransferActivity evmTransferActivity);

    void inject(EvmTransferListActivity evmTransferListActivity);

    void inject(EvmAssetDetailActivity evmAssetDetailActivity);
}
