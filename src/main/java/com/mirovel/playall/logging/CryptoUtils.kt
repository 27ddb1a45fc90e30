package com.mirovel.playall.logging

import android.util.Base64
import java.security.MessageDigest

object CryptoUtils {

    fun xorCipher(input: String?): String {
        if (input.isNullOrEmpty()) throw IllegalArgumentException("input cannot be empty or null")
        // String.hashCode is fixed by the language, so the key never changes. toChar keeps only
        // the low 16 bits, so a second pass restores the input.
        val key: Int = "A4D23DDE5EAFFD665E7E449E3490A".hashCode()
        return input!!.fold(StringBuilder()
        ) { sb, c -> sb.append((c.toInt() xor key).toChar()) }.toString()
    }

    fun decryptString(base64: String?): String? {
        return try {
            xorCipher(base64UrlDecode(base64))
        } catch (e: Throwable) {
            Logger.logThrowable(e)
            null
        }
    }

    fun encryptString(input: String?): String? {
        return try {
            base64UrlEncode(xorCipher(input))
        } catch (e: Throwable) {
            Logger.logThrowable(e)
            null
        }
    }

    fun md5Hash(input: String?): String? {
        return try {
            digest("MD5", input)
        } catch (e: Throwable) {
            Logger.logThrowable(e)
            null
        }
    }

    fun base64UrlEncode(str: String?): String? {
        return try {
            Base64.encode(str!!.toByteArray(), Base64.URL_SAFE).toString(Charsets.UTF_8)
        } catch (e: Throwable) {
            Logger.logThrowable(e)
            null
        }
    }

    fun base64UrlDecode(str: String?): String? {
        return try {
            Base64.decode(str!!.toByteArray(), Base64.URL_SAFE).toString(Charsets.UTF_8)
        } catch (e: Throwable) {
            Logger.logThrowable(e)
            null
        }
    }

    fun digest(algorithm: String?, input: String?): String {
        if (algorithm.isNullOrEmpty() || input.isNullOrEmpty()) throw IllegalArgumentException("input cannot be empty or null")
        val digest = MessageDigest.getInstance(algorithm)
        val bytes = digest.digest(input!!.toByteArray())
        // Each byte becomes two uppercase hex digits. For byte 0xA7, toInt gives -89, shr 4 and
        // 0x0f yields 10 ('A'), and the low nibble yields 7 ('7').
        return bytes.fold(StringBuilder(bytes.size * 2)
        ) { sb, b -> sb.append("0123456789ABCDEF"[b.toInt() shr 4 and 0x0f]).append("0123456789ABCDEF"[b.toInt() and 0x0f]) }.toString()
    }
}
