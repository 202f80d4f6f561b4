/*
 * Declares reads and writes for the app's persisted settings: user, language, wallet, block
 * heights, currency unit, lock, token list, logs, registration and device ids, and a root flag.
 * Some setters take raw strings where the matching getter returns an object; the implementation
 * stores that text as-is and the getter parses it as JSON.
 */
package app.prefs;

import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.configs.Lock;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.ArrayList;
import java.util.List;

public interface AppPreferences {

    ArrayList<TokenMarketBean> getTokenMarkets();

    User getUser();

    String getLocalLanguage();

    String getActiveWalletAddress();

    String getBlockNumber();

    MonetaryUnitBean getMonetaryUnit();

    String getEsnBlockNumber();

    ActiveWallet getActiveWallet();

    Lock getLock();

    String getRegId();

    String getDeviceId();

    List<AppLog> getAppLog();

    boolean isAppRoot();

    void setTokenMarkets(List<TokenMarketBean> tokenMarkets);

    void setUser(User user);

    void setLocalLanguage(String language);

    void setRegId(String regId);

    void setBlockNumber(String blockNumber);

    void setEsnBlockNumber(String blockNumber);

    void setLock(Lock lock);

    /**
     * Takes serialized text rather than a MonetaryUnitBean; getMonetaryUnit parses it back as
     * JSON.
     */
    void setMonetaryUnit(String monetaryUnit);

    void setActiveWallet(ActiveWallet activeWallet);

    void setAppRoot(boolean root);

    void setAppLog(String log);

    void setDeviceId(String deviceId);
}
