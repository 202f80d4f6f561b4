/*
 * Loads one page of newsletters for a language and hands it to the attached view. The page number
 * picks the callback: page 1 replaces the list and later pages are appended. Before delivery,
 * extractImages gives each item that has no image one cut from a markdown image link in its text.
 * A failed request reaches the same callback as a null list, and nothing is delivered while no
 * view is attached.
 */
package com.melnetix.module.main.ui.fragment.information.newsletter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.information.Newsletter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class NewsLetterPresenter<V extends NewsLetterContract.NewsLetterView> extends BasePresenter<V> implements NewsLetterContract.NewsLetterPresenterContract<V> {

    @Inject
    public NewsLetterPresenter(Context context, WalletApi api, PluginProvider pluginProvider) {
        super(context, api, pluginProvider);
    }

    @Override
    public void loadNewsletters(final int pageNumber, String language) {
        // Requests the page with the fixed string "dappflashes" as the third argument, wrapped by
        // applyRxSchedulers before subscribing.
        applyRxSchedulers(getNodeConfig().getNewsletterList(pageNumber, language, "dappflashes"))
                .subscribe(new BaseSubscriber<List<Newsletter>>() {
                    @Override
                    public void onError(ApiException e) {
                        // pageNumber is final, so the callback routes by the page this request
                        // asked for.
                        if(pageNumber > 1){
                            if (isViewAttached()) {
                                getView().appendNewsletters(null);
                            }
                        }else {
                            if (isViewAttached()) {
                                getView().returnNewsLetter(null);
                            }
                        }
                    }

                    @Override
                    public void onNext(List<Newsletter> newsletters) {
                        // Delivers a new list that holds the extracted items, rather than the
                        // response list itself.
                        List<Newsletter> copy =new ArrayList<>();
                        copy.addAll(extractImages(newsletters));
                        if(pageNumber > 1){
                            if (isViewAttached()) {
                                getView().appendNewsletters(copy);
                            }
                        }else {
                            if (isViewAttached()) {
                                getView().returnNewsLetter(copy);
                            }
                        }
                    }
                });

    }

    /**
     * For items without an image, cuts a markdown image link off the text and uses it as the image.
     */
    public List<Newsletter> extractImages(List<Newsletter> list) {
        List<Newsletter> newsletters = new ArrayList<>();
        // Items keep their order and each input item appears once in the result. An item whose
        // image is cut from its text is changed in place.
        for (int j = 0; j < list.size(); j++) {
            Newsletter newsletter = list.get(j);
            if (!TextUtils.isEmpty(newsletter.getImg())) {
                newsletters.add(newsletter);
            } else {
                String source = newsletter.getText();
                Pattern p_image;
                Matcher m_image;
                String regEx_img = "!\\[[^\\]]*\\]\\(([^\\)]+)\\)";
                p_image = Pattern.compile(regEx_img);
                m_image = p_image.matcher(source);
                Log.d("compatibleForMarkDown", "compatibleForMarkDown: " + m_image.find());
                if (m_image.find()) {
                    Log.d("compatibleForMarkDownll", "compatibleForMarkDown: " + m_image.group(1));
                }
                if (source.contains("![](https://")|| source.contains("![dapp](https://")) {
                    String[] strs;
                    String img;
                    if(source.contains("![](https://")){
                        strs = source.split("!\\[]\\(http");
                        img = "http"+strs[strs.length-1];
                    }else {
                        strs = source.split("!\\[dapp]\\(http");
                        img = "http"+strs[strs.length-1];
                    }

                    if (img.endsWith(")")) {
                        img = img.substring(0, img.length() - 1);
                    }
                    // The text keeps only what came before the first link, minus a trailing blank
                    // line, so "Intro\n\n" becomes "Intro".
                    if(strs[0].endsWith("\n\n")){
                        newsletter.setText(strs[0].substring(0, strs[0].length() - 2));
                    }else {
                        newsletter.setText(strs[0]);
                    }
                    newsletter.setImg(img);
                    newsletters.add(newsletter);
                } else {
                    newsletters.add(newsletter);
                }

            }

        }
        return newsletters;
    }
}
