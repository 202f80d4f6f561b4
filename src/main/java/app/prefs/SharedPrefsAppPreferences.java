/*
 * Persists app settings in one private SharedPreferences file, keeping simple values as strings or
 * booleans and objects as Gson JSON text under fixed keys. Each getter reads its key with a
 * fallback. Several getters turn a missing or incomplete value into a default: an empty list, a
 * new User, Lock.defInit(), or a USD unit that is written back. getActiveWallet can also rewrite
 * its own entry and migrate from the plain address key. Writes use apply(), so the in-memory value
 * changes at once and the disk write happens in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.configs.Lock;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.di.ApplicationContext;
import com.melnetix.module.common.di.PreferenceInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SharedPrefsAppPreferences implements AppPreferences {
    public static final String PREF_KEY_USER_MDS = "PREF_KEY_USER_MDS";
    public static final String ESN_PREF_KEY_BLOCKNUMBER = "ESN_PREF_KEY_BLOCKNUMBER";
    public static final String PREF_KEY_ACTIVITEWALLET = "PREF_KEY_ACTIVITEWALLET";
    public static final String PREF_KEY_ACTIVITEWALLETADDRESS = "PREF_KEY_ACTIVITEWALLETADDRESS";
    public static final String PREF_KEY_MONETARYUNIT = "PREF_KEY_MONETARYUNIT";
    public static final String PREF_KEY_TOKENMARKBEAN = "PREF_KEY_TOKENMARKBEAN";
    public static final String PREF_KEY_LOCK = "PREF_KEY_LOCK";
    public static final String PREF_KEY_APPISROOT = "PREF_KEY_APPISROOT";
    public static final String PREF_KEY_BLOCKNUMBER = "PREF_KEY_BLOCKNUMBER";
    public static final String PREF_KEY_DEVICEID = "PREF_KEY_DEVICEID";
    public static final String PREF_KEY_APPLOG = "PREF_KEY_APPLOG";
    public static final String PREF_KEY_REGID = "PREF_KEY_REGID";
    public static final String PREF_KEY_LOCALLANGUAGE = "PREF_KEY_LOCALLANGUAGE";


    /**
     * Opened once in the constructor from the injected file name; every read and write in this
     * class goes through it.
     */
    private final SharedPreferences prefs;

    @Inject
    protected SharedPrefsAppPreferences(@ApplicationContext Context context,
                                        @PreferenceInfo String prefFileName) {
        prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isAppRoot() {
        return prefs.getBoolean(PREF_KEY_APPISROOT, false);
    }

    @Override
    public void setAppLog(String json) {
        // Stores the text as given; getAppLog expects it to be a JSON array of AppLog objects.
        prefs.edit().putString(PREF_KEY_APPLOG, json).apply();
    }

    @Override
    public void setEsnBlockNumber(String blockNumber) {
        prefs.edit().putString(ESN_PREF_KEY_BLOCKNUMBER, blockNumber).apply();
    }

    @Override
    public void setMonetaryUnit(String json) {
        prefs.edit().putString(PREF_KEY_MONETARYUNIT, json).apply();
    }
    @Override
    public void setDeviceId(String deviceId) {
        prefs.edit().putString(PREF_KEY_DEVICEID, deviceId).apply();
    }

    @Override
    public ArrayList<TokenMarketBean> getTokenMarkets() {
        // The empty string marks a missing value, so an absent key and a stored empty value both
        // yield a new empty list.
        String tokenMarkets = prefs.getString(PREF_KEY_TOKENMARKBEAN, "");
        Gson gson = new Gson();
        ArrayList<TokenMarketBean> marketBeans;
        if (!TextUtils.isEmpty(tokenMarkets)) {
            // The anonymous TypeToken keeps the generic element type so Gson builds
            // TokenMarketBean objects; for a List target Gson creates an ArrayList, which fits the
            // return type.
            marketBeans = gson.fromJson(tokenMarkets, new TypeToken<List<TokenMarketBean>>() {
            }.getType());
            return marketBeans;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void setRegId(String json) {
        prefs.edit().putString(PREF_KEY_REGID, json).apply();
    }

    @Override
    public User getUser() {
        // When no user is stored, a fresh User is returned rather than null, so callers get an
        // object either way.
        String user = prefs.getString(PREF_KEY_USER_MDS, "");
        if (!TextUtils.isEmpty(user)) {
            Gson gson = new Gson();
            return gson.fromJson(user, User.class);
        } else {
            return new User();
        }
    }

    @Override
    public void setLocalLanguage(String json) {
        prefs.edit().putString(PREF_KEY_LOCALLANGUAGE, json).apply();
    }

    @Override
    public String getActiveWalletAddress() {
        return prefs.getString(PREF_KEY_ACTIVITEWALLETADDRESS, "");
    }

    @Override
    public void setBlockNumber(String blockNumber) {
        prefs.edit().putString(PREF_KEY_BLOCKNUMBER, blockNumber).apply();
    }

    @Override
    public ActiveWallet getActiveWallet() {
        ActiveWallet wallet;
        Gson gson = new Gson();
        String json = prefs.getString(PREF_KEY_ACTIVITEWALLET, "");
        if (!TextUtils.isEmpty(json)) {
            wallet = gson.fromJson(json, ActiveWallet.class);
            // A parsed wallet of type 10000 whose address starts with "math" is replaced by one
            // built only from type and address. The rebuilt JSON overwrites the stored entry, so
            // any other fields are dropped from storage.
            if (wallet != null && wallet.getType() == 10000 && !TextUtils.isEmpty(
                wallet.getAddress()) && wallet.getAddress().startsWith("math")) {
                // re-create the wallet from its type and address and store it again
                ActiveWallet rebuiltWallet = new ActiveWallet(10000, wallet.getAddress());
                setActiveWallet(rebuiltWallet);
                return rebuiltWallet;
            }
        } else {
            // With no JSON entry, a stored plain address is wrapped as a type 0 wallet and saved
            // as JSON, so later calls take the JSON branch. With neither key set, the result is
            // null.
            String address = getActiveWalletAddress();
            if (!TextUtils.isEmpty(address)) {
                wallet = new ActiveWallet(0, address);
                setActiveWallet(wallet);
                return wallet;
            }
            return null;
        }
        // Any other parsed wallet is returned unchanged and nothing is written.
        return wallet;
    }

    @Override
    public MonetaryUnitBean getMonetaryUnit() {
        String monetaryUnit = prefs.getString(PREF_KEY_MONETARYUNIT, "");
        MonetaryUnitBean data;
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(monetaryUnit)) {
            data = gson.fromJson(monetaryUnit, MonetaryUnitBean.class);
            // A stored unit with an empty symbol counts as unusable and falls through to the
            // default.
            if (!TextUtils.isEmpty(data.getSymbol())) {
                return data;
            }
        }
        // The default is built from 0, "USD", "$" and 2, then saved as JSON, so the next call
        // parses it instead of rebuilding it.
        data = new MonetaryUnitBean(0,"USD","$",2);
        setMonetaryUnit(gson.toJson(data));
        return data;
    }

    @Override
    public String getEsnBlockNumber() {
        // Defaults to the text "0" when no height has been stored; getBlockNumber uses the same
        // fallback.
        return prefs.getString(ESN_PREF_KEY_BLOCKNUMBER, "0");
    }

    @Override
    public void setUser(User user) {
        prefs.edit().putString(PREF_KEY_USER_MDS, new Gson().toJson(user, User.class)).apply();
    }

    @Override
    public String getBlockNumber() {
        return prefs.getString(PREF_KEY_BLOCKNUMBER, "0");
    }
    @Override
    public String getDeviceId() {
        // Returns null both when the key is absent and when an empty string was stored.
        String deviceId = prefs.getString(PREF_KEY_DEVICEID, null);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        return null;
    }

    @Override
    public Lock getLock() {
        String json = prefs.getString(PREF_KEY_LOCK, "");
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, Lock.class);
        }
        // Falls back to Lock.defInit() without saving it, so the default is rebuilt on every read
        // until setLock is called.
        return Lock.defInit();

    }

    @Override
    public String getRegId() {
        return prefs.getString(PREF_KEY_REGID, "");
    }

    @Override
    public List<AppLog> getAppLog() {
        String json = prefs.getString(PREF_KEY_APPLOG, "");
        List<AppLog> list;
        if (!TextUtils.isEmpty(json)) {
            list = new Gson().fromJson(json, new TypeToken<List<AppLog>>(){}.getType());
            return list;
        }
        return new ArrayList<>();
    }

    @Override
    public String getLocalLanguage() {
        return prefs.getString(PREF_KEY_LOCALLANGUAGE, "en");
    }

    @Override
    public void setTokenMarkets(List<TokenMarketBean> tokenMarkets) {
        prefs.edit().putString(PREF_KEY_TOKENMARKBEAN, new Gson().toJson(tokenMarkets)).apply();
    }

    @Override
    public void setLock(Lock lock) {
        prefs.edit().putString(PREF_KEY_LOCK, new Gson().toJson(lock, Lock.class)).apply();
    }

    @Override
    public void setActiveWallet(ActiveWallet activeWallet) {
        // Overwrites the JSON entry that getActiveWallet reads first; the separate address key is
        // left as it was.
        prefs.edit().putString(PREF_KEY_ACTIVITEWALLET, new Gson().toJson(activeWallet, ActiveWallet.class)).apply();
    }

    @Override
    public void setAppRoot(boolean isAppRoot) {
        prefs.edit().putBoolean(PREF_KEY_APPISROOT, isAppRoot).apply();
    }
}
