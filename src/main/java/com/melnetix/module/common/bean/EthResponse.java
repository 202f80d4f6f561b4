/*
 * Web3j response with an untyped result, readable as text through getClientResponse.
 */
package com.melnetix.module.common.bean;

import org.web3j.protocol.core.Response;

public class EthResponse extends Response<Object> {

    /**
     * String.valueOf turns a null result into the text "null".
     */
    public String getClientResponse() {
        return String.valueOf(getResult());
    }


}
