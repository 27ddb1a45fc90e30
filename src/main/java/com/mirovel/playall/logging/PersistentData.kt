/*
 * Key-value store over the private PlayAll SharedPreferences file. Every key is stored as its MD5
 * hex hash. String values are saved through CryptoUtils.encryptString and read back through
 * decryptString, while booleans are stored as plain preference booleans. Strings are also cached
 * in memory, and putString updates that cache as well as the editor.
 */
package com.mirovel.playall.logging

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class PersistentData(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences("PlayAll", Context.MODE_PRIVATE)
    private val gson: Gson = GsonBuilder().create()

    private val stringCache: MutableMap<String, String> = mutableMapOf<String, String>()
    private val objectCache: MutableMap<String, Any> = mutableMapOf<String, Any>()

    fun getString(key: String, defaultValue: String? = ""): String? {
        var value = stringCache[key]
        // Cached values that are blank, "-" or "null" count as misses, and only then is the
        // preference decrypted. A decrypted "null" is returned but not cached, so it is re-read on
        // each call, and a failed decrypt gives null, which returns the default.
        if (value.isEmptyOrNullLiteral()) {
            value = preferences.getString(hashKey(key), null)
            if (!value.isEmptyOrNullLiteral()) {
                value = CryptoUtils.decryptString(value)
                if (!value.isEmptyOrNullLiteral()) {
                    stringCache[key] = value!!
                }
            }
        }
        return value.takeUnless { it.isNullOrEmpty() } ?: defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(hashKey(key), defaultValue)
    }

    /**
     * All changes go into one editor and are written only by apply after the block returns, so
     * nothing is saved if the block throws.
     */
    fun edit(block: PersistentDataEditor.() -> Unit) {
        val prefEditor = preferences.edit()
        block(PersistentDataEditor(this, prefEditor))
        prefEditor.apply()
    }

    private fun hashKey(key: String): String? = CryptoUtils.md5Hash(key)

    class PersistentDataEditor constructor(private val persistentData: PersistentData,
                                           private val editor: SharedPreferences.Editor) {

        fun putString(key: String, value: String?) {
            if (value.isNullOrEmpty()) {
                remove(key)
                persistentData.stringCache.remove(key)
            } else {
                persistentData.stringCache[key] = value!!
                editor.putString(persistentData.hashKey(key), CryptoUtils.encryptString(value))
            }
        }

        fun putBoolean(key: String, value: Boolean?) {
            if (value == null) {
                remove(key)
            } else {
                editor.putBoolean(persistentData.hashKey(key), value)
            }
        }

        private fun remove(key: String) {
            editor.remove(persistentData.hashKey(key))
        }

    }

}
