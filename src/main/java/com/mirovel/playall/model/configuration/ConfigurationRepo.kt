package com.mirovel.playall.model.configuration

import com.mirovel.playall.logging.Logger
import com.mirovel.playall.model.request.Api
import com.mirovel.playall.model.request.LambdaRequest

import io.reactivex.Single

class ConfigurationRepo(private val request: LambdaRequest) {

    var configuration: Configuration? = null

    // Fetches the configuration from the API only on the first call and caches it
    fun getConfigurationSingle(): Single<Configuration> = Single.fromCallable {
        // A failed fetch is logged and leaves the cache null, so the next call fetches again. The
        // failure then reaches the subscriber as it is.
        if (configuration == null) {
            try {
                configuration = configurationFromApi
            } catch (e: Exception) {
                Logger.logThrowable(e)
                throw e
            }
        }

        // This is whatever the cache holds after a successful attempt.
        configuration
    }

    val configurationFromApi: Configuration
        get() {
            return request.getConfiguration()
        }

    fun getConfigurationCategories(): Single<List<Category>> {
        return getConfigurationSingle().map(Configuration::categories)
    }


    companion object {

        private var instance: ConfigurationRepo? = null

        /**
         * Lazily creates one shared repository that uses Api.request.
         */
        fun get(): ConfigurationRepo {
            if (instance == null) {
                instance = ConfigurationRepo(Api.request)
            }
            return instance!!
        }
    }
}
