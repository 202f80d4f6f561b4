/*
 * Declares the view and presenter contract for a Solana screen. The presenter loads a balance
 * together with token accounts for a program, submits a transaction string and fetches a recent
 * block hash. The view has a matching method for each result.
 */
package v.k.c.g.h.solana;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;

public class SolanaContract {

    public interface Presenter<V extends View2> extends MvpPresenter<V> {
        void loadAccountInfo(String params, String programId);

        void submitTransaction(String data);

        void loadRecentBlockHash(String cacheDir);
    }

    public interface View2 extends BaseView {

        void setAccountInfo(SolanaBalance balance, SolanaTokenAccounts tokenAccounts);

        void submitTraSuccess(String txHash);

        void setRecentBlockHash(SolanaBlockHash hash, String cacheDir);
    }

}
