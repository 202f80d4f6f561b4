/*
 * Web3j Response with a String result, which getClientResponse returns unchanged.
 */
package com.melnetix.module.common.bean.harmony;

import org.web3j.protocol.core.Response;

public class HmyResponse extends Response<String> {

    public String getClientResponse() {
        return getResult();
    }
}
