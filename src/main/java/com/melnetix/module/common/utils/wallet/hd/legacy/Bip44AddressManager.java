package com.melnetix.module.common.utils.wallet.hd.legacy;

import android.content.Context;

import java.io.IOException;

import org.bitcoinj.crypto.MnemonicException;

import com.melnetix.module.common.utils.wallet.hd.core.AddressAccount;
import com.melnetix.module.common.utils.wallet.hd.core.AssetDetailContract;
import com.melnetix.module.common.utils.wallet.hd.core.AssetDetailPresenter;

/**
 * The first BIP44 account, m/44'/coin'/0', of the current HD wallet, for legacy addresses.
 */
public class Bip44AddressManager {

    public static final int PURPOSE = 44;

    private static Bip44AddressManager instance;

    private final Context context;
    private AssetDetailContract wallet;
    private AddressAccount account;

    private Bip44AddressManager(Context context) {
        this.context = context;
    }

    public static synchronized Bip44AddressManager getInstance(Context context) {
        if (instance == null) {
            instance = new Bip44AddressManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized AddressAccount getAccount() throws IOException, MnemonicException.MnemonicLengthException {
        AssetDetailContract root = AssetDetailPresenter.getInstance(context).getRoot();
        if (account == null || wallet != root) {
            wallet = root;
            account = new AddressAccount(root.getParams(), root.deriveAccountKey(PURPOSE, 0));
        }
        return account;
    }
}
