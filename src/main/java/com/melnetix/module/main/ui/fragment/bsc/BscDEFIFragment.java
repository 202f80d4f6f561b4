/*
 * Lists EthDEFIBean entries in a pull-to-refresh list. A manual pull, the autoRefresh at setup and
 * a WalletSession event of type 17 each lead to presenter.fetchDefi. showDefi then replaces the
 * adapter data with the bean's list, or clears it on null. Tapping an app opens the detail route
 * with the AppsBean as a Parcelable, sliding in from the bottom when a context is available.
 */
package com.melnetix.module.main.ui.fragment.bsc;

import android.widget.FrameLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.eth.EthDEFIBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.adpter.DefiAdapter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.lib.core.resources.R;

@Route(path = "/main/bscDEFIFragmentPath")
public class BscDEFIFragment extends BaseMainFragment implements OnRefreshListener, BscDEFIContract.BscDEFIView {

    @BindView(R.id.wallet_fl)
    FrameLayout mWalletFl;
    @BindView(R.id.wallet_lsit_rlv)
    RecyclerView mWalletLsitRlv;
    @BindView(R.id.wallet_srl)
    SmartRefreshLayout mWalletSrl;

    private DefiAdapter adapter;

    @Inject
    BscDEFIPresenter<BscDEFIContract.BscDEFIView> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.main_wallet_viewpage_item;
    }

    @Override
    public void initViews() {

        // The adapter starts empty, and data reaches it only through showDefi.
        adapter = new DefiAdapter(null);

        mWalletLsitRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        mWalletLsitRlv.setItemAnimator(null);
        mWalletLsitRlv.setAdapter(adapter);
        mWalletLsitRlv.setBackgroundColor(getResources().getColor(R.color.transparent));

        mWalletSrl.setEnableRefresh(true);
        mWalletSrl.setEnableLoadMore(false);
        mWalletSrl.setOnRefreshListener(this);
        // Fires onRefresh, which makes the first fetch.
        mWalletSrl.autoRefresh();

        adapter.setOnAppClickListener(new DefiAdapter.OnAppClickListener() {
            @Override
            public void onAppClick(EthDEFIBean.ListBean.AppsBean appsBean) {
                // A null app is ignored, so nothing is navigated to.
                if (appsBean == null)
                    return;
                Postcard postcard = ARouter.getInstance()
                        .build("/main/ethDefiDetail")
                        .withParcelable("appsBean", appsBean);
                // The custom animation is added only while the fragment has a context. Without
                // one, navigation still happens with the default transition.
                if (getContext() != null)
                    postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out));
                postcard.navigation();
            }
        });

    }

    @Override
    public void prepareViews() {
        // Registers for events, then injects so presenter is non-null, then attaches this view,
        // and only then runs the base class preparation. onDestroy undoes the first and third
        // steps.
        EventBus.getDefault().register(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.prepareViews();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession value) {
        // Unlike the collection screen, the current rows stay visible during this reload until
        // showDefi replaces them.
        if (value.getType() == 17) {
            mWalletSrl.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.presenter.fetchDefi();
    }

    @Override
    public void showDefi(EthDEFIBean defiBean) {
        // Both finish calls run on success and on failure. Load-more is disabled in initViews, so
        // finishLoadMore has no active load to end.
        mWalletSrl.finishRefresh();
        mWalletSrl.finishLoadMore();
        if (defiBean == null) {
            // null comes from the presenter's failure path and clears the list.
            adapter.setNewData(null);
        } else {
            adapter.setNewData(defiBean.getList());
        }
    }
}
