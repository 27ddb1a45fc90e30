/*
 * Stores JSON objects by string key in a TimeExpiringLruCache, with index syntax for get and set;
 * set returns whatever put returns.
 */
package com.mirovel.playall.model.request

import org.json.JSONObject

class RequestCache {
    private val cache = TimeExpiringLruCache<String, JSONObject>(3, 300000)

    operator fun set(key: String, json: JSONObject): JSONObject? {
        return cache.put(key, json)
    }

    operator fun get(key: String): JSONObject? {
        return cache[key]
    }

    fun clear() {

    }
}
