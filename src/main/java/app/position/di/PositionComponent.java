/*
 * Dagger component for the position screens: it draws the WalletApi and plugins from
 * ApplicationComponent and the activity context from PositionModule. It exposes one inject
 * overload for each of the seven activities, and DaggerPositionComponent implements it.
 */
package app.position.di;

import com.melnetix.module.common.di.PerActivity;
import com.melnetix.module.common.di.component.ApplicationComponent;
import com.melnetix.module.position.ui.activity.bindatonce.BindAtOnceActivity;
import com.melnetix.module.position.ui.activity.bindexchange.BindExchangeActivity;
import com.melnetix.module.position.ui.activity.contest.ContestActivity;
import com.melnetix.module.position.ui.activity.position.PositionActivity;
import com.melnetix.module.position.ui.activity.positiondetail.PositionDetailActivity;
import com.melnetix.module.position.ui.activity.ranklist.RankListActivity;
import com.melnetix.module.position.ui.activity.warehouserecord.WareHouseRecordActivity;

import dagger.Component;

/**
 * Depends on ApplicationComponent and uses PositionModule, so the generated builder requires both
 * before build succeeds.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class ,modules = PositionModule.class)
public interface PositionComponent {

    /**
     * Each overload fills in the presenter of exactly that activity type. An activity with no
     * overload here gets nothing.
     */
    void inject(BindExchangeActivity bindExchangeActivity);

    void inject(RankListActivity rankListActivity);

    void inject(ContestActivity contestActivity);

    void inject(PositionDetailActivity positionDetailActivity);

    void inject(BindAtOnceActivity bindAtOnceActivity);

    void inject(WareHouseRecordActivity wareHouseRecordActivity);

    void inject(PositionActivity positionActivity);

}
