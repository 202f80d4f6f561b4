/*
 * Shows strategy articles in a pull-to-refresh list, with a horizontal row of type tabs above it.
 * Tapping an article opens its URL through the webviewClient route. The selected tab and the page
 * counter decide what the injected presenter loads. Answers come back through showStrategies for
 * page one and through appendStrategies for later pages. The tabs are rebuilt from each response's
 * type data, with a locally made all-types tab at the front. The presenter is detached in
 * onDestroy, and the view bindings are released earlier, in onDestroyView.
 */
package com.melnetix.module.main.ui.fragment.information.strategy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.information.StrategyDataAdapter;
import com.melnetix.module.common.adpter.information.StrategyTabAdapter;
import com.melnetix.module.common.bean.information.Strategy;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;

import app.core.shared.res.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StrategyFragment extends BaseMainFragment implements StrategyContract.StrategyView{

    @BindView(R.id.strategy_tabs_rlv)
    RecyclerView mStrategyTabsRlv;
    @BindView(R.id.strategy_list_rlv)
    RecyclerView mStrategyListRlv;
    @BindView(R.id.strategy_srl)
    SmartRefreshLayout mStrategySrl;
    /**
     * Binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder5;

    private StrategyTabAdapter tabAdapter;
    private StrategyDataAdapter dataAdapter;
    private long lastClickTime = 0L;
    private static final int CLICK_INTERVAL_MS = 1000;

    /**
     * The page last requested, where 1 is the first page. Load-more raises it before the request,
     * and a failed or empty page lowers it again, so a retry asks for the same page.
     */
    int pageNumber = 1;
    /**
     * Type id of the selected tab; 0 is the id given to the all-types tab built in initViews.
     */
    int typeId = 0;
    /**
     * All-types tab with id "0". It is created in initViews because its label comes from a string
     * resource.
     */
    Strategy.TypeDataBean allTypeData = null;

    /**
     * The tabs shown: allTypeData at index 0, followed by the server's types. This same list
     * object is handed to the tab adapter.
     */
    List<Strategy.TypeDataBean> typeDataList = new ArrayList<>();
    /**
     * Backing list for the first page; cleared when the tab changes.
     */
    List<Strategy.StrategyDataBean> strategyDataList = new ArrayList<>();

    /**
     * Reloads page 1 for the current type; the answer arrives through showStrategies.
     */
    private void refresh(){
        pageNumber = 1;
        presenter.loadStrategies(pageNumber, typeId);
    }

    public static StrategyFragment newInstance() {
        StrategyFragment fragment = new StrategyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_tag", "strategy_fg");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * For example, with page 2 loaded, load-more requests page 3 for the current typeId.
     */
    private void onLoadMore(){
        pageNumber++;
        presenter.loadStrategies(pageNumber, typeId);
    }

    @Inject
    StrategyPresenter<StrategyContract.StrategyView> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_strategy;
    }

    @Override
    public void initViews() {
        // Built here rather than as a field initialiser, because getString needs the fragment
        // attached to a context.
        allTypeData = new Strategy.TypeDataBean("0",getString(R.string.mds_exchange_trade_record_filter_option1));
        mStrategyTabsRlv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new StrategyTabAdapter(R.layout.item_strategy_tab, new ArrayList<>());
        // Marks the tab whose id equals typeId as selected, which is 0 on the first run.
        tabAdapter.setSelectedType(typeId);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected tab does nothing. Type ids arrive as strings and
                // are parsed with Integer.valueOf, which throws on a non-numeric id.
                if (tabAdapter.getSelectedType() == Integer.valueOf(tabAdapter.getData().get(position).getTypeID())) {
                    return;
                }
                // Switching tab resets paging, repaints the tabs for the new selection and empties
                // the list before page 1 of the new type loads.
                pageNumber = 1;
                typeId = Integer.valueOf(tabAdapter.getData().get(position).getTypeID());
                tabAdapter.setSelectedType(typeId);
                tabAdapter.notifyDataSetChanged();
                strategyDataList.clear();
                dataAdapter.setNewData(strategyDataList);
                refresh();
            }
        });

        mStrategyTabsRlv.setAdapter(tabAdapter);
        mStrategyListRlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataAdapter = new StrategyDataAdapter(R.layout.item_strategy, new ArrayList<>());
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ignore repeated taps within the click interval
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) return;
                lastClickTime = System.currentTimeMillis();
                // Opens the tapped article's URL, passed under the key "URL", with the new screen
                // sliding in from the bottom.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                        .withString("URL", dataAdapter.getData().get(position).getUrl())
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(
                                getActivity(),
                                R.anim.anim_slide_in_from_bottom,
                                R.anim.anim_fade_out))
                        .navigation();
            }
        });
        // The article list starts empty and is filled only by the view callbacks below.
        mStrategyListRlv.setAdapter(dataAdapter);

        mStrategySrl.autoRefresh();
        mStrategySrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mStrategySrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                onLoadMore();
            }
        });
    }

    @Override
    public void prepareViews() {
        // Injection must come before attachView, because the presenter field is null until the
        // component fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.prepareViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields; they stay null until this runs.
        unbinder5 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Detaching only in onDestroy means an answer can still arrive after onDestroyView. In
        // that case showStrategies and appendStrategies return early, because mStrategySrl is null
        // by then.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views back to null; this is what the null checks in the view callbacks
        // test for.
        unbinder5.unbind();
    }

    @Override
    public void showStrategies(Strategy strategy) {
        // Skips answers that arrive after the views were unbound.
        if (mStrategySrl == null) {
            return;
        }
        mStrategySrl.finishRefresh();
        if(strategy != null){
            if(!strategy.getTypeData().isEmpty()){
                // Rebuilds the tabs only when none are shown yet, or when the server's type count
                // plus the all-types tab differs from the count shown. For example, 4 types from
                // the server give 5 tabs; a later answer with 4 types leaves the tabs as they are.
                if(typeDataList.isEmpty() || typeDataList.size() != strategy.getTypeData().size() + 1){
                    typeDataList.clear();
                    typeDataList.addAll(strategy.getTypeData());
                    // Puts the all-types tab first, so tab positions follow the server's order
                    // shifted by one.
                    typeDataList.add(0,allTypeData);
                    tabAdapter.setNewData(typeDataList);
                }
            }
            // An empty first page keeps the previous articles on screen; a null strategy (failed
            // load) keeps both lists as they are.
            if(!strategy.getStrategyData().isEmpty()){
                strategyDataList.clear();
                strategyDataList.addAll(strategy.getStrategyData());
                dataAdapter.setNewData(strategyDataList);
            }
        }
    }

    @Override
    public void appendStrategies(Strategy strategy) {
        if (mStrategySrl == null) {
            return;
        }
        mStrategySrl.finishLoadMore();
        if(strategy != null){
            if(strategy.getTypeData() != null && !strategy.getTypeData().isEmpty()){
                if(typeDataList.isEmpty() || typeDataList.size() != strategy.getTypeData().size() + 1){
                    typeDataList.clear();
                    typeDataList.addAll(strategy.getTypeData());
                    typeDataList.add(0,allTypeData);
                    tabAdapter.setNewData(typeDataList);
                }
            }
            if(strategy.getStrategyData() != null && !strategy.getStrategyData().isEmpty()){
                // Appends the page after the rows already in the adapter.
                dataAdapter.addData(strategy.getStrategyData());
            }else {
                // An empty page steps the counter back, so the next load-more requests the same
                // page again.
                pageNumber--;
            }
        }else {
            // A failed load (null) also steps the counter back.
            pageNumber--;
        }
    }
}
