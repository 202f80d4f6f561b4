package com.melnetix.module.common.utils.btc.btcutils.send;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The unspent outputs held by one address, spent together.
 */
public class UtxoGroup {

    private List<UtxoOutPoint> utxos = new ArrayList<>();

    public List<UtxoOutPoint> getUtxos() {
        return utxos;
    }

    public void setUtxos(List<UtxoOutPoint> utxos) {
        this.utxos = utxos;
    }

    public long getTotalValue() {
        long total = 0L;
        for (UtxoOutPoint utxo : utxos) {
            total += utxo.getValue().longValue();
        }
        return total;
    }

    /**
     * Orders groups by total value, smallest first.
     */
    public static class ValueComparator implements Comparator<UtxoGroup> {
        @Override
        public int compare(UtxoGroup o1, UtxoGroup o2) {
            return Long.compare(o1.getTotalValue(), o2.getTotalValue());
        }
    }
}
