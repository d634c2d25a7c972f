package changeurl

import config.AppConfigHolder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The same as BaseUrlInterceptor for the locals (product menu) API.
 */
class LocalsBaseUrlInterceptor(private val appConfigHolder: AppConfigHolder) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().withBaseUrl(appConfigHolder.localsBaseUrl))
}
