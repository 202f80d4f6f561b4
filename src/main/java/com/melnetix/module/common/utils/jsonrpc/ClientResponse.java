/*
 * Web3j JSON-RPC response whose result is a single string.
 */
package com.melnetix.module.common.utils.jsonrpc;

import org.web3j.protocol.core.Response;

public class ClientResponse extends Response<String> {
    public String getClientResponse() {
        return getResult();
    }

}
