/*
 * Fetches Solana data through the shared SolanaClientProvider RPC client and forwards results to
 * the view. loadAccountInfo chains two requests: the balance for params, then the active wallet's
 * token accounts for the program id. This way the view gets both in one setAccountInfo call. Every
 * request sends a ChainException to handleEosError.
 */
package v.k.c.g.h.solana;

import android.content.Context;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaSendTransactionRsp;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.chain.error.ChainException;
import app.rpc.api.ResponseCallback;
import app.chain.solana.SolanaClientProvider;

public class SolanaPresenter<V extends SolanaContract.View2>
        extends WalletPresenter<V>
        implements SolanaContract.Presenter<V> {

    @Inject
    public SolanaPresenter(Context mContext, WalletApi walletApiWrapper, PluginProvider pluginProvider) {
        super(mContext, walletApiWrapper, pluginProvider);
    }

    @Override
    public void loadAccountInfo(String params, String programId) {
        // A null balance ends the chain, so the view receives nothing.
        applyRxSchedulers(
                SolanaClientProvider.getInstance().getRpcClient().getBalance(params)
        ).subscribe(newSubscriber(new ResponseCallback<SolanaBalance>() {
            @Override
            public void onNext(SolanaBalance balance) {
                if (balance != null) {
                    loadTokenAccounts(programId, balance);
                }
            }

            @Override
            public void onSubscribe(ChainException e) {
                // Errors skip the base onSubscribe and go straight to handleEosError.
                handleEosError(e);
            }
        }));
    }

    /**
     * Public, so it can also be called with a balance already in hand. The token-account query
     * always uses the active wallet's address, not the params given to loadAccountInfo.
     */
    public void loadTokenAccounts(String programId, SolanaBalance balance) {
        ActiveWallet activeWallet = getNodeConfig().getActiveWallet();
        applyRxSchedulers(
                SolanaClientProvider.getInstance().getRpcClient().getTokenAccountsByProgram(
                        activeWallet.getAddress(), programId)
        ).subscribe(newSubscriber(new ResponseCallback<SolanaTokenAccounts>() {
            @Override
            public void onNext(SolanaTokenAccounts solanaTokenAccounts) {
                if (solanaTokenAccounts != null) {
                    // The balance captured from the first request travels with the token accounts
                    // to the view.
                    getView().setAccountInfo(balance, solanaTokenAccounts);
                }
            }

            @Override
            public void onSubscribe(ChainException e) {
                handleEosError(e);
            }
        }));
    }

    @Override
    public void submitTransaction(String data) {

        applyRxSchedulers(
                SolanaClientProvider.getInstance().getRpcClient().sendTransaction(data)
        ).subscribe(newSubscriber(new ResponseCallback<SolanaSendTransactionRsp>() {
            @Override
            public void onNext(SolanaSendTransactionRsp rsp) {
                // Checks run in order. A result is passed on as the transaction hash; otherwise
                // the error's message is shown. Failing both, a fixed failure text is shown, which
                // also covers a null response.
                if (rsp != null && rsp.getResult() != null) {
                    getView().submitTraSuccess(rsp.getResult());
                } else if (rsp != null && rsp.getError() != null) {
                    getView().onError(rsp.getError().getMessage());
                } else {
                    getView().onError("Transaction submission failed");
                }
            }

            @Override
            public void onSubscribe(ChainException e) {
                handleEosError(e);
            }
        }));
    }

    @Override
    public void loadRecentBlockHash(String cacheDir) {
        // Of the four request methods, only this one shows the loading view first.
        showLoadingView();
        applyRxSchedulers(
                SolanaClientProvider.getInstance().getRpcClient().getRecentBlockHash()
        ).subscribe(newSubscriber(new ResponseCallback<SolanaBlockHash>() {
            @Override
            public void onNext(SolanaBlockHash hash) {
                if (hash != null) {
                    // cacheDir is not used here; it is handed back to the view together with the
                    // hash.
                    getView().setRecentBlockHash(hash, cacheDir);
                }
            }

            @Override
            public void onSubscribe(ChainException e) {
                handleEosError(e);
            }
        }));
    }

}
