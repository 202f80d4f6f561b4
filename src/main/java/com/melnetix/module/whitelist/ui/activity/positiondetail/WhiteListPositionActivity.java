/*
 * Shows a wallet's holdings as a position list under a header with totals, an income rate and a
 * pie chart. A pull-to-refresh asks the presenter for the positions of the address passed in the
 * intent. returnAllAssets takes the loaded list, sums value and income, computes the overall rate
 * and each position's share, sorts the list and fills the adapter and the chart. Tapping a period
 * label asks the presenter to recompute income over the stored list. retrunTotalIncome takes that
 * income and reuses totalAssets from the last load. The share icon turns the header plus a QR
 * footer into a saved image and opens a share chooser.
 */
package com.melnetix.module.whitelist.ui.activity.positiondetail;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import app.wallet.AppDataManager;
import app.wallet.module.whitelist.R;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.position.PositionBean;
import com.melnetix.module.common.bean.position.RankDataBean;
import com.melnetix.module.common.share.utils.ShareBuilder;
import com.melnetix.module.common.utils.helper.*;
import com.melnetix.module.common.utils.MediaUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.whitelist.base.BaseWhiteListWalletActivity;
import com.melnetix.module.whitelist.ui.adapter.PositionDetailAdapter;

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
 * Registered with ARouter under this path so that it can be opened by path; callers pass the
 * wallet address as the WALLETADDRESS extra.
 */
@Route(path = "/whitelist/positionDetail")
public class WhiteListPositionActivity extends BaseWhiteListWalletActivity implements PositionContract.PositionView {


    @BindView(2131428362)
    Toolbar mToolbar;
    @BindView(2131428376)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428363)
    AppCompatTextView mToolbarActionTv;
    @BindView(2131428364)
    AppCompatImageView mToolbarAddIv;
    @BindView(2131428105)
    RecyclerView mPositionDetailRlv;
    @BindView(2131428104)
    RelativeLayout mPositionDetailRl;
    @BindView(2131428121)
    SmartRefreshLayout mPositionSrl;
    /**
     * Injected in initInjector and null before that runs.
     */
    @Inject
    PositionDetailPresenter<PositionContract.PositionView> presenter;

    /**
     * List adapter; its two header views hold the chart and the totals above the rows.
     */
    PositionDetailAdapter adapter;

    private PieChart pieChart;

    private AppCompatTextView totalMoneyTv;
    private AppCompatTextView totalIncomeTv;
    private AppCompatTextView rateTv;
    private AppCompatTextView dayPercentTv;
    private AppCompatTextView weekPercentTv;
    private AppCompatTextView monthPercentTv;
    private AppCompatTextView assetsTitleTv;
    private AppCompatImageView shareIv;

    /**
     * First header, holding the pie chart, totals, rate, period labels and share icon; it stays
     * hidden until the first load returns.
     */
    private View headView;
    /**
     * Second header, hidden at start and made visible only when a load yields a nonzero total with
     * a nonzero cost basis.
     */
    private View headView2;

    private String walletAddress;

    /**
     * Last loaded list, replaced by each returnAllAssets call and reused by selectTab to recompute
     * income for a period.
     */
    private List<PositionBean> positionList = new ArrayList<>();
    /**
     * Sum of every position's totalMoney from the last load; retrunTotalIncome divides by it, and
     * it stays null until returnAllAssets has run.
     */
    private BigDecimal totalAssets;
    /**
     * Image built by the share click and then saved by shareScreenshot.
     */
    private Bitmap shareBitmap;
    String address;
    private RankDataBean.ListBean listBean;

    /**
     * Selected period: 0 for day, 1 for week and 2 for month, matching the three labels; it is
     * sent with every load so that a refresh keeps the period.
     */
    private int selectedTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_whitelist_position_detail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because presenter stays null until inject fills it and
        // attachView is called on it.
        getWhiteListActivityComponent().inject(WhiteListPositionActivity.this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registration pairs with the unregister in onDestroy, so onMessageEvent gets events only
        // while this activity lives.
        EventBus.getDefault().register(this);
       // Monetary unit whose getUnit fills the assets title format.
       final MonetaryUnitBean gasFeeBean = AppDataManager.getInstance().getMonetaryUnit();
        walletAddress = getIntent().getStringExtra("WALLETADDRESS");
        mToolbarTitleTv.setText(getString(R.string.position_position_detail));
        mPositionDetailRlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PositionDetailAdapter(R.layout.position_detail_item, new ArrayList<>());
        // The headers are added in this order, so the chart header sits above the second one; both
        // start GONE and returnAllAssets reveals them.
        headView = getLayoutInflater().inflate(R.layout.whitelist_item_positiondetail_head, null);
        adapter.addHeaderView(headView);

        headView2 = getLayoutInflater().inflate(R.layout.position_item_head2,null);
        headView2.setVisibility(View.GONE);
        adapter.addHeaderView(headView2);

        headView.setVisibility(View.GONE);
        pieChart = headView.findViewById(R.id.position_piechart);
        assetsTitleTv = headView.findViewById(R.id.position_item_head1_assets_titile_tv);
        assetsTitleTv.setText(String.format(getString(R.string.position_holding_assets),gasFeeBean.getUnit()));
        totalMoneyTv = headView.findViewById(R.id.position_item_head1_totalmoney);
        totalIncomeTv = headView.findViewById(R.id.position_item_head1_totalincome);
        rateTv = headView.findViewById(R.id.position_item_head1_rate);
        dayPercentTv = headView.findViewById(R.id.position_item_head1_daypercent);
        weekPercentTv = headView.findViewById(R.id.position_item_head1_weekpercent);
        monthPercentTv = headView.findViewById(R.id.position_item_head1_monthpercent);
        shareIv = headView.findViewById(R.id.position_share_aciv);
        mPositionDetailRlv.setAdapter(adapter);
        dayPercentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });
        weekPercentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });
        monthPercentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
            }
        });
        // The share image is built at click time, so it reflects the header as it is drawn at that
        // moment.
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast assumes that the header layout's root is a LinearLayout.
                LinearLayout headMain = (LinearLayout) headView;
                View shareLogo = LayoutInflater.from(WhiteListPositionActivity.this).inflate(R.layout.position_share_bottom, null);
                AppCompatImageView qrCodeIv = shareLogo.findViewById(R.id.position_share_qr_iv);
                // The language preference defaults to cn when unset; cn picks one QR image and any
                // other value picks the _en image.
                if(((String) SharedPrefsUtils.getPreference(WhiteListPositionActivity.this, "PREF_KEY_LOCALLANGUAGE", "cn"))
                        .equals("cn")){
                    qrCodeIv.setImageResource(R.mipmap.ic_walletdownloadqrcode);
                }else{
                    qrCodeIv.setImageResource(R.mipmap.ic_walletdownloadqrcode_en);
                }
                // Capture the header, then append the download QR footer and capture the combined layout
                Bitmap bitmap = BitmapUtil.captureView(headMain);
                ImageView cutImageIv = new ImageView(WhiteListPositionActivity.this);
                cutImageIv.setImageBitmap(bitmap);
                // The header image and the footer are stacked in a detached container, and that
                // container, not the header alone, becomes shareBitmap.
                LinearLayout mainBox = (LinearLayout) LayoutInflater.from(WhiteListPositionActivity.this).inflate(R.layout.position_share, null);
                mainBox.addView(cutImageIv);
                mainBox.addView(shareLogo);
                shareBitmap = BitmapUtil.captureMeasuredView(mainBox);

                shareScreenshot();
            }
        });

        // Each pull reloads using the current tab.
        mPositionSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPositions();
            }
        });
        mPositionSrl.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Only WalletSession type 20 triggers a reload; other types fall through the switch and are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        switch (walletSession.getType()) {
            case 20:
                mPositionSrl.autoRefresh();
                break;
        }
    }

    /**
     * Shows a period's income and its rate against cost basis, where cost basis is totalAssets
     * minus income. Example: totalAssets 110 and income 10 give 10 / 100 = 0.1000 at four places
     * rounded down; times 100 that is 10.0000, setScale(2) gives 10.00, and it is shown as +
     * 10.00% on green.
     */
    @Override
    public void retrunTotalIncome(BigDecimal totalIncome) {
        // Zero income shows "+ 0.00%" in green and a zero income text.
        if(totalIncome.compareTo(BigDecimal.ZERO) == 0){
            // ROUND_DOWN truncates toward zero before formatting, so 1.239 shows as 1.23 and
            // -1.239 as -1.23.
            totalIncomeTv.setText(NumberFormatUtils.formatTwoDecimals(totalIncome.setScale(2, BigDecimal.ROUND_DOWN)));
            rateTv.setText("+ 0.00%");
            rateTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg));
            return;
        }
        String income = NumberFormatUtils.formatTwoDecimals(totalIncome.setScale(2, BigDecimal.ROUND_DOWN));
        // compareTo returning 1 means positive, so only positive income gets a + prefix.
        totalIncomeTv.setText(totalIncome.compareTo(BigDecimal.ZERO) == 1 ? "+" + income: income);
        // A zero cost basis would make the divide below throw ArithmeticException, so the rate is
        // shown as + 0.00% instead.
        if (totalAssets.subtract(totalIncome).compareTo(BigDecimal.ZERO) == 0) {
            rateTv.setText("+ 0.00%");
            rateTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg));
            return;
        }

        // setScale(2) without a rounding mode is exact here, because four decimal places times 100
        // leave two trailing zeros: 0.1234 becomes 12.3400 and then 12.34.
        BigDecimal rateDecimal = totalIncome.divide(totalAssets.subtract(totalIncome), 4, RoundingMode.DOWN).multiply(new BigDecimal("100")).setScale(2);
        String rate = rateDecimal.abs().toPlainString() + "%";
        // A rate of zero or above gets "+ " and green; a negative rate gets "- " and red.
        rateTv.setText(rateDecimal.compareTo(BigDecimal.ZERO) >= 0 ? "+ " + rate : "- " + rate);
        rateTv.setBackgroundDrawable(rateDecimal.compareTo(BigDecimal.ZERO) >= 0 ? getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg)
                : getResources().getDrawable(R.drawable.shape_red_cn6_btn_bg));
    }

    /**
     * Handles a freshly loaded list. It ends the refresh, resets and re-sums the totals from the
     * string amounts, and stores the list and totalAssets for later period changes. It then either
     * fills the placeholder view or computes the rate, the shares and the sort order.
     */
    @Override
    public void returnAllAssets(List<PositionBean> positionBeans) {
        mPositionSrl.finishRefresh();
        totalAssets = new BigDecimal(BigInteger.ZERO);
        this.positionList = positionBeans;
        BigDecimal totalIncome = new BigDecimal(BigInteger.ZERO);
        for (int i = 0; i< positionBeans.size(); i++){
            // Amounts arrive as decimal strings and are summed exactly as BigDecimal, not as
            // doubles.
            totalAssets = totalAssets.add(new BigDecimal(positionBeans.get(i).getTotalMoney()));
            totalIncome = totalIncome.add(new BigDecimal(positionBeans.get(i).getIncome()));
        }
        totalAssets.toPlainString();

        String incomeStr = NumberFormatUtils.formatTwoDecimals(totalIncome.setScale(2, BigDecimal.ROUND_DOWN));
        String totalAssertsStr = NumberFormatUtils.formatTwoDecimals(totalAssets.setScale(2, BigDecimal.ROUND_DOWN));
        totalMoneyTv.setText(totalAssertsStr);
        totalIncomeTv.setText(totalIncome.compareTo(BigDecimal.ZERO) == 1 ? "+"+incomeStr : incomeStr);
        totalAssets.toPlainString();
        // Fallback when there is nothing to divide by: no positions, a zero total or a zero cost
        // basis. The chart gets the gray placeholder and the rate reads + 0.00%. Every row shows
        // '-' with a share of -1.0, and the first header is revealed while the second is left as
        // it was. Both totals are reset to 0.00, which overwrites the texts set above.
        if (positionBeans.size() == 0 || totalAssets.compareTo(BigDecimal.ZERO) == 0 || totalAssets.subtract(totalIncome).compareTo(BigDecimal.ZERO) == 0) {
            setupPieChart();
            updatePieChart(new ArrayList<>());
            rateTv.setText("+ 0.00%");
            rateTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg));
            if (positionBeans.size() > 0) {
                for (int i = 0; i < positionBeans.size(); i++) {
                    positionBeans.get(i).setTotalMoney("-");
                    positionBeans.get(i).setItemPercentChange(-1.0);
                }
            }
            if (headView.getVisibility() == View.GONE){
                headView.setVisibility(View.VISIBLE);
            }
            adapter.setNewData(positionBeans);
            adapter.notifyDataSetChanged();
            totalMoneyTv.setText("0.00");
            totalIncomeTv.setText("0.00");
            return;
        }

        // Same rate as in retrunTotalIncome. Example: totalAssets 90 and income -10 give -10 / 100
        // = -0.1000, then -10.00, shown through abs() as - 10.00% on red.
        BigDecimal rateDecimal = totalIncome.divide(totalAssets.subtract(totalIncome), 4, RoundingMode.DOWN).multiply(new BigDecimal("100")).setScale(2);
        String rate = rateDecimal.abs().toPlainString() + "%";
        rateTv.setText(rateDecimal.compareTo(BigDecimal.ZERO) >= 0 ? "+ " + rate : "- " + rate);
        rateTv.setBackgroundDrawable(rateDecimal.compareTo(BigDecimal.ZERO) >= 0 ? getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg)
                : getResources().getDrawable(R.drawable.shape_red_cn6_btn_bg));

        for (int i = 0; i < positionBeans.size(); i++) {
            // Rounded half up to 4 places. Example: 25 of 110 gives 0.2273, stored as
            // 22.73.
            BigDecimal percent = new BigDecimal(positionBeans.get(i).getTotalMoney()).divide(totalAssets, 4, BigDecimal.ROUND_HALF_UP);
            // Stored as a double percentage; updatePieChart compares this value against 0 and 2.5.
            double percentage = percent.doubleValue() * 100;
            positionBeans.get(i).setItemPercentChange(percentage);
        }
        // Sorts largest totalMoney first, after the shares are set, so each share moves with its
        // own bean; the pie slices then follow this order.
        Collections.sort(positionBeans, new Comparator<PositionBean>() {
            @Override
            public int compare(PositionBean o1, PositionBean o2) {
                return Double.compare(Double.parseDouble(o2.getTotalMoney()), Double.parseDouble(o1.getTotalMoney()));
            }
        });
        if (headView.getVisibility()==View.GONE){
            headView.setVisibility(View.VISIBLE);
        }

        if (headView2.getVisibility()==View.GONE){
            headView2.setVisibility(View.VISIBLE);
        }

        // The adapter gets the sorted list, and the chart is rebuilt from the same list.
        adapter.setNewData(positionBeans);
        setupPieChart();
        updatePieChart(positionBeans);
    }


    /**
     * Highlights the chosen label in black and greys the others, then stores the tab for later
     * loads. It then asks the presenter to recompute income for that period from the last loaded
     * list. Any tab value other than 0 or 1 takes the month branch.
     */
    private void selectTab(int tab) {
        if (tab == 0){
            dayPercentTv.setTextColor(getResources().getColor(R.color.text_colors_black));
            weekPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
            monthPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
        } else if (tab == 1){
            dayPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
            weekPercentTv.setTextColor(getResources().getColor(R.color.text_colors_black));
            monthPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
        } else {
            dayPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
            weekPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
            monthPercentTv.setTextColor(getResources().getColor(R.color.text_colors_black));
        }
        selectedTab = tab;
        presenter.calculateTotalIncome(tab, positionList);
    }

    /**
     * Applies a fixed chart style before each data update: no touch, values as percentages of the
     * total and a white hole of radius 27 with no transparent ring. It also sets no legend, a
     * rotation of 270 and a 600 ms animation on both axes.
     */
    private void setupPieChart() {
        pieChart.setTouchEnabled(false);
        // With percent values on, the formatter in updatePieChart receives each slice's share of
        // the total, which is what its 2.5 cutoff compares.
        pieChart.setUsePercentValues(true);
        pieChart.setDescription(null);
        pieChart.setDrawCenterText(false);
        pieChart.setCenterText("我在中间");
        pieChart.setCenterTextSize(20.f);
        pieChart.setCenterTextColor(Color.WHITE);
        pieChart.setCenterTextTypeface(Typeface.DEFAULT);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(27.f);
        pieChart.setTransparentCircleRadius(0.0f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationEnabled(true);
        pieChart.setRotationAngle(270.0f);
        pieChart.getLegend().setEnabled(false);
        pieChart.animateXY(600,600);
    }

    /**
     * Builds one slice per position with a positive share, using totalMoney as the slice value and
     * the list index as entry data. The alias label is kept only at a 2.5 percent share or more.
     * An empty list gets one gray slice of value 1 with the value text hidden.
     */
    private void updatePieChart(List<PositionBean> positionBeans) {
        ArrayList<PieEntry> entries = new ArrayList<>();

        if (positionBeans.size() == 0) {
            entries.add(new PieEntry(Float.parseFloat("1"), "", 0));
        } else {
            for (int i = 0; i < positionBeans.size(); i++) {
                PositionBean positionBean = positionBeans.get(i);
                String alias = "";
                if (positionBean.getItemPercentChange() >= 2.5) {
                    alias = positionBean.getAlias();
                }
                // Shares of 0 or below get no slice.
                if (positionBean.getItemPercentChange() > 0) {
                    entries.add(new PieEntry(Float.parseFloat(positionBean.getTotalMoney() + ""), alias, i));
                }
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(1f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Ten colors are repeated size / 10 + 1 times. Example: 23 positions give 3 rounds, which
        // is 30 colors, enough for one per slice in order.
        for (int i = 0; i < (positionBeans.size() / 10) + 1; i++) {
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

        // The placeholder slice replaces the palette with a single gray.
        if (positionBeans.size() == 0) {
            colors.clear();
            colors.add(Color.parseColor("#c8c7cc"));
        }

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // value is the slice's percentage, so slices of 2.5 percent or less get an empty
                // label: a 2.0 slice shows no text, while 22.73 is formatted with the _2f_percent
                // string.
                if (value > 2.5) {return String.format(getString(R.string._2f_percent), value);}
                else {return "";}
            }
        });
        data.setValueTextSize(14f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(Typeface.DEFAULT);
        pieChart.setData(data);

        for (IDataSet<?> set : pieChart.getData().getDataSets())
            set.setDrawValues(set.isDrawValuesEnabled());

        // The placeholder slice shows no value text.
        if (positionBeans.size() == 0) {
            for (IDataSet<?> set : pieChart.getData().getDataSets()) { set.setDrawValues(false); }
        }

        // Clears any highlighted slice and redraws with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Passes the stored address and the current tab, so a reload keeps the chosen period.
     */
    private void loadPositions() {
        presenter.loadPositions(walletAddress, selectedTab);
    }

    /**
     * Saves shareBitmap through MediaUtils and, once its callback delivers the saved Uri, opens a
     * share chooser for that Uri.
     */
    private void shareScreenshot() {
        MediaUtils.saveImage(this, shareBitmap, new MediaUtils.SaveCallback() {
            @Override
            public void onSaved(Uri uri) {
                new ShareBuilder()
                        .setTitle("Share")
                        .setType(2)
                        .setUri(uri)
                        .build()
                        .startChooser(WhiteListPositionActivity.this);
            }
        });
    }

}
