package com.melnetix.module.common.utils;

import org.web3j.tx.ChainId;

import app.http.HttpClient;

/**
 * App-wide settings: the API base, node and explorer addresses, chain ids and well-known
 * contract hashes.
 */
public class AppConfigUtils {

    private static final String ETHERSCAN_TX_URL = "https://etherscan.io/tx/";
    private static final String NEOSCAN_TX_URL = "https://neoscan.io/transaction/";
    private static final String TRONSCAN_TX_URL = "https://tronscan.org/#/transaction/";
    private static final String NEBULAS_TX_URL = "https://explorer.nebulas.io/#/tx/";
    private static final String BTC_TX_URL = "https://www.blockchain.com/btc/tx/";
    private static final String ONT_TX_URL = "https://explorer.ont.io/transaction/";
    private static final String NERVOS_TX_URL = "https://explorer.nervos.org/transaction/";

    /** The ONG token's address, as the ONT home, asset page and default-coin check know it. */
    private static final String ONT_GAS_CONTRACT = "08b6dcfed2aace9190a44ae34a320e42c04b46ac";
    /** The ONT token's address, as the ONT home, asset page and default-coin check know it. */
    private static final String ONT_TOKEN_CONTRACT = "0239dcf9b4a46f15c5f23f20d52fac916a0bac0d";

    private static volatile String dappNodeUrl = "http://dappnode1.ont.io:20334";
    private static volatile String nodeUrl = "http://seed1.ngd.network:10332";

    public static String getApiBaseUrl() {
        return HttpClient.getBaseUrl();
    }

    /**
     * The chain id that EVM transactions are signed with.
     */
    public static byte getDefaultFlag() {
        return ChainId.MAINNET;
    }

    /**
     * The chain id that Nebulas transactions carry.
     */
    public static int getDefaultIntFlag() {
        return 1;
    }

    public static String getContractHashOne() {
        return ONT_GAS_CONTRACT;
    }

    public static String getContractHashTwo() {
        return ONT_TOKEN_CONTRACT;
    }

    public static String getDappNodeUrl() {
        return dappNodeUrl;
    }

    public static void setNodeUrl(String url) {
        nodeUrl = url;
    }

    public static String getEtherscanTxUrl() {
        return ETHERSCAN_TX_URL;
    }

    public static String getNeoscanUrl() {
        return NEOSCAN_TX_URL;
    }

    public static String tronTxUrl(String hash) {
        return TRONSCAN_TX_URL + hash;
    }

    public static String nebulasTxUrl(String hash) {
        return NEBULAS_TX_URL + hash;
    }

    public static String btcTxUrl(String hash) {
        return BTC_TX_URL + hash;
    }

    public static String ontTxUrl(String hash) {
        return ONT_TX_URL + hash;
    }

    public static String nervosTxUrl(String hash) {
        return NERVOS_TX_URL + hash;
    }

    /**
     * The page where users submit a token of the given chain for listing.
     */
    public static String ethSubmitTokenUrl(String blockChainKey) {
        return getApiBaseUrl() + "token/submit?chain=" + blockChainKey;
    }

    public static String getInviteUrl() {
        return getApiBaseUrl() + "invite";
    }

    /**
     * The form in which a cloud-wallet PIN is sent and compared: never the PIN itself.
     */
    public static String hashPinCode(String pin) {
        return EncodeUtils.encode(pin);
    }
}
