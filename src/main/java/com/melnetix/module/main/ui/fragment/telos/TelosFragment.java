/*
 * Shows the Telos wallet token list under a header of RAM, CPU and NET usage bars, and routes taps
 * on rows, bars and scan results to other screens. When the base fragment supplies the token list,
 * presenter48 loads balances and calls back returnTelosTokenBalance. That callback writes each
 * token's balance and value into the adapter rows, updates the bars from the TLOS account data and
 * recomputes the wallet total. The last TLOS liquid, staked and refund figures are kept in fields
 * for the asset detail screen. presenter48 is injected and attached in prepareViews and detached
 * in onDestroy.
 */
package com.melnetix.module.main.ui.fragment.telos;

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
import app.kit.core.main.R;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/telosFragment")
public class TelosFragment extends WalletFragment implements View.OnClickListener, TelosBalanceContract.TelosBalanceView {


    /**
     * Left package-private so TelosFragmentMembersInjector can assign it directly.
     */
    @Inject
    TelosBalancePresenter<TelosBalanceContract.TelosBalanceView> presenter48;
    private  RoundCornerRectPrograss ramProgress;
    private  RoundCornerRectPrograss cpuProgress;
    private RoundCornerRectPrograss netProgress;
    /**
     * openAssetDetail uses these defaults until a TLOS result arrives. refundRequest stays null
     * until then, and also whenever the account has no pending refund.
     */
    private String liquidBalance = "0.0000";
    private String stakedBalance = "0.0000";
    private RefundRequest refundRequest;


    @Override
    protected void updateTokenList(List<TokenMarketBean> datas) {
        // The token list is recorded before the load starts; balances come back asynchronously
        // through returnTelosTokenBalance.
        rememberQueriedTokens(datas);
        presenter48.loadBalances(datas);
    }

    @Override
    protected void openAssetDetail(int position) {
        // Whichever row was tapped, the detail screen receives the liquid, staked and refund
        // figures from the latest TLOS update.
        if (walletAdapter.getData().get(position) != null){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/assetsDetail").withParcelable("TOKENMARKETBEAN", walletAdapter.getData().get(position))
                    .withString("LIQUID", liquidBalance)
                    .withString("STAKE", stakedBalance)
                    .withParcelable("REFUNDTIME", refundRequest)
                    .navigation();
        }
    }

    @Override
    public void initViews() {
        // Click listeners are set on the bars before the header is inserted, and the header is
        // added to mWalletFl only after super.initViews() has run.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_eos_resource_header,null,false);
        ramProgress = view.findViewById(R.id.eos_ram_rpb);
        cpuProgress = view.findViewById(R.id.eos_cpu_rpb);
        netProgress = view.findViewById(R.id.eos_net_rpb);
        ramProgress.setOnClickListener(this);
        cpuProgress.setOnClickListener(this);
        netProgress.setOnClickListener(this);
        super.initViews();
        mWalletFl.addView(view);

    }

    @Override
    public void prepareViews() {
        // Injection and attachView happen before super.prepareViews(), so presenter48 is set and
        // attached for anything the base class starts from there.
        getActivityComponent().inject(this);
        presenter48.attachView(this);
        super.prepareViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the scan request are handled here. Other codes pass through to super
        // only.
        if (resultCode == Activity.RESULT_OK && requestCode == PERMISSION_REQUEST_CAMERA){
            String result = data.getStringExtra("SCAN_RESULT");
            // The scanned text must pass AccountNameValidator. The first TLOS row on eosio.token
            // then opens the transfer screen with the scanned account prefilled.
            if (AccountNameValidator.isValidAccountName(result)){
                for (TokenMarketBean tokenMarketBean : walletAdapter.getData() ){
                    if ("TLOS".equals(tokenMarketBean.getSymbol()) && "eosio.token".equals(tokenMarketBean.getAddress())){
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/transfer")
                                .withParcelable("TOKENMARKETBEAN", tokenMarketBean)
                                .withString("TELOS_RESULT_ADDRESS", result)
                                .navigation();
                        return;
                    }
                }
            }
            // invalid scan result or no TLOS token in the list
            onError(getString(R.string.scan_qr_failed));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The CPU and NET bars open one shared screen; the RAM bar has its own.
        if (id == R.id.eos_net_rpb || id == R.id.eos_cpu_rpb){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/cpuNet").navigation();
        }else if (id == R.id.eos_ram_rpb){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/ram").navigation();
        }
    }

    @Override
    public void onDestroy() {
        // Detaching first makes the presenter's isViewAttached checks drop any balance result that
        // arrives after this.
        presenter48.detachView();
        super.onDestroy();
    }


    @Override
    public void returnTelosTokenBalance(List<BalanceAndIndex> balanceAndIndices) {
        // A null list (request error) or an empty list leaves rows and totals unchanged.
        if (balanceAndIndices == null || balanceAndIndices.isEmpty())return;
        BigDecimal allMoney = new BigDecimal(0);
        List<TokenMarketBean> list = walletAdapter.getData();
        for (int i = 0; i < balanceAndIndices.size(); i++){
            BalanceAndIndex balanceAndIndex = balanceAndIndices.get(i);
            if (balanceAndIndex != null){
                // getIndex() is the row position captured when the request was built. The token
                // there is found in the adapter's current list, whatever order the results arrive
                // in; tokens no longer present are skipped.
                int index = balanceAndIndex.getIndex();
                int position = currentPosition(list, index);
                TokenMarketBean data = position >= 0 ? list.get(position) : null;
                if (data != null){
                    String balance ;
                    if ("TLOS".equals(data.getSymbol()) && "eosio.token".equals(data.getAddress())){
                        liquidBalance = balanceAndIndex.getLiquid();
                        refundRequest = balanceAndIndex.getRefund_request();
                        // The pending refund counts toward the TLOS row; with no refund request it
                        // adds "0.0000".
                        String purposeBalance = "0.0000";
                        if (refundRequest != null){
                            BigDecimal cpu_amount = new BigDecimal(refundRequest.getCpu_amount());
                            BigDecimal net_amount = new BigDecimal(refundRequest.getNet_amount());
                            purposeBalance = cpu_amount
                                    .add(net_amount)
                                    .setScale(4, BigDecimal.ROUND_DOWN)
                                    .toPlainString();
                        }
                        stakedBalance = balanceAndIndex.getStaked();
                        // The TLOS total is liquid plus refund plus staked, truncated to four
                        // places. For example, liquid 10.0000, refund CPU 1.0000 and NET 0.5000,
                        // and staked 2.0000 give 13.5000.
                        balance =  new BigDecimal(liquidBalance)
                                .add(new BigDecimal(purposeBalance)
                                        .add(new BigDecimal(stakedBalance))
                                ).setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
                        // Each bar changes only when its limit is present. The fallback result has
                        // no limits, so after a failed request the bars keep their previous
                        // values.
                        CpuLimit cpuLimit = balanceAndIndex.getCpu_limit();
                        if (cpuLimit != null){
                            cpuProgress.setMax(cpuLimit.getMax());
                            cpuProgress.setProgress(cpuLimit.getUsed());
                            cpuProgress.invalidate();
                        }
                        NetLimit netLimit = balanceAndIndex.getNet_limit();
                        if (netLimit != null){
                            netProgress.setMax(netLimit.getMax());
                            netProgress.setProgress(netLimit.getUsed());
                            netProgress.invalidate();
                        }
                        BalanceAndIndex.RamLimit ramLimit = balanceAndIndex.getRam_limit();
                        if (ramLimit != null){
                            ramProgress.setMax(ramLimit.getRam_limit());
                            ramProgress.setProgress(ramLimit.getRam_used());
                            ramProgress.invalidate();
                        }
                    }else{
                        balance = balanceAndIndex.getBalance();
                    }
                    data.setBalance(balance);
                    // The row value is the balance times the token's last price: 13.5000 × 0.2 =
                    // 2.70000. toString keeps BigDecimal's resulting scale.
                    BigDecimal money = new BigDecimal(balance).multiply(new BigDecimal(data.getLast()));
                    data.setTotalMoney(money.toString());
                    // allMoney is summed again over every row after this loop.
                    allMoney = allMoney.add(money);
                    // Writes the changed row back into the adapter at the position where it was
                    // found.
                    walletAdapter.setData(position, data);
                }
            }
        }
        // The totals cover every row, so rows that got no entry in this result count with
        // their stored value.
        allMoney = new BigDecimal(0);
        for (TokenMarketBean row : list){
            if (row != null && row.getTotalMoney() != null){
                allMoney = allMoney.add(new BigDecimal(row.getTotalMoney()));
            }
        }
        // The whole list, including rows with no entry in this result, goes to saveTokenMarkets2,
        // and the recomputed total updates both the home total and the wallet total.
        presenter48.saveTokenMarkets2(list);
        updateHomeTotal(allMoney);
        updateTotalMoney(allMoney);
    }
}
