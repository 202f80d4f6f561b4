/*
 * Shows the BOS wallet: the token list from WalletFragment plus a header with RAM, CPU and NET
 * usage bars. updateTokenList hands the tokens to presenter29, which fetches balances
 * asynchronously and calls back returnBosTokenBalance. That callback writes each balance and fiat
 * total into the walletAdapter entries, fills the bars, and keeps the account's liquid, staked and
 * refund figures in fields that openAssetDetail later passes on. presenter29 must be injected and
 * attached in prepareViews before use, and it is detached in onDestroy.
 */
package com.melnetix.module.main.ui.fragment.bos;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.eos_sdk.rpc.account.CpuLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.NetLimit;
import com.melnetix.module.common.data.eos_sdk.rpc.account.RefundRequest;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.common.widgets.imageview.cornerprogress.RoundCornerRectPrograss;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

import app.wallet.module.main.R;

@Route(path = "/main/bosFragment")
public class BosFragment extends WalletFragment implements View.OnClickListener, BosContract.BosView{

    @Inject
    BosPresenterImpl<BosContract.BosView> presenter29;

    /**
     * Progress bars from the inflated header, filled with max and used values in
     * returnBosTokenBalance.
     */
    private RoundCornerRectPrograss ramProgress;
    private RoundCornerRectPrograss cpuProgress;
    private RoundCornerRectPrograss netProgress;

    /**
     * Account figures for the entry whose symbol is BOS and whose address is eosio.token,
     * overwritten on each balance result. Until the first result arrives they stay at "0.0000" and
     * null, and openAssetDetail forwards them as they are.
     */
    private String               liquidBalance = "0.0000";
    private String               stakedBalance = "0.0000";
    private RefundRequest refundRequest;

    @Override
    protected void updateTokenList(List<TokenMarketBean> list) {
        // The list is stored and the same list goes to the presenter, whose results carry indices
        // into this list.
        rememberQueriedTokens(list);
        presenter29.loadBosBalances(list);
    }

    @Override
    protected void openAssetDetail(int position) {
        // Navigates only when the adapter entry at this position is non-null, attaching the last
        // stored account figures to the detail route.
        if(walletAdapter.getData().get(position)!=null){
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/bos/assetsDetail")
                    .withParcelable("TOKENMARKETBEAN", walletAdapter.getData().get(position))
                    .withString("LIQUID", liquidBalance)
                    .withString("STAKE", stakedBalance)
                    .withParcelable("REFUNDTIME", refundRequest)
                    .navigation();
        }
    }

    @Override
    public void initViews() {
        // The header is inflated without a parent so that it can be added to mWalletFl after
        // super.initViews() has run.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.include_eos_resource_header, null,false);
        ramProgress = (RoundCornerRectPrograss) header.findViewById(R.id.eos_ram_rpb);
        cpuProgress = header.findViewById(R.id.eos_cpu_rpb);
        netProgress = header.findViewById(R.id.eos_net_rpb);
        ramProgress.setOnClickListener(this);
        cpuProgress.setOnClickListener(this);
        netProgress.setOnClickListener(this);
        super.initViews();
        mWalletFl.addView(header);
    }

    @Override
    public void prepareViews() {
        // Injection and attachView happen before super.prepareViews(), so presenter29 is non-null
        // and attached for whatever the base class does next.
        getActivityComponent().inject(this);
        presenter29.attachView(this);
        super.prepareViews();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the camera request code is handled; every other result gets
        // just the base-class handling.
        if(resultCode == Activity.RESULT_OK && requestCode == PERMISSION_REQUEST_CAMERA) {
            String result = data.getStringExtra("SCAN_RESULT");
            // A scanned text that is a valid account name opens the transfer screen for the first
            // BOS/eosio.token entry, pre-filled with that name, and returns. An invalid name, or a
            // list with no such entry, falls through to the scan-failed error.
            if(AccountNameValidator.isValidAccountName(result)) {
                for(TokenMarketBean bean : walletAdapter.getData()) {
                    if("BOS".equals(bean.getSymbol()) && "eosio.token".equals(bean.getAddress())) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/bos/transfer")
                                .withParcelable("TOKENMARKETBEAN", bean)
                                .withString("TRANSFER_RESULT_ADDRESS", result)
                                .navigation();
                        return;
                    }
                }
            }
            onError(getString(R.string.scan_qr_failed));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // CPU and NET share one staking screen; RAM has its own.
        if (id == R.id.eos_cpu_rpb || id == R.id.eos_net_rpb){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bos/cpuNet").navigation();
        }else if (id == R.id.eos_ram_rpb){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bos/ram").navigation();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches before the base teardown, so a late balance result sees the view as detached
        // and is dropped by the presenter.
        presenter29.detachView();
        super.onDestroy();
    }

    /**
     * Receives one result per queried token. It does nothing on a null list (the presenter's
     * API-error path) and nothing on an empty list.
     */
    @Override
    public void returnBosTokenBalance(List<BalanceAndIndex> list) {
        if(list!=null&&!list.isEmpty()){
            BigDecimal sumBalance = new BigDecimal(0);
            List<TokenMarketBean> walletMarkets = walletAdapter.getData();
            BalanceAndIndex eosBalance;
            for (int i = 0; i < list.size(); i++) {
                eosBalance = list.get(i);
                if(eosBalance!=null) {
                    int index = eosBalance.getIndex();
                    // The result's index is mapped to an adapter position through currentPosition.
                    // A negative position or a null entry skips the result, so a list that has
                    // changed since the query does not break the loop.
                    int position = currentPosition(walletMarkets, index);
                    TokenMarketBean bean = position >= 0 ? walletMarkets.get(position) : null;
                    if (bean == null) continue;
                    String balanceS;
                    // The account token's displayed balance is liquid plus pending refund plus
                    // staked, truncated to 4 decimals. Example: liquid "1.5000", refund cpu
                    // "0.2000" and net "0.1000" give refundBos "0.3000"; with staked "2.0000" the
                    // balance is "3.8000".
                    if ("BOS".equals(bean.getSymbol()) && "eosio.token".equals(bean.getAddress())) {

                        liquidBalance   = eosBalance.getLiquid();
                        refundRequest = eosBalance.getRefund_request();
                        // Refund amounts arrive from the presenter with the " BOS" suffix already
                        // removed, so they parse directly as BigDecimal.
                        String refundBos = refundRequest == null ? "0.0000" : new BigDecimal(refundRequest.getCpu_amount()).add(new BigDecimal(refundRequest.getNet_amount())).setScale(4, RoundingMode.DOWN).toPlainString();
                        stakedBalance = eosBalance.getStaked();
                        balanceS = new BigDecimal(liquidBalance).add(new BigDecimal(refundBos).add(new BigDecimal(stakedBalance))).setScale(4, RoundingMode.DOWN).toPlainString();

                        // Each bar is updated only when its limit is present; on the presenter's
                        // fallback result all three limits are null and the bars keep their
                        // previous values.
                        CpuLimit cpuLimit = eosBalance.getCpu_limit();
                        if(cpuLimit!=null){
                            cpuProgress.setMax(cpuLimit.getMax());
                            cpuProgress.setProgress(cpuLimit.getUsed());
                            cpuProgress.invalidate();
                        }
                        NetLimit netLimit = eosBalance.getNet_limit();
                        if(netLimit!=null){
                            netProgress.setMax(netLimit.getMax());
                            netProgress.setProgress(netLimit.getUsed());
                            netProgress.invalidate();
                        }
                        BalanceAndIndex.RamLimit ramlimit = eosBalance.getRam_limit();
                        if(ramlimit!=null){
                            ramProgress.setMax(ramlimit.getRam_limit());
                            ramProgress.setProgress(ramlimit.getRam_used());
                            ramProgress.invalidate();
                        }

                    } else {
                        // Every other token shows the plain balance string parsed by the
                        // presenter.
                        balanceS = eosBalance.getBalance();
                    }

                    bean.setBalance(balanceS);
                    // Fiat value is balance times the entry's last price, e.g. "3.8000" × "2" =
                    // "7.6000". It is stored on the entry and summed for the totals below.
                    BigDecimal totalMoney = new BigDecimal(balanceS).multiply(new BigDecimal(bean.getLast()));
                    bean.setTotalMoney(totalMoney.toString());
                    sumBalance = sumBalance.add(totalMoney);
                    walletAdapter.setData(position, bean);
                }
            }
            // The updated entries are saved, then the combined fiat sum is pushed to both total
            // displays.
            presenter29.saveTokenMarkets2(walletMarkets);

            updateHomeTotal(sumBalance);
            updateTotalMoney(sumBalance);
        }
    }
}
