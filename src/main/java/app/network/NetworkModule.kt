/*
 * Holds lazily created interceptors that route URLs through BaseUrlInterceptor. Each getter builds
 * its interceptor on the first call, stores it in a field and hands back that one instance on
 * every later call. The header interceptor draws on AuthStorage, and the other two draw on
 * AppConfigHolder.
 */
package app.network

import android.app.Application
import app.token.AuthStorage
import config.AppConfigHolder
import changeurl.BaseUrlInterceptor
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.chuckerteam.chucker.api.ChuckerCollector
import network.HeaderInterceptor
import okhttp3.OkHttpClient

open class NetworkModule(
        private val application: Application,
        private val baseLocalDataSource: AuthStorage,
        val appConfigHolder: AppConfigHolder
) {

    private var headerInterceptor: HeaderInterceptor? = null

    /**
     * Null until the first getBaseUrlInterceptor call, which builds it from appConfigHolder.
     */
    private var baseUrlInterceptor: BaseUrlInterceptor? = null
    private var chuckerInterceptor: ChuckerInterceptor? = null

    private var clientBuilder = OkHttpClient.Builder()

    private var gson: Gson = GsonBuilder().create()


    fun getHeaderInterceptor(): HeaderInterceptor {
        if (headerInterceptor == null) {
            headerInterceptor = HeaderInterceptor(baseLocalDataSource)
        }
        return headerInterceptor as HeaderInterceptor
    }

    fun getBaseUrlInterceptor(): BaseUrlInterceptor {
        if (baseUrlInterceptor == null) {
            baseUrlInterceptor = BaseUrlInterceptor(appConfigHolder)
        }
        // The cast only turns the nullable field into a non-null result, and it cannot fail after
        // the check above.
        return baseUrlInterceptor as BaseUrlInterceptor

    }

    fun getChuckerInterceptor(): ChuckerInterceptor {
        if (chuckerInterceptor == null) {
            // isChuckerEnabled() is sampled only when this interceptor is first built, and the
            // cached instance keeps that value afterward.
            chuckerInterceptor = ChuckerInterceptor.Builder(application.applicationContext)
                    .collector(
                            ChuckerCollector(
                                    application.applicationContext, appConfigHolder.isChuckerEnabled()
                            )
                    ).build()
        }
        return chuckerInterceptor as ChuckerInterceptor

    }



}
