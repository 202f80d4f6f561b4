/*
 * Adds no members to BaseWalletAbstract; it only gives this wallet kind its own type.
 */
package com.melnetix.module.common.configs.wallets;

public interface PolkadotWalletAbstract extends BaseWalletAbstract {

}
