/*
 * Serves the newsletter search screen. It fetches keyword results and popular tags through the
 * node config API. Search history lives in shared preferences under HistoryTags, as a map from
 * millisecond timestamp strings to query text. searchNewsletters sends page 1 to
 * returnNewslettersByKeyWord and later pages to returnMoreNewsletterByKeyWord, passing null on
 * error, and it runs each successful page through convertMarkdownImages first. History is read
 * newest first by sorting the timestamp keys, and a repeated query is moved to its new key instead
 * of being duplicated.
 */
package com.melnetix.module.newsletter.ui.activity.newslettersearch;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.information.Newsletter;
import com.melnetix.module.common.bean.information.NewsletterTag;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class NewsletterSearchPresenter<V extends NewsletterSearchContract.View> extends BasePresenter<V> implements NewsletterSearchContract.Presenter<V> {

    @Inject
    public NewsletterSearchPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    // Search history is stored keyed by timestamp; the oldest entry is dropped beyond 10 entries.
    public void saveHistoryTag(String time, String tag) {

        Map<String, String> tagsMap = new HashMap<>();

        // The stored map replaces the empty one created above.
        tagsMap = SharedPrefsUtils.getMap(getContext(), "HistoryTags", String.class);

        if (tagsMap.size() > 0) {
            // Every entry that holds the same text is removed through the values view, which
            // removes from the map itself, and the text is then re-added under the new time. For
            // example, {1000=eth, 2000=btc} saved with (3000, eth) becomes {2000=btc, 3000=eth}.
            if (tagsMap.containsValue(tag)) {
                Collection<String> valueCollection = tagsMap.values();
                while (true == valueCollection.contains(tag)) {
                    valueCollection.remove(tag);
                }
                tagsMap.put(time, tag);
            } else {
                tagsMap.put(time, tag);
                // Only a new query can grow the map, so the cap is checked only here; with ten
                // entries stored, an eleventh drops the entry with the smallest key.
                if (tagsMap.size() > 10) {
                    tagsMap.remove(findFirstKey(tagsMap).toString());
                }
            }
        } else {
            tagsMap.put(time, tag);
        }
        SharedPrefsUtils.putMap(getContext(), "HistoryTags", tagsMap);
    }

    /**
     * Sorts the keys as strings and returns the smallest one, which for timestamps of equal digit
     * count is the earliest; a null map gives null.
     */
    public Object findFirstKey(Map<String, String> tagsMap) {
        if(tagsMap == null) {
            return null;
        }
        Object[] keys = tagsMap.keySet().toArray();
        Arrays.sort(keys);
        return keys[0];
    }


    @Override
    public void searchNewsletters(final int pageNumber, String language, String searchStr) {
        // pageNumber decides which view callback receives the answer, so a new search has to pass
        // 1.
        applyRxSchedulers(getNodeConfig().getNewslettersByKeyWord(pageNumber, language, searchStr)).subscribe(new BaseSubscriber<List<Newsletter>>() {
            @Override
            public void onError(ApiException e) {
                // An error reaches the view as null, and the activity handles that like an empty
                // page.
                if (pageNumber > 1) {
                    if (isViewAttached()) {
                        getView().returnMoreNewsletterByKeyWord(null);
                    }
                } else {
                    if (isViewAttached()) {
                        getView().returnNewslettersByKeyWord(null);
                    }
                }
            }

            @Override
            public void onNext(List<Newsletter> newsletters) {
                List<Newsletter> newsletterList = new ArrayList<>();
                // The converted items are copied into a fresh list before they are handed to the
                // view.
                newsletterList.addAll(convertMarkdownImages(newsletters));
                if (pageNumber > 1) {
                    if (isViewAttached()) {
                        getView().returnMoreNewsletterByKeyWord(newsletterList);
                    }
                } else {
                    if (isViewAttached()) {
                        getView().returnNewslettersByKeyWord(newsletterList);
                    }
                }
            }
        });
    }

    @Override
    public void loadTopTags() {
        applyRxSchedulers(getNodeConfig().getNewsletterTags())
                .subscribe(new ProgressSubscriber<List<NewsletterTag>>(getContext()) {
                    @Override
                    public void onError(ApiException e) {
                        // The view is told first, and the base ProgressSubscriber error handling
                        // runs after it.
                        if (isViewAttached()) {
                            getView().returnTopTags(null);
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onNext(List<NewsletterTag> tags) {
                        if (isViewAttached()) {
                            getView().returnTopTags(tags);
                        }
                    }
                });
    }

    public List<String> clearHistory() {
        // Removes the whole preference, so the list read back is empty; the activity ignores this
        // return and re-reads through showSearchHistory.
        SharedPrefsUtils.removePreference(getContext(), "HistoryTags");
        return getHistoryTags();
    }

    // Returns the saved search history, newest first.
    public List<String> getHistoryTags() {

        List<String> tags = new ArrayList<>();

        Map<String, String> tagsMap = new HashMap<>();
        tagsMap = SharedPrefsUtils.getMap(getContext(), "HistoryTags", String.class);
        if(tagsMap == null) {
            return tags;
        }
        // Keys sort as strings, and reading from the end gives the largest first: keys 1000, 3000
        // and 2000 yield the 3000 text, then 2000, then 1000.
        Object[] keys = tagsMap.keySet().toArray();
        Arrays.sort(keys);
        for (int i = keys.length - 1; i >= 0; i--) {
            tags.add(tagsMap.get(keys[i]).toString());
        }
        return tags;
    }

    // Newsletters without an image have a trailing markdown image link cut from their text and
    // used as their image.
    public List<Newsletter> convertMarkdownImages(List<Newsletter> newsletters) {
        List<Newsletter> newsletterList = new ArrayList<>();

        for (int i = 0; i < newsletters.size(); i++) {

            Newsletter bean = newsletters.get(i);
            // Items that already carry an image pass through unchanged.
            if (!TextUtils.isEmpty(bean.getImg())) {
                newsletterList.add(bean);
                continue;
            }

            String sub = bean.getText();
            // The regex match is only logged; the split below does the actual extraction.
            Pattern pattern = Pattern.compile("!\\[[^\\]]*\\]\\(([^\\)]+)\\)");
            String url = "";
            Matcher m = pattern.matcher(sub);
            boolean found = m.find();
            Log.d("compatibleForMarkDown", "compatibleForMarkDown: " + found);
            if (found) {
                Log.d("compatibleForMarkDownll", "compatibleForMarkDown: " + m.group(1));
            }

            // Only links that open with an empty alt text or the alt text dapp followed by https
            // are converted; all others are kept as they are.
            if (sub.contains("![](https://") || sub.contains("![dapp](https://")) {

                String[] strings;
                if (sub.contains("![](https://")) {
                    // The split consumes the http prefix, so it is added back. The text before the
                    // first link stays in strings[0], and the url comes from the part after the
                    // last link opener.
                    strings = sub.split("!\\[]\\(http");
                    url = "http" + strings[strings.length - 1];
                } else {
                    strings = sub.split("!\\[dapp]\\(http");
                    url = "http" + strings[strings.length - 1];
                }

                // A link at the very end leaves its closing parenthesis on the url.
                if (url.endsWith(")")) {
                    url = url.substring(0, url.length() - 1);
                }

                // Drops the blank-line separator that preceded the image. For example, 'Intro'
                // plus two newlines plus the link becomes the text 'Intro'.
                if (strings[0].endsWith("\n\n")) {
                    bean.setText(strings[0].substring(0, strings[0].length() - 2));
                } else {
                    bean.setText(strings[0]);
                }
                // The bean is changed in place, so the caller's list holds the same altered
                // objects.
                bean.setImg(url);

                newsletterList.add(bean);

            } else {
                newsletterList.add(bean);
            }
        }
        return newsletterList;
    }
}
