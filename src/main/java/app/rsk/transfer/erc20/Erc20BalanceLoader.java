/*
 * Fetches the active wallet's balance for one token through the current blockchain's plugin and
 * shows it on the asset-detail screen. The plugin replies through a callback, which pushes the
 * value into a BehaviorSubject. The presenter's schedulers are applied to that subject, and the
 * subscriber hands each value to the view while it is attached. Plugin errors skip the subject and
 * go straight to the presenter's toast handler.
 */
package app.rsk.transfer.erc20;

import android.text.TextUtils;

import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.BalanceAndIndex;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixBalanceCallBack;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.rsk.ui.activity.assets.RskAssetDetailContract;
import com.melnetix.module.rsk.ui.activity.assets.RskAssetDetailPresenter;

import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;

import rx.subjects.BehaviorSubject;

public class Erc20BalanceLoader {

    public static void handleError(WalletSession walletSession) {
        if (walletSession.getType() != 8 && walletSession.getType() != 22) {
            walletSession.getType();
        }
    }

    /**
     * The presenter supplies the node config, the plugin config, the service value and the view,
     * while the blockchain comes from the AppDataManager singleton.
     */
    public static void loadErc20Balance(RskAssetDetailPresenter<RskAssetDetailContract.View2> view, TokenMarketBean tokenMarketBean) {

        ActiveWallet activeWallet = view.getNodeConfig().getActiveWallet();
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        String address = activeWallet.getAddress();

        // With an empty or null address there is no request and no subscription, so the screen
        // gets no balance update.
        if (!TextUtils.isEmpty(address)) {

            // The anonymous callbacks hand the result to this subject whenever it arrives; it keeps
            // the latest value for a subscriber that comes later.
            final BehaviorSubject<BalanceAndIndex> balanceAndIndex = BehaviorSubject.create();

            // A null token issues no request, but the subscription below is still made, on a
            // subject that never emits.
            if (tokenMarketBean != null) {
                // the native coin has no contract address
                if ("RBTC".equals(tokenMarketBean.getSymbol()) && "".equals(tokenMarketBean.getAddress())) {
                    // Same call as the token branch, except that the contract argument is null
                    // instead of the token's address.
                    view.getPluginConfig().getPlugin(blockChainBean.getBlockChain())
                            .getTokenBalance(JsParams.buildAlgorithmParams(view.getService1003(), address, null)
                            , new ZalraLixBalanceCallBack() {
                        @Override
                        public void getBalance(String value) {
                            balanceAndIndex.onNext(new BalanceAndIndex(value, 0));
                        }

                        @Override
                        public void errorException(ApiException e) {
                            // Errors bypass the subject, so the subscriber's onError below never
                            // sees plugin failures.
                            view.handleErrorWithToast(e);
                        }
                    });
                } else {
                    view.getPluginConfig().getPlugin(blockChainBean.getBlockChain())
                            .getTokenBalance(JsParams.buildAlgorithmParams(view.getService1003(), address, tokenMarketBean.getAddress())
                            , new ZalraLixBalanceCallBack() {
                        @Override
                        public void getBalance(String value) {
                            balanceAndIndex.onNext(new BalanceAndIndex(value, 0));
                        }

                        @Override
                        public void errorException(ApiException e) {
                            view.handleErrorWithToast(e);
                        }
                    });
                }
            }

            // Emits the balance once a callback delivers it; the index is 0 in both branches.
            view.applyRxSchedulers(balanceAndIndex).subscribe(new BaseSubscriber<BalanceAndIndex>() {
                @Override
                public void onError(ApiException e) {
                    // Reached only for errors raised by the subject stream after
                    // applyRxSchedulers.
                    view.handleErrorWithToast(e);
                }

                @Override
                public void onNext(BalanceAndIndex balanceAndIndex) {
                    // A value that arrives while the view is detached is dropped by this
                    // subscriber.
                    if (view.isViewAttached()) {
                        view.getView().returnErc20TokenBalance(balanceAndIndex);
                    }
                }
            });
        }
    }
}
