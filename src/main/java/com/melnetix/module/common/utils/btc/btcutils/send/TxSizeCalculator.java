package com.melnetix.module.common.utils.btc.btcutils.send;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bitcoinj.core.LegacyAddress;

import com.melnetix.module.common.utils.btc.btcutils.util.AddressTypeChecker;
import com.melnetix.module.common.utils.wallet.hd.WalletManager;

/**
 * The wallet's unspent outputs sorted by script type (native segwit, P2SH-wrapped segwit, legacy)
 * and grouped by address, with each type's balance and input count for fee estimates.
 */
public class TxSizeCalculator {

    private static TxSizeCalculator instance;

    private final Map<String, UtxoGroup> p2wpkhGroups = new HashMap<>();
    private final Map<String, UtxoGroup> p2shGroups = new HashMap<>();
    private final Map<String, UtxoGroup> p2pkhGroups = new HashMap<>();

    private TxSizeCalculator() {
    }

    public static synchronized TxSizeCalculator getInstance() {
        if (instance == null) {
            instance = new TxSizeCalculator();
        }
        return instance;
    }

    /**
     * Replaces the held outputs with utxos, each put in the group of its address.
     */
    public synchronized void setUtxos(Collection<UtxoOutPoint> utxos) {
        p2wpkhGroups.clear();
        p2shGroups.clear();
        p2pkhGroups.clear();
        for (UtxoOutPoint utxo : utxos) {
            String address = utxo.getAddress();
            Map<String, UtxoGroup> groups;
            if (AddressTypeChecker.getInstance().isBech32Address(address)) {
                groups = p2wpkhGroups;
            } else if (LegacyAddress.fromBase58(WalletManager.getInstance().getNetworkParameters(), address).isP2SHAddress()) {
                groups = p2shGroups;
            } else {
                groups = p2pkhGroups;
            }
            UtxoGroup group = groups.get(address);
            if (group == null) {
                group = new UtxoGroup();
                groups.put(address, group);
            }
            group.getUtxos().add(utxo);
        }
    }

    public synchronized Map<String, UtxoGroup> getP2wpkhGroups() {
        return p2wpkhGroups;
    }

    public synchronized Map<String, UtxoGroup> getP2shGroups() {
        return p2shGroups;
    }

    public synchronized Map<String, UtxoGroup> getP2pkhGroups() {
        return p2pkhGroups;
    }

    public synchronized long getP2wpkhBalance() {
        return balance(p2wpkhGroups);
    }

    public synchronized long getP2shBalance() {
        return balance(p2shGroups);
    }

    public synchronized long getP2pkhBalance() {
        return balance(p2pkhGroups);
    }

    public synchronized int getP2wpkhInputCount() {
        return count(p2wpkhGroups);
    }

    public synchronized int getP2shInputCount() {
        return count(p2shGroups);
    }

    public synchronized int getP2pkhInputCount() {
        return count(p2pkhGroups);
    }

    private static long balance(Map<String, UtxoGroup> groups) {
        long total = 0L;
        for (UtxoGroup group : groups.values()) {
            total += group.getTotalValue();
        }
        return total;
    }

    private static int count(Map<String, UtxoGroup> groups) {
        int total = 0;
        for (UtxoGroup group : groups.values()) {
            total += group.getUtxos().size();
        }
        return total;
    }
}
