/*
 * Rx mapping step that copies ticker data from a TokenMarket onto a list of TokenMarketBean
 * objects held since construction. Ticker i is paired with bean i, and the same list is returned.
 */
package app.mvp;

import com.melnetix.module.common.bean.MarketBean;
import com.melnetix.module.common.bean.TokenMarket;
import com.melnetix.module.common.data.db.model.TokenMarketBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 用行情数据更新代币的价格、交易所、涨跌幅和详情链接
 */

public final class TickerUpdateFunc implements rx.functions.Func1 {
    /**
     * Raw list of TokenMarketBean that is updated in place and returned from call, so bean order
     * must match ticker order and the list must hold at least as many entries as there are
     * tickers.
     */
    private final List beans;

    public TickerUpdateFunc(List beans) {
        this.beans = beans;
    }

    @Override
    public final Object call(Object value) {
        TokenMarket market = (TokenMarket) value;
        List<MarketBean> tickers = market.getTickers();
        for (int i = 0; i < tickers.size(); i++) {
            // 价格按基础币种换算，保留 10 位小数并向零舍入
            if (market.getBaseCoin() != null && new BigDecimal(market.getBaseCoin()).signum() != 0)
            ((TokenMarketBean) beans.get(i))
                    .setLast(
                            new BigDecimal(tickers.get(i).getLast() != null ? tickers.get(i).getLast() : "0.00")
                                    .divide(
                                            new BigDecimal(
                                                    market.getBaseCoin() != null ? market.getBaseCoin() : "0.00"
                                            ),
                                            10,
                                            BigDecimal.ROUND_DOWN
                                    )
                                    .toPlainString()
                    );
            ((TokenMarketBean) beans.get(i)).setExchange(tickers.get(i).getExchange());
            ((TokenMarketBean) beans.get(i)).setPercentChange(tickers.get(i).getPercentChange());
            ((TokenMarketBean) beans.get(i)).setDetailUrl(tickers.get(i).getDetailUrl());
        }
        return this.beans;
    }
}
