/*
 * Lists DeFi protocols with their USD asset values, adds those values into a header total, and
 * shows the total in the user's selected monetary unit. A refresh asks the presenter to load
 * protocols, and the presenter answers through showProtocols. A refresh starts when the views are
 * set up and again whenever a WalletSession event of type 17 or 20 arrives. Tapping a protocol
 * opens its site in the in-app web view. A host with no stored dapp record first needs the user to
 * confirm a risk dialog, and confirming stores the host so later taps open it directly.
 */
package com.melnetix.module.main.ui.fragment.debank;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.BaseCoin;
import com.melnetix.module.common.bean.DeBankSimpleProtocolBean;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import app.wallet.AppDataManager;
import com.melnetix.module.common.data.db.model.DappRecord;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.UrlUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.api.RefreshLayout;
import com.melnetix.module.common.widgets.refreshlayout.listener.OnRefreshListener;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.activity.callback.RiskCallback;
import com.melnetix.module.main.ui.adpter.DeBankDEFIAdapter;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/deBankDEFIFragmentPath")
public class DeBankDefiFragment extends BaseMainFragment implements
        OnRefreshListener, WalletContract.View {


    /**
     * RecyclerView showing one row per protocol through the DeBankDEFIAdapter below.
     */
    @BindView(R.id.wallet_lsit_rlv)
    RecyclerView mWalletLsitRlv;
    @BindView(R.id.wallet_srl)
    SmartRefreshLayout mWalletSrl;
    @BindView(R.id.total_money_tv)
    AppCompatTextView mTotalMoneyTv;
    @BindView(R.id.power_tv)
    AppCompatTextView mPowerTv;
    @BindView(R.id.header_cl)
    ConstraintLayout mHeaderCl;

    /**
     * Created in initViews, so it is null before the views are set up; showProtocols and the click
     * listener both rely on it.
     */
    private DeBankDEFIAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.main_wallet_defi_debank;
    }

    @Inject
    WalletPresenter<WalletContract.View> presenter;

    @Override
    public void onBeforeBind() {
        // Registration here is paired with the unregister in onDestroy, so refresh events reach
        // this fragment only while it exists.
        EventBus.getDefault().register(this);
        // Injection must come before attachView because the presenter field is filled in by this
        // call.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.onBeforeBind();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    public void initViews() {
        // The adapter starts with no data, and the inflated empty view stands in until protocols
        // arrive.
        adapter = new DeBankDEFIAdapter(R.layout.item_debank_defi, null);
        View view = getLayoutInflater().inflate(R.layout.empty_text_view, null);
        adapter.setEmptyView(view);
        mWalletLsitRlv.setAdapter(adapter);
        mWalletSrl.setOnRefreshListener(this);
        mWalletSrl.setEnableRefresh(true);
        // Starts a refresh as soon as the page is shown; this fragment is registered just above as
        // the refresh listener, so the load runs without a user pull.
        mWalletSrl.autoRefresh();
        setItemClickListener();
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are cast to DeBankSimpleProtocolBean, and rows with no site URL ignore the
                // tap.
                DeBankSimpleProtocolBean data = (DeBankSimpleProtocolBean) adapter.getData().get(position);
                if (data != null && !TextUtils.isEmpty(data.getSite_url())) {
                    openDapp(data.getSite_url());
                }
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Loading is delegated to the presenter, which reports back through showProtocols.
        presenter.loadProtocols();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showProtocols(BaseCoin baseCoin, List<DeBankSimpleProtocolBean> list) {
        BigDecimal totalUSD = BigDecimal.ZERO;
        // The refresh spinner is stopped first so it ends for both empty and non-empty results.
        mWalletSrl.finishRefresh();
        if (list != null && list.size() > 0){
            adapter.getEmptyView().setVisibility(View.GONE);
            mPowerTv.setVisibility(View.VISIBLE);
            mHeaderCl.setVisibility(View.VISIBLE);
            adapter.setNewData(list);
            // Sums every protocol's USD value exactly with BigDecimal; for example, values 1.5 and
            // 2.25 give 3.75.
            for (int i = 0; i < list.size(); i++) {
                DeBankSimpleProtocolBean bean = list.get(i);
                totalUSD = totalUSD.add(BigDecimal.valueOf(bean.getAsset_usd_value()));
            }

            BigDecimal usdRMB = BigDecimal.ONE;
            BigDecimal monetaryRMB = BigDecimal.ONE;
            MonetaryUnitBean monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();
            // convert the USD total into the selected monetary unit through the RMB rates
            if (!monetaryUnit.getSymbol().equalsIgnoreCase("USD") && baseCoin != null) {
                // Becomes false once a legal currency matches the target, so the virtual list is
                // searched only when no legal entry matched.
                boolean canCalculation = true;
                BaseCoin.LegalBean usdCoin = null;
                if (baseCoin.getLegal() != null && !baseCoin.getLegal().isEmpty()) {
                    for (int i = 0; i < baseCoin.getLegal().size(); i++) {
                        BaseCoin.LegalBean temp = baseCoin.getLegal().get(i);
                        // The USD entry is matched ignoring case, while the target-unit lookups
                        // below compare aliases exactly.
                        if (temp.getAlias().equalsIgnoreCase("USD")) {
                            usdCoin = temp;
                            break;
                        }
                    }
                }

                if (usdCoin != null) {
                    usdRMB = new BigDecimal(usdCoin.getRmb());
                    totalUSD = totalUSD.multiply(usdRMB);
                    if (!monetaryUnit.getSymbol().equalsIgnoreCase("CNY")) {
                        if (baseCoin.getLegal() != null && !baseCoin.getLegal().isEmpty()) {
                            for (int i = 0; i < baseCoin.getLegal().size(); i++) {
                                BaseCoin.LegalBean temp = baseCoin.getLegal().get(i);
                                if (temp.getAlias().equals(monetaryUnit.getSymbol())) {
                                    monetaryRMB = new BigDecimal(temp.getRmb());
                                    // The result is cut to the currency's own number of decimal
                                    // places, rounding down.
                                    totalUSD = totalUSD.divide(monetaryRMB, temp.getPoint(), BigDecimal.ROUND_DOWN);
                                    canCalculation = false;
                                    break;
                                }
                            }
                        }
                        // Falls back to virtual currencies when the selected unit is not a legal
                        // currency. If neither list matches, monetaryRMB stays 1 and the total is
                        // shown in its RMB value.
                        if (baseCoin.getVirtual() != null && !baseCoin.getVirtual().isEmpty() && canCalculation) {
                            for (int i = 0; i < baseCoin.getVirtual().size(); i++) {
                                BaseCoin.VirtualBean temp = baseCoin.getVirtual().get(i);
                                if (temp.getAlias().equals(monetaryUnit.getSymbol())) {
                                    monetaryRMB = new BigDecimal(temp.getRmb());
                                    totalUSD = totalUSD.divide(monetaryRMB, temp.getPoint(), BigDecimal.ROUND_DOWN);
                                    break;
                                }
                            }
                        }
                    }

                    // The adapter gets both the USD-to-RMB and target-to-RMB rates so its rows can
                    // use the same conversion as the header total.
                    adapter.updateRate(usdRMB, monetaryRMB);
                    mTotalMoneyTv.setText(monetaryUnit.getUnitFormat(getContext(), totalUSD));
                } else {
                    adapter.updateRate(monetaryRMB, usdRMB);
                    mTotalMoneyTv.setText("$" + NumberFormatUtils.formatTwoDecimals(totalUSD));
                }
            } else {
                // USD is selected or no rate data was given, so the rates stay at one and the raw
                // USD total is shown.
                adapter.setRates(monetaryRMB, usdRMB);
                mTotalMoneyTv.setText("$" + NumberFormatUtils.formatTwoDecimals(totalUSD));
            }
        }else{
            // A null or empty list shows the empty view, hides the header, and clears the
            // adapter's rows.
            adapter.getEmptyView().setVisibility(View.VISIBLE);
            mPowerTv.setVisibility(View.GONE);
            mHeaderCl.setVisibility(View.GONE);
            adapter.setNewData(null);
        }
    }

    /**
     * Runs on the main thread so it can touch the refresh layout directly. Event types 17 and 20
     * both trigger the same auto refresh, and all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {

        if (event.getType() == 17) {
            mWalletSrl.autoRefresh();
        } else if (event.getType() == 20) {
            mWalletSrl.autoRefresh();
        }
    }

    /**
     * Looks up stored dapp records by the normalized host of the URL. Any match opens the site at
     * once; otherwise opening waits on the risk dialog.
     */
    private void openDapp(String home) {
        List<DappRecord> records = presenter.getNodeConfig().findDappRecords("", UrlUtils.normalizeHost(home));
        if (records != null && !records.isEmpty()) {
            openWebView(home);
        } else {
            DeBankDefiFragment that = DeBankDefiFragment.this;
            assert getContext() != null;
            showRiskDialog(getContext().getString(R.string.dapps_open_risk_disclaimer),
                    () -> that.recordAndOpen(home));
        }

    }

    /**
     * Stores the normalized host before opening, so the next tap on the same host skips the risk
     * dialog.
     */
    private void recordAndOpen(String dapp) {
        DappRecord dappRecord = new DappRecord();
        dappRecord.setHost(UrlUtils.normalizeHost(dapp));
        presenter.getNodeConfig().insertDappRecord(dappRecord);
        openWebView(dapp);
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must choose. Only
     * confirm runs the callback; cancel just closes the dialog.
     */
    private void showRiskDialog(String content, RiskCallback callback) {
        assert getContext() != null;
        new AlertDialog.Builder(getContext(), R.style.BDAlertDialog)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialogInterface, i) -> invokeCallback(callback, dialogInterface, i))
                .setNegativeButton(R.string.cancle, null)
                .create()
                .show();
    }

    /**
     * The dialog interface and button index are not used; only a non-null callback is run.
     */
    private static void invokeCallback(RiskCallback callback, DialogInterface dialogInterface, int i) {
        if (callback != null) {
            callback.onClick();
        }
    }

    /**
     * Routes to the web view screen with the URL and a flag marking the visit as coming from dapp
     * search.
     */
    private void openWebView(String dapp) {
        ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", dapp)
                .withBoolean("FROM_DAPP_SEARCH", true)
                .navigation();
    }

}
