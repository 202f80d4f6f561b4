/*
 * Defines the view and presenter pair for a Solana transfer screen. The presenter interface lists
 * the chain requests a screen can start, and View2 lists the callbacks that carry each answer
 * back: blockhash, balances, token accounts, fee, the submitted transaction id and address
 * details.
 */
package com.melnetix.module.solana.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;

public class SolanaTransferContract {
    public interface View2 extends BaseView {
        /**
         * The second argument is the string given to loadRecentBlockHash, passed back unchanged.
         */
        void setRecentBlockHash(SolanaBlockHash hash, String splAccount);

        void submitTraSuccess(String transactionId);

        void setAccountInfo(SolanaBalance balance, SolanaTokenAccounts tokenAccounts);

        /**
         * In SolanaTransferPresenter, one argument is set and the other is null, or both are null
         * when the account lookup returns an error.
         */
        void isNeedCreateSplAccount(String splAccount, String programId);

        void returnSolanaFee(String feeAmount);

        void getAddressInfoSuccess(AddressInfo reApiJSONObject);
    }

    public interface Presenter<V extends View2> extends MvpPresenter<V> {

        void loadRecentBlockHash(String from);

        void loadBalance(String from, String token, boolean loadSpl);

        void checkNeedCreateSplAccount(String from, String to);

        void loadSolanaFee();

        void submitTransaction(String signedTransaction);

        void getAddressInfo(String address,String chainId);
    }
}
