/*
 * Holds the JSON-RPC method name strings that EthRequests places in each Request. As interface
 * fields, the names are implicitly public static final constants.
 */
package com.melnetix.module.common.utils.ethrpc;

/**
 * RPC 方法名
 */
public interface RpcMethods {


    String ETH_GET_BALANCE = "eth_getBalance";
    String ETH_CALL = "eth_call";

    String NET_VERSION = "net_version";

    String ETH_GET_TRANSACTION_COUNT = "eth_getTransactionCount";
    String ETH_SEND_RAW_TRANSACTION = "eth_sendRawTransaction";
    String ETH_ESTIMATE_GAS = "eth_estimateGas";

    String NET_PEER_COUNT = "net_peerCount";

    String ETH_GAS_PRICE = "eth_gasPrice";

    String ETH_BLOCK_NUMBER = "eth_blockNumber";

    String ETH_GET_BLOCK_BY_NUMBER = "eth_getBlockByNumber";

}
