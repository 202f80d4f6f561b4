package com.melnetix.module.common.utils.btc.btcutils.util;

import android.content.Context;

import com.melnetix.module.common.utils.wallet.hd.segwit.Bip49Keys;
import com.melnetix.module.common.utils.wallet.hd.segwit.SegwitKey;
import com.melnetix.module.common.utils.wallet.hd.segwit.SegwitRoot;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the P2SH-wrapped segwit (BIP49) addresses of the current HD wallet, one chain index
 * after the other; a new wallet starts every chain again at index 0.
 */
public class BtcAddressUtil {

    private static BtcAddressUtil instance;

    private final Context context;
    private final Map<Integer, Integer> nextIndexes = new HashMap<>();
    private SegwitRoot root;

    private BtcAddressUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BtcAddressUtil getInstance(Context context) {
        if (instance == null) {
            instance = new BtcAddressUtil(context);
        }
        return instance;
    }

    /**
     * The next unused address of the first account's chain (0 receive, 1 change).
     */
    public synchronized SegwitKey getChain(int chain) {
        SegwitRoot current = currentRoot();
        Integer index = nextIndexes.get(chain);
        int next = index == null ? 0 : index;
        nextIndexes.put(chain, next + 1);
        return current.getChild(0).derive(chain, next);
    }

    public synchronized SegwitKey getAddressByPath(int account, int chain, int index) {
        return currentRoot().getChild(account).derive(chain, index);
    }

    private SegwitRoot currentRoot() {
        SegwitRoot current = Bip49Keys.getInstance(context).getRoot();
        if (current != root) {
            root = current;
            nextIndexes.clear();
        }
        return current;
    }
}
