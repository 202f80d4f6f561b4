package com.melnetix.module.common.bean.zalralix;

import app.wallet.core.common.http.exception.ApiException;

/**
 * Base of the ZalraLix callbacks. Each subtype adds its own success method, and errors always
 * arrive here as an ApiException.
 */
public interface ZalraLixCallBack {

    void errorException(ApiException e);
}
