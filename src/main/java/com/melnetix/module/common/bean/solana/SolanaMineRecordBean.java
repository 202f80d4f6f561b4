package com.melnetix.module.common.bean.solana;

import java.math.BigDecimal;

public class SolanaMineRecordBean {
    private SolanaMineRecordBean.EventFlags eventFlags;
    private long feeTierValue;
    private long openOrdersSlotValue;
    private Object value;
    private Object value4;
    private Object value5;
    private String value6;
    private String tmp;
    private Object value8;
    private BigDecimal reverse;
    private BigDecimal flipPriceReverse;
    private String arg;
    private String arg12;
    private BigDecimal quantity;

    public SolanaMineRecordBean() {
    }

    public SolanaMineRecordBean(SolanaMineRecordBean.EventFlags eventFlags, long feeTierValue, long openOrdersSlotValue, Object value, Object value4, Object value5, String value6, String tmp, Object value8, BigDecimal reverse, BigDecimal flipPriceReverse, String arg, String arg12, BigDecimal quantity) {
        this.eventFlags = eventFlags;
        this.feeTierValue = feeTierValue;
        this.openOrdersSlotValue = openOrdersSlotValue;
        this.value = value;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.tmp = tmp;
        this.value8 = value8;
        this.reverse = reverse;
        this.flipPriceReverse = flipPriceReverse;
        this.arg = arg;
        this.arg12 = arg12;
        this.quantity = quantity;
    }

    public static class EventFlags {
        private boolean isBidSide;
        private boolean processed;
        private boolean current;
        private boolean next;

        public EventFlags() {
        }

        public EventFlags(boolean isBidSide, boolean processed, boolean current, boolean next) {
            this.isBidSide = isBidSide;
            this.processed = processed;
            this.current = current;
            this.next = next;
        }
    }
}
