/*
 * Serializable holder pairing a pubkey string with an amount string.
 */
package com.melnetix.module.common.bean.solana;

import java.io.Serializable;

public class SolanaTransferAccount implements Serializable {

    public String amount;
    public String pubkey;

}
