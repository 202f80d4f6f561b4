/*
 * Shows Telos token balances on the shared wallet screen, with an extra header of RAM, CPU and NET
 * usage bars. Balance results name adapter positions. For the native TLOS row, the balance
 * combines liquid, staked and pending-refund amounts, and that row's resource limits drive the
 * bars. The values kept from the latest update are forwarded when the row's detail screen opens.
 * Tapping a bar opens the matching resource screen, and a scan that yields a valid account name
 * opens a TLOS transfer prefilled with it.
 */
package com.melnetix.module.main.ui.fragment.telos;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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

@Route(path = "/main/telosFragment")
public class TelosWalletFragment extends WalletFragment implements View.OnClickListener, WalletContract.View {

    @Inject
    WalletPresenter<WalletContract.View> mPresenter;

    private RoundCornerRectPrograss ramProgress;
    private RoundCornerRectPrograss cpuProgress;
    private RoundCornerRectPrograss netProgress;
    /**
     * Liquid and staked amounts default to "0.0000", and the refund request to null, until
     * updateBalances sees the native TLOS row; openAssetDetail sends whatever values are current.
     */
    private String liquidAmount = "0.0000";
    private String stakedAmount = "0.0000";
    private RefundRequest refundRequest;

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        // Injection comes before attachView because mPresenter is null until then.
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // The header is inflated without a parent and is attached to mWalletFl only after
        // super.initViews() has run the base setup.
        View v = LayoutInflater.from(getBaseContext())
                .inflate(R.layout.include_eos_resource_header, null, false);

        ramProgress = (RoundCornerRectPrograss) v.findViewById(R.id.eos_ram_rpb);
        cpuProgress = (RoundCornerRectPrograss) v.findViewById(R.id.eos_cpu_rpb);
        netProgress = (RoundCornerRectPrograss) v.findViewById(R.id.eos_net_rpb);
        ramProgress.setOnClickListener(this);
        cpuProgress.setOnClickListener(this);
        netProgress.setOnClickListener(this);

        super.initViews();
        mWalletFl.addView(v);
    }

    @Override
    protected void openAssetDetail(int position) {
        TokenMarketBean bean = mAdapter.getData().get(position);
        if (bean != null) {
            Postcard postcard = ARouter.getInstance().build("/telos/assetsDetail")
                    .withParcelable("TOKENMARKETBEAN", bean)
                    .withString("LIQUID", liquidAmount)
                    .withString("STAKE", stakedAmount)
                    .withParcelable("REFUNDTIME", refundRequest);
            postcard.navigation();
        }
    }

    @Override
    protected void loadTokenList(List<TokenMarketBean> data) {
        mPresenter.getBalances(data);
    }

    @Override
    public void updateBalances(List<BalanceAndIndex> balanceAndIndexList) {
        BigDecimal total = new BigDecimal(0);
        if (balanceAndIndexList == null || balanceAndIndexList.isEmpty()) {
            return;
        }
        List<TokenMarketBean> data = mAdapter.getData();
        for (int i = 0; i < balanceAndIndexList.size(); i++) {
            BalanceAndIndex balanceAndIndex = balanceAndIndexList.get(i);
            if (balanceAndIndex == null){
                continue;
            }
            TokenMarketBean tokenMarketBean = data.get(balanceAndIndex.getIndex());
            if (tokenMarketBean == null) {
                continue;
            }
            String balance;
            // The native token is matched by both symbol and contract, so a TLOS-named token from
            // another contract takes the plain balance branch.
            if ("TLOS".equals(tokenMarketBean.getSymbol()) && "eosio.token".equals(tokenMarketBean.getContractAddress())) {
                liquidAmount = balanceAndIndex.getLiquid();

                refundRequest = balanceAndIndex.getRefund_request();

                String refundAmount = "0.0000";
                if (refundRequest != null) {
                    // The refund is the CPU plus NET amounts, truncated to four places.
                    refundAmount = new BigDecimal(refundRequest.getCpu_amount())
                            .add(new BigDecimal(refundRequest.getNet_amount()))
                            .setScale(4, BigDecimal.ROUND_DOWN)
                            .toPlainString();
                }

                stakedAmount = balanceAndIndex.getStaked();
                // Example: liquid 10.5000, staked 2.0000, and a refund of 0.3 CPU plus 0.10005 NET
                // give a refund of 0.4000 and a balance of 12.9000.
                balance = new BigDecimal(liquidAmount)
                        .add(new BigDecimal(refundAmount)
                                .add(new BigDecimal(stakedAmount))
                        )
                        .setScale(4, BigDecimal.ROUND_DOWN)
                        .toPlainString();
                // Each bar is updated only when its limit is present, so a missing limit leaves
                // the previous reading shown.
                CpuLimit cpuLimit = balanceAndIndex.getCpu_limit();
                if (cpuLimit != null) {
                    cpuProgress.setMax(cpuLimit.getMax());
                    cpuProgress.setProgress(cpuLimit.getUsed());
                    cpuProgress.invalidate();
                }
                NetLimit netLimit = balanceAndIndex.getNet_limit();
                if (netLimit != null) {
                    netProgress.setMax(netLimit.getMax());
                    netProgress.setProgress(netLimit.getUsed());
                    netProgress.invalidate();
                }

                BalanceAndIndex.RamLimit ramLimit = balanceAndIndex.getRam_limit();
                if (ramLimit != null) {
                    ramProgress.setMax(ramLimit.getRam_limit());
                    ramProgress.setProgress(ramLimit.getRam_used());
                    ramProgress.invalidate();
                }
            } else {
                // For other tokens the balance string is used as given and parsed again below, so
                // it has to be a numeric string for BigDecimal.
                balance = balanceAndIndex.getBalance();
            }
            tokenMarketBean.setBalance(balance);
            BigDecimal tokenTotal = new BigDecimal(balance)
                    .multiply(new BigDecimal(tokenMarketBean.getPrice()));
            tokenMarketBean.setTotalValue(tokenTotal.toString());
            total = total.add(tokenTotal);
            mAdapter.setData(balanceAndIndex.getIndex(), tokenMarketBean);
        }
        // The whole adapter list goes to the presenter, while the total covers only the rows named
        // in this result.
        mPresenter.updateTokenMarketBeans(data);
        updateHomeTotal(total);
        updateTotalMoney(total);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The NET and CPU bars share one destination screen; RAM has its own.
        if (id == R.id.eos_net_rpb || id == R.id.eos_cpu_rpb) {
            ARouter.getInstance().build("/telos/cpuNet").navigation();
        } else if (id == R.id.eos_ram_rpb) {
            ARouter.getInstance().build("/telos/ram").navigation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 4000 is handled here, after the base class
        // has seen every result.
        if (resultCode == Activity.RESULT_OK && requestCode == 4000) {
            String result = data.getStringExtra("SCAN_RESULT");
            // An invalid name, or a valid one with no native TLOS row to send from, falls through
            // to the scan-failed error.
            if (AccountNameValidator.isValidAccountName(result)) {
                List<TokenMarketBean> tokenMarketBeans = mAdapter.getData();
                for (TokenMarketBean bean : tokenMarketBeans) {
                    // The first native TLOS row opens the transfer screen with the scanned name as
                    // destination, and the return skips the error.
                    if ("TLOS".equals(bean.getSymbol()) && "eosio.token".equals(bean.getContractAddress())) {
                        Postcard postcard = ARouter.getInstance().build("/telos/transfer")
                                .withParcelable("TOKENMARKETBEAN", bean)
                                .withString("TELOS_RESULT_ADDRESS", result);
                        postcard.navigation();
                        return;
                    }
                }
            }
            onError(getString(R.string.scan_qr_failed));
        }
    }
}
