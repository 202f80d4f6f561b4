package com.melnetix.module.common.utils.wallet.hd.segwit;

import android.content.Context;

/**
 * BIP49 keys, m/49'/coin'/account', for P2SH-wrapped segwit addresses.
 */
public class Bip49Keys extends SegwitKeys {

    public static final int PURPOSE = 49;

    private static Bip49Keys instance;

    private Bip49Keys(Context context) {
        super(context, PURPOSE);
    }

    public static synchronized Bip49Keys getInstance(Context context) {
        if (instance == null) {
            instance = new Bip49Keys(context.getApplicationContext());
        }
        return instance;
    }
}
