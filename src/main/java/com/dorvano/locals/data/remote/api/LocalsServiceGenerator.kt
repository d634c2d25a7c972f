/*
 * Builds the Ktor HttpClient for the locals backend, using the OkHttp engine with 60-second
 * connect and socket timeouts and Gson for JSON bodies. OkHttp interceptors from the
 * LocalNetworkModule parent are added in a fixed order, and Chucker is added only when the config
 * enables it. Each request defaults to the protocol, host and port of the configured base URL and
 * a JSON content type. Failed responses are rethrown as ArtisanNetworkException carrying the
 * parsed server error.
 */
package com.dorvano.locals.data.remote.api

import android.app.Application
import com.dorvano.locals.core.base.network.ArtisanNetworkException
import com.dorvano.locals.core.base.network.Error
import com.google.gson.Gson
import config.AppConfigHolder
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.HttpResponseValidator
import io.ktor.client.features.HttpTimeout
import io.ktor.client.features.ResponseException
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.GsonSerializer
import io.ktor.client.features.json.JsonFeature
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readUTF8Line
import app.network.LocalNetworkModule
import app.token.AuthStorage

class LocalsServiceGenerator(
    application: Application,
    baseLocalDataSource: AuthStorage,
    appConfigHolder: AppConfigHolder
) : LocalNetworkModule(application, baseLocalDataSource, appConfigHolder) {

    private suspend fun getError(channel: ByteReadChannel): Error {
        // Only the first line of the response body is read and mapped to Error by Gson.
        return Gson().fromJson(channel.readUTF8Line(), Error::class.java)
    }

    fun createService(): HttpClient = HttpClient(OkHttp) {
        install(HttpTimeout) {
            connectTimeoutMillis = 60000
            socketTimeoutMillis = 60000
        }
        install(JsonFeature) {
            serializer = GsonSerializer()
        }
        engine {
            addInterceptor(getLocalsBaseUrlInterceptor())
            addInterceptor(getHeaderInterceptor())
            if (appConfigHolder.isChuckerEnabled()) {
                addInterceptor(getChuckerInterceptor())
            }
        }
        defaultRequest {
            url {
                // split the base address into protocol and host
                var address = appConfigHolder.localsBaseUrl
                // If the base URL has neither scheme prefix, the protocol stays at Ktor's default
                // and the address is used unchanged.
                if (address.startsWith("https://")) {
                    protocol = URLProtocol.HTTPS
                    address = appConfigHolder.localsBaseUrl.replace("https://", "")
                } else if (address.startsWith("http://")) {
                    protocol = URLProtocol.HTTP
                    address = appConfigHolder.localsBaseUrl.replace("http://", "")
                }
                host = (if (address.endsWith("/")) address.dropLast(1) else address).substringBefore(':')
                // Url falls back to the scheme's default port when the base URL names none, such
                // as 443 for https.
                port = Url(appConfigHolder.localsBaseUrl).port
            }
            contentType(ContentType.Application.Json)
        }
        HttpResponseValidator {
            handleResponseException { cause: Throwable ->
                if (cause is ResponseException) {
                    getError(cause.response.content).run {
                        throw ArtisanNetworkException(this)
                    }
                }
            }
        }
    }

}
