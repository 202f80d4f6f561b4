/*
 * Mutable holder for a single KeypairsBean, which stays null until setKeypair is called.
 */
package com.melnetix.module.common.bean.zalralix;

import com.melnetix.module.common.bean.configs.KeypairsBean;

public class ZalraLixKeypair {

    private KeypairsBean keypair;

    public KeypairsBean getKeypair() {
        return keypair;
    }

    public void setKeypair(KeypairsBean keypair) {
        this.keypair = keypair;
    }
}
