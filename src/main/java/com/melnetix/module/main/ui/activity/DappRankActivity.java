/*
 * Shows a paged ranking of dapps for the current chain, ordered by one of three 24-hour metrics
 * chosen by tapping a column header, and opens a tapped dapp in the in-app web view.
 * Pull-to-refresh and load-more both call presenter.fetchDappList. The results come back through
 * returnRanking, which owns the page counter and the list contents. Before a dapp opens, up to two
 * non-cancelable confirmation dialogs may appear. One is for dapps flagged as having more
 * versions. The other is for the first open of a dapp whose style is not "1", and that first open
 * is remembered through the node config's dapp records.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.PostMessage;
import com.melnetix.module.common.bean.dapp.GetHotSearch;
import com.melnetix.module.common.bean.dapp.GetLabels;
import com.melnetix.module.common.bean.dapp.GetList;
import com.melnetix.module.common.bean.dapp.GetRanking;
import com.melnetix.module.common.data.db.model.SimpleContactBean;
import com.melnetix.module.common.widgets.itemdecoration.SimplePaddingDecoration;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.DappRankAdapter;

import java.util.List;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.lib.core.res.R;

@Route(path = "/main/dappRanking")
public class DappRankActivity extends MainLockActivity implements DappContract.DappView, OnLoadMoreListener, OnRefreshListener, AnalyticsContract.AnalyticsView {

    @Inject
    DappSearchPresenter<DappContract.DappView> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> tagPresenter;

    /**
     * Each value is passed verbatim as the orderBy argument of fetchDappList. orderBy holds
     * exactly one of them at a time and starts at UA_ORDERBY, matching the column highlighted in
     * initViews.
     */
    public static final String UA_ORDERBY = "ua_of_24hours";//过去 24 小时地址数
    public static final String TX_ORDERBY = "tx_of_24hours";//过去 24 小时交易数
    public static final String VALUE_ORDERBY = "value_of_24hours";//过去 24 小时交易额

    @BindView(2131429093)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428166)
    AppCompatTextView mHoursPeopleTv;
    @BindView(2131428164)
    AppCompatTextView mHoursAmountTv;
    @BindView(2131428165)
    AppCompatTextView mHoursMoneyTv;
    @BindView(2131428676)
    RecyclerView mRankRlv;
    @BindView(2131429073)
    Toolbar mToolbar;
    @BindView(2131428677)
    SmartRefreshLayout mRankSrl;
    @BindView(2131428897)
    AppCompatTextView mSourceRankingTv;

    private DappRankAdapter adapter;

    private String orderBy = UA_ORDERBY;
    /**
     * Next page to request on load-more. The initial 1 is never used for a request: onRefresh sets
     * it to 0 before the first fetch, and returnRanking advances it after each response.
     */
    private int page = 1;
    /**
     * Optional share data from the launching intent. When it is absent, openWebView attaches an
     * extra bean with no fields set.
     */
    private GetLabels.ShareExtraBean shareExtra;
    @Override
    public int getLayoutId() {
        return R.layout.activity_dapp_rank;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView because both presenters are null until the
        // component fills them.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        tagPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        shareExtra = getIntent().getParcelableExtra("SHAREEXTRA");
        mToolbarTitleTv.setText(R.string.dapp_rankings);
        adapter = new DappRankAdapter(R.layout.rlv_item_rank, null);
        // The adapter starts with no data. Rows arrive through returnRanking once the autoRefresh
        // at the end of this method triggers onRefresh.
        adapter.setSymbol(presenter.getChainKey());
        mRankRlv.setLayoutManager(new LinearLayoutManager(this));
        mRankRlv.addItemDecoration(new SimplePaddingDecoration(this, 8));
        mRankRlv.setAdapter(adapter);
        highlightHoursPeopleColumn();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetRanking.DappsBean dappsBean = (GetRanking.DappsBean) adapter.getData().get(position);
                if (dappsBean != null) {
                    // Every tapped row is logged by tag and passed to searchDapps by ID before any
                    // dialog appears, whether or not the user goes on to open it.
                    tagPresenter.logClickEvent(dappsBean.getTag());
                    presenter.searchDapps(String.valueOf(dappsBean.getID()));
                    checkUpgradeAndOpen(dappsBean);
                }
            }
        });
        mRankSrl.setOnRefreshListener((OnRefreshListener) this);
        mRankSrl.setOnLoadMoreListener((OnLoadMoreListener) this);
        mRankSrl.setEnableAutoLoadMore(true);
        mRankSrl.setEnableHeaderTranslationContent(true);
        mRankSrl.setEnableFooterTranslationContent(true);
        mRankSrl.autoRefresh();
    }

    /**
     * Marks the address-count column as active and dims the other two. This is also the default
     * state set in initViews.
     */
    private void highlightHoursPeopleColumn() {
        mHoursPeopleTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_teal_blue));
        mHoursAmountTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
        mHoursMoneyTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
    }

    @Override
    public void returnDappHotSearch(GetHotSearch result) {

    }

    @Override
    public void returnSearchDapps(List<GetList.DappsBean> data) {

    }

    @Override
    public void returnRanking(List<GetRanking.DappsBean> data, boolean isLoaderMore) {
        // Both indicators are stopped whichever request this reply answers, so any response leaves
        // the layout idle.
        if (mRankSrl.isRefreshing()) {
            mRankSrl.finishRefresh();
        }
        if (!mRankSrl.isLoadmoreFinished()) {
            mRankSrl.finishLoadMore();
        }
        // Page bookkeeping, traced: onRefresh requests page 0, and this refresh branch replaces
        // the list and sets page to 1. The next load-more asks for page 1 and, if it returns rows,
        // page becomes 2. An empty load-more leaves page unchanged, so the next one asks for the
        // same page again.
        if (isLoaderMore) {
            if (!data.isEmpty()) {
                page++;
            }
            adapter.addData(data);
        } else {
            page++;
            adapter.setNewData(data);
        }

        // Only the first row's ranking source drives the source label. If that row has no ranking
        // object, the label keeps its previous text and listener.
        if (data != null && !data.isEmpty()) {
            GetRanking.DappsBean dappsBean = data.get(0);
            if (dappsBean.getRanking() != null) {
                String source = dappsBean.getRanking().getSource();
                if (TextUtils.isEmpty(source)) {
                    mSourceRankingTv.setText(R.string.dapps_rank_data_source_empty);
                    mSourceRankingTv.setOnClickListener(null);
                } else {
                    mSourceRankingTv.setText(String.format(getString(R.string.dapps_rank_date_source), source));
                    // The source URL is read at tap time. Any failure to parse it or to find an
                    // activity for it is caught and only printed.
                    mSourceRankingTv.setOnClickListener(v -> {
                        try {
                            Uri uri = Uri.parse(dappsBean.getRanking().getSourceUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaching mirrors the two attachView calls in initInjector.
        presenter.detachView();
        tagPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({2131428166, 2131428164, 2131428165})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.hours_people_tv) {
            // Tapping the already-active column does nothing. Otherwise the highlight moves, the
            // list is emptied at once, and autoRefresh reloads it through onRefresh, which resets
            // page to 0.
            if (!UA_ORDERBY.equals(orderBy)) {
                highlightHoursPeopleColumn();
                orderBy = UA_ORDERBY;
                adapter.setNewData(null);
                mRankSrl.autoRefresh();
            }
        } else if (id == R.id.hours_amount_tv) {
            if (!TX_ORDERBY.equals(orderBy)) {
                mHoursPeopleTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                mHoursAmountTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_teal_blue));
                mHoursMoneyTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                orderBy = TX_ORDERBY;
                adapter.setNewData(null);
                mRankSrl.autoRefresh();
            }
        } else if (id == R.id.hours_money_tv) {
            if (!VALUE_ORDERBY.equals(orderBy)) {
                mHoursPeopleTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                mHoursAmountTv.setTextColor(ContextCompat.getColor(this, R.color.text_colors_white_80));
                mHoursMoneyTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_teal_blue));
                orderBy = VALUE_ORDERBY;
                adapter.setNewData(null);
                mRankSrl.autoRefresh();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always starts from page 0 with a fixed page size of "10". returnRanking then
        // sets page for the following load-more.
        this.page = 0;
        presenter.fetchDappList(orderBy, "10", page, false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.fetchDappList(orderBy, "10", page, true);
    }

    private void checkUpgradeAndOpen(GetRanking.DappsBean item) {
        // Dapps flagged by isMoreVer open only after the upgrade disclaimer is confirmed. That
        // dialog can only be closed by confirming it.
        if (item.isMoreVer()) {
            showRiskDialog(getString(R.string.dapps_upgrade_disclaimer), () -> {
                openDapp(item);
            });
        } else {
            openDapp(item);
        }
    }

    private void openDapp(GetRanking.DappsBean item) {
        // Style "1" opens directly, with no prompt and no record check. Any other style opens with
        // the PROMPT extra. The first time for a given ID, the risk dialog appears first.
        // Confirming it stores a record under that ID, so later opens of the same dapp skip the
        // dialog.
        if ("1".equals(item.getStyle())) {
            openWebView(item, false);
        } else {
            List<SimpleContactBean> dappType = presenter.getNodeConfig().getDappRecords(String.valueOf(item.getID()));
            if (dappType == null || dappType.isEmpty()) {
                showRiskDialog(getString(R.string.dapps_open_risk_disclaimer), () -> {
                    SimpleContactBean simpleContactBean = new SimpleContactBean();
                    simpleContactBean.setId(item.getID());
                    presenter.getNodeConfig().saveDappRecord(simpleContactBean);
                    openWebView(item, true);
                });
            } else {
                openWebView(item, true);
            }
        }
    }

    private void openWebView(GetRanking.DappsBean dapp, boolean isShowPrompt) {
        if (dapp != null) {
            PostMessage.ParamsBean.AboutBean aboutBean = new PostMessage.ParamsBean.AboutBean();
            aboutBean.setTitle(dapp.getTitle());
            aboutBean.setIcon(dapp.getImg());
            aboutBean.setBlockchain(presenter.getChainKey());
            List<String> labels = dapp.getLabels();
            String tag = "";
            String tagTemp = "";
            // Joins labels with "、". For ["Game", "DeFi"], category becomes "Game、DeFi" and tags
            // becomes the chain key followed by "、Game、DeFi". An empty list gives "" for category
            // and the chain key plus "、" for tags.
            for (int i = 0; i < labels.size(); i++) {
                if (i == labels.size() - 1) {
                    tag += labels.get(i);
                    tagTemp += labels.get(i);
                } else {
                    tag += labels.get(i) + "、";
                    tagTemp += labels.get(i) + "、";
                }
            }
            aboutBean.setCategory(tag);
            aboutBean.setTags(presenter.getChainKey() + "、" + tagTemp);
            aboutBean.setDeveloper(dapp.getProvider());
            // An extra bean is always attached. Its fields stay unset when no SHAREEXTRA was
            // passed.
            PostMessage.ParamsBean.AboutBean.ExtraBean mExtraBean = new PostMessage.ParamsBean.AboutBean.ExtraBean();
            if(shareExtra != null) {
                mExtraBean.setIcon(shareExtra.getIcon());
                mExtraBean.setQrcode(shareExtra.getQrcode());
                mExtraBean.setSlogan(shareExtra.getSlogan());
                mExtraBean.setTitle(shareExtra.getTitle());
            }
            aboutBean.setExtra(mExtraBean);
            aboutBean.setDescribe(dapp.getDes());
            aboutBean.setShareType("dapp");
            // Routes to the web view screen with the about data under ABOUT, plus URL and
            // orientation. PROMPT is added only when isShowPrompt is true.
            Postcard postcard = ARouter.getInstance().build("/main/webviewClient")
                    .withParcelable("ABOUT", aboutBean)
                    .withString("URL", dapp.getUrl())
                    .withInt("orientation", dapp.getOrientation());
            if (isShowPrompt) {
                postcard.withString("PROMPT", getString(R.string.dapps_risk_disclaimer));
            }
            postcard.navigation();
        }
    }

    /**
     * 显示风险提示的弹窗
     */
    private void showRiskDialog(String message, DappRankActivity.ConfirmCallback callback) {
        // The dialog is not cancelable and has a single confirm button. Confirming is therefore
        // the user's only way to close it, and doing so runs the callback if one was given.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog1, which) -> {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 风险提示弹窗确认回调接口
     */
    public interface ConfirmCallback {
        /**
         * Implemented by lambdas in checkUpgradeAndOpen and openDapp that continue opening the
         * dapp after confirmation.
         */
        void onConfirm();
    }
}
