/*
 * Callback handing over a KeypairsBean on success, or an ApiException otherwise.
 */
package com.melnetix.module.common.bean.zalralix;

import com.melnetix.module.common.bean.configs.KeypairsBean;

public interface ZalraLixKeypairCallBack extends ZalraLixCallBack {

    void keypairCallBack(KeypairsBean keypair);
}
