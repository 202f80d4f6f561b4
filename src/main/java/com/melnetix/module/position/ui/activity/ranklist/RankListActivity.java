/*
 * Shows a paged ranking list for day, week or month periods, lets the user switch period with
 * three tabs, and opens either a position's detail or the contest screen. The current period
 * string and the page number drive every request. A tab change updates currentType and triggers
 * the refresh layout, whose refresh callback reloads page 1, while load-more asks for the next
 * page. Results come back through the View2 callbacks, which end the refresh or load-more
 * animation, re-enable the tabs and update the adapter.
 */
package com.melnetix.module.position.ui.activity.ranklist;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.position.PositionBean;
import com.melnetix.module.common.bean.position.RankDataBean;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnLoadMoreListener;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.position.base.BasePositionActivity;
import com.melnetix.module.position.ui.adapter.RankListAdapter;
import com.wallet.module.position.R;
import com.wallet.module.position.R2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/position/rankList")
public class RankListActivity extends BasePositionActivity implements RankListContract.View2 {

  @Inject RankListPresenter<RankListContract.View2> presenter;

  @BindView(R2.id.ranklist_day_iv) AppCompatImageView mRanklistDayIv;
  @BindView(R2.id.ranklist_week_iv) AppCompatImageView mRanklistWeekIv;
  @BindView(R2.id.ranklist_month_iv) AppCompatImageView mRanklistMonthIv;
  @BindView(R2.id.item_ranklist_title) AppCompatTextView mItemRanklistTitle;
  @BindView(R2.id.item_ranklist_time) AppCompatTextView mItemRanklistTime;

  @BindView(R2.id.toolbar) Toolbar mToolbar;
  @BindView(R2.id.ranklist_rlv) RecyclerView mRanklistRlv;
  @BindView(R2.id.ranklist_srl) SmartRefreshLayout mRanklistSrl;
  @BindView(R2.id.ranklist_day_rl) RelativeLayout mRanklistDayRl;
  @BindView(R2.id.ranklist_week_rl) RelativeLayout mRanklistWeekRl;
  @BindView(R2.id.ranklist_month_rl) RelativeLayout mRanklistMonthRl;
  @BindView(R2.id.ranklist_contest_rl) RelativeLayout mRanklistContestRl;

  @Retention(RetentionPolicy.SOURCE)
  public @interface RankType{

  }

  /**
   * mPositionBeans is replaced by the intent extra in initViews and forwarded unchanged to the
   * contest screen.
   */
  public ArrayList<PositionBean> mPositionBeans = new ArrayList<>();
  public List<RankDataBean.ListBean> mListBeans = new ArrayList<>();
  /**
   * These period strings are passed to the presenter as the ranking type. They are also compared
   * in openPositionDetail to pick the numeric type.
   */
  public static final String DAY = "24h";
  public static final String WEEK = "week";
  public static final String MONTH = "month";

  String currentType = DAY;

  @BindView(R2.id.ranklitDay_tv) AppCompatTextView mRanklitDayTv;
  @BindView(R2.id.ranklitWeek_tv) AppCompatTextView mRanklitWeekTv;
  @BindView(R2.id.ranklitMonth_tv) AppCompatTextView mRanklitMonthTv;

  /**
   * Each tab method acts only when a different period is selected, so tapping the current tab
   * neither restyles nor reloads. The type is set before autoRefresh so that the refresh reads the
   * new period.
   */
  private void switchToDayRanking() {
    switch (getCurrentType()) {
      case WEEK:
      case MONTH:
        setCurrentType(DAY);
        mRanklitDayTv.setTextColor(
            getResources().getColor(R.color.text_colors_white)
        );
        mRanklitWeekTv.setTextColor(
            getResources().getColor(R.color.text_colors_grey)
        );
        mRanklitMonthTv.setTextColor(
            getResources().getColor(R.color.text_colors_grey)
        );
        mRanklistDayIv.setVisibility(View.VISIBLE);
        mRanklistWeekIv.setVisibility(View.GONE);
        mRanklistMonthIv.setVisibility(View.GONE);
        mRanklistSrl.autoRefresh();
        break;
      case DAY:
      default:
    }
  }

  private void selectMonthType() {
    switch (getCurrentType()) {
      case DAY:
      case WEEK:
        setCurrentType(MONTH);
        mRanklitMonthTv.setTextColor(
            getResources().getColor(R.color.text_colors_white)
        );
        mRanklitDayTv.setTextColor(
            getResources().getColor(R.color.text_colors_grey)
        );
        mRanklitWeekTv.setTextColor(
            getResources().getColor(R.color.text_colors_grey)
        );
        mRanklistDayIv.setVisibility(View.GONE);
        mRanklistWeekIv.setVisibility(View.GONE);
        mRanklistMonthIv.setVisibility(View.VISIBLE);
        mRanklistSrl.autoRefresh();
        break;
      case MONTH:
      default:
        break;
    }
  }

  private void selectWeekType() {
    switch (getCurrentType()) {
      case DAY:
      case MONTH:
        setCurrentType(WEEK);
        mRanklitWeekTv.setTextColor(
            getResources().getColor(R.color.text_colors_white)
        );
        mRanklitDayTv.setTextColor(
            getResources().getColor(R.color.text_colors_grey)
        );
        mRanklitMonthTv.setTextColor(
            getResources().getColor(R.color.text_colors_grey)
        );
        mRanklistWeekIv.setVisibility(View.VISIBLE);
        mRanklistDayIv.setVisibility(View.GONE);
        mRanklistMonthIv.setVisibility(View.GONE);
        mRanklistSrl.autoRefresh();
        break;
      case WEEK:
      default:
        break;

    }
  }

  /**
   * Page numbers start at 1 and reset to 1 on every refresh.
   */
  private int pageNumber = 1;

  private void loadMore() {
    // The page is advanced before the request. returnMoreRankListData steps it back when no list
    // arrives, so a failed page is requested again next time.
    pageNumber++;
    presenter.loadMoreRankList(getCurrentType(), pageNumber);
    // The tabs stay disabled until a result callback enables them again, so the period cannot
    // change while a request for the old period is pending.
    disableTypeTabs();
  }

  private void refresh() {
    pageNumber = 1;
    presenter.loadRankList(getCurrentType(), pageNumber);
    disableTypeTabs();
  }

  private void enableTypeTabs() {
    mRanklistDayRl.setEnabled(true);
    mRanklistWeekRl.setEnabled(true);
    mRanklistMonthRl.setEnabled(true);
  }

  private void disableTypeTabs() {
    mRanklistDayRl.setEnabled(false);
    mRanklistWeekRl.setEnabled(false);
    mRanklistMonthRl.setEnabled(false);
  }

  /**
   * The three period tabs go to their selectors. The contest row opens the contest screen with the
   * position list received from the intent.
   */
  @OnClick({R2.id.ranklist_day_rl, R2.id.ranklist_week_rl, R2.id.ranklist_month_rl, R2.id.ranklist_contest_rl})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.ranklist_day_rl) {
      switchToDayRanking();
    }else if(id == R.id.ranklist_week_rl){
      selectWeekType();
    }else if(id == R.id.ranklist_month_rl){
      selectMonthType();
    }else if(id == R.id.ranklist_contest_rl){
      //参赛排位
      ARouter.getInstance()
          .build("/position/toContest")
          .withParcelableArrayList("POSITIONBEAN", mPositionBeans)
          .navigation();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void onDestroy() {
    // Detaching here pairs with the attachView call in initInjector.
    presenter.detachView();
    super.onDestroy();
  }


  @Override
  public int getLayoutId() {
    return R.layout.position_activity_ranklist;
  }

  @Override
  public void initInjector() {
    // The presenter field is null until the component injects it, so attachView must come after
    // inject.
    getPositionActivityComponent()
        .inject(this);
    presenter.attachView(this);
    super.initInjector();
  }

  @Override
  public Toolbar getToolbar() {
    return mToolbar;
  }


  @Override
  public void initViews() {

    // The position list comes from the launching intent under the key POSITIONBEAN, the same key
    // used when forwarding it to the contest screen.
    mPositionBeans = getIntent().getParcelableArrayListExtra("POSITIONBEAN");

    mRanklistSrl.autoRefresh();
    // Refresh loads page 1 and load-more loads the next page, both for whatever period is current
    // at that moment.
    mRanklistSrl.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(final RefreshLayout refreshLayout) {
        refresh();
      }
    });

    mRanklistSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadmore(final RefreshLayout refreshLayout) {
        loadMore();
      }
    });

    // The adapter starts empty and is filled by the rank list callbacks. fetchRankingId asks for
    // the id that the adapter highlights through returnRankingID.
    adapter = new RankListAdapter(R.layout.item_ranklist, new ArrayList<>());
    presenter.fetchRankingId();

    mRanklistRlv.setLayoutManager(new LinearLayoutManager(this));
    mRanklistRlv.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openPositionDetail(position);
      }
    });

  }

  /**
   * joinCount is read only when opening a detail, where a positive value sets the HASJOIN flag.
   */
  int joinCount;

  @Override
  public void returnMoreRankListData(RankDataBean dataBeans) {
    mRanklistSrl.finishLoadMore();
    enableTypeTabs();

    // A null result or list counts as a failed page, so nothing is appended and pageNumber steps
    // back.
    if (dataBeans != null && dataBeans.getList() != null) {
      adapter.addData(dataBeans.getList());
      adapter.notifyDataSetChanged();
    }else{
      pageNumber -= 1;
    }

  }

  @Override
  public void returnRankListData(RankDataBean dataBeans) {
    enableTypeTabs();
    mRanklistSrl.finishRefresh();
    //rlv refresh
    if (dataBeans != null) {
      mItemRanklistTime.setText(
          dataBeans.getUpdate() +" "+ getResources().getString(R.string.position_rankList_update));
      // Each money value is divided by the response's base coin and truncated to 10 decimal
      // places. For example, money 1500 with base coin 1000 becomes 1.5000000000.
      for (int i = 0 ; i < dataBeans.getList().size() ; i++) {
        String money = dataBeans.getList().get(i).getMoney();
        dataBeans.getList().get(i)
            .setMoney((new BigDecimal(money).divide(
                new BigDecimal(dataBeans.getBaseCoin()), 10, BigDecimal.ROUND_DOWN))
                .toPlainString());
      }
      // setNewData replaces the rows rather than appending, which matches a refresh back to page
      // 1.
      adapter.setNewData(dataBeans.getList());
      adapter.notifyDataSetChanged();
    }

  }

  @Override
  public void returnRankingID(int rankingID){
    // The highlighted rank is stored in the adapter and all rows are redrawn so that it shows.
    adapter.setSelectedId(rankingID);
    adapter.notifyDataSetChanged();

  }

  private RankListAdapter adapter;

  public String getCurrentType() {
    return currentType;
  }

  public void setCurrentType(String currentType) {
    this.currentType = currentType;
  }

  private void openPositionDetail(int position) {
    if (adapter.getData().get(position) != null) {

      int type = 0;
      // The period maps to 0 for day, 1 for week and 2 for month, the same codes calculateIncome
      // takes. Any other period falls through to 2.
      if (getCurrentType().equalsIgnoreCase(DAY)) {
        type = 0;
      } else if(getCurrentType().equalsIgnoreCase(WEEK)) {
        type = 1;
      } else {
        type = 2;
      }
      // The list item is cast to Parcelable so that it can travel as the RANKDATA extra.
      ARouter.getInstance()
          .build("/position/positionDetail")
          .withParcelable("RANKDATA", (Parcelable) adapter.getData().get(position))
          .withInt("TYPE", type)
          .withBoolean("HASJOIN", (joinCount > 0))
          .navigation();
    }
  }
}
