/*
 * Serves the strategy search screen. It stores search history in shared preferences as a
 * timestamp-to-text map under one key, and it fetches result pages through the node config and
 * sends them back to an attached view. saveSearchHistory, getSearchHistory and clearSearchHistory
 * each reread or rewrite that stored map, so the activity redraws history by calling
 * getSearchHistory after a change. Replies from fetchStrategies are delivered only while a view is
 * attached.
 */
package com.melnetix.module.newsletter.ui.activity.strategysearch;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.information.Strategy;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StrategySearchPresenter<V extends StrategySearchContract.View2> extends BasePresenter<V>
        implements StrategySearchContract.Presenter<V> {

    @Inject
    public StrategySearchPresenter(Context context, WalletApi walletApi, PluginProvider configProvider) {
        super(context, walletApi, configProvider);
    }

    // history is keyed by timestamp; at most 10 entries are kept, the oldest key is dropped first
    public void saveSearchHistory(String key,String tag){
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        Map<String, String> serializableMap = SharedPrefsUtils.getMap(getContext(), "StrategyHistoryTags", String.class);
        if (serializableMap.size()>0){
            // A repeated query is moved rather than duplicated. Removing the text through the
            // values view deletes every entry holding it, and the text is then stored again under
            // the new, larger key. The size does not grow, so no trimming is needed.
            if (serializableMap.containsValue(tag)){
                Collection<String> values = serializableMap.values();
                while (true == values.contains(tag)){
                    values.remove(tag);
                }
                serializableMap.put(key,tag);
            }else{
                serializableMap.put(key,tag);
                // Example: with ten stored entries a new query makes eleven, and the entry with
                // the smallest key is removed, leaving ten.
                if (serializableMap.size()>10){
                    serializableMap.remove(findOldestKey(serializableMap).toString());
                }
            }
        }else{
            serializableMap.put(key,tag);
        }
        SharedPrefsUtils.putMap(getContext(),"StrategyHistoryTags",serializableMap);
    }

    /**
     * Keys are sorted as strings, which matches numeric order while the timestamp keys have the
     * same number of digits. The map must not be empty, which holds where saveSearchHistory calls
     * this right after a put.
     */
    public Object findOldestKey(Map<String, String> serializableMap){
        if (serializableMap == null){
            return null;
        }else{
            Object[] b = serializableMap.keySet().toArray();
            Arrays.sort(b);
            return b[0];
        }
    }

    @Override
    public void fetchStrategies(int page, String keyword) {
        String expand = getNodeConfig().getExpand();
        applyRxSchedulers(getNodeConfig()
                .getStrategyByKeyword(page, expand, keyword))
                .subscribe(new BaseSubscriber<Strategy>() {
                    @Override
                    public void onNext(Strategy strategy) {
                        // Only a Strategy with non-empty data is forwarded; a null Strategy sends
                        // no callback.
                        if (strategy != null){
                            List<Strategy.StrategyDataBean> strategyDataBeans = new ArrayList<>();
                            if (!strategy.getStrategyData().isEmpty()) {
                                strategyDataBeans.addAll(strategy.getStrategyData());
                                // page decides the callback: page 1 replaces the list, anything
                                // greater appends, e.g. page 2 goes to
                                // returnMoreStrategyByKeyword.
                                if (page > 1){
                                    if (isViewAttached()){
                                        getView().returnMoreStrategyByKeyword(strategyDataBeans);
                                    }
                                }else{
                                    if (isViewAttached()){
                                        getView().returnStrategyByKeyword(strategyDataBeans);
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A failure passes null to the same callback the page would have used,
                        // which the view treats like an empty result.
                        if (page > 1){
                            if (isViewAttached()){
                                getView().returnMoreStrategyByKeyword(null);
                            }
                        }else{
                            if (isViewAttached()){
                                getView().returnStrategyByKeyword(null);
                            }
                        }
                    }
                });
    }

    /**
     * The activity ignores this return value and rereads storage through showSearchHistory.
     */
    public List<String> clearSearchHistory(){
        SharedPrefsUtils.removePreference(getContext(),"StrategyHistoryTags");
        return getSearchHistory();
    }

    // newest entries first
    public List<String> getSearchHistory(){
        List<String> tags = new ArrayList<>();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        Map<String, String> serializableMap = SharedPrefsUtils.getMap(getContext(), "StrategyHistoryTags", String.class);
        if (serializableMap == null){
            return tags;
        }else{
            // Example: keys "100", "300", "200" sort to 100, 200, 300 and are read backwards, so
            // the tag stored under 300 comes first.
            Object[] b = serializableMap.keySet().toArray();
            Arrays.sort(b);
            for (int i = b.length-1;i >= 0;i --)
            {
                tags.add(serializableMap.get(b[i]).toString());
            }
            return tags;
        }
    }
}
