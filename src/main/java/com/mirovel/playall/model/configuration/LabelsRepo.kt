/*
 * Fetches text labels through a RequestExecutor, caches them by language in one shared instance,
 * and answers lookups by label from that cache. Both get lookups return null until a requestLabels
 * call has succeeded and filled labelMap. Later requestLabels calls reuse the cache instead of
 * requesting again.
 */
package com.mirovel.playall.model.configuration

import com.mirovel.playall.model.request.RequestExecutor

import io.reactivex.Single
import io.reactivex.functions.Consumer

import org.json.JSONObject

class LabelsRepo {
    private var labelMap: Map<String, Map<String, String>>? = null
    /**
     * Fixed language used by the one-argument operator get; the two-argument get can read any
     * language key.
     */
    private val language = "TR"

    companion object {
        private var instance: LabelsRepo? = null
        /**
         * Lazily creates the shared instance on first use; every later call returns that same
         * object.
         */
        fun get(): LabelsRepo {
            if (instance == null) {
                instance = LabelsRepo()
            }
            return instance!!
        }
    }

    fun get(language: String, label: String): String? {
        return labelMap?.get(language)?.get(label)
    }

    operator fun get(label: String): String? {
        return labelMap?.get(language)?.get(label)
    }

    fun requestLabels(labelsURL: String, requestExecutor: RequestExecutor): Single<Map<String, Map<String, String>>> {

        // A null or empty cache triggers a request, and the result is stored only on success, so a
        // failed request leaves the cache as it was and the next call tries again.
        return if (labelMap == null || labelMap?.isEmpty() == true) {
            getLabelsFromApi(labelsURL, requestExecutor).doOnSuccess(Consumer<Map<String, Map<String, String>>> {
                labelMap = it
            })
        } else {
            // Returns the cached map without making a request.
            Single.just(labelMap as Map<String, Map<String, String>>)
        }
    }

    // Turns {label: {language: text}} into language -> (label -> text)
    private fun getLabelsFromApi(labelsURL: String, executor: RequestExecutor): Single<Map<String, Map<String, String>>> =
            executor.single(labelsURL) { jsonString ->
                val languageMap = mutableMapOf<String, MutableMap<String, String>>()
                // Example: {"title": {"TR": "A", "EN": "B"}} yields TR -> {title: A} and EN ->
                // {title: B}; a label whose value is not a JSON object is skipped.
                val jsonObject = JSONObject(jsonString)
                jsonObject.keys().forEach { label ->
                    jsonObject.optJSONObject(label)?.keys()?.forEach { language ->
                        val value = jsonObject.optJSONObject(label)?.optString(language).orEmpty()
                        // Creates a language's inner map the first time that language appears
                        // under any label.
                        if (languageMap[language] == null) {
                            languageMap[language] = mutableMapOf()
                        }
                        languageMap[language]?.put(label, value)
                    }
                }
                languageMap
            }
}
