/*
 * Web3j JSON-RPC response whose result is read as a plain String.
 */
package com.melnetix.module.common.bean.dalritor;

import org.web3j.protocol.core.Response;

public class DalriTorResponse extends Response<String> {
}
