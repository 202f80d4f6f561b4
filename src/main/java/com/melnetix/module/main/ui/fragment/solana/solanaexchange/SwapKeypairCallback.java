/*
 * Receives the wallet key pair from a keypair callback and uses it to run the whole settle-funds
 * swap as one RxJava chain. Each keypairCallBack call creates fresh lists and atomic refs that the
 * steps share. ProgramAccountsMapper fills the account refs, OpenOrderCollector fills the open
 * orders, and SettleFundsBuilder fills the rent, instructions and signers.
 * BlockHashToTransactionMapper then reads these to sign. The final fields carry the market data
 * and the caller's known accounts into every step.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.chain.solana.SolanaClientProvider;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.bean.solana.SolanaExchangeDecodedAccountInfo;
import com.melnetix.module.common.bean.solana.SolanaGetProgramAccountsParams;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

class SwapKeypairCallback implements ZalraLixKeypairCallBack {
    final SolanaExchangePresenterImpl presenter;
    final SolanaExchangeDecodedAccountInfo accountInfo;
    final String marketAddress;

    // Fields for account and program addresses
    final String baseAccount;
    final String quoteAccount;
    final String programId;

    // Fields for decimals
    final int baseDecimals;
    final int quoteDecimals;

    SwapKeypairCallback(SolanaExchangePresenterImpl presenter,
                        String marketAddress,
                        SolanaExchangeDecodedAccountInfo accountInfo,
                        String baseAccount, String quoteAccount, String programId,
                        int baseDecimals, int quoteDecimals) {
        this.presenter = presenter;
        this.marketAddress = marketAddress;
        this.accountInfo = accountInfo;
        this.baseAccount = baseAccount;
        this.quoteAccount = quoteAccount;
        this.programId = programId;
        this.baseDecimals = baseDecimals;
        this.quoteDecimals = quoteDecimals;
    }

    @Override
    public void errorException(ApiException apiException) {
        // Errors are shown only while a view is attached; otherwise nothing is done.
        if (this.presenter.isViewAttached()) {
            this.presenter.dismissLoading();
            this.presenter.handleErrorWithToast(apiException);
        }
    }

    @Override
    public void keypairCallBack(KeypairsBean keypairsBean) {
        // A null key pair starts no request.
        if (keypairsBean != null) {
            // The active wallet address serves as owner for the accounts that SettleFundsBuilder
            // creates and as the input to the first query's parameters.
            String activeWalletAddress = this.presenter.getActiveWalletAddress();
            ArrayList instructions = new ArrayList();
            ArrayList signers = new ArrayList();
            ArrayList openOrders = new ArrayList();
            AtomicReference baseAccountRef = new AtomicReference();
            AtomicReference quoteAccountRef = new AtomicReference();
            AtomicReference rentBalance = new AtomicReference();
            AtomicReference referrerRef = new AtomicReference();
            SolanaGetProgramAccountsParams marketAccountsParams =
                this.presenter.buildMarketAccountsParams(this.marketAddress);
            SolanaGetProgramAccountsParams openOrdersParams =
                this.presenter.buildOpenOrdersParams(activeWalletAddress);

            // The first query runs under the fixed program constant with parameters built from the
            // wallet address. The second, issued in ProgramAccountsMapper, runs under programId
            // with parameters built from marketAddress. The steps run in the listed order, which
            // lets later steps read the lists and refs that earlier ones filled.
            SolanaClientProvider.getInstance()
                .getRpcClient()
                .getProgramAccounts("TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", openOrdersParams)
                .flatMap(new ProgramAccountsMapper(this, baseAccountRef, quoteAccountRef, marketAccountsParams))
                .flatMap(new OpenOrderCollector(this, openOrders))
                .map(new SettleFundsBuilder(this, rentBalance, keypairsBean, signers, baseAccountRef, activeWalletAddress, instructions, quoteAccountRef, openOrders, referrerRef))
                .flatMap(new BlockHashFetcher(this))
                .map(new BlockHashToTransactionMapper(this, instructions, signers))
                .flatMap(new TransactionSendMapper(this))
                .compose(RxSchedulers.io())
                .compose(((SolanaExchangeContract.SolanaExchangeView)
                    this.presenter.getView()).bindLifecycle())
                .subscribe(new SendTransactionSubscriber(this));
        }
    }
}
