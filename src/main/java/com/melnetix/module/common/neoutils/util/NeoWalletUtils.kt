package com.melnetix.module.common.neoutils.util

import com.lambdaworks.crypto.SCrypt
import org.bitcoinj.core.Base58
import org.bitcoinj.core.Utils
import java.text.Normalizer
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * NEP-2 keys: a NEO private key encrypted under a password, with the first four bytes of the
 * double SHA-256 of its address kept beside it as salt and password check.
 */
class NeoWalletUtils {

    companion object {

        private val NEP2_PREFIX = byteArrayOf(0x01, 0x42, 0xe0.toByte())
        private const val SCRYPT_N = 16384
        private const val SCRYPT_R = 8
        private const val SCRYPT_P = 8

        /**
         * Encrypts the hex private key for the given address; returns the Base58Check NEP-2 string.
         */
        fun encryptNEP2(address: String, password: String, privateKey: String): String {
            val key = Utils.HEX.decode(privateKey.removePrefix("0x").lowercase())
            require(key.size == 32) { "invalid private key" }
            val addressHash = SHA256HashUtil.getDoubleSHA256Hash(address.toByteArray(Charsets.US_ASCII)).copyOf(4)
            val derived = derive(password, addressHash)
            val block = ByteArray(32) { i -> (key[i].toInt() xor derived[i].toInt()).toByte() }
            val encrypted = aes(Cipher.ENCRYPT_MODE, derived.copyOfRange(32, 64), block)
            val data = NEP2_PREFIX + addressHash + encrypted
            val checksum = SHA256HashUtil.getDoubleSHA256Hash(data).copyOf(4)
            return Base58.encode(data + checksum)
        }

        /**
         * Decrypts a NEP-2 string. Returns the private key and the stored address hash; a wrong
         * password yields a key whose address no longer matches that hash.
         */
        fun decryptNEP2(password: String, nep2: String): List<ByteArray> {
            val data = Base58.decodeChecked(nep2)
            require(data.size == 39 && data.copyOf(3).contentEquals(NEP2_PREFIX)) { "invalid NEP-2 key" }
            val addressHash = data.copyOfRange(3, 7)
            val derived = derive(password, addressHash)
            val block = aes(Cipher.DECRYPT_MODE, derived.copyOfRange(32, 64), data.copyOfRange(7, 39))
            val key = ByteArray(32) { i -> (block[i].toInt() xor derived[i].toInt()).toByte() }
            return listOf(key, addressHash)
        }

        private fun derive(password: String, salt: ByteArray): ByteArray {
            val normalized = Normalizer.normalize(password, Normalizer.Form.NFC)
            return SCrypt.scrypt(normalized.toByteArray(Charsets.UTF_8), salt, SCRYPT_N, SCRYPT_R, SCRYPT_P, 64)
        }

        private fun aes(mode: Int, key: ByteArray, input: ByteArray): ByteArray {
            val cipher = Cipher.getInstance("AES/ECB/NoPadding")
            cipher.init(mode, SecretKeySpec(key, "AES"))
            return cipher.doFinal(input)
        }
    }
}
