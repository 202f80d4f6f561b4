/*
 * Lists the key kinds, each with its string type tag.
 */
package com.melnetix.module.common.bean.math5

enum class CryptoType(val type: String) {
    Mnemonic("mnemonic"),
    Privatekey("privatekey")
}
