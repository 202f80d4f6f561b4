/*
 * Shows one ranked user's holdings: the rank entry from the launching intent supplies the ID that
 * the refresh handler passes to the presenter, and returnPositionDetail receives the result. That
 * callback turns each property into a PositionBean with value and income in base-coin terms. It
 * then totals them, works out the return rate and each holding's share, sorts the list by value
 * and fills two adapter headers, the list and a pie chart. The day, week and month labels ask the
 * presenter to recompute income over the same shared positions list, and retrunTotalIncome redraws
 * the income and rate from a total it is given. A share tap renders the summary header plus a QR
 * footer into one bitmap, saves it and opens a share chooser.
 */
package com.melnetix.module.position.ui.activity.positiondetail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.position.PositionBean;
import com.melnetix.module.common.bean.position.PositionDetailBean;
import com.melnetix.module.common.bean.position.RankDataBean;
import com.melnetix.module.common.share.utils.ShareBuilder;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.helper.*;
import com.melnetix.module.common.utils.MediaUtils;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.position.R;
import com.melnetix.module.position.R2;
import com.melnetix.module.position.base.BasePositionActivity;
import com.melnetix.module.position.ui.adapter.PositionDetailAdapter;

import app.wallet.AppDataManager;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path; launchers must put the rank entry as the RANKDATA
 * parcelable, and may add TYPE as the initial period index, both read in initViews.
 */
@Route(path = "/position/positionDetail")
public class PositionDetailActivity extends BasePositionActivity implements PositionDetailContract.View2 {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;

    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;

    @BindView(R2.id.position_detail_rl)
    RelativeLayout mPositionDetailRl;

    @BindView(R2.id.position_detail_rlv)
    RecyclerView mPositionDetailRlv;

    //下拉刷新
    @BindView(R2.id.position_detail_srl)
    SmartRefreshLayout mPositionSrl;

    /**
     * Injected in initInjector before attachView is called, and detached in onDestroy.
     */
    @Inject
    PositionDetailPresenter<PositionDetailContract.View2> presenter;

    /**
     * Built in initViews with an empty list; both headers are added before it is set on the
     * RecyclerView.
     */
    PositionDetailAdapter adapter;

    /**
     * Must be present in the launching intent: loadPositionDetail reads its ID and the record
     * screen receives it unchanged.
     */
    private RankDataBean.ListBean rankData;

    /**
     * Summary header holding the totals, period labels, pie chart, name, slogan and share icon; it
     * starts GONE and is shown once a response has data.
     */
    private View headerView;
    /**
     * Second header, also hidden until a response with at least one position arrives.
     */
    private View headerView2;

    private AppCompatTextView totalMoneyTv;//持有资产
    private AppCompatTextView totalIncomeTv;//总收益
    private AppCompatTextView rateTv;//收益率
    private AppCompatTextView dayPercentTv;//日收益率
    private AppCompatTextView weekPercentTv;//周收益率
    private AppCompatTextView monthPercentTv;//月收益率

    private PieChart pieChart;//饼状图
    private AppCompatTextView assetsTitleTv;//持有资产数量标题
    private AppCompatImageView shareIv;//点击分享
    /**
     * Rebuilt on every share tap and read by shareImage right after.
     */
    private Bitmap shareBitmap;//分享图片
    private AppCompatTextView nameTv;//用户名
    private AppCompatTextView sloganTv;//座右铭

    /**
     * Sum of every position's value in base-coin terms, set by returnPositionDetail;
     * retrunTotalIncome subtracts from it, so it is null until the first response has been
     * handled.
     */
    private BigDecimal totalAssets;
    /**
     * Single list instance reused across refreshes: cleared and refilled per response, then handed
     * to the adapter and to presenter.calculateIncome.
     */
    private List<PositionBean> positions = new ArrayList<>();
    /**
     * Period index, 0 day, 1 week, 2 month; seeded from TYPE, updated by selectTab and reapplied
     * after each load when not 0.
     */
    private int tabType = 0;
    /**
     * Decimal string from the response that every value and income is divided by; also read by
     * retrunTotalIncome, so it must be loaded first.
     */
    String baseCoin;//要转换的基础币种

    @Override
    public int getLayoutId() {
        return R.layout.position_activity_positiondetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first so the presenter field is non-null before attachView is called
        // on it.
        getPositionActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Lets onMessageEvent receive WalletSession posts; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Its unit string is inserted into the holdings title below.
        MonetaryUnitBean monetaryUnitBean = AppDataManager.getInstance().getMonetaryUnit();
        rankData = getIntent().getParcelableExtra("RANKDATA");
        tabType = getIntent().getIntExtra("TYPE", 0);

        mToolbarTitleTv.setText(getString(R.string.position_position_detail));
        mPositionDetailRlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PositionDetailAdapter(R.layout.position_detail_item, new ArrayList<>());

        // Inflated with no parent and added first, so it sits above headerView2 and the rows.
        headerView = getLayoutInflater().inflate(R.layout.item_positiondetail_head, null);
        adapter.addHeaderView(headerView);

        headerView2 = getLayoutInflater().inflate(R.layout.position_item_head2, null);
        // Both headers stay hidden so an empty page shows no blank summary before data arrives.
        headerView2.setVisibility(View.GONE);
        adapter.addHeaderView(headerView2);

        headerView.setVisibility(View.GONE);
        pieChart = headerView.findViewById(R.id.position_piechart);
        assetsTitleTv = headerView.findViewById(R.id.position_item_head1_assets_titile_tv);
        assetsTitleTv.setText(String.format(getString(R.string.position_holding_assets), monetaryUnitBean.getUnit()));
        totalMoneyTv = headerView.findViewById(R.id.position_item_head1_totalmoney);
        totalIncomeTv = headerView.findViewById(R.id.position_item_head1_totalincome);
        rateTv = headerView.findViewById(R.id.position_item_head1_rate);
        dayPercentTv = headerView.findViewById(R.id.position_item_head1_daypercent);
        weekPercentTv = headerView.findViewById(R.id.position_item_head1_weekpercent);
        monthPercentTv = headerView.findViewById(R.id.position_item_head1_monthpercent);

        nameTv = headerView.findViewById(R.id.item_detail_name);
        sloganTv = headerView.findViewById(R.id.item_detail_sloagan);
        shareIv = headerView.findViewById(R.id.position_share_aciv);

        mPositionDetailRlv.setAdapter(adapter);

        // Each period label selects its index, which recolours the labels and recomputes income.
        dayPercentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(0);
            }
        });

        weekPercentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(1);
            }
        });

        monthPercentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(2);
            }
        });

        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture code needs the header's root to be a LinearLayout; another root type
                // would make this cast throw ClassCastException.
                LinearLayout id = (LinearLayout) headerView;
                View positionBottomView = LayoutInflater.from(PositionDetailActivity.this).inflate(R.layout.position_share_bottom, null);
                AppCompatImageView positionsharqriv = positionBottomView.findViewById(R.id.position_share_qr_iv);
                // The stored language chooses the QR image; an unset preference falls back to
                // "cn".
                String languageByKey = (String) SharedPrefsUtils.getPreference(PositionDetailActivity.this, "PREF_KEY_LOCALLANGUAGE", "cn");
                if (languageByKey.equals("cn")) {
                    positionsharqriv.setImageResource(R.mipmap.ic_walletdownloadqrcode);
                } else {
                    positionsharqriv.setImageResource(R.mipmap.ic_walletdownloadqrcode_en);
                }
                // The header as currently drawn is turned into a bitmap and stacked over the
                // footer inside a freshly inflated layout, and that composite is then captured
                // with the measured-view helper.
                Bitmap bitmap = BitmapUtil.captureView(id);
                ImageView headualiv = new ImageView(PositionDetailActivity.this);
                headualiv.setImageBitmap(bitmap);
                LinearLayout positionShareView = (LinearLayout) LayoutInflater.from(PositionDetailActivity.this).inflate(R.layout.position_share, null);
                positionShareView.addView(headualiv);
                positionShareView.addView(positionBottomView);

                shareBitmap = BitmapUtil.captureMeasuredView(positionShareView);
                shareImage();
            }
        });


        // Pull-to-refresh and autoRefresh both go through loadPositionDetail, so the first load
        // and later reloads share one path.
        mPositionSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPositionDetail();
            }
        });
        // Starts the first load; returnPositionDetail ends the spinner when the response comes
        // back.
        mPositionSrl.autoRefresh();
    }

    /**
     * 加载仓位详情
     */
    private void loadPositionDetail() {
        // The response is delivered to returnPositionDetail.
        presenter.loadPositionDetail(rankData.getID());
    }

    /**
     * 更新饼图
     *
     * @param positions
     */
    private void updatePieChart(List<PositionBean> positions) {
        // Slice values are each holding's totalMoney; with setUsePercentValues on, the chart turns
        // them into percentages. An empty list draws one grey placeholder slice of value 1
        // instead.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        if (positions.size() == 0) {
            entries.add(new PieEntry(Float.parseFloat("1"), "", 0));
        } else {
            for (int i = 0; i < positions.size(); i++) {
                PositionBean bean = positions.get(i);
                // Slices under 2.5% get no label, so a 1.8% holding is drawn but not named.
                String name = bean.getItemPercentChange() < 2.5 ? "" : bean.getAlias();
                // Holdings with a zero share get no slice; the entry's data is the holding's index
                // in the sorted list.
                if (bean.getItemPercentChange() > 0.) {
                    entries.add(new PieEntry(Float.parseFloat("" + bean.getTotalMoney()), name, i));
                }
            }
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setSliceSpace(1f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // The ten-colour palette is repeated size/10+1 times, so 23 positions give 3 repeats and
        // 30 colours, at least one for each entry.
        for (int i = 0; i < positions.size() / 10 + 1; i++) {
            colors.add(Color.parseColor("#5ac8fa"));
            colors.add(Color.parseColor("#4cd964"));
            colors.add(Color.parseColor("#ffcc00"));
            colors.add(Color.parseColor("#ff9500"));
            colors.add(Color.parseColor("#ec407a"));
            colors.add(Color.parseColor("#007aff"));
            colors.add(Color.parseColor("#4caf50"));
            colors.add(Color.parseColor("#e19c05"));
            colors.add(Color.parseColor("#ff5722"));
            colors.add(Color.parseColor("#ff2d55"));
        }

        // For the placeholder the palette becomes a single grey.
        if (positions.size() == 0) {
            colors.clear();
            colors.add(Color.parseColor("#c8c7cc"));
        }

        pieDataSet.setColors(colors);
        PieData data = new PieData(pieDataSet);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                            ViewPortHandler viewPortHandler) {
                // Because percent values are on, value is already a percentage; slices of 2.5 or
                // less show no text, matching the label rule above.
                return value > 2.5 ? String.format(getString(R.string._2f_percent), value) : "";
            }
        });
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(Typeface.DEFAULT);

        pieChart.setData(data);
        for (IDataSet<?> set : pieChart.getData().getDataSets())
            set.setDrawValues(set.isDrawValuesEnabled());

        // The placeholder slice gets no value text, so no percentage is drawn on it.
        if (positions.size() == 0) {
            for (IDataSet<?> set : pieChart.getData().getDataSets())
                set.setDrawValues(false);
        }

        // undo all highlights
        pieChart.highlightValues(null);
        // Highlights are cleared first so no earlier selection stays on the new data.
        pieChart.invalidate();
    }

    /**
     * 设置饼图
     */
    private void setupPieChart() {
        // Called before every updatePieChart: touch off, percentages on, legend hidden, drawing
        // starting from the 270° angle, and the 600 ms animation replays on each load.
        pieChart.setTouchEnabled(false);
        pieChart.setUsePercentValues(true);
        pieChart.setDescription(null);

        pieChart.setDrawCenterText(false);
        pieChart.setCenterText("我在中间");
        pieChart.setCenterTextSize(20f);
        pieChart.setCenterTextColor(Color.WHITE);
        pieChart.setCenterTextTypeface(Typeface.DEFAULT);

        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(27f);
        // A zero radius removes the translucent ring around the hole.
        pieChart.setTransparentCircleRadius(0.f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationEnabled(true);
        pieChart.setRotationAngle(270f);

        pieChart.getLegend().setEnabled(false);

        pieChart.animateXY(600, 600);
    }

    /**
     * 选择收益周期（日、周、月）
     *
     * @param index
     */
    private void selectTab(int index) {
        // Any index other than 0 or 1 is treated as month. The chosen label turns black and the
        // others grey, then income for that period is recomputed over the current positions.
        if (index == 0) {//日
            dayPercentTv.setTextColor(getResources().getColor(R.color.text_colors_black));
            weekPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
            monthPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
        } else if (index == 1) {//周
            dayPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
            weekPercentTv.setTextColor(getResources().getColor(R.color.text_colors_black));
            monthPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
        } else {//月
            dayPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
            weekPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
            monthPercentTv.setTextColor(getResources().getColor(R.color.text_colors_black));
        }
        tabType = index;
        presenter.calculateIncome(index, positions);
    }

    /**
     * 分享图片
     */
    private void shareImage() {
        // The bitmap is saved first; the chooser opens only when the save callback returns a Uri.
        MediaUtils.saveImage(this, shareBitmap, new MediaUtils.SaveCallback() {
            @Override
            public void onSaved(Uri uri) {
                new ShareBuilder()
                        .setTitle("Share")
                        .setType(2)
                        .setUri(uri)
                        .build()
                        .startChooser(PositionDetailActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering and detaching here stop events and presenter calls reaching a destroyed
        // view.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only type 20 triggers a reload; other session events are ignored.
        if (walletSession.getType() == 20) {
            mPositionSrl.autoRefresh();
        }
    }


    /**
     * 跳转仓位记录
     */
    @OnClick(R2.id.position_detail_rl)
    public void onViewClicked() {
        // Opens the record screen with the same rank entry under the same RANKDATA key.
        ARouter
                .getInstance()
                .build("/position/wareHouseRecord")
                .withParcelable("RANKDATA", rankData)
                .navigation();
    }

    @Override
    public void retrunTotalIncome(BigDecimal totalIncome) {
        // The incoming total is divided by baseCoin at scale 10, rounded down and shown to two
        // places with "+" only when strictly positive. The rate is income over totalAssets minus
        // income: assets 110 and income 10 give 10/100 = 10.00%.
        BigDecimal divide = totalIncome.divide(new BigDecimal(baseCoin), 10, BigDecimal.ROUND_DOWN);
        String totalIncomeStr = NumberFormatUtils.formatTwoDecimals(divide.setScale(2, BigDecimal.ROUND_DOWN));
        totalIncomeTv.setText(divide.compareTo(BigDecimal.ZERO) == 1 ? "+" + totalIncomeStr : totalIncomeStr);

        BigDecimal subtract = totalAssets.subtract(divide);
        // If assets equal income the rate's denominator would be zero, so both figures show zero
        // in green instead.
        if (subtract.compareTo(BigDecimal.ZERO) == 0) {
            rateTv.setText("+ 0.00%");
            rateTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg));
            totalIncomeTv.setText("+0.00");

        } else {
            // The quotient has 4 places, and multiplying by 100 leaves two trailing zeros, so
            // setScale(2) never needs a rounding mode: 0.1234 gives 12.3400, then 12.34.
            BigDecimal rate = divide.divide(totalAssets.subtract(divide), 4, RoundingMode.DOWN).multiply(new BigDecimal("100")).setScale(2);
            String rateStr = rate.abs().toPlainString() + "%";
            rateTv.setText(rate.compareTo(BigDecimal.ZERO) >= 0 ? "+ " + rateStr : "- " + rateStr);
            rateTv.setBackgroundDrawable(rate.compareTo(BigDecimal.ZERO) >= 0 ? getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg) : getResources().getDrawable(R.drawable.shape_red_cn6_btn_bg));
        }
    }

    /**
     * 返回仓位详情
     *
     * @param positionDetailBean
     */
    @Override
    public void returnPositionDetail(PositionDetailBean positionDetailBean) {
        // The spinner stops whatever the response is; there is no paging here, so load-more is
        // turned off.
        mPositionSrl.finishRefresh();
        mPositionSrl.setEnableLoadMore(false);

        // A null result only ends the refresh; the previous list and headers stay.
        if (positionDetailBean != null) {
            positions.clear();
            baseCoin = positionDetailBean.getData().getBaseCoin();
            nameTv.setText(positionDetailBean.getData().getNickName());
            sloganTv.setText(positionDetailBean.getData().getSlogan());
            for (int i = 0; i < positionDetailBean.getData().getProperty().size(); i++) {
                PositionDetailBean.DataBean.PropertyBean propertyBean = positionDetailBean.getData().getProperty().get(i);
                PositionBean bean = new PositionBean();
                bean.setAlias(propertyBean.getAlias());
                bean.setBalance("" + propertyBean.getNum());
                bean.setLast(propertyBean.getLast());
                bean.setImgUrl(propertyBean.getImg());
                // The three change values are parsed as decimals and stored as doubles; only the
                // day change is used for income below.
                bean.setPercentChange(new BigDecimal(propertyBean.getPercentChange()).doubleValue());
                bean.setPercentChangeWeek(new BigDecimal(propertyBean.getPercentChangeWeek()).doubleValue());
                bean.setPercentChangeMonth(new BigDecimal(propertyBean.getPercentChangeMonth()).doubleValue());

                // The day's starting price is rebuilt as last / (1 + change/100): last 110 with
                // change 10 gives 110/1.1 = 100. A -100% change (divisor zero) or a missing last
                // price sets income to "0".
                BigDecimal percentChange = new BigDecimal(bean.getPercentChange()).divide(new BigDecimal(100), 8, RoundingMode.DOWN);
                BigDecimal add = new BigDecimal(1).add(percentChange);
                if (add.compareTo(BigDecimal.ZERO) == 0 || bean.getLast() == null) {
                    bean.setIncome("0");
                } else {
                    // Income is num × (last − original) divided by baseCoin at scale 10; with num
                    // 2 and baseCoin 1 the example above gives 20.
                    BigDecimal divide2 = new BigDecimal(bean.getLast()).divide(add, 8, RoundingMode.DOWN);
                    bean.setOriginalPrice(divide2.toPlainString());
                    //(当前价格 - 原价格) * 数量
                    BigDecimal income = new BigDecimal(bean.getBalance()).multiply(new BigDecimal(bean.getLast()).subtract(new BigDecimal(bean.getOriginalPrice()))).divide(new BigDecimal(baseCoin), 10, BigDecimal.ROUND_DOWN);
                    bean.setIncome(income.toPlainString());
                }


                // A missing last price counts as zero, so that holding's value is 0.
                String last = "0";
                String baseLast = "0.00";

                if (propertyBean.getLast() != null) {
                    last = propertyBean.getLast();
                }
                if (positionDetailBean.getData().getBaseCoin() != null) {
                    baseLast = positionDetailBean.getData().getBaseCoin();
                }
                // Value is num × last / baseCoin at scale 10, rounded down.
                String totalMoney = new BigDecimal(propertyBean.getNum()).multiply(new BigDecimal(last)).divide(new BigDecimal(baseLast), 10, BigDecimal.ROUND_DOWN).toPlainString();

                bean.setTotalMoney(totalMoney);
                positions.add(bean);
            }

            // Totals cover every position, including those whose income was set to "0".
            totalAssets = new BigDecimal(BigInteger.ZERO);
            BigDecimal totalIncome = new BigDecimal(BigInteger.ZERO);
            for (int i = 0; i < positions.size(); i++) {
                totalAssets = totalAssets.add(new BigDecimal(positions.get(i).getTotalMoney()));
                totalIncome = totalIncome.add(new BigDecimal(positions.get(i).getIncome()));
            }

            // No positions, zero assets, or assets equal to income would make the share or rate
            // divisions fail, so every figure is reset to zero, the grey placeholder pie is drawn
            // and the method returns early.
            if (positions.size() == 0 || totalAssets.compareTo(BigDecimal.ZERO) == 0 || totalAssets.subtract(totalIncome).compareTo(BigDecimal.ZERO) == 0) {
                setupPieChart();
                updatePieChart(new ArrayList<>());
                rateTv.setText("+ 0.00%");
                rateTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg));
                totalIncomeTv.setText("+0.00");
                totalMoneyTv.setText("0.00");
                if (positions.size() > 0) {
                    for (int i = 0; i < positions.size(); i++) {
                        // Each row is shown with zero value and zero share; headers become visible
                        // only when positions exist, so an empty response leaves them as they
                        // were.
                        positions.get(i).setTotalMoney("0");
                        positions.get(i).setItemPercentChange(0.0);
                    }

                    if (headerView.getVisibility() == View.GONE) {
                        headerView.setVisibility(View.VISIBLE);
                    }
                    if (headerView2.getVisibility() == View.GONE) {
                        headerView2.setVisibility(View.VISIBLE);
                    }
                }
                adapter.setNewData(positions);
                // Day figures come from the loop above; other periods are recomputed by the
                // presenter.
                if (tabType != 0) {
                    selectTab(tabType);
                }
                return;
            }
            // Both totals are cut to two places by rounding down, not half-up.
            totalMoneyTv.setText(NumberFormatUtils.formatTwoDecimals(totalAssets.setScale(2, BigDecimal.ROUND_DOWN)));
            String totalIncomeStr = NumberFormatUtils.formatTwoDecimals(totalIncome.setScale(2, BigDecimal.ROUND_DOWN));
            totalIncomeTv.setText(totalIncome.compareTo(BigDecimal.ZERO) == 1 ? "+" + totalIncomeStr : totalIncomeStr);

            // Same formula as retrunTotalIncome: income over assets minus income, with 4 places,
            // as a percentage.
            BigDecimal rate = totalIncome.divide(totalAssets.subtract(totalIncome), 4, RoundingMode.DOWN).multiply(new BigDecimal("100")).setScale(2);
            String rateStr = rate.abs().toPlainString() + "%";
            rateTv.setText(rate.compareTo(BigDecimal.ZERO) >= 0 ? "+ " + rateStr : "- " + rateStr);
            rateTv.setBackgroundDrawable(rate.compareTo(BigDecimal.ZERO) >= 0 ? getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg) : getResources().getDrawable(R.drawable.shape_red_cn6_btn_bg));

            for (int i = 0; i < positions.size(); i++) {
                // Share is value / totalAssets rounded half-up to 4 places, times 100: 25 of 110
                // gives 0.2273, so 22.73. The pie labels and the 2.5 threshold read this value.
                double percent = new BigDecimal(positions.get(i).getTotalMoney()).divide(totalAssets, 4, BigDecimal.ROUND_HALF_UP).doubleValue();
                positions.get(i).setItemPercentChange(percent * 100);
            }

            //根据资产数量、从大到小排序
            Collections.sort(positions, new Comparator<PositionBean>() {
                @Override
                public int compare(PositionBean positionBean1, PositionBean positionBean2) {
                    // Comparing the second bean to the first sorts largest value first; shares
                    // were set beforehand, so each stays with its bean.
                    return Double.compare(Double.parseDouble(positionBean2.getTotalMoney()), Double.parseDouble(positionBean1.getTotalMoney()));
                }
            });

            //加载头部信息
            if (headerView.getVisibility() == View.GONE) {
                // The headers are revealed only on this data path or the non-empty zero path.
                headerView.setVisibility(View.VISIBLE);
            }

            if (headerView2.getVisibility() == View.GONE) {
                headerView2.setVisibility(View.VISIBLE);
            }

            // Runs after the sort, so the presenter gets the ordered list.
            if (tabType != 0) {
                selectTab(tabType);
            }

            //刷新数据
            adapter.setNewData(positions);
            //加载饼状图
            setupPieChart();
            // The chart is set up and filled after the adapter, with slices in the sorted order.
            updatePieChart(positions);
        }
    }
}
