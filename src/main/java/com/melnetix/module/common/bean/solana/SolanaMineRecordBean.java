package com.melnetix.module.common.bean.solana;

import java.math.BigDecimal;
import java.math.BigInteger;

public class SolanaMineRecordBean {
    private EventFlags eventFlags;
    private long feeTier;
    private long openOrdersSlot;
    private BigInteger nativeQuantityReleased;
    private BigInteger nativeQuantityPaid;
    private BigInteger nativeFeeOrRebate;
    private BigInteger orderId;
    private String openOrders;
    private BigInteger clientOrderId;
    private BigDecimal price;
    private BigDecimal flipPrice;
    private String baseSymbol;
    private String quoteSymbol;
    private BigDecimal quantity;

    public SolanaMineRecordBean(EventFlags eventFlags, long feeTier, long openOrdersSlot, BigInteger nativeQuantityReleased, BigInteger nativeQuantityPaid, BigInteger nativeFeeOrRebate, BigInteger orderId, String openOrders, BigInteger clientOrderId, BigDecimal price, BigDecimal flipPrice, String baseSymbol, String quoteSymbol, BigDecimal quantity) {
        this.eventFlags = eventFlags;
        this.feeTier = feeTier;
        this.openOrdersSlot = openOrdersSlot;
        this.nativeQuantityReleased = nativeQuantityReleased;
        this.nativeQuantityPaid = nativeQuantityPaid;
        this.nativeFeeOrRebate = nativeFeeOrRebate;
        this.orderId = orderId;
        this.openOrders = openOrders;
        this.clientOrderId = clientOrderId;
        this.price = price;
        this.flipPrice = flipPrice;
        this.baseSymbol = baseSymbol;
        this.quoteSymbol = quoteSymbol;
        this.quantity = quantity;
    }

    public EventFlags getEventFlags() {
        return eventFlags;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getBaseSymbol() {
        return baseSymbol;
    }

    public String getQuoteSymbol() {
        return quoteSymbol;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public static class EventFlags {
        private boolean isBidSide;
        private boolean processed;
        private boolean current;
        private boolean next;

        public EventFlags(boolean isBidSide, boolean processed, boolean current, boolean next) {
            this.isBidSide = isBidSide;
            this.processed = processed;
            this.current = current;
            this.next = next;
        }

        public boolean isBidSide() {
            return isBidSide;
        }
    }
}
