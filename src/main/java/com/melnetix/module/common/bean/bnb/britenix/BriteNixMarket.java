/*
 * Describes one market listing by its base and quote asset symbols plus its list price, lot size
 * and tick size. All of these are kept as Strings with no validation or defaults, so numeric use
 * needs parsing by the caller and unset values are null.
 */
package com.melnetix.module.common.bean.bnb.britenix;

public class BriteNixMarket {

    private String base_asset_symbol;
    /**
     * Price and size values stay as text, which keeps whatever decimal digits were supplied
     * instead of rounding them to a double.
     */
    private String list_price;
    private String lot_size;
    private String quote_asset_symbol;
    private String tick_size;

    public String getBase_asset_symbol() {
        return base_asset_symbol;
    }

    public String getList_price() {
        return list_price;
    }

    public String getLot_size() {
        return lot_size;
    }

    public String getQuote_asset_symbol() {
        return quote_asset_symbol;
    }

    public String getTick_size() {
        return tick_size;
    }

    public void setBase_asset_symbol(String base_asset_symbol) {
        this.base_asset_symbol = base_asset_symbol;
    }

    public void setList_price(String list_price) {
        this.list_price = list_price;
    }

    public void setLot_size(String lot_size) {
        this.lot_size = lot_size;
    }

    public void setQuote_asset_symbol(String quote_asset_symbol) {
        this.quote_asset_symbol = quote_asset_symbol;
    }

    public void setTick_size(String tick_size) {
        this.tick_size = tick_size;
    }
}
