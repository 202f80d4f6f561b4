/*
 * JSON-RPC method names used by the Harmony classes through static imports; they are
 * package-private, so only this package sees them.
 */
package com.melnetix.module.common.utils.harmony;

public final class HarmonyRpcMethods {

    static final String PROTOCOL_VERSION = "hmy_protocolVersion";
    static final String BALANCE = "hmy_getBalance";
    static final String TRANSACTION_COUNT = "hmy_getTransactionCount";
    static final String SEND_TRANSACTION = "hmy_sendTransaction";
    static final String SEND_RAW_TRANSACTION = "hmy_sendRawTransaction";
    static final String TRANSACTION_RECEIPT = "hmy_getTransactionReceipt";
    static final String SHARDING_STRUCTURE = "hmy_getShardingStructure";
    static final String BLOCK_NUMBER = "hmy_blockNumber";
    /**
     * Peer count is served from the net namespace, not hmy.
     */
    static final String PEER_COUNT = "net_peerCount";
    static final String EMPTY = "";


}
