package com.melnetix.module.common.data.eos_sdk.rpc.type;

import java.math.BigDecimal;

/**
 * An amount with its symbol, such as "1.0000 EOS": a 64-bit amount in the smallest unit followed
 * by the symbol, whose low byte is the precision.
 */
public class TypeAsset implements EosType.Packer {

    private final long amount;
    private final int precision;
    private final String symbol;

    public TypeAsset(String value) {
        String text = value == null ? "" : value.trim();
        int space = text.indexOf(' ');
        String number = space < 0 ? text : text.substring(0, space);
        symbol = space < 0 ? "" : text.substring(space + 1).trim();
        int dot = number.indexOf('.');
        precision = dot < 0 ? 0 : number.length() - dot - 1;
        amount = number.isEmpty() ? 0 : new BigDecimal(number).movePointRight(precision).longValueExact();
    }

    public long getAmount() {
        return amount;
    }

    public int getPrecision() {
        return precision;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public String toString() {
        return BigDecimal.valueOf(amount, precision).toPlainString() + " " + symbol;
    }

    @Override
    public void pack(EosType.Writer writer) {
        writer.putLongLE(amount);
        long symbolValue = precision & 0xFF;
        for (int i = 0; i < symbol.length() && i < 7; i++) {
            symbolValue |= ((long) symbol.charAt(i) & 0xFF) << (8 * (i + 1));
        }
        writer.putLongLE(symbolValue);
    }
}
