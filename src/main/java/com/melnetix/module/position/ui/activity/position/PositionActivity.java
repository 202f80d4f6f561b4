/*
 * Shows the user's holdings as a pie chart, header totals and a list, and lets the user share a
 * snapshot of the header. A pull-to-refresh asks the presenter to reload assets for the wallet
 * items in the drop-down menu. The presenter answers through returnAllAssets and
 * retrunTotalIncome, which write totals, rates and chart data into the views. State shared between
 * calls includes the current positions, the sort type, the hide-amounts flag and the masked texts,
 * and totalAssets, which returnAllAssets sets before retrunTotalIncome reads it. EventBus messages
 * about unit or wallet changes rebuild the menu and trigger another refresh.
 */
package com.melnetix.module.position.ui.activity.position;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.wallet.AppDataManager;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.position.PositionBean;
import com.melnetix.module.common.bean.position.drop.DropBean;
import com.melnetix.module.common.share.utils.ShareBuilder;
import com.melnetix.module.common.utils.helper.*;
import com.melnetix.module.common.utils.MediaUtils;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.melnetix.module.common.widgets.dropdown.DropDownView;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.position.R;
import com.melnetix.module.position.R2;
import com.melnetix.module.position.base.BasePositionActivity;
import com.melnetix.module.position.ui.adapter.PositionAdapter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through ARouter by path; it acts as the presenter's view and as the listener for wallet
 * drop-down picks.
 */
@Route(path = "/position/position")
public class PositionActivity extends BasePositionActivity implements PositionContract.PositionView, DropDownView.OnDropItemSelectListener {

    /**
     * Filled by initInjector's inject call, so it is null until initInjector runs.
     */
    @Inject
    PositionAssetPresenter<PositionContract.PositionView> presenter;

    @BindView(R2.id.toolbar_action_tv)
    AppCompatImageView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.srl_position)
    SmartRefreshLayout mPositionSrl; // 刷新控件
    @BindView(R2.id.rlv_position)
    RecyclerView mPositionListRlv; // 持仓列表
    @BindView(R2.id.dropDownView)
    DropDownView mDropDownMenu;

    /**
     * Both headers are inflated in initViews and added to the adapter as list headers: the first
     * holds the chart, totals and period tabs, the second sits above the rows.
     */
    private View headView1; // 列表头部
    private View headView2;

    private PieChart pieChart;
    private AppCompatTextView assetsTitleTv; // 持仓资产标题
    private AppCompatImageView visibleIv; // 持仓资产显示与隐藏
    private AppCompatTextView totalMoneyTv; // 资产总额
    private AppCompatTextView totalIncomeTv; // 总收益

    private AppCompatTextView rateTv; // 收益百分比

    private AppCompatTextView dayPercentTv; // 1日涨跌幅
    private AppCompatTextView weekPercentTv; // 1周涨跌幅
    private AppCompatTextView monthPercentTv; // 1月涨跌幅
    private AppCompatImageView shareIv; // 分享图片

    /**
     * Sum of every asset's total money from the latest returnAllAssets call; retrunTotalIncome
     * divides by it, so it must be set first.
     */
    private BigDecimal totalAssets;

    private PositionAdapter adapter;

    /**
     * When false, the header shows "******" and real values are kept in savedTotalText and
     * savedIncomeText instead.
     */
    private boolean amountVisible = true;
    // 全部持仓列表
    private List<PositionBean> initialPositions = new ArrayList<>();
    /**
     * The list from the latest load. The period tabs pass it back to the presenter, and
     * returnAllAssets sorts it in place because it is the same list object as the assets argument.
     */
    private List<PositionBean> positions = new ArrayList<>();

    //排序类型
    private int sortType = 0;

    //下拉选择
    private List<DropBean> dropItems = new ArrayList<>();

    // 隐藏金额时保存的总资产与总收益文本
    String savedTotalText = "";
    String savedIncomeText = "";

    /**
     * Written by the share click handler just before sharePosterImage reads it.
     */
    private Bitmap shareBitmap; // 图片分享

    // toast
    View toastView;
    TextView toastTitleTv;
    /**
     * Measured in pixels once in initTopToast.
     */
    float screenWidth, screenHeight;

    @Override
    public int getLayoutId() {
        return R.layout.position_activity_position;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {

        // Injection must come before attachView, because presenter is null until inject fills it.
        getPositionActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();

    }

    /**
     * Inflates the top toast layout and sizes its title to 90% of the screen width.
     */
    public void initTopToast() {
        toastView = LayoutInflater.from(this).inflate(R.layout.toastlayout, null);
        toastTitleTv = toastView.findViewById(R.id.tv_title);
        WindowManager wm = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The cast applies to screenWidth before the integer division, so 1080 px gives 108 * 9 =
        // 972, and 1079 px gives 107 * 9 = 963.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) screenWidth / 10 * 9, LinearLayout.LayoutParams.MATCH_PARENT);
        toastTitleTv.setLayoutParams(params);
    }


    @Override
    public void initViews() {
        presenter.syncExchanges();

        initTopToast();
        // 设置 Toolbar
        mToolbar.setNavigationIcon(R.drawable.ic_back_white);

        // Paired with unregister in onDestroy; without that, the bus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().register(this);

        //设置下拉刷新
        mPositionSrl.setEnableHeaderTranslationContent(true);
        // Every refresh, whether started by a pull or by a call to autoRefresh below, reloads
        // through loadPositions.
        mPositionSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadPositions();
            }
        });
        // Requests the first load as soon as the screen opens.
        mPositionSrl.autoRefresh();

        // 初始化 切换钱包下拉 菜单
        initDropMenu();

        // 初始化列表
        mPositionListRlv.setLayoutManager(new LinearLayoutManager(this));

        // 列表头部
        headView1 = LayoutInflater.from(this).inflate(R.layout.position_item_head1, null);
        pieChart = headView1.findViewById(R.id.position_piechart); // 饼状图
        assetsTitleTv = headView1.findViewById(R.id.position_item_head1_assets_titile_tv);
        MonetaryUnitBean unitBean = AppDataManager.getInstance().getMonetaryUnit(); // 持仓资产标题
        // Puts the current monetary unit into the holding-assets title template.
        assetsTitleTv.setText(String.format(getString(R.string.position_holding_assets), unitBean.getUnit()));
        assetsTitleTv.setText(String.format(getString(R.string.position_holding_assets), unitBean.getUnit()));
        totalMoneyTv = headView1.findViewById(R.id.position_item_head1_totalmoney); // 总资产
        totalIncomeTv = headView1.findViewById(R.id.position_item_head1_totalincome); // 总收益
        visibleIv = headView1.findViewById(R.id.position_item_head1_visible_iv); // 隐藏与显示
        rateTv = headView1.findViewById(R.id.position_item_head1_rate);
        dayPercentTv = headView1.findViewById(R.id.position_item_head1_daypercent);
        weekPercentTv = headView1.findViewById(R.id.position_item_head1_weekpercent);
        monthPercentTv = headView1.findViewById(R.id.position_item_head1_monthpercent);
        shareIv = headView1.findViewById(R.id.position_share_aciv);
        // 隐藏与显示
        visibleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped only at the end, so inside this block amountVisible still
                // holds the old state.
                if (amountVisible) {
                    visibleIv.setImageResource(R.drawable.ic_invisible_grey);
                    // Passes the new state, the opposite of the current flag, so the rows hide
                    // their balances as well.
                    adapter.setBalanceVisible(!amountVisible);
                    // Saves the real texts before masking them, so the else branch can restore
                    // them later.
                    savedTotalText = totalMoneyTv.getText().toString();
                    savedIncomeText = totalIncomeTv.getText().toString();
                    totalIncomeTv.setText("******");
                    totalMoneyTv.setText("******");
                } else {
                    visibleIv.setImageResource(R.drawable.ic_visible_grey);
                    adapter.setBalanceVisible(!amountVisible);
                    // Restores the saved texts; while masked, returnAllAssets and
                    // retrunTotalIncome write into these saved strings, so the restored values are
                    // up to date.
                    totalIncomeTv.setText(savedIncomeText);
                    totalMoneyTv.setText(savedTotalText);
                }
                amountVisible = !amountVisible;
                // Redraws the rows so they pick up the new balance visibility.
                adapter.notifyDataSetChanged();
            }
        });

        // 分享图片
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* ------- 处理图片 start ------- */
                View captureView = headView1;

                // Treats the header root as a LinearLayout so BitmapUtil can capture it.
                LinearLayout llCaptureView = (LinearLayout)captureView;
                View extraPicView = LayoutInflater.from(PositionActivity.this).inflate(R.layout.position_share_bottom, null);  // 定制View：包括二维码和文字
                AppCompatImageView positionShareQrIv = extraPicView.findViewById(R.id.position_share_qr_iv);
                // The stored language decides which QR image is used; it defaults to "cn" when
                // nothing is stored.
                String language = (String) SharedPrefsUtils.getPreference(PositionActivity.this, "PREF_KEY_LOCALLANGUAGE", "cn");
                if (language.equals("cn")) {
                    positionShareQrIv.setImageResource(R.mipmap.ic_walletdownloadqrcode);
                } else {
                    positionShareQrIv.setImageResource(R.mipmap.ic_walletdownloadqrcode_en);
                }


                // Takes an image of the header as it looks on screen, including any masked
                // "******" amounts.
                Bitmap capturedBitmap = BitmapUtil.captureView(llCaptureView);
                ImageView capturedImageView = new ImageView(PositionActivity.this);
                capturedImageView.setImageBitmap(capturedBitmap);

                // Stacks the header image above the QR footer inside a detached container, which
                // is then measured and drawn into one bitmap.
                LinearLayout llShareRoot = (LinearLayout) LayoutInflater.from(PositionActivity.this).inflate(R.layout.position_share, null);  // 容器布局
                llShareRoot.addView(capturedImageView);
                llShareRoot.addView(extraPicView);

                // The container is not attached to the window, so a capture that measures and lays
                // out the view itself is used here.
                shareBitmap = BitmapUtil.captureMeasuredView(llShareRoot);  // 定制View
                sharePosterImage();
            }
        });

        // 1日涨跌幅
        dayPercentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dayPercentTv.setTextColor(getResources().getColor(R.color.text_colors_black));
                weekPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
                monthPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
                // Sort types used here: 0 for the day tab, 1 for the week tab and 2 for the month
                // tab. The value is also passed to refreshAssets, so later refreshes keep the
                // chosen tab.
                sortType = 0;
                // Hands the current positions and the chosen sort type to the presenter to
                // reorder.
                presenter.onPositionsLoaded(sortType, positions);
            }
        });

        // 1周涨跌幅
        weekPercentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dayPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
                weekPercentTv.setTextColor(getResources().getColor(R.color.text_colors_black));
                monthPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
                sortType = 1;
                presenter.onPositionsLoaded(sortType, positions);
            }
        });

        // 1月涨跌幅
        monthPercentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dayPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
                weekPercentTv.setTextColor(getResources().getColor(R.color.neutral_colors_grey_20));
                monthPercentTv.setTextColor(getResources().getColor(R.color.text_colors_black));
                sortType = 2;
                presenter.onPositionsLoaded(2, positions);
            }
        });

        // 第二页头部
        headView2 = LayoutInflater.from(this).inflate(R.layout.position_activity_item_head2, null);

        // 持仓列表
        adapter = new PositionAdapter(R.layout.position_item, new ArrayList<PositionBean>());
        adapter.setBalanceVisible(amountVisible);
        mPositionListRlv.setAdapter(adapter);

        // Both headers stay hidden until the first returnAllAssets call makes them visible.
        headView1.setVisibility(View.GONE);
        headView2.setVisibility(View.GONE);

        // The order of adding decides the order on screen: chart and totals first, then the second
        // header.
        adapter.addHeaderView(headView1);
        adapter.addHeaderView(headView2);


    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }


    /**
     * Marks only the picked item as chosen, so refreshAssets and returnAllAssets see one
     * selection, then reloads for it.
     */
    @Override
    public void onDropItemSelect(int position) {
        // 重新布局
        for (DropBean dropBean : dropItems) {
            dropBean.setChoiced(false);
        }
        // The position is the index into dropItems, the same list given to the menu in
        // initDropMenu.
        dropItems.get(position).setChoiced(true);
        mPositionSrl.autoRefresh();
    }

    // 货币单位、区块链或钱包切换后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession message) {
        // Type 20 only updates the unit title and reloads. Types 29 and 30 also rebuild the wallet
        // menu before reloading.
        if (message.getType() == 20) {
            // 货币单位切换
            MonetaryUnitBean unitBean = AppDataManager.getInstance().getMonetaryUnit(); // 持仓资产标题
            assetsTitleTv.setText(String.format(getString(R.string.position_holding_assets), unitBean.getUnit()));
            mPositionSrl.autoRefresh();
            adapter.notifyDataSetChanged();
        } else if (message.getType() == 29) {

            // Replaces dropItems with fresh items from the presenter, which resets the current
            // selection to whatever the presenter marks.
            initDropMenu();
            mPositionSrl.autoRefresh();

        } else if (message.getType() == 30) {

            initDropMenu();
            mPositionSrl.autoRefresh();

        }
    }


    // 加载数据
    private void loadPositions() {
        // 按钱包类型刷新持仓数据
        presenter.refreshAssets(dropItems, sortType);
    }

    // 初始化钱包下拉选项
    private void initDropMenu() {
        // Each call replaces dropItems with the list held by the menu, so later clicks and
        // returnAllAssets use the same objects.
        mDropDownMenu.setOnDropItemSelectListener(this);
        List<DropBean> dropBeans = presenter.buildDropItems();
        dropItems = dropBeans;
        mDropDownMenu.setData(dropBeans);
    }

    @OnClick({R2.id.toolbar_action_tv, R2.id.toolbar_add_iv})
    public void onViewClicked(View view) {
        int id = view.getId();

        // 排行榜
        if (id == R.id.toolbar_action_tv) {
            // Copies into an ArrayList because the ARouter extra takes a parcelable ArrayList.
            ArrayList<PositionBean> data = new ArrayList<>();
            data.addAll(initialPositions);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/position/rankList").withParcelableArrayList("POSITIONBEAN", data).navigation();

            // Logs a Firebase Analytics event with the key of the current block chain.
            BlockChainBean blockchain = AppDataManager.getInstance().getBlockChain();
            Bundle bundle = new Bundle();
            bundle.putString("blockchain", blockchain.getBlockChainKey());
            FirebaseAnalytics.getInstance(this).logEvent("portfolio_cup", bundle); // 排行榜

        } else if (id == R.id.toolbar_add_iv) {// 添加
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/position/bindExchange").navigation();
        }
    }

    /**
     * Treats totalRate as an income amount: it is formatted as money and divided by principal,
     * which is totalAssets minus that income. Depends on totalAssets from an earlier
     * returnAllAssets call.
     */
    @Override
    public void retrunTotalIncome(BigDecimal totalRate) {
        // 等于0%
        if (totalRate.compareTo(BigDecimal.ZERO) == 0) {
            // When the header is masked, only the saved text is updated, so the masking stays in
            // place.
            if (amountVisible) {
                totalIncomeTv.setText("0.00");
            } else {
                savedIncomeText = "0.00";
            }
            rateTv.setText("+ 0.00%");
            rateTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg));
            return;
        }
        // Groups thousands and keeps two decimals, e.g. 12345.6 becomes "12,345.60".
        DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
        // Truncates toward zero: 12.349 becomes 12.34 and -1.239 becomes -1.23.
        BigDecimal incomeVal = totalRate.setScale(2, BigDecimal.ROUND_DOWN);
        String temp = decimalFormat.format(incomeVal);

        if (amountVisible) {
            // Only positive values get a "+"; a negative value already carries its own minus sign
            // from formatting.
            this.totalIncomeTv.setText(totalRate.compareTo(BigDecimal.ZERO) == 1 ? "+" + temp : temp);
        } else {
            savedIncomeText = (totalRate.compareTo(BigDecimal.ZERO) == 1 ? "+" + temp : temp);
            totalIncomeTv.setText("******");
        }
        // A principal of zero would make the division below fail, so the rate is shown as zero
        // instead.
        if (totalAssets.subtract(totalRate).compareTo(BigDecimal.ZERO) == 0) {
            rateTv.setText("+ 0.00%");
            rateTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg));
            return;
        }
        //本金:totalAssets.subtract(totalIncome)
        BigDecimal rate = totalRate.divide(totalAssets.subtract(totalRate), 4, RoundingMode.DOWN).multiply(new BigDecimal("100")).setScale(2);
        String rateStr = rate.abs().toPlainString() + "%";

        this.rateTv.setText((rate.compareTo(BigDecimal.ZERO) >= 0 ? "+ " : "- ") + rateStr);
        this.rateTv.setBackgroundDrawable(rate.compareTo(BigDecimal.ZERO) >= 0 ? getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg)
                : getResources().getDrawable(R.drawable.shape_red_cn6_btn_bg));
    }

    /**
     * Presenter callback with the loaded assets. It ends the refresh, sums the totals, then either
     * fills an all-zero placeholder state or computes each asset's share, sorts the list and draws
     * the chart.
     */
    @Override
    public void returnAllAssets(List<PositionBean> assets) {
        // 刷新完成
        mPositionSrl.finishRefresh();

        // 第一个下拉项选中时记录完整持仓列表
        if (dropItems != null) {
            // Index 0 of the menu is the item whose selection decides whether initialPositions is
            // recorded.
            DropBean holdDropBean = dropItems.get(0);
            // initialPositions is recorded once, on the first non-empty load; it is the same list
            // object as assets, so later steps in this call change it too.
            if (holdDropBean.isChoiced() && initialPositions.size() == 0) {
                initialPositions = assets;
            }
        }
        totalAssets = new BigDecimal(BigInteger.ZERO);
        positions = assets;

        // 统计总收益
        BigDecimal totalIncome = new BigDecimal(BigInteger.ZERO);
        for (int i = 0; i < assets.size(); i++) {
            // Amounts are parsed from strings into BigDecimal so sums stay exact.
            totalAssets = totalAssets.add(new BigDecimal(assets.get(i).getTotalMoney()));
            totalIncome = totalIncome.add(new BigDecimal(assets.get(i).getIncome()));
        }
        String assetsValue = totalAssets.toPlainString();

        // 总资产
        String total = NumberFormatUtils.formatTwoDecimals(totalAssets.setScale(2, BigDecimal.ROUND_DOWN));
        // Totals are truncated to two places before formatting, the same way as in
        // retrunTotalIncome.
        String temp = NumberFormatUtils.formatTwoDecimals(totalIncome.setScale(2, BigDecimal.ROUND_DOWN));
        // When masked, only the saved texts change, and the header keeps showing "******".
        if (amountVisible) {
            this.totalMoneyTv.setText(total);
            this.totalIncomeTv.setText(totalIncome.compareTo(BigDecimal.ZERO) == 1 ? "+" + temp : temp);
        } else {
            savedTotalText = total;
            savedIncomeText = totalIncome.compareTo(BigDecimal.ZERO) == 1 ? "+" + temp : temp;
        }
        assetsValue = totalAssets.toPlainString();
        // Covers three cases: no assets, a total of zero, or a principal (assets minus income) of
        // zero. The last check also protects the division below.
        if (assets.size() == 0 || totalAssets.compareTo(BigDecimal.ZERO) == 0 || totalAssets.subtract(totalIncome).compareTo(BigDecimal.ZERO) == 0) {
            // 没有钱包或 保证金:为0 总资产为0
            setupPieChart();
            updatePieChart(new ArrayList<PositionBean>());

            this.rateTv.setText("+ 0.00%");
            this.rateTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg));
            headView2.setVisibility(View.GONE);

            // 如果是默认值
            if (assets.size() > 0) {
                // Every row gets "-" as its amount and -1 as its share, as placeholders.
                for (int i = 0; i < assets.size(); i++) {
                    assets.get(i).setTotalMoney("-");
                    assets.get(i).setItemPercentChange(-1);
                }

                if (headView2.getVisibility() == View.GONE) {
                    headView2.setVisibility(View.VISIBLE);
                }
            }

            // The second header is shown only when there are placeholder rows to go under it.
            adapter.setNewData(assets);
            adapter.notifyDataSetChanged();

            if (headView1.getVisibility() == View.GONE) {
                headView1.setVisibility(View.VISIBLE);
            }

            // These zeros overwrite the totals set a few lines above for this case.
            if (amountVisible) {
                totalMoneyTv.setText("0.00");
                totalIncomeTv.setText("0.00");
            } else {
                savedTotalText = "0.00";
                savedIncomeText = "0.00";
            }

            return;
        }

        //本金:totalAssets.subtract(totalIncome)
        BigDecimal rate = totalIncome.divide(totalAssets.subtract(totalIncome), 4, RoundingMode.DOWN).multiply(new BigDecimal("100")).setScale(2);
        String rateStr = rate.abs().toPlainString() + "%";
        this.rateTv.setText((rate.compareTo(BigDecimal.ZERO) >= 0 ? "+ " : "- ") + rateStr);
        this.rateTv.setBackgroundDrawable(rate.compareTo(BigDecimal.ZERO) >= 0 ? getResources().getDrawable(R.drawable.shape_green_cn6_btn_bg) : getResources().getDrawable(R.drawable.shape_red_cn6_btn_bg));

        for (int i = 0; i < assets.size(); i++) {
            // Share of the total, rounded half-up to four places; for example, 30 out of 120 gives
            // 0.25, stored as 25.0.
            double a = new BigDecimal(assets.get(i).getTotalMoney()).divide(totalAssets, 4, BigDecimal.ROUND_HALF_UP).doubleValue();
            assets.get(i).setItemPercentChange(a * 100);
        }

        // 按资产金额从大到小排序
        Collections.sort(assets, new Comparator<PositionBean>() {
            @Override
            public int compare(PositionBean o1, PositionBean o2) {
                // Operands are swapped so the largest amount comes first.
                return Double.compare(Double.parseDouble(o2.getTotalMoney()), Double.parseDouble(o1.getTotalMoney()));
            }
        });

        if (headView1.getVisibility() == View.GONE) {
            headView1.setVisibility(View.VISIBLE);
        }

        if (headView2.getVisibility() == View.GONE) {
            headView2.setVisibility(View.VISIBLE);
        }

        // The sorted list feeds both the adapter and the chart, so slices follow list order.
        adapter.setNewData(assets);

        setupPieChart();
        updatePieChart(assets);
    }

    /**
     * Builds one slice per asset with a positive share, using its amount as the value. An empty
     * list draws a single grey slice with no values shown.
     */
    private void updatePieChart(List<PositionBean> positionBeans) {
        ArrayList<PieEntry> yvalues = new ArrayList<PieEntry>();
        if (positionBeans.size() == 0) {  // 一直灰色的饼状图
            // A dummy value of 1 fills the whole ring so the chart is not blank.
            yvalues.add(new PieEntry(Float.parseFloat("1"), "", 0));
        } else {
            for (int i = 0; i < positionBeans.size(); i++) {
                PositionBean positionBean = positionBeans.get(i);

                // Slices under 2.5% get no label so small wedges are not crowded with text.
                String pieLabel = positionBean.getItemPercentChange() < 2.5 ? "" : positionBean.getAlias();
                // Assets with a zero or placeholder share are left out of the chart.
                if (positionBean.getItemPercentChange() > 0)
                    yvalues.add(new PieEntry(Float.parseFloat("" + (positionBean.getTotalMoney())), pieLabel, i));        // 每个区块的名称和数值
            }
        }

        // 加入区块数据集合
        PieDataSet dataSet = new PieDataSet(yvalues, "");
        dataSet.setSliceSpace(1); /*区块之间的间隔*/

        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Adds ten colors per loop, with size / 10 + 1 loops; for example, 25 assets give 3 loops
        // and 30 colors, so there are at least as many colors as assets.
        for (int k = 0; k < positionBeans.size() / 10 + 1; k++) {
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

        // The grey placeholder replaces the palette, so the single dummy slice uses it.
        if (positionBeans.size() == 0) {  // 一直灰色的饼状图
            colors.clear();
            colors.add(Color.parseColor("#c8c7cc"));
        }
        dataSet.setColors(colors); // 区块的色条颜色

        // 绑定数据源
        PieData pieData = new PieData(dataSet);
        // 显示格式：大于2.5时显示两位小数的百分比
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // With percent values enabled in setupPieChart, value is a slice's percentage;
                // only slices above 2.5 get a label, matching the name labels above.
                return value > 2.5 ? String.format(PositionActivity.this.getString(R.string._2f_percent), value) : "";
            }
        });

        pieData.setValueTextSize(14);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTypeface(Typeface.DEFAULT);
        pieChart.setData(pieData); // 设置数据集合

        for (IDataSet<?> set : pieChart.getData().getDataSets()) // 是否可显示区块数据
            set.setDrawValues(set.isDrawValuesEnabled());

        // The grey placeholder should show no percentage.
        if (positionBeans.size() == 0) {
            for (IDataSet<?> set : pieChart.getData().getDataSets()) // 是否可显示区块数据
                set.setDrawValues(false);
        }

        // 刷新饼状图
        pieChart.highlightValues(null);
        // Redraws with the new data after clearing any highlighted slice.
        pieChart.invalidate();
    }

    /**
     * Sets the chart's style before each updatePieChart call. The chart is not touchable, and it
     * uses percent values so the formatter gets shares rather than raw amounts.
     */
    private void setupPieChart() {
        // 设置饼状图样式
        pieChart.setTouchEnabled(false); // 设置是否可以触摸
        pieChart.setUsePercentValues(true); // 是否显示百分比，而非Y轴上面的数值总和
        pieChart.setDescription(null); // 不显示描述

        pieChart.setDrawCenterText(false); // 圆环中间区域是否显示文本
        pieChart.setCenterTextSize(20);
        pieChart.setCenterTextColor(Color.WHITE);
        pieChart.setCenterTextTypeface(Typeface.DEFAULT);

        pieChart.setHoleColor(Color.WHITE); // 圆环区域的颜色
        pieChart.setHoleRadius(27); // 圆环中间的空心区域占比
        pieChart.setTransparentCircleRadius(0); // 圆环与饼状中间的透明间隔区

        pieChart.setDrawHoleEnabled(true); // 是否需要圆环
        pieChart.setRotationEnabled(true); // 能否转动饼状图
        // Starts the first slice at the top of the circle rather than at the right.
        pieChart.setRotationAngle(-90); // 设置饼图旋转的角度

        pieChart.getLegend().setEnabled(false); // 图例：饼状图底部的属性展示区: 是否可用
        // Runs the entry animation again on every load, because this method is called from each
        // returnAllAssets.
        pieChart.animateXY(600, 600);

    }

    // 分享
    private void sharePosterImage() {
        // Saves the poster bitmap, then opens the system share chooser with the URI returned by
        // the save.
        MediaUtils.saveImage(this, shareBitmap, new MediaUtils.SaveCallback() {
            @Override
            public void onSaved(final Uri uri) {

                // Builds the share request from the saved image's URI.
                ShareBuilder builder = new ShareBuilder().setTitle("Share").setType(2).setUri(uri);

                builder.build().startChooser(PositionActivity.this);
            }
        });
    }

}
