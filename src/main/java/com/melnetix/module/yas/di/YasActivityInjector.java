/*
 * Declares the activity-scoped Dagger component for the yas screens, with one inject overload per
 * activity, fifteen in all, each filling that activity's injected members. YasActivityComponent
 * implements it, building its bindings from ActivityModule and from the exposed methods of
 * ApplicationComponent, and callers obtain an instance through its Builder.
 */
package com.melnetix.module.yas.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.yas.activity.assets.YasAssetDetailActivity;
import com.melnetix.module.yas.activity.resources.YasCpuNetActivity;
import com.melnetix.module.yas.activity.resources.YasRamActivity;
import com.melnetix.module.yas.activity.transfer.YasConfirmTransferActivity;
import com.melnetix.module.yas.activity.transfer.YasTransferActivity;
import com.melnetix.module.yas.activity.transfer.YasTransferListActivity;
import com.melnetix.module.yas.activity.wallet.createaccount.YasCreateAccountActivity;
import com.melnetix.module.yas.activity.wallet.createaccount.YasCreateWalletSuccessActivity;
import com.melnetix.module.yas.activity.wallet.importwallet.YasImportAccountActivity;
import com.melnetix.module.yas.activity.wallet.importwallet.YasImportByPrivateKeyActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasAddAccountActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasManageAccountActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasManagePermissionActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasModifyWalletPasswordActivity;
import com.melnetix.module.yas.activity.wallet.managewallet.YasUpdatePermissionActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ActivityModule.class)
public interface YasActivityInjector {

    /**
     * Overloads are chosen by the argument's static type at compile time, so each activity should
     * pass itself typed as its own class.
     */
    void inject(YasImportAccountActivity activity);

    void inject(YasImportByPrivateKeyActivity activity);

    void inject(YasModifyWalletPasswordActivity activity);

    void inject(YasManageAccountActivity activity);

    void inject(YasTransferActivity activity);

    void inject(YasAssetDetailActivity activity);

    void inject(YasConfirmTransferActivity activity);

    void inject(YasRamActivity activity);

    void inject(YasCpuNetActivity activity);

    void inject(YasManagePermissionActivity activity);

    void inject(YasUpdatePermissionActivity activity);

    void inject(YasAddAccountActivity activity);

    void inject(YasTransferListActivity activity);

    void inject(YasCreateAccountActivity activity);

    void inject(YasCreateWalletSuccessActivity activity);
}
