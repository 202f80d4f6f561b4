/*
 * Declares the injection entry points for ten wallet activities; each method takes one activity
 * and fills its injected fields. The component depends on ApplicationComponent and uses
 * FlowActivityModule, and the generated builder requires both before build succeeds. It carries
 * the PerActivity scope annotation. Each overload is chosen by the argument's static type, so an
 * activity passed as a supertype gets only that supertype's injections.
 */
package app.flow.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.flow.activity.assets.FlowAssetDetailActivity;
import com.melnetix.module.flow.activity.transfer.FlowConfirmTransferActivity;
import com.melnetix.module.flow.activity.transfer.FlowTransferActivity;
import com.melnetix.module.flow.activity.transfer.FlowTransferListActivity;
import com.melnetix.module.flow.activity.wallet.createwallet.CreateFlowWalletActivity;
import com.melnetix.module.flow.activity.wallet.importwallet.CreateFlowNameActivity;
import com.melnetix.module.flow.activity.wallet.importwallet.base.FlowImportWalletBaseActivity;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowAddKeyActivity;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowManagePermissionActivity;
import com.melnetix.module.flow.activity.wallet.managewallet.FlowManageWalletActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = FlowActivityModule.class)
public interface FlowActivityComponent {

    void inject(CreateFlowWalletActivity activity);

    void inject(FlowManageWalletActivity activity);

    void inject(FlowAssetDetailActivity activity);

    void inject(FlowTransferActivity activity);

    void inject(FlowTransferListActivity activity);

    void inject(FlowConfirmTransferActivity activity);

    void inject(CreateFlowNameActivity activity);

    void inject(FlowManagePermissionActivity activity);

    void inject(FlowAddKeyActivity activity);

    void inject(FlowImportWalletBaseActivity activity);
}
