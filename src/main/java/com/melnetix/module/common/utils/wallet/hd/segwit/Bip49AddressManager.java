package com.melnetix.module.common.utils.wallet.hd.segwit;

import android.content.Context;

import com.melnetix.module.common.utils.wallet.hd.core.AddressAccount;
import com.melnetix.module.common.utils.wallet.hd.core.AssetDetailContract;
import com.melnetix.module.common.utils.wallet.hd.core.AssetDetailPresenter;

/**
 * The first BIP49 account, m/49'/coin'/0', of the current HD wallet and its address keys.
 */
public class Bip49AddressManager {

    private static Bip49AddressManager instance;

    private final Context context;
    private AssetDetailContract wallet;
    private AddressAccount account;

    private Bip49AddressManager(Context context) {
        this.context = context;
    }

    public static synchronized Bip49AddressManager getInstance(Context context) {
        if (instance == null) {
            instance = new Bip49AddressManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized AddressAccount getAccount() {
        AssetDetailContract root = AssetDetailPresenter.getInstance(context).getRoot();
        if (account == null || wallet != root) {
            wallet = root;
            account = new AddressAccount(root.getParams(), root.deriveAccountKey(Bip49Keys.PURPOSE, 0));
        }
        return account;
    }

    /**
     * The key at chainIndex/index of the account: chain 0 receives, chain 1 takes change.
     */
    public SegwitKey deriveAddress(int chainIndex, int index) {
        return Bip49Keys.getInstance(context).derive(chainIndex, index);
    }
}
