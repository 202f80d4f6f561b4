package com.melnetix.module.common.utils.vaportx.io.bytom.offline.api;

/**
 * How an input's key is derived from the root key: the account path of BIP32 style or the
 * m/44/153/account/change/index path of BIP44.
 */
public enum BIPProtocol {
    BIP32,
    BIP44
}
