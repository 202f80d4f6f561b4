/*
 * Holds chain id hex strings and chain name strings as public constants. ScatterClientImpl starts
 * its chainId and chainName fields from chainId_eos and chainName_EOS before its constructor
 * overwrites them.
 */
package com.melnetix.module.common.bean.socket;

public class EosChain {
    /**
     * chain_id_eos = "aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906"
     * chain_id_bos = "d5a3d18fbb3c084e3b1f3fa98c21014b5f3db536cc15d08f9f6479517c6a3d86"
     * chain_id_yas = "ed8636abfe625d99fc9a759d49a016fd8dcae9193676a020aae2540c9fffe32f"
     * chain_id_enu = "cf057bbfb72640471fd910bcb67639c22df9f92470936cddc1ade0e2f2e7dc4f"
     * chain_id_telos = "4667b205c6838ef70ff7988f6e8257e8be0e1284a2f59699054a018f743b1d11"
     * chain_id_soltarix = "bd61ae3a031e8ef2f97ee3b0e62776d6d30d4833c8f7c1645c657b149151004b"
     */

    public static final String chainId_eos = "aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906";
    /**
     * Each id is a 64-character hex string, the form writeHex expects, which becomes 32 bytes once
     * decoded.
     */
    public static final String chainId_bos = "d5a3d18fbb3c084e3b1f3fa98c21014b5f3db536cc15d08f9f6479517c6a3d86";
    public static final String chainId_yas = "ed8636abfe625d99fc9a759d49a016fd8dcae9193676a020aae2540c9fffe32f";
    public static final String chainId_enu = "cf057bbfb72640471fd910bcb67639c22df9f92470936cddc1ade0e2f2e7dc4f";
    public static final String chainId_telos = "4667b205c6838ef70ff7988f6e8257e8be0e1284a2f59699054a018f743b1d11";
    public static final String chainId_soltarix = "bd61ae3a031e8ef2f97ee3b0e62776d6d30d4833c8f7c1645c657b149151004b";

    /**
     * Names are not unique per chain. BOS, YAS, TELOS and SOLTARIX1 share the value "eos" with
     * EOS, so a name alone cannot tell those apart; only ENU and SOLTARIX2 carry distinct values.
     */
    public static final String chainName_EOS = "eos";
    public static final String chainName_BOS = "eos";
    public static final String chainName_YAS = "eos";
    public static final String chainName_ENU = "enu";
    public static final String chainName_TELOS = "eos";
    public static final String chainName_SOLTARIX1 = "eos";
    public static final String chainName_SOLTARIX2 = "soltarix";
}
