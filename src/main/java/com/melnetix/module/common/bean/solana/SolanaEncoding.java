/*
 * Holds one public encoding name, given through the constructor.
 */
package com.melnetix.module.common.bean.solana;

public class SolanaEncoding {
    public String encoding;

    public SolanaEncoding(String encoding) {
        this.encoding = encoding;
    }
}
