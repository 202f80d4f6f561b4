package v.k.c.vechain.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.vechain.ui.activity.assets.VeChainAssetDetailActivity;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainConfirmTransferActivity;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainTransferActivity;
import com.melnetix.module.vechain.ui.activity.transfer.VeChainTransferListActivity;

import dagger.Component;

/**
 * @desciption: VeChain模块activity组件
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = VeChainActivityModule.class
)
public interface VeChainActivityComponent {
    //转账确认页面
    void injectVeChainConfirmTransferActivity(VeChainConfirmTransferActivity activity);

    //转账页面
    void injectVeChainTransferActivity(VeChainTransferActivity activity);

    //转账列表
    void injectVeChainTransferListActivity(VeChainTransferListActivity activity);

    //查看资产详情
    void injectVeChainAssetDetailActivity(VeChainAssetDetailActivity activity);
}
