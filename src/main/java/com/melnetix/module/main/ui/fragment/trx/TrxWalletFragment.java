/*
 * Runs the TRON wallet screen. It adds a header with bandwidth and energy bars and refreshes
 * tokens, auto-adding tokens first at most once a day. The presenter's balance results become
 * token balances, fiat values and totals. onBalancesLoaded handles two kinds of entries, account
 * info and per-token current balances. It also records the available and frozen TRX amounts in sun
 * that a token click passes to the detail page. Tapping either resource bar opens the bandwidth
 * page with the adapter's first token.
 */
package com.melnetix.module.main.ui.fragment.trx;

import androidx.core.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxCurrentBalance;
import com.melnetix.module.common.bean.trx.TrxTotalBalance;
import app.wallet.AppDataManager;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.tron.protos.Protocol;

@Route(path = "/main/trxFragment")
public class TrxWalletFragment extends WalletFragment implements View.OnClickListener, WalletContract.View2 {

    private RoundCornerRectPrograss bandwidthProgress;
    private RoundCornerRectPrograss energyProgress;

    /**
     * Sum in sun of every frozen balance from the last account info, including the energy freeze;
     * rebuilt on each account update and 0 before any.
     */
    private long frozenAmount = 0;//冻结金额(sun)(正)
    /**
     * Spendable balance in sun from the last account info; 0 until the first load.
     */
    private long availableAmount = 0;//可用金额(sun)(正)

    @Inject
    WalletPresenter<WalletContract.View2> presenter;

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView((WalletContract.View2) this);
        super.initInjector();
    }

    @Override
    public void onDetach() {
        presenter.detachView();
        super.onDetach();
    }

    @Override
    protected void refreshTokens() {
        // Seconds since the epoch, compared with the stored time of the last auto-add.
        long currentSecond = System.currentTimeMillis() / 1000;
        BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
        BlockChainBean mCurrentBlockChainBean = AppDataManager.getInstance().getBlockChain();

        if (baseWalletAbstract != null && mCurrentBlockChainBean != null) {
            // The key joins wallet address and chain type, so each wallet on each chain keeps its
            // own daily timer.
            String key = "AUTO_TOKEN_" + baseWalletAbstract.getAddress() + "_" + mCurrentBlockChainBean.getBlockChainType();
            long lastAutoTime = (long) SharedPrefsUtils.getPreference(getContext(), key, 0L);
            // 距上次自动添加代币超过一天
            if (currentSecond - lastAutoTime > 86400L) {
                SharedPrefsUtils.putPreference(getContext(), key, currentSecond);
                presenter.autoAddTokens(baseWalletAbstract, mCurrentBlockChainBean.getBlockChainType());
                return;
            }

        }
        walletPresenter.getTokenMarkets(adapter.getData());
    }

    @Override
    public void initViews() {
        // Resource loading starts before the header views exist.
        presenter.loadAccountResource();
        View headerView = LayoutInflater.from(this.getViewContext()).inflate(R.layout.include_trx_resource_header, null, false);
        bandwidthProgress = (RoundCornerRectPrograss) headerView.findViewById(R.id.trx_bp_rpb);
        energyProgress = (RoundCornerRectPrograss) headerView.findViewById(R.id.trx_energy_rpb);
        bandwidthProgress.setOnClickListener(this);
        energyProgress.setOnClickListener(this);
        super.initViews();
        // The header is added to mWalletFl only after the base views are set up.
        mWalletFl.addView(headerView);
    }

    @Override
    protected void onTokenItemClick(int position) {
        // availableAmount and frozenAmount are passed as they stand, so both are 0 if no account
        // info has loaded yet.
        if (adapter.getData().get(position) != null) {
            ARouter.getInstance().build("/trx/assetsDetail").withParcelable("TOKENMARKETBEAN", adapter.getData().get(position))
                    .withLong("TRX_AVAIABLE_AMOUNT", availableAmount)
                    .withLong("TRX_FREEZE_AMOUNT", frozenAmount)
                    .navigation();
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void requestBalances(List<TokenMarketBean> list) {
        presenter.getBalances(list);
    }

    @Override
    public void onBalancesLoaded(List<TrxTotalBalance> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        BigDecimal allBalance = new BigDecimal(0);
        List<TokenMarketBean> tokenMarketBeans = adapter.getData();
        // Set when any entry carries account info or a current balance, even one with an empty
        // amount. Only then are the rows redrawn and saved and the totals updated.
        boolean hasUpdate = false;
        for (int i = 0; i < list.size(); i++) {
            TrxTotalBalance trxTotalBalance = list.get(i);
            if (trxTotalBalance.getTrxAccountInfoBean() != null) {
                TrxAccountInfoBean accountInfoBean = trxTotalBalance.getTrxAccountInfoBean();
                if (accountInfoBean != null) {
                    String account = accountInfoBean.getAccount().getAccountName().toStringUtf8();
                    // The bandwidth bar's maximum is net limit plus free net limit, and its
                    // progress is net used plus free net used; energy uses energy limit and energy
                    // used. E.g. limits 500+1500 and use 100+300 show 400 of 2000.
                    long slote = accountInfoBean.getAccountNetMessage().getNetLimit() + accountInfoBean.getAccountNetMessage().getFreeNetLimit();
                    long slotUsed = accountInfoBean.getAccountNetMessage().getNetUsed() + accountInfoBean.getAccountNetMessage().getFreeNetUsed();
                    long freeNetUsed = accountInfoBean.getAccountNetMessage().getNetLimit();
                    long usedFreeNetUsed = accountInfoBean.getAccountNetMessage().getNetUsed();
                    long slotE = accountInfoBean.getAccountResourceMessage().getEnergyLimit();
                    long slotUsedE = accountInfoBean.getAccountResourceMessage().getEnergyUsed();

                    // Stored wallet info gets the four raw net values and is saved; skipped when
                    // the presenter returns none.
                    TrxWalletInfoBean info = presenter.getTrxWalletInfo();
                    if (info != null) {
                        info.setNetLimit(String.valueOf(freeNetUsed));
                        info.setNetUsed(String.valueOf(usedFreeNetUsed));
                        info.setFreeNetLimit(String.valueOf(accountInfoBean.getAccountNetMessage().getFreeNetLimit()));
                        info.setFreeNetUsed(String.valueOf(accountInfoBean.getAccountNetMessage().getFreeNetUsed()));
                        presenter.saveTrxWalletInfo(info);
                    }
                    bandwidthProgress.setMax(slote);
                    bandwidthProgress.setProgress(slotUsed);
                    energyProgress.setMax(slotE);
                    energyProgress.setProgress(slotUsedE);

                    bandwidthProgress.invalidate();
                    energyProgress.invalidate();

                    // Both amounts are rebuilt from this account. Available is the plain balance.
                    // Frozen sums every frozen entry plus the energy freeze when the account has
                    // one.
                    availableAmount = 0;
                    frozenAmount = 0;
                    availableAmount = accountInfoBean.getAccount().getBalance();
                    for (int f = 0; f < accountInfoBean.getAccount().getFrozenList().size(); f++) {
                        Protocol.Account.Frozen frozen = accountInfoBean.getAccount().getFrozenList().get(f);
                        frozenAmount = frozenAmount + frozen.getFrozenBalance();
                    }

                    if (accountInfoBean.getAccount().getAccountResource().hasFrozenBalanceForEnergy()) {
                        Protocol.Account.Frozen frozen = accountInfoBean.getAccount().getAccountResource().getFrozenBalanceForEnergy();
                        frozenAmount = frozenAmount + frozen.getFrozenBalance();
                    }

                    for (int j = 0; j < tokenMarketBeans.size(); j++) {
                        TokenMarketBean tokenMarketBean = tokenMarketBeans.get(j);
                        if (tokenMarketBean == null) {
                            continue;
                        }
                        // TRC20 rows are not changed by account info.
                        if (TextUtils.equals(tokenMarketBean.getTokenType(), "TRC20")) {
                            continue;
                        }

                        // A row with no match ends with balance "0". TRX gets its balance plus the
                        // frozen amount divided by 1,000,000 sun per TRX, e.g. 5,000,000 +
                        // 1,000,000 sun gives "6". The divisor is a power of ten, so the division
                        // is exact.
                        String count = "0";
                        if (TextUtils.equals(tokenMarketBean.getSymbol(), "TRX")) {
                            count = String.valueOf(new BigDecimal(accountInfoBean.getAccount().getBalance() +
                                    frozenAmount).divide(new BigDecimal(1000000)).toPlainString());
                        }
                        // An assetV2 entry whose key equals the row's contract address replaces
                        // the count, truncated to the row's decimals; e.g. 1234567 with 6 decimals
                        // gives "1.234567".
                        for (Map.Entry<String, Long> entry : accountInfoBean.getAccount().getAssetV2Map().entrySet()) {
                            if (TextUtils.equals(entry.getKey(), tokenMarketBean.getContractAddress())) {
                                count = new BigDecimal(entry.getValue()).divide(
                                        new BigDecimal(Math.pow(10, tokenMarketBean.getDecimals())), tokenMarketBean.getDecimals(), RoundingMode.DOWN).toPlainString();
                                break;
                            }
                        }

                        tokenMarketBean.setBalance(count);
                        for (Protocol.Account.Frozen frozen : accountInfoBean.getAccount().getFrozenList()) {
                            long frozenAmount = frozen.getFrozenBalance();
                        }
                        // Fiat value is count times price, and each row's value is added to the
                        // running total.
                        BigDecimal dollarBalance = new BigDecimal(count).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                        tokenMarketBean.setFiatValue(dollarBalance.toString());
                        allBalance = allBalance.add(dollarBalance);
                    }
                }
                hasUpdate = true;
            }
            // A current-balance entry updates every row whose symbol equals its alias. An empty
            // amount leaves the rows unchanged but still counts as an update.
            if (trxTotalBalance.getTrxCurrentBalances() != null) {
                TrxCurrentBalance currentBalance = trxTotalBalance.getTrxCurrentBalances();
                if (TextUtils.isEmpty(currentBalance.getAmount())) {
                    hasUpdate = true;
                    continue;
                }

                for (int j = 0; j < tokenMarketBeans.size(); j++) {
                    TokenMarketBean tokenMarketBean = tokenMarketBeans.get(j);
                    if (tokenMarketBean == null) {
                        continue;
                    }

                    if (TextUtils.equals(currentBalance.getAlias(), tokenMarketBean.getSymbol())) {
                        String count = String.valueOf(currentBalance.getAmount());
                        tokenMarketBean.setBalance(count);
                        BigDecimal dollarBalance = new BigDecimal(count).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                        tokenMarketBean.setFiatValue(dollarBalance.toString());
                        allBalance = allBalance.add(dollarBalance);
                    }
                }
                hasUpdate = true;
            }
        }

        if (hasUpdate) {
            // Rows were changed in place in the adapter's own list, so the whole list is redrawn
            // and then saved.
            adapter.notifyDataSetChanged();

            //保存数据
            presenter.saveTokens(tokenMarketBeans);
            updateHomeTotal(allBalance);
            updateTotalMoney(allBalance);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 带宽或能量资源进度条
        if (id == R.id.trx_bp_rpb || id == R.id.trx_energy_rpb) {
            openBandwidthPath();
        }
    }

    private void openBandwidthPath() {
        // The first adapter row is passed as the token; the page slides in from the bottom while
        // the wallet fades out.
        ARouter.getInstance().build("/trx/trxBandWidthPath").withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(
                this.getViewContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .withParcelable("TOKENMARKETBEAN", adapter.getItem(0)).navigation();
    }
}
