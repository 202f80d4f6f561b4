/*
 * Shows TRX-chain holdings on the shared wallet list screen, with a header of bandwidth and energy
 * bars. presenter9 loads account info and token balances. returnTrxBalances applies each result
 * entry: full account info sets the bars, the frozen and available amounts, and the TRX and TRC10
 * balances, while a single current balance is matched by alias. When any entry was applied, it
 * refreshes the list, saves the tokens and pushes the summed value to both totals. A refresh syncs
 * tokens at most once a day per wallet address and chain type, and otherwise only saves the list.
 */
package com.melnetix.module.main.ui.fragment.trx;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.trx.TrxAccountInfoBean;
import com.melnetix.module.common.bean.trx.TrxCurrentBalance;
import com.melnetix.module.common.bean.trx.TrxTotalBalance;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.tron.protos.Protocol;

import app.wallet.AppDataManager;
import app.core.common.res.R;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/main/trxFragment")
public class TrxAssetsFragment extends WalletFragment implements TrxAssetsContract.View2, View.OnClickListener {

    /**
     * Balance presenter for this screen; it is injected in prepareViews and attached before the
     * base setup runs.
     */
    @Inject
    TrxBalancePresenter<TrxAssetsContract.View2> presenter9;

    private RoundCornerRectPrograss bandwidthProgress;
    private RoundCornerRectPrograss energyProgress;
    /**
     * Raw frozen total from the last account-info update, made of the frozen list plus the
     * energy-frozen balance; it is handed to the TRX detail screen.
     */
    private long freezeAmount = 0;
    /**
     * Raw account balance from the last account-info update, also passed to the detail screen.
     * Both amounts stay 0 until an update arrives.
     */
    private long availableAmount = 0;

    @Override
    public void initViews() {
        presenter9.loadAccountInfo();
        // The header is inflated without a parent and added to mWalletFl only after
        // super.initViews() has run.
        View trxheaader = LayoutInflater.from(getContext()).inflate(R.layout.include_trx_resource_header, null, false);
        bandwidthProgress = trxheaader.findViewById(R.id.trx_bp_rpb);
        energyProgress = trxheaader.findViewById(R.id.trx_energy_rpb);
        bandwidthProgress.setOnClickListener(this);
        energyProgress.setOnClickListener(this);
        super.initViews();
        mWalletFl.addView(trxheaader);
    }

    @Override
    public void prepareViews() {
        // Injection must precede attachView, or presenter9 would be null.
        getActivityComponent().inject(this);
        presenter9.attachView(this);
        super.prepareViews();
    }

    @Override
    public void returnTrxBalances(List<TrxTotalBalance> trxTotalBalances) {
        if (null == trxTotalBalances || trxTotalBalances.isEmpty()) {
            return;
        } else {
            BigDecimal totalMoney = new BigDecimal(0);
            List<TokenMarketBean> tokens = walletAdapter.getData();
            // Set when any entry carries account info or a current balance. Only then is the list
            // refreshed and saved and the totals updated.
            boolean isTrxAccountInfo = false;
            for (int j = 0; j < trxTotalBalances.size(); j++) {
                TrxTotalBalance trxTotalBalance = trxTotalBalances.get(j);
                if (trxTotalBalance.getTrxAccountInfoBean() != null) {
                    TrxAccountInfoBean data = trxTotalBalance.getTrxAccountInfoBean();
                    if (data != null) {
                        data.getAccount().getAccountName().toStringUtf8();
                        long netLimit = data.getAccountNetMessage().getNetLimit();
                        long freeNetLimit = data.getAccountNetMessage().getFreeNetLimit();
                        long NetUsed = data.getAccountNetMessage().getNetUsed();
                        long freeNetUsed = data.getAccountNetMessage().getFreeNetUsed();
                        long energyLimit = data.getAccountResourceMessage().getEnergyLimit();
                        long energyUsed = data.getAccountResourceMessage().getEnergyUsed();
                        // Bars show used against limit, paid plus free. For example, net limits
                        // 5000 and 1500 with uses 200 and 300 give a bandwidth bar of 500 out of
                        // 6500.
                        long allBandwidth = netLimit + freeNetLimit;
                        long allUseBandwidth = NetUsed + freeNetUsed;
                        TrxWalletInfoBean trxWalletInfoBean = presenter9.getActiveTrxWallet();
                        if (null != trxWalletInfoBean) {
                            trxWalletInfoBean.setNetLimit(String.valueOf(netLimit));
                            trxWalletInfoBean.setNetUsed(String.valueOf(NetUsed));
                            trxWalletInfoBean.setFreeNetLimit(String.valueOf(freeNetLimit));
                            trxWalletInfoBean.setFreeNetUsed(String.valueOf(freeNetUsed));
                            presenter9.removeWallet(trxWalletInfoBean);
                        }
                        bandwidthProgress.setMax(allBandwidth);
                        bandwidthProgress.setProgress(allUseBandwidth);
                        energyProgress.setMax(energyLimit);
                        energyProgress.setProgress(energyUsed);
                        bandwidthProgress.invalidate();
                        energyProgress.invalidate();

                        // Both amounts are reset before being summed again, so repeated updates do
                        // not accumulate.
                        availableAmount = 0;
                        freezeAmount = 0;

                        availableAmount = data.getAccount().getBalance();
                        // The frozen total is every entry of the frozen list plus the
                        // energy-frozen balance when the account has one.
                        for (int m = 0; m < data.getAccount().getFrozenList().size(); m++) {
                            Protocol.Account.Frozen frozen = data.getAccount().getFrozenList().get(m);
                            freezeAmount += frozen.getFrozenBalance();
                        }
                        if (data.getAccount().getAccountResource().hasFrozenBalanceForEnergy()) {
                            Protocol.Account.Frozen frozen = data.getAccount().getAccountResource().getFrozenBalanceForEnergy();
                            freezeAmount += frozen.getFrozenBalance();
                        }

                        for (int i = 0; i < tokens.size(); i++) {
                            TokenMarketBean token = tokens.get(i);
                            if (null == token) {
                                continue;
                            }
                            // Their balance and value stay as they were, and they add nothing to
                            // the total from this entry.
                            if (TextUtils.equals(token.getSubType(), "TRC20")) {//TRC20代币跳过
                                continue;
                            }
                            // Any non-TRX token with no matching asset entry gets balance "0".
                            String balance = "0";
                            if (TextUtils.equals(token.getAlias(), "TRX")) {//TRX币
                                // TRX counts frozen funds too, and the raw sum is divided by
                                // 1000000. For example, balance 2500000 plus frozen 1000000 gives
                                // "3.5".
                                balance = String.valueOf(new BigDecimal(data.getAccount().getBalance() + freezeAmount).divide(new BigDecimal(1000000)).toPlainString());
                            }
                            Map<String, Long> assetV2Map = data.getAccount().getAssetV2Map();
                            for (Map.Entry<String, Long> entry : assetV2Map.entrySet()) {//循环账户下面所有trc10代币
                                // An asset entry keyed by the token's address overrides the
                                // default, and the first match ends the search.
                                if (TextUtils.equals(entry.getKey(), token.getAddress())) {
                                    // The amount is scaled by 10^decimals and cut to that many
                                    // places, rounding down. For example, 12345 with 2 decimals
                                    // gives "123.45".
                                    balance = new BigDecimal(entry.getValue()).divide(new BigDecimal(Math.pow(10, token.getDecimals())), token.getDecimals(), RoundingMode.DOWN).toPlainString();//转换单位
                                    break;
                                }
                            }
                            token.setBalance(balance);//设置币余额
                            List<Protocol.Account.Frozen> frozenList = data.getAccount().getFrozenList();
                            for (Protocol.Account.Frozen frozen : frozenList) {
                                frozen.getFrozenBalance();
                            }

                            // Value is balance times last, added to the running total for each TRX
                            // or TRC10 token handled here.
                            BigDecimal totalMoneyTemp = new BigDecimal(balance).multiply(new BigDecimal(token.getLast()));
                            token.setTotalMoney(totalMoneyTemp.toString());
                            totalMoney = totalMoney.add(totalMoneyTemp);
                        }

                    }
                    isTrxAccountInfo = true;
                }
                if (trxTotalBalance.getTrxCurrentBalances() != null) {
                    TrxCurrentBalance trxCurrentBalance = trxTotalBalance.getTrxCurrentBalances();
                    // An entry with an empty amount changes no token but still counts as a result
                    // for the final refresh.
                    if (!TextUtils.isEmpty(trxCurrentBalance.getAmount())) {
                        for (int i = 0; i < tokens.size(); i++) {//循环本地存储的所有代币
                            TokenMarketBean token = tokens.get(i);
                            if (null == token) {
                                continue;
                            }
                            // Every token whose alias equals the entry's alias takes the amount as
                            // its balance and adds amount times last to the total.
                            if (TextUtils.equals(trxCurrentBalance.getAlias(), token.getAlias())) {
                                String currentPrice = String.valueOf(trxCurrentBalance.getAmount());
                                token.setBalance(currentPrice);
                                BigDecimal totalMoneyTemp = new BigDecimal(currentPrice).multiply(new BigDecimal(token.getLast()));
                                token.setTotalMoney(totalMoneyTemp.toString());
                                totalMoney = totalMoney.add(totalMoneyTemp);
                            }
                        }
                    }
                    isTrxAccountInfo = true;
                }
            }
            if (isTrxAccountInfo) {
                // The adapter is refreshed once here, after every entry has been applied.
                walletAdapter.notifyDataSetChanged();
                presenter9.saveTokenMarkets2(tokens);//再次本地数据库存储
                updateHomeTotal(totalMoney);//计算总的总余额
                updateTotalMoney(totalMoney);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Both resource bars open the same bandwidth page.
        if (i == R.id.trx_bp_rpb || i == R.id.trx_energy_rpb) {
            openBandwidthPage();

        }
    }

    /**
     * The page receives the adapter's first item as its token.
     */
    private void openBandwidthPage() {
        ARouter.getInstance().build("/trx/trxBandWidthPath")
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))//普通路由跳转动画
                .withParcelable("TOKENMARKETBEAN", walletAdapter.getItem(0))
                .navigation();
    }

    @Override
    protected void updateTokenList(List<TokenMarketBean> list) {
        presenter9.loadTokenBalances(list);
    }

    @Override
    protected void openAssetDetail(int position) {
        // A null token at that position opens nothing.
        if (walletAdapter.getData().get(position) != null) {
            ARouter.getInstance().build("/trx/assetsDetail").withParcelable("TOKENMARKETBEAN", (Parcelable) walletAdapter.getData().get(position))
                    .withLong("TRX_AVAIABLE_AMOUNT", availableAmount)
                    .withLong("TRX_FREEZE_AMOUNT", freezeAmount)
                    .navigation();
        }
    }

    @Override
    protected void refreshWallets() {
        // Time is in whole seconds and is compared with the time saved under a key per wallet
        // address and chain type.
        long lastCallTime = System.currentTimeMillis() / 1000L;
        BaseWalletAbstract baseWalletAbstract = AppDataManager.getInstance().getWallet();
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        if (null != baseWalletAbstract && null != blockChainBean) {
            String strKey = "AUTO_TOKEN_" + baseWalletAbstract.getAddress() + "_" + blockChainBean.getBlockChainType();
            // With no saved time, the default 0 makes the gap exceed a day, so the first refresh
            // for a wallet and chain runs a sync.
            long preTime = (long) SharedPrefsUtils.getPreference(getContext(), strKey, 0l);
            if (lastCallTime - preTime > 60 * 60 * 24) {//间隔之前大于一天
                SharedPrefsUtils.putPreference(getContext(), strKey, lastCallTime);//更新当前时间
                // The new time is saved before the sync starts, so the next sync waits a full day
                // whatever this one's outcome.
                presenter9.syncTokens(baseWalletAbstract, blockChainBean.getBlockChainType());
                return;
            }
        }
        // Reached when no wallet or chain is set or the last sync was under a day ago; a sync
        // returns above and saves once it ends (onTokensSynced).
        presenter.saveTokenMarkets(walletAdapter.getData());
    }

    @Override
    public void onDestroy() {
        presenter9.detachView();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // The view is detached in both onDetach and onDestroy, whichever comes first.
        presenter9.detachView();
        super.onDetach();
    }

    /**
     * Tokens held on chain were added to storage, so the list is read again from there and its
     * balances are loaded, as a refresh without a sync does.
     */
    @Override
    public void onTokensSynced() {
        loadWalletData();
        presenter.saveTokenMarkets(walletAdapter.getData());
    }
}
