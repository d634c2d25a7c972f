package changeurl

import config.AppConfigHolder
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request of the artisan API to the base URL the AppConfigHolder holds now (scheme,
 * host and port), so a URL changed in the dev options applies without rebuilding the client.
 */
class BaseUrlInterceptor(private val appConfigHolder: AppConfigHolder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().withBaseUrl(appConfigHolder.artisanBaseUrl))
}

internal fun okhttp3.Request.withBaseUrl(baseUrl: String): okhttp3.Request {
    val base = baseUrl.toHttpUrl()
    val url = url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
    return newBuilder().url(url).build()
}
