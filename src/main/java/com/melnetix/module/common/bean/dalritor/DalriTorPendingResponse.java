/*
 * Web3j JSON-RPC response whose result is kept as an untyped Object.
 */
package com.melnetix.module.common.bean.dalritor;

import org.web3j.protocol.core.Response;

public class DalriTorPendingResponse extends Response<Object> {
}
