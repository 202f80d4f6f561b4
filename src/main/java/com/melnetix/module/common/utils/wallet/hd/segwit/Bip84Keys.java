package com.melnetix.module.common.utils.wallet.hd.segwit;

import android.content.Context;

/**
 * BIP84 keys, m/84'/coin'/account', for native segwit (bech32) addresses.
 */
public class Bip84Keys extends SegwitKeys {

    public static final int PURPOSE = 84;

    private static Bip84Keys instance;

    private Bip84Keys(Context context) {
        super(context, PURPOSE);
    }

    public static synchronized Bip84Keys getInstance(Context context) {
        if (instance == null) {
            instance = new Bip84Keys(context.getApplicationContext());
        }
        return instance;
    }
}
