/*
 * Runs as the map step of queryTokenAccount and picks the sender's first token account for the
 * mint. It records that account in the bean's chain info map. It then starts the swap-to
 * submission on the "eth" node and a recent Solana blockhash fetch, zipping both through
 * AddressBlockhashZipper into SwapResultSubscriber. The fields hold the presenter, bean, private
 * key, callback and adapter that those helpers read. It returns an empty string, and the outcome
 * reaches the callback later.
 */
package com.melnetix.module.common.utils.solanacrossswap;

import android.util.Pair;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.bean.swap.CrossSwapTransferBean;
import com.melnetix.module.common.utils.Triple;

import rx.Observable;
import rx.functions.Func1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.web3j.crypto.Keys;

import app.chain.solana.SolanaClientProvider;
import app.mvp.ResultCallback2;
import app.wallet.resources.R;

class TokenAccountSwapCallback implements Func1<SolanaTokenAccounts, String> {
    final WalletPresenter<?> presenter;
    final CrossSwapTransferBean bean;
    final ResultCallback2<Pair<String, String>> resultCallback;
    final String privateKey;
    final SolanaCrossSwapTransfer transfer;

    TokenAccountSwapCallback(SolanaCrossSwapTransfer transfer, WalletPresenter<?> presenterImpl, CrossSwapTransferBean transferBean, ResultCallback2<Pair<String, String>> resultCallback2, String privateKey) {
        this.transfer = transfer;
        presenter = presenterImpl;
        bean = transferBean;
        resultCallback = resultCallback2;
        this.privateKey = privateKey;
    }

    @Override
    public String call(SolanaTokenAccounts solanaTokenAccounts) {
        if (solanaTokenAccounts != null) {
            if (solanaTokenAccounts.getError() == null) {
                // When the result is null without an error, the pubkey stays empty and is stored
                // and used as is.
                String mTokenAccountPubkey = "";
                if(solanaTokenAccounts.getResult() != null) {
                    if(solanaTokenAccounts.getResult().getValue() != null && !solanaTokenAccounts.getResult().getValue().isEmpty()) {
                        List<SolanaTokenAccounts.TokenAccounts> tokenAccounts = solanaTokenAccounts.getResult().getValue();
                        mTokenAccountPubkey = tokenAccounts.get(0).getPubkey();
                    }else{
                        // The error is formatted with the bean's token name and thrown inside map,
                        // so queryTokenAccount's onFailure receives it.
                        throw new RuntimeException(String.format(presenter.getContext().getString(R.string.please_add_account_first), bean.getTokenName()));
                    }
                }
                Map<String,Object> map = new HashMap<>();
                map.put(SolanaCrossSwapTransfer.TOKEN_PUBKEY_KEY,mTokenAccountPubkey);
                // The map must be set before sendTransaction serialises it through
                // chainInfoToJson.
                bean.setChainInfoMap(map);
                final String tokenPubkey = mTokenAccountPubkey;
                boolean isWusdt = bean
                        .getSelectCrossSwapBean()
                        .getFromTokenAlias()
                        .equalsIgnoreCase("WUSDT");
                // The destination address is lowercased. The contract is lowercased and then given
                // its EIP-55 checksum form.
                Observable<String> ethBalanceObservable = presenter.getNodeConfig().submitAmount(
                        "eth",
                        bean.getToChainAddress().toLowerCase(),
                        Keys.toChecksumAddress(bean.getToContractAddress().toLowerCase()),
                        bean.getSendValue().doubleValue(),
                        isWusdt
                );
                Observable<SolanaBlockHash> blockHashObservable = SolanaClientProvider.getInstance().getRpcClient().getRecentBlockHash();
                // The zip waits for both results. A failure in either stream fails the whole zip,
                // so no transaction is built.
                Observable<Triple<String, String, String>> zip = Observable.zip(ethBalanceObservable, blockHashObservable,new AddressBlockhashZipper(this,tokenPubkey)
                );
                // This subscription is separate from the outer stream, so its errors reach the
                // callback through SwapResultSubscriber, not through queryTokenAccount.
                presenter.applyRxSchedulers(zip).subscribe(new SwapResultSubscriber(this));
            } else {
                throw new RuntimeException(solanaTokenAccounts.getError().getMessage() == null ? "" : solanaTokenAccounts.getError().getMessage());
            }
        } else {
            throw new RuntimeException();
        }

        return "";
    }
}
