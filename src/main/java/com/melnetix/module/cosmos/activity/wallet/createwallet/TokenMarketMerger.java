/*
 * Used as an Rx map step after the token list fetch. Each token is compared with every market
 * entry, so the work grows with tokens times entries. The market list given to the constructor is
 * changed in place and returned as the result.
 */
package com.melnetix.module.cosmos.activity.wallet.createwallet;

import android.text.TextUtils;

import com.melnetix.module.common.bean.TokenBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.Iterator;
import java.util.List;

import rx.functions.Func1;

/**
 * Copies token details from the fetched token list onto the market entries with the same symbol.
 */
public final class TokenMarketMerger implements Func1 {

    /**
     * Held by reference: its entries are changed, and this same list is returned from call.
     */
    private final List tokenMarkets;

    public TokenMarketMerger(List tokenMarkets){
        this.tokenMarkets = tokenMarkets;
    }

    @Override
    public final Object call(Object o) {
        List markets = this.tokenMarkets;
        List tokens = (List) o;
        // A null or empty token list returns the market list untouched.
        if (tokens != null && !tokens.isEmpty()) {
            Iterator tokenIterator = tokens.iterator();

            while(tokenIterator.hasNext()) {
                TokenBean tokenBean = (TokenBean) tokenIterator.next();
                Iterator marketIterator = markets.iterator();

                while(marketIterator.hasNext()) {
                    TokenMarketBean marketBean = (TokenMarketBean) marketIterator.next();
                    // Every matching entry is updated, so duplicate symbols in the market list all
                    // get the same details. If a symbol appears twice in the token list, the later
                    // token's values are the ones kept.
                    if (tokenBean.getSymbol().equals(marketBean.getSymbol())) {
                        marketBean.setFixed(tokenBean.getFixed());
                        marketBean.setName(tokenBean.getName());
                        marketBean.setAlias(tokenBean.getAlias());
                        marketBean.setImg(tokenBean.getImg());
                        marketBean.setType(tokenBean.getType());
                        marketBean.setTokenId(tokenBean.getID());
                        marketBean.setDecimals(tokenBean.getDecimals());
                        marketBean.setAddress(tokenBean.getAddress());
                        marketBean.setGasLimit(tokenBean.getGasLimit());
                        // The symbol value doesn't change, since it already equals the token's
                        // symbol.
                        marketBean.setSymbol(tokenBean.getSymbol());
                        // An empty sub type leaves whatever sub type the entry already had.
                        if (!TextUtils.isEmpty(tokenBean.getSubType())) {
                            marketBean.setSubType(tokenBean.getSubType());
                        }
                    }
                }
            }
        }

        return markets;
    }
}
