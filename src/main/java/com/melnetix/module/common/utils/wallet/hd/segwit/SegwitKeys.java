package com.melnetix.module.common.utils.wallet.hd.segwit;

import android.content.Context;

import com.melnetix.module.common.utils.wallet.hd.core.AssetDetailContract;
import com.melnetix.module.common.utils.wallet.hd.core.AssetDetailPresenter;

/**
 * The segwit keys of the current HD wallet for one BIP purpose.
 */
public abstract class SegwitKeys {

    private final Context context;
    private final int purpose;
    private SegwitRoot root;

    SegwitKeys(Context context, int purpose) {
        this.context = context;
        this.purpose = purpose;
    }

    public synchronized SegwitRoot getRoot() {
        AssetDetailContract wallet = AssetDetailPresenter.getInstance(context).getRoot();
        if (root == null || root.getWallet() != wallet) {
            root = new SegwitRoot(wallet, purpose);
        }
        return root;
    }

    /**
     * The key at chainIndex/index of the first account.
     */
    public SegwitKey derive(int chainIndex, int index) {
        return getRoot().getChild(0).derive(chainIndex, index);
    }
}
