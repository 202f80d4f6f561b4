/*
 * Sorts TokenMarketBean items by ascending position; if either item is null, the pair counts as
 * equal.
 */
package com.melnetix.module.common.widgets;

import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.util.Comparator;

public class TokenMarketComparator implements Comparator<TokenMarketBean> {
    @Override
    public int compare(TokenMarketBean o1, TokenMarketBean o2) {
        if(o1 != null && o2 != null){
            // Positions 3 and 5 give -2, which puts o1 first.
            int position = o1.getPosition() - o2.getPosition();
            return position;
        }else{
            return 0;
        }

    }

}
