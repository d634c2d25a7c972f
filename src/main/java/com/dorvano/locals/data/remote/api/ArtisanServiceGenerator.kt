package com.dorvano.locals.data.remote.api

import android.app.Application
import com.dorvano.locals.core.base.network.ArtisanNetworkException
import com.dorvano.locals.core.base.network.Error
import com.google.gson.Gson
import app.app.config.AppConfigHolder
import app.network.NetworkModule
import app.token.AuthStorage
import io.ktor.client.HttpClient
import io.ktor.client.features.HttpResponseValidator
import io.ktor.client.features.HttpTimeout
import io.ktor.client.features.ResponseException
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.GsonSerializer
import io.ktor.client.features.json.JsonFeature
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.e
import wg.e

class ArtisanServiceGenerator constructor(
    application: Application,
    baseLocalDataSource: AuthStorage,
    appConfigHolder: AppConfigHolder,
) : NetworkModule(application, baseLocalDataSource, appConfigHolder) {

    private suspend fun getError(channel: ByteReadChannel): Error {
        return Gson().fromJson(channel.e(), Error::class.java)
    }

    fun createService(): HttpClient {
        return HttpClient(og.a_2.a) {
            install(HttpTimeout) {
                i(60000L)
            }
            install(JsonFeature) {
                serializer = GsonSerializer()
            }
            engine {
                c(headerInterceptor)
                c(authInterceptor)
                // Logging is attached only when the app config reports debug.
                if (appConfigHolder.isDebug) {
                    c(loggingInterceptor)
                }
            }
            defaultRequest {
                // Splits the base URL into its protocol and its host without a trailing slash
                url {
                    var host = "https://api-gateway.example/"
                    if ("https://api-gateway.example/".startsWith("https://")) {
                        protocol = wg.c0_2.c.d()
                        host = "https://api-gateway.example/".replace("https://", "")
                    } else if ("https://api-gateway.example/".startsWith("http://")) {
                        protocol = wg.c0_2.c.c()
                        host = "https://api-gateway.example/".replace("http://", "")
                    }
                    // For example, "api-gateway.example/" loses its one trailing slash and becomes
                    // "api-gateway.example", while a host without the slash is kept as is.
                    o(if (host.endsWith("/")) host.dropLast(1) else host)
                }
                e(wg.a_2.a_3.a.a())
            }
            HttpResponseValidator {
                handleResponseException { exception ->
                    if (exception !is ResponseException) return@handleResponseException
                    // Only a ResponseException carries a response body, so only it is rethrown as
                    // ArtisanNetworkException with that body parsed as Error.
                    throw ArtisanNetworkException(getError(exception.response.content))
                }
            }
        }
    }
}
