/*
 * Specializes WalletFragment: token lists go to presenter17 for balance queries, and the balances
 * come back through returnErc20TokenBalance, which updates each token's balance and value and the
 * totals. refreshWallets refreshes balances and, at most once a day for each wallet address and
 * chain type, asks presenter17 to reload the wallet's token list. Otherwise it saves the adapter's
 * tokens through the inherited presenter. A scan result that starts with wc: opens the
 * wallet-connect route. presenter17 is attached in prepareViews and detached in onDestroy.
 */
package com.melnetix.module.main.ui.fragment.eth;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.melnetix.module.main.ui.fragment.WalletFragment;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import app.wallet.AppDataManager;
import app.kit.core.res.R;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/main/ethFragment")
public class EthFragment extends WalletFragment implements EthFragmentContract.View2 {

    @Inject
    EthMainPresenter<EthFragmentContract.View2> presenter17;

    @Override
    protected void updateTokenList(List<TokenMarketBean> mTokens) {
        // The queried list is recorded before the balance request starts, so it is in place
        // whenever the balances come back.
        rememberQueriedTokens(mTokens);
        presenter17.loadTokenBalances(mTokens);
    }

    @Override
    public void setInsuranceBadge(Boolean insuranceActivated) {
        // homeCallback and its icon may each be absent, and then the badge is simply not set.
        if (homeCallback != null) {
            AppCompatImageView imageView = homeCallback.getVerifyIcon();
            // Precondition: insuranceActivated must be non-null because it is unboxed to choose
            // the drawable.
            if (imageView != null) imageView.setImageResource(insuranceActivated ? R.drawable.ic_insurance_badge_activated : R.drawable.ic_insurance_badge_unactivated);
        }
    }

    @Override
    public void prepareViews() {
        // Injection must run before attachView because presenter17 is null until then.
        getActivityComponent().inject(this);
        presenter17.attachView(this);
        super.prepareViews();
    }


    @Override
    protected void refreshWallets() {
        presenter17.refreshBalances();
        // The time is in seconds, the same unit that is stored under autoKey and compared with 24
        // * 3600.
        long currentTimeStamp = System.currentTimeMillis() / 1000;
        BaseWalletAbstract walletAbstract = AppDataManager.getInstance().getWallet();
        BlockChainBean blockChain = AppDataManager.getInstance().getBlockChain();
        if (walletAbstract != null && blockChain != null) {
            String address = walletAbstract.getAddress();
            int chainType = blockChain.getBlockChainType();
            // There is one key for each address and chain type, so each wallet on each chain keeps
            // its own last-reload time; for example, address A on chain type 3 uses
            // AUTO_TOKEN_A_3.
            String autoKey = "AUTO_TOKEN_" + address + "_" + chainType;
            // A missing key reads as 0, so the first call for a wallet and chain always reloads.
            Long lastestTime = (Long) SharedPrefsUtils.getPreference(getContext(),
                    autoKey, 0L);
            // Reload the wallet's token list at most once a day
            if ((currentTimeStamp - lastestTime) > (24 * 3600)) {
                // Example: a last reload at 1000 s and a current time of 90000 s give a gap of
                // 89000, which is more than 86400, so 90000 is stored and the tokens are reloaded;
                // at 80000 s the gap of 79000 is too small and only the list is saved.
                SharedPrefsUtils.putPreference(getContext(), autoKey, currentTimeStamp);
                presenter17.refreshWalletTokens(walletAbstract, chainType);
            } else {
                // Without a reload, the adapter's current tokens are saved through the inherited
                // presenter.
                presenter.saveTokenMarkets(this.walletAdapter.getData());
            }
        } else {
            // With no wallet or chain known, no reload key can be built and only the current list
            // is saved.
            presenter.saveTokenMarkets(this.walletAdapter.getData());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the scan request is handled here; everything else is left
        // to super.
        if (resultCode == Activity.RESULT_OK && requestCode == PERMISSION_REQUEST_CAMERA) {
            String json = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(json)) {
                // Only text starting with wc: is routed. Any other text, or an empty result, falls
                // through to the failure toast.
                if (json.startsWith("wc:")) {
                    // The scanned text and the current wallet are handed to the wallet-connect
                    // route together with the slide-in animation.
                    ARouter.getInstance().build("/main/walletConnect").withString("WALLET_CONNECT_MESSAGE", json).withParcelable("WALLETINFO", AppDataManager.getInstance().getWallet()).withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
                    return;
                }
            }
            Toast.makeText(getContext(), getString(R.string.scan_qr_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // presenter17 is detached before the base class runs its own teardown.
        this.presenter17.detachView();
        super.onDestroy();
    }

    @Override
    public void returnErc20TokenBalance(List<BalanceAndIndex> data) {
        BigDecimal sum = new BigDecimal(0);
        // A null or empty result changes nothing, not even the totals.
        if (data == null || data.isEmpty()) {
            return;
        }
        // Tokens are updated in place in this list, which is then written back row by row and
        // saved as a whole.
        List<TokenMarketBean> tokenMarketBeanList = this.walletAdapter.getData();
        TokenMarketBean bean;
        for (BalanceAndIndex balanceAndIndex : data) {
            if (balanceAndIndex != null) {
                // getIndex() is a position in the list given to loadTokenBalances. The token there
                // is located in the adapter's current list; tokens no longer present are skipped.
                int index = balanceAndIndex.getIndex();
                int position = currentPosition(tokenMarketBeanList, index);
                // A negative position means the token is no longer in the current list.
                bean = position >= 0 ? tokenMarketBeanList.get(position) : null;
                if (bean != null) {
                    bean.setBalance(balanceAndIndex.getBalance());
                    // The value is the balance times the last price; for example, a balance of 2.5
                    // and a last price of 4 give 10.0, which is added to sum.
                    BigDecimal totalmoney = new BigDecimal(balanceAndIndex.getBalance()).multiply(new BigDecimal(bean.getLast()));
                    bean.setTotalMoney(totalmoney.toString());
                    sum = sum.add(totalmoney);
                    // Writes the updated bean back to its row in the adapter.
                    this.walletAdapter.setData(position, bean);
                }
            }
        }
        // The whole list is saved, including tokens that received no balance in this result.
        this.presenter17.saveTokenMarkets2(tokenMarketBeanList);
        // Both totals receive the sum over only the tokens updated in this result.
        updateHomeTotal(sum);
        updateTotalMoney(sum);
    }
}
