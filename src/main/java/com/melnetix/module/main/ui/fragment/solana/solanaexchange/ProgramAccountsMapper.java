/*
 * Picks the wallet's base and quote token accounts from the first query's results, then issues the
 * market program query under programId. Each entry's first data string is Base64-decoded, and its
 * first 32 bytes, Base58-encoded, are compared with the market's base and quote mints. The choices
 * land in baseAccountRef and quoteAccountRef, which SettleFundsBuilder reads to decide whether to
 * create accounts and where to settle.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import android.text.TextUtils;

import app.chain.solana.SolanaClientProvider;

import com.github.ontio.crypto.Base58;
import com.melnetix.module.common.bean.solana.SolanaGetProgramAccountsParams;
import com.melnetix.module.common.bean.solana.SolanaProgramAccountInfoByBase64;
import com.melnetix.module.common.neoutils.scrypt.codec.Base64;

import rx.Observable;
import rx.functions.Func1;

import java.util.concurrent.atomic.AtomicReference;

class ProgramAccountsMapper implements Func1<SolanaProgramAccountInfoByBase64, Observable<SolanaProgramAccountInfoByBase64>> {
    final SwapKeypairCallback keypairCallback;
    final AtomicReference baseAccountRef;
    final SolanaGetProgramAccountsParams marketAccountsParams;
    final AtomicReference quoteAccountRef;

    ProgramAccountsMapper(SwapKeypairCallback keypairCallback, AtomicReference baseAccountRef, AtomicReference quoteAccountRef, SolanaGetProgramAccountsParams marketAccountsParams) {
        this.keypairCallback = keypairCallback;
        this.baseAccountRef = baseAccountRef;
        this.quoteAccountRef = quoteAccountRef;
        this.marketAccountsParams = marketAccountsParams;
    }

    @Override
    public Observable<SolanaProgramAccountInfoByBase64> call(SolanaProgramAccountInfoByBase64 solanaProgramAccountInfoByBase64) {
        String token;
        for (int i = 0; i < solanaProgramAccountInfoByBase64.getResult().size(); i++) {
            SolanaProgramAccountInfoByBase64.ResultBean resultBean =
                solanaProgramAccountInfoByBase64.getResult().get(i);
            // Only the first data element is decoded. The decoded bytes must be at least 32 long,
            // or arraycopy throws IndexOutOfBoundsException.
            byte[] accountData = Base64.decode(resultBean.getAccount().getData().get(0).toCharArray());
            byte[] mintBytes = new byte[32];
            System.arraycopy(accountData, 0, mintBytes, 0, 32);
            token = Base58.encode(mintBytes);

            // A ref is set only while it is empty, so the first match wins: with base-mint
            // accounts A then B, baseAccountRef ends as A. A token equal to the base mint never
            // reaches the quote test.
            if (TextUtils.equals(this.keypairCallback.accountInfo.getBaseMint(), token)) {
                if (TextUtils.isEmpty((CharSequence) this.baseAccountRef.get())) {
                    this.baseAccountRef.set(resultBean.getPubkey());
                }
            } else if (TextUtils.equals(this.keypairCallback.accountInfo.getQuoteMint(), token) &&
                TextUtils.isEmpty((CharSequence) this.quoteAccountRef.get())) {
                this.quoteAccountRef.set(resultBean.getPubkey());
            }
        }

        // When nothing matched, each ref falls back to the callback's address. A ref stays empty
        // only if both are empty, which is the case where SettleFundsBuilder creates a new
        // account.
        if (TextUtils.isEmpty((CharSequence) this.baseAccountRef.get())) {
            this.baseAccountRef.set(this.keypairCallback.baseAccount);
        }

        if (TextUtils.isEmpty((CharSequence) this.quoteAccountRef.get())) {
            this.quoteAccountRef.set(this.keypairCallback.quoteAccount);
        }

        return SolanaClientProvider.getInstance().getRpcClient()
            .getProgramAccounts(this.keypairCallback.programId, this.marketAccountsParams);
    }
}
