/*
 * Holds CKB chain settings: token symbol and decimals, indexer and node endpoints, a genesis hash
 * constant, an address API key name and the network derived from testNet.
 */
package ckb.config;

import com.melnetix.module.common.utils.ckb.address.Network;

public class CkbConfig {


    public static final String genesisHash = "0x9bd7e06f3ecf4be0f2fcd2188b23f1b9fcc88e5d4b65a8637b17723bbda3cce8";
    /**
     * true is ckb test chain, false is ckb main chain
     */
    public static boolean testNet = false;
    public static final String symbol = "CKB";
    public static final String name = "CKB";
    public static final String chainName = "CKB";
    public static final String indexerUrl = "https://mainnet.ckb.dev/indexer";
    public static final String nodeUrl = "https://ckb.walletnode.example/";
    public static final int decimals = 8;
    public static final String addressApiKey = "ckbAddressApi";
    /**
     * Computed once at class initialization from testNet's value at that moment, so assigning
     * testNet later leaves network unchanged; with testNet false this is MAINNET.
     */
    public static final Network network = testNet ? Network.TESTNET : Network.MAINNET;

}
