/*
 * Defines how an exchange account's balances are fetched as an asynchronous list of AliasBalance,
 * plus the keys under which implementations read credentials from the params map.
 */
package exchange.balance;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.position.AliasBalance;

import rx.Observable;

import java.util.List;
import java.util.Map;

/**
 * 获取交易所账户余额
 **/
public interface BalanceService {
    /**
     * The implementations shown read the API key and secret under these keys and cast them to
     * String.
     */
    String KEY_PARAM = "PARAMS_KEY";
    String SECRET_PARAM = "PARAMS_SECRET";
    String PWD_PARAM = "PARAMS_PWD";
    String ALGORITHM_PARAM = "PARAMS_ALGORITHM";
    String BYBIT_COIN_ENUM = "ByBitCoinEnum";
    String MEMO_PARAM = "params_memo";


    Observable<List<AliasBalance>> fetchBalances(BasePresenter presenter, Map<String, Object> params, String url);
}
