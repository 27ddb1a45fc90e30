package com.mirovel.playall.model.request

import android.os.SystemClock

/**
 * Keeps at most maxSize entries, dropping the least recently used one first. An entry older than
 * expiryMillis reads as missing.
 */
class TimeExpiringLruCache<K, V>(private val maxSize: Int, private val expiryMillis: Long) {
    private val entries = object : LinkedHashMap<K, Pair<V, Long>>(maxSize, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, Pair<V, Long>>?) = size > maxSize
    }

    @Synchronized
    fun put(key: K, value: V): V? = entries.put(key, value to SystemClock.elapsedRealtime())?.first

    @Synchronized
    operator fun get(key: K): V? {
        val entry = entries[key] ?: return null
        if (SystemClock.elapsedRealtime() - entry.second > expiryMillis) {
            entries.remove(key)
            return null
        }
        return entry.first
    }
}
