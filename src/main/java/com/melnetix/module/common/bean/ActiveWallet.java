/*
 * Records the active wallet as an integer chain type plus an address, with named constants for the
 * type codes. The codes are not contiguous: there are gaps between small values, and separate runs
 * sit in the 1000s, at 3004, at 10000 and in the 19000s. getBlockChainType reports a second
 * numbering scheme by adding one to the stored type.
 */
package com.melnetix.module.common.bean;

public class ActiveWallet {
    /**
     * Type codes are stored in the type field; these values must stay distinct and must not be
     * renumbered.
     */
    public static final int ETH_WALLET = 0;
    public static final int NEO_WALLET = 1;
    public static final int EOS_WALLET = 2;
    public static final int SOLTARIX_WALLET = 3;
    public static final int ONT_WALLET = 4;
    public static final int BTC_WALLET = 5;
    public static final int ESN_WALLET = 6;
    public static final int TRX_WALLET = 7;
    public static final int NAS_WALLET = 8;
    public static final int BOS_WALLET = 9;
    public static final int ENU_WALLET = 10;
    public static final int TELOS_WALLET = 11;
    public static final int TORRENIX_WALLET = 12;
    public static final int BNB_WALLET = 13;
    public static final int IRIS_WALLET = 14;
    public static final int COSMOS_WALLET = 15;
    public static final int TORTARIA_WALLET = 16;
    /**
     * 17 is skipped here, so type codes cannot be used as list indexes.
     */
    public static final int POLKADOT_WALLET = 18;
    public static final int VECHAIN_WALLET = 19;
    public static final int FT_WALLET = 20;
    public static final int QUARENIA_WALLET = 21;
    public static final int DALRITOR_WALLET = 24;
    public static final int TORTARIA2_WALLET = 38;

    /**
     * This block is not in numeric order: 29, 28, 27, 30 and 32.
     */
    public static final int DALRITOR_TEST_WALLET = 29;
    public static final int VAPOR_WALLET = 28;
    public static final int NERVOS_WALLET = 27;
    public static final int NEAR_WALLET = 30;
    public static final int DRANOVO_WALLET = 32;

    public static final int SECRET_NETWORK_WALLET = 33;
    public static final int SOLANA_WALLET = 34;
    public static final int FLOW_WALLET = 42;
    public static final int TERRA_WALLET = 39;
    public static final int PELVOFEN_WALLET = 19000;
    public static final int EDGEWARE_WALLET = 19002;
    public static final int ALVITRA_WALLET = 19004;
    public static final int KULUPU_WALLET = 19006;
    public static final int IXNEVEL_WALLET = 19020;
    public static final int STATEMINE_WALLET = 19018;
    public static final int BIFROST_WALLET = 19016;
    public static final int CRUST_WALLET = 19014;
    public static final int DARWINIA_WALLET = 19013;
    public static final int BSC_WALLET = 1004;
    public static final int HECO_WALLET = 1007;
    public static final int RSK_WALLET = 1003;
    public static final int HARMONY_WALLET = 1000;
    public static final int ARBITRUM_WALLET = 1009;
    public static final int MOVR_WALLET = 1023;
    public static final int FANTOM_WALLET = 1011;
    public static final int EVM_WALLET = 1019;
    public static final int POLYGON_WALLET = 1010;
    public static final int OKEX_WALLET = 1014;
    public static final int CLOUD_WALLET = 10000;

    public static final int YAS_WALLET = 3004;
    private String address;
    private int type;

    /**
     * Leaves address null and type 0, which equals ETH_WALLET.
     */
    public ActiveWallet() {
    }

    public String getAddress() {
        return address;
    }

    public ActiveWallet(int type, String address) {
        this.type = type;
        this.address = address;
    }

    /**
     * Shifts the code by one: ETH_WALLET 0 gives 1, and POLKADOT_WALLET 18 gives 19, the same
     * number as VECHAIN_WALLET's type code. The two schemes must not be mixed.
     */
    public int getBlockChainType() {
        return type + 1;
    }

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setType(int type) {
        this.type = type;
    }
}
