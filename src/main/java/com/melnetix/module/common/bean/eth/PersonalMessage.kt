/*
 * Holds a message as a string and turns it into bytes, either as hex or as plain text.
 */
package com.melnetix.module.common.bean.eth

data class PersonalMessage(var data: String, val isHash: Boolean) {
    val dataFromHexAsBytes: ByteArray
        get() = TypeConverter.StringHexToByteArray(data)

    fun isHex(data: String): Boolean {
        // Examples: "0xAbC" becomes "AbC", which matches. "0x" leaves an empty string, which fails
        // the "+" rule and is encoded as UTF-8 text.
        val newData = if (data.startsWith("0x")) data.removePrefix("0x") else data
        val hexRegex = Regex("^[A-Fa-f0-9]+$")
        return hexRegex.matches(newData)
    }
    val dataFromMessageAsBytes: ByteArray
        get() = if (isHex(data)) {
            TypeConverter.StringHexToByteArray(data)
        } else {
            data.toByteArray()
        }
}
