/*
 * Shows a BOS wallet with a header of RAM, CPU and NET bars above the token list. The presenter
 * supplies balances tagged with adapter indexes. The native row, symbol BOS under contract
 * eosio.token, gets liquid + refund + staked, and its figures also drive the bars. Liquid, staked
 * and refund values are kept in fields so the asset detail screen gets the latest figures. Tapping
 * a bar opens its resource screen, and a scanned account name opens a transfer.
 */
package com.melnetix.module.main.ui.fragment.bos;

import android.content.Intent;
import android.os.Parcelable;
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
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/bosFragment")
public class BosWalletFragment extends WalletFragment implements BosWalletContract.WalletView, View.OnClickListener {

    @Inject
    BosWalletPresenter<BosWalletContract.WalletView> presenter;

    /**
     * Set in initViews, and assumed present when a native balance arrives.
     */
    private RoundCornerRectPrograss ramBar;

    private RoundCornerRectPrograss cpuBar;

    private RoundCornerRectPrograss netBar;

    /**
     * Holds the latest native liquid balance, or 0.0000 until the first native result.
     */
    private String liquidBalance = "0.0000";

    private String stakedBalance = "0.0000";

    /**
     * Stays null until a native result arrives with a refund request, and is passed on to the
     * detail screen as is.
     */
    private RefundRequest refundRequest;

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        //1.添加view
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_eos_resource_header, null, false);
        // The header is inflated without a parent, and its bars are looked up before it is
        // attached.
        ramBar = view.findViewById(R.id.eos_ram_rpb);
        cpuBar = view.findViewById(R.id.eos_cpu_rpb);
        netBar = view.findViewById(R.id.eos_net_rpb);

        ramBar.setOnClickListener(this);
        cpuBar.setOnClickListener(this);
        netBar.setOnClickListener(this);

        // The header is added to mWalletFl only after the base view setup has run.
        super.initViews();
        mWalletFl.addView(view);
    }

    @Override
    protected void openAssetDetail(int position) {
        TokenMarketBean bean = mAdapter.getData().get(position);
        if (bean != null) {
            // Sends the cached liquid, staked and refund values. If no balances have loaded yet,
            // these are the defaults.
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/bos/assetsDetail")
                    .withParcelable("TOKENMARKETBEAN", (Parcelable) mAdapter.getData().get(position))
                    .withString("LIQUID", liquidBalance)
                    .withString("STAKE", stakedBalance)
                    .withParcelable("REFUNDTIME", refundRequest)
                    .navigation();
        }
    }

    @Override
    protected void onTokenListLoaded(List<TokenMarketBean> tokens) {
        presenter.saveTokens(tokens);
    }

    @Override
    public void onBalancesLoaded(List<BalanceAndIndex> balances) {
        if (balances != null && !balances.isEmpty()) {
            BigDecimal total = new BigDecimal(0);
            List<TokenMarketBean> tokenMarketBeans = mAdapter.getData();
            // Each item names its own adapter row through getIndex, so balances may arrive in any
            // order or cover only some rows. A null item or a null row is skipped.
            for (int i = 0; i < balances.size(); i++) {
                // 计算法币
                BalanceAndIndex item = balances.get(i);
                if (item == null)
                    continue;
                TokenMarketBean tokenMarketBean = tokenMarketBeans.get(item.getIndex());
                if (tokenMarketBean == null)
                    continue;

                String balance;
                // The native token needs both the BOS symbol and the eosio.token contract; a BOS
                // symbol under another contract gets a plain balance.
                if ("BOS".equals(tokenMarketBean.getSymbol()) && "eosio.token".equals(tokenMarketBean.getContract())) {
                    liquidBalance = item.getLiquid();
                    refundRequest = item.getRefund_request();
                    String refundBalance = "0.0000";
                    if (refundRequest != null) {
                        // For example, cpu 1.0000 and net 0.2500 give a refund of 1.2500.
                        refundBalance = new BigDecimal(refundRequest.getCpu_amount()).add(new BigDecimal(refundRequest.getNet_amount())).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                    }
                    stakedBalance = item.getStaked();

                    // For example, liquid 10.0000, refund 1.2500 and staked 5.0000 give 16.2500.
                    // All three must be decimal strings, or the constructor throws.
                    balance = new BigDecimal(liquidBalance).add(new BigDecimal(refundBalance).add(new BigDecimal(stakedBalance))).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();

                    //cpu资源 bar
                    CpuLimit cpuLimit = item.getCpu_limit();
                    if (cpuLimit != null) {
                        // Each bar receives its maximum before its progress and is then redrawn. A
                        // missing limit leaves that bar unchanged.
                        cpuBar.setMax(cpuLimit.getMax());
                        cpuBar.setProgress(cpuLimit.getUsed());
                        cpuBar.invalidate();
                    }

                    //top 网络 bar
                    NetLimit netLimit = item.getNet_limit();
                    if (netLimit != null) {
                        netBar.setMax(netLimit.getMax());
                        netBar.setProgress(netLimit.getUsed());
                        netBar.invalidate();
                    }
                    //ram 资源 bar
                    BalanceAndIndex.RamLimit ramLimit = item.getRam_limit();
                    if (ramLimit != null) {
                        ramBar.setMax(ramLimit.getRam_limit());
                        ramBar.setProgress(ramLimit.getRam_used());
                        ramBar.invalidate();
                    }
                } else {
                    balance = item.getBalance();
                }

                tokenMarketBean.setBalance(balance);
                // Fiat is balance × price, for example 16.2500 × 2 = 32.5000.
                BigDecimal itemPrice = new BigDecimal(balance).multiply(new BigDecimal(tokenMarketBean.getPrice()));
                tokenMarketBean.setFiatValue(itemPrice.toString());
                total = total.add(itemPrice);
                mAdapter.setData(item.getIndex(), tokenMarketBean);
            }
            // The whole adapter list is passed on, including rows that got no item in this round.
            presenter.updateBalances(tokenMarketBeans);
            updateHomeTotal(total);
            updateTotalMoney(total);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The NET and CPU bars open the same screen.
        if (id == R.id.eos_net_rpb || id == R.id.eos_cpu_rpb) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/bos/cpuNet").navigation();
        } else if (id == R.id.eos_ram_rpb) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/bos/ram").navigation();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 4000) {
            String content = data.getStringExtra("SCAN_RESULT");
            // Only a valid account name leads to a transfer.
            if (AccountNameValidator.isValidAccountName(content)) {
                for (TokenMarketBean bean : mAdapter.getData()) {
                    // Only the first native BOS row is used as the transfer token.
                    if ("BOS".equals(bean.getSymbol()) && "eosio.token".equals(bean.getContract())) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bos/transfer")
                                .withParcelable("TOKENMARKETBEAN", bean)
                                .withString("TRANSFER_RESULT_ADDRESS", content).navigation();
                        return;
                    }
                }
            }
            // Reached when the name is invalid or no native BOS row exists.
            onError(getString(R.string.scan_qr_failed));
        }
    }
}
