package com.melnetix.module.common.utils.wallet.hd.segwit;

import com.melnetix.module.common.utils.wallet.hd.core.AssetDetailContract;

import java.util.HashMap;
import java.util.Map;

/**
 * The BIP49 or BIP84 accounts of one HD wallet.
 */
public class SegwitRoot {

    private final AssetDetailContract wallet;
    private final int purpose;
    private final Map<Integer, SegwitAccount> accounts = new HashMap<>();

    SegwitRoot(AssetDetailContract wallet, int purpose) {
        this.wallet = wallet;
        this.purpose = purpose;
    }

    AssetDetailContract getWallet() {
        return wallet;
    }

    public synchronized SegwitAccount getChild(int account) {
        SegwitAccount child = accounts.get(account);
        if (child == null) {
            child = new SegwitAccount(wallet.getParams(), wallet.deriveAccountKey(purpose, account), purpose);
            accounts.put(account, child);
        }
        return child;
    }
}
