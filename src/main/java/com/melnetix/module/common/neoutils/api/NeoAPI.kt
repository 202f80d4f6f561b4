package com.melnetix.module.common.neoutils.api

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import neoutils.Wallet
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.bitcoinj.core.Base58
import org.bitcoinj.core.Sha256Hash
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.ec.CustomNamedCurves
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.signers.ECDSASigner
import org.bouncycastle.crypto.signers.HMacDSAKCalculator
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Transfers on a NEO (2.x) node through its JSON-RPC at url: NEO and GAS as contract transactions
 * spending the sender's unspent outputs (the node's getunspents), NEP-5 tokens as invocation
 * transactions calling the token's "transfer". Transactions are signed with the wallet's key
 * (secp256r1) and sent with sendrawtransaction. The completion runs on the main thread with
 * (true, null) when the node accepted the transaction, else (false, the error).
 */
class NeoAPI(private val url: String) {

    enum class Asset(val assetId: String) {
        NEO("c56f33fc6ecfcd0c225c4ab356fee59390af8560be0e930faebe74a6daff7c9b"),
        GAS("602c79718b16e442de58778e148d0b1084e3b2dffd5de6b7b16cee7969282de7")
    }

    /**
     * A transaction attribute: its usage byte and its data.
     */
    class TransactionAttribute(val usage: Int, val data: ByteArray)

    fun sendNativeAssetTransaction(wallet: Wallet, asset: Asset, amount: Double, toAddress: String,
                                   attributes: Array<TransactionAttribute>?,
                                   completion: (Pair<Boolean?, Exception?>) -> Unit) {
        run(completion) {
            val value = toFixed8(BigDecimal(amount.toString()))
            if (value <= 0L) {
                throw IllegalArgumentException("amount must be positive")
            }
            val fromHash = scriptHash(wallet.address)
            val toHash = scriptHash(toAddress)
            val unspents = unspents(wallet.address, asset)
            val inputs = ArrayList<Unspent>()
            var total = 0L
            for (unspent in unspents.sortedByDescending { it.value }) {
                if (total >= value) break
                inputs.add(unspent)
                total += unspent.value
            }
            if (total < value) {
                throw IllegalStateException("insufficient " + asset.name + " balance")
            }
            val unsigned = ByteArrayOutputStream()
            unsigned.write(CONTRACT_TRANSACTION)
            unsigned.write(0)
            writeAttributes(unsigned, attributes?.toList() ?: emptyList())
            writeVarInt(unsigned, inputs.size.toLong())
            for (input in inputs) {
                unsigned.write(hexToBytes(input.txid).reversedArray())
                writeUInt16(unsigned, input.index)
            }
            val change = total - value
            writeVarInt(unsigned, if (change > 0) 2L else 1L)
            writeOutput(unsigned, asset, value, toHash)
            if (change > 0) {
                writeOutput(unsigned, asset, change, fromHash)
            }
            sendRaw(sign(unsigned.toByteArray(), wallet.privateKey))
        }
    }

    fun sendNEP5Token(wallet: Wallet, contractHash: String, fromAddress: String, toAddress: String,
                      amount: Double, decimals: Int,
                      completion: (Pair<Boolean?, Exception?>) -> Unit) {
        run(completion) {
            val value = BigDecimal(amount.toString()).movePointRight(decimals).toBigInteger()
            val fromHash = scriptHash(fromAddress)
            val toHash = scriptHash(toAddress)
            val script = ByteArrayOutputStream()
            pushInteger(script, value)
            pushBytes(script, toHash)
            pushBytes(script, fromHash)
            script.write(PUSH3)
            script.write(PACK)
            pushBytes(script, "transfer".toByteArray(Charsets.UTF_8))
            script.write(APPCALL)
            script.write(hexToBytes(contractHash).reversedArray())
            script.write(THROWIFNOT)

            val unsigned = ByteArrayOutputStream()
            unsigned.write(INVOCATION_TRANSACTION)
            unsigned.write(1)
            writeVarBytes(unsigned, script.toByteArray())
            writeInt64(unsigned, 0L)
            val nonce = BigInteger.valueOf(System.currentTimeMillis()).toString(16).toByteArray(Charsets.UTF_8)
            writeAttributes(unsigned, listOf(TransactionAttribute(SCRIPT_ATTRIBUTE, fromHash),
                    TransactionAttribute(REMARK_ATTRIBUTE, nonce)))
            writeVarInt(unsigned, 0L)
            writeVarInt(unsigned, 0L)
            sendRaw(sign(unsigned.toByteArray(), wallet.privateKey))
        }
    }

    private class Unspent(val txid: String, val index: Int, val value: Long)

    private fun run(completion: (Pair<Boolean?, Exception?>) -> Unit, work: () -> Boolean) {
        EXECUTOR.execute {
            val result: Pair<Boolean?, Exception?> = try {
                Pair(work(), null)
            } catch (e: Exception) {
                Pair(false, e)
            }
            MAIN.post { completion(result) }
        }
    }

    private fun unspents(address: String, asset: Asset): List<Unspent> {
        val params = JsonArray()
        params.add(address)
        val result = call("getunspents", params).asJsonObject
        val list = ArrayList<Unspent>()
        val balances = result.getAsJsonArray("balance") ?: return list
        for (element in balances) {
            val balance = element.asJsonObject
            val hash = balance.get("asset_hash")?.asString?.removePrefix("0x")?.lowercase()
            if (hash != asset.assetId) continue
            for (u in balance.getAsJsonArray("unspent") ?: JsonArray()) {
                val unspent = u.asJsonObject
                list.add(Unspent(unspent.get("txid").asString.removePrefix("0x"),
                        unspent.get("n").asInt,
                        toFixed8(BigDecimal(unspent.get("value").asString))))
            }
        }
        return list
    }

    private fun sendRaw(signed: ByteArray): Boolean {
        val params = JsonArray()
        params.add(bytesToHex(signed))
        val result = call("sendrawtransaction", params)
        return result.isJsonPrimitive && result.asBoolean
    }

    private fun call(method: String, params: JsonArray): com.google.gson.JsonElement {
        val body = JsonObject()
        body.addProperty("jsonrpc", "2.0")
        body.addProperty("method", method)
        body.add("params", params)
        body.addProperty("id", 1)
        val request = Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, body.toString()))
                .build()
        CLIENT.newCall(request).execute().use { response ->
            val text = response.body()?.string() ?: ""
            if (!response.isSuccessful) {
                throw IllegalStateException("HTTP " + response.code() + " " + text)
            }
            val reply = JsonParser().parse(text).asJsonObject
            val error = reply.get("error")
            if (error != null && !error.isJsonNull) {
                val message = if (error.isJsonObject && error.asJsonObject.has("message"))
                    error.asJsonObject.get("message").asString else error.toString()
                throw IllegalStateException(message)
            }
            return reply.get("result") ?: throw IllegalStateException("no result")
        }
    }

    /**
     * The unsigned transaction followed by its one witness: the signature of its SHA-256 and the
     * single-signature verification script of the key.
     */
    private fun sign(unsigned: ByteArray, privateKey: ByteArray): ByteArray {
        val d = BigInteger(1, privateKey)
        val signer = ECDSASigner(HMacDSAKCalculator(SHA256Digest()))
        signer.init(true, ECPrivateKeyParameters(d, DOMAIN))
        val rs = signer.generateSignature(Sha256Hash.hash(unsigned))
        var s = rs[1]
        if (s > DOMAIN.n.shiftRight(1)) {
            s = DOMAIN.n.subtract(s)
        }
        val signature = to32(rs[0]) + to32(s)
        val publicKey = CURVE.g.multiply(d).normalize().getEncoded(true)

        val out = ByteArrayOutputStream()
        out.write(unsigned)
        writeVarInt(out, 1L)
        writeVarBytes(out, byteArrayOf(0x40) + signature)
        writeVarBytes(out, byteArrayOf(0x21) + publicKey + byteArrayOf(CHECKSIG.toByte()))
        return out.toByteArray()
    }

    private fun writeOutput(out: ByteArrayOutputStream, asset: Asset, value: Long, scriptHash: ByteArray) {
        out.write(hexToBytes(asset.assetId).reversedArray())
        writeInt64(out, value)
        out.write(scriptHash)
    }

    private fun writeAttributes(out: ByteArrayOutputStream, attributes: List<TransactionAttribute>) {
        writeVarInt(out, attributes.size.toLong())
        for (attribute in attributes) {
            out.write(attribute.usage)
            if (attribute.usage == SCRIPT_ATTRIBUTE) {
                out.write(attribute.data)
            } else {
                writeVarBytes(out, attribute.data)
            }
        }
    }

    companion object {
        private const val CONTRACT_TRANSACTION = 0x80
        private const val INVOCATION_TRANSACTION = 0xd1
        private const val SCRIPT_ATTRIBUTE = 0x20
        private const val REMARK_ATTRIBUTE = 0xf0
        private const val PUSH3 = 0x53
        private const val PACK = 0xc1
        private const val APPCALL = 0x67
        private const val THROWIFNOT = 0xf1
        private const val CHECKSIG = 0xac
        private const val ADDRESS_VERSION = 0x17

        private val CURVE = CustomNamedCurves.getByName("secp256r1")
        private val DOMAIN = ECDomainParameters(CURVE.curve, CURVE.g, CURVE.n, CURVE.h)
        private val JSON = MediaType.parse("application/json; charset=utf-8")
        private val CLIENT = OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS).build()
        private val EXECUTOR = Executors.newCachedThreadPool()
        private val MAIN = Handler(Looper.getMainLooper())

        private fun toFixed8(value: BigDecimal): Long = value.movePointRight(8).longValueExact()

        private fun scriptHash(address: String): ByteArray {
            val decoded = Base58.decodeChecked(address)
            if (decoded.size != 21 || (decoded[0].toInt() and 0xff) != ADDRESS_VERSION) {
                throw IllegalArgumentException("invalid NEO address")
            }
            return decoded.copyOfRange(1, 21)
        }

        private fun pushBytes(out: ByteArrayOutputStream, data: ByteArray) {
            when {
                data.size < 0x4c -> out.write(data.size)
                data.size <= 0xff -> { out.write(0x4c); out.write(data.size) }
                else -> { out.write(0x4d); writeUInt16(out, data.size) }
            }
            out.write(data)
        }

        private fun pushInteger(out: ByteArrayOutputStream, value: BigInteger) {
            when {
                value.signum() == 0 -> out.write(0x00)
                value >= BigInteger.ONE && value <= BigInteger.valueOf(16) -> out.write(0x50 + value.toInt())
                else -> pushBytes(out, value.toByteArray().reversedArray())
            }
        }

        private fun writeVarInt(out: ByteArrayOutputStream, value: Long) {
            when {
                value < 0xfd -> out.write(value.toInt())
                value <= 0xffff -> { out.write(0xfd); writeUInt16(out, value.toInt()) }
                value <= 0xffffffffL -> {
                    out.write(0xfe)
                    for (i in 0 until 4) out.write(((value shr (8 * i)) and 0xff).toInt())
                }
                else -> { out.write(0xff); writeInt64(out, value) }
            }
        }

        private fun writeVarBytes(out: ByteArrayOutputStream, data: ByteArray) {
            writeVarInt(out, data.size.toLong())
            out.write(data)
        }

        private fun writeUInt16(out: ByteArrayOutputStream, value: Int) {
            out.write(value and 0xff)
            out.write((value shr 8) and 0xff)
        }

        private fun writeInt64(out: ByteArrayOutputStream, value: Long) {
            for (i in 0 until 8) out.write(((value shr (8 * i)) and 0xff).toInt())
        }

        private fun to32(value: BigInteger): ByteArray {
            val bytes = value.toByteArray()
            return when {
                bytes.size == 32 -> bytes
                bytes.size > 32 -> bytes.copyOfRange(bytes.size - 32, bytes.size)
                else -> ByteArray(32 - bytes.size) + bytes
            }
        }

        private fun hexToBytes(hex: String): ByteArray {
            val clean = hex.removePrefix("0x").removePrefix("0X")
            return ByteArray(clean.length / 2) { i -> clean.substring(2 * i, 2 * i + 2).toInt(16).toByte() }
        }

        private fun bytesToHex(bytes: ByteArray): String =
                bytes.joinToString("") { String.format("%02x", it.toInt() and 0xff) }
    }
}
