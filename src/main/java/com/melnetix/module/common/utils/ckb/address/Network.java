package com.melnetix.module.common.utils.ckb.address;

/**
 * The CKB network an address belongs to; it decides the address prefix ("ckb" or "ckt").
 */
public enum Network {
    MAINNET,
    TESTNET
}
