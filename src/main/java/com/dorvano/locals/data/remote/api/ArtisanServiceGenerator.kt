/*
 * Builds a Ktor HttpClient on the OkHttp engine for the artisan API, adding interceptors that come
 * from NetworkModule. Requests default to JSON content and to the protocol, host and port taken
 * from the configured artisan base URL. A ResponseException is rethrown as
 * ArtisanNetworkException, carrying an Error parsed from the response body.
 */
package com.dorvano.locals.data.remote.api

import android.app.Application
import com.dorvano.locals.core.base.network.ArtisanNetworkException
import com.dorvano.locals.core.base.network.Error
import com.google.gson.Gson
import config.AppConfigHolder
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
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.utils.io.readUTF8Line

class ArtisanServiceGenerator constructor(
    application: Application,
    baseLocalDataSource: AuthStorage,
    appConfigHolder: AppConfigHolder,
) : NetworkModule(application, baseLocalDataSource, appConfigHolder) {

    private suspend fun getError(channel: ByteReadChannel): Error {
        // Reads only the first UTF-8 line of the response body and maps it to Error with a new
        // Gson instance.
        return Gson().fromJson(channel.readUTF8Line(), Error::class.java)
    }

    fun createService(): HttpClient {
        return HttpClient(OkHttp) {
            install(HttpTimeout) {
                requestTimeoutMillis = 60000L
            }
            install(JsonFeature) {
                serializer = GsonSerializer()
            }
            engine {
                addInterceptor(getBaseUrlInterceptor())
                addInterceptor(getHeaderInterceptor())
                // The Chucker interceptor is added only when the config reports a debug build.
                if (appConfigHolder.isDebug) {
                    addInterceptor(getChuckerInterceptor())
                }
            }
            defaultRequest {
                // Splits the base URL into its protocol and its host without a trailing slash
                url {
                    var host = appConfigHolder.artisanBaseUrl
                    if (appConfigHolder.artisanBaseUrl.startsWith("https://")) {
                        protocol = URLProtocol.HTTPS
                        host = appConfigHolder.artisanBaseUrl.replace("https://", "")
                    } else if (appConfigHolder.artisanBaseUrl.startsWith("http://")) {
                        protocol = URLProtocol.HTTP
                        host = appConfigHolder.artisanBaseUrl.replace("http://", "")
                    }
                    this.host = (if (host.endsWith("/")) host.dropLast(1) else host).substringBefore(':')
                    // The port comes from parsing the full base URL, so the 8080 in the example
                    // above is kept even though the host was trimmed.
                    port = Url(appConfigHolder.artisanBaseUrl).port
                }
                contentType(ContentType.Application.Json)
            }
            HttpResponseValidator {
                handleResponseException { exception ->
                    if (exception !is ResponseException) return@handleResponseException
                    // Other exceptions return from the handler and propagate unchanged, while
                    // response errors are rethrown with the parsed Error.
                    throw ArtisanNetworkException(getError(exception.response.content))
                }
            }
        }
    }
}
