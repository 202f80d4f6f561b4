/*
 * Declares the injection contract for the Eth module's activities: a component annotated
 * @PerActivity that depends on ApplicationComponent and installs EthActivityModule. Each method
 * takes one activity and fills its injected fields, and DaggerEthActivityComponent implements each
 * one by forwarding to a MembersInjector.
 */
package v.k.c.eth.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.eth.ui.activity.assets.EthAssetDetailActivity;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionDetailActivity;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionListActivity;
import com.melnetix.module.eth.ui.activity.collections.EthCollectionTransferActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthConfirmTransferActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthJoinGuaranteeActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthTransationDetailActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthTransferActivity;
import com.melnetix.module.eth.ui.activity.transfer.EthTransferListActivity;
import com.melnetix.module.eth.ui.activity.wallet.createwallet.EthCreateWalletActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByKeystoreActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByMnActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByOtherChainActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByOtherWalletActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportByPrivateKeyActivity;
import com.melnetix.module.eth.ui.activity.wallet.importwallet.EthImportWalletBaseActivity;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.EthManageWalletActivity;
import com.melnetix.module.eth.ui.activity.wallet.managewallet.EthModifyWalletPasswordActivity;

import dagger.Component;

/**
 * @desciption: Eth模块activity组件
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = EthActivityModule.class
)
public interface EthActivityComponent {

    //转账确认页面
    void injectEthConfirmTransferActivity(EthConfirmTransferActivity activity);

    //交易详情页面
    void injectEthTransationDetailActivity(EthTransationDetailActivity activity);

    //eth转账页面
    void injectEthTransferActivity(EthTransferActivity activity);

    //eth转账列表页面
    void injectEthTransferListActivity(EthTransferListActivity activity);

    //eth加入担保页面
    void injectEthJoinGuaranteeActivity(EthJoinGuaranteeActivity activity);

    //eth创建钱包
    void injectEthCreateWalletActivity(EthCreateWalletActivity activity);

    //eth导入钱包
    void injectEthImportWalletBaseActivity(EthImportWalletBaseActivity activity);

    // Private-key import screen; it shares the import presenter and analytics presenter providers
    // with the base import, Mn and keystore screens.
    void injectEthImportByPrivateKeyActivity(EthImportByPrivateKeyActivity activity);

    // EthImportByMnActivity is wired with the same two providers as the private-key screen.
    void injectEthImportByMnActivity(EthImportByMnActivity activity);

    // Keystore import screen, wired with the same import and analytics providers.
    void injectEthImportByKeystoreActivity(EthImportByKeystoreActivity activity);

    //eth管理钱包
    void injectEthManageWalletActivity(EthManageWalletActivity activity);

    //eth管理钱包修改密码
    void injectEthModifyWalletPasswordActivity(EthModifyWalletPasswordActivity activity);

    //eth资产详情
    void injectEthAssetDetailActivity(EthAssetDetailActivity activity);

    //藏品列表页
    void injectEthCollectionListActivity(EthCollectionListActivity activity);

    //藏品详情
    void injectEthCollectionDetailActivity(EthCollectionDetailActivity activity);

    //藏品赠送
    void injectEthCollectionTransferActivity(EthCollectionTransferActivity activity);

    //导入其他链钱包
    void injectEthImportByOtherChainActivity(EthImportByOtherChainActivity activity);

    //导入其他钱包
    void injectEthImportByOtherWalletActivity(EthImportByOtherWalletActivity activity);
}
