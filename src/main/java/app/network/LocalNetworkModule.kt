/*
 * Builds network interceptors on demand and caches each one, so every getter returns the same
 * instance after its first call. The header and base-URL interceptors are built from the injected
 * AuthStorage and AppConfigHolder. The Chucker interceptor is built from the application context.
 * The class is open, so subclasses can extend it.
 */
package app.network

import android.app.Application
import app.token.AuthStorage
import config.AppConfigHolder
import changeurl.LocalsBaseUrlInterceptor
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.chuckerteam.chucker.api.ChuckerCollector
import network.HeaderInterceptor
import okhttp3.OkHttpClient

open class LocalNetworkModule(
        private val application: Application,
        private val baseLocalDataSource: AuthStorage,
        val appConfigHolder: AppConfigHolder
) {

    /**
     * Stays null until getHeaderInterceptor first runs, and that getter both fills it and reads it
     * back.
     */
    private var headerInterceptor: HeaderInterceptor? = null

    private var localsBaseUrlInterceptor: LocalsBaseUrlInterceptor? = null
    private var chuckerInterceptor: ChuckerInterceptor? = null

    private var clientBuilder = OkHttpClient.Builder()

    private var gson: Gson = GsonBuilder().create()


    fun getHeaderInterceptor(): HeaderInterceptor {
        if (headerInterceptor == null) {
            headerInterceptor = HeaderInterceptor(baseLocalDataSource)
        }
        // The cast only narrows the nullable field type, because the null check above guarantees
        // the field holds a value here.
        return headerInterceptor as HeaderInterceptor
    }

    fun getLocalsBaseUrlInterceptor(): LocalsBaseUrlInterceptor {
        if (localsBaseUrlInterceptor == null) {
            localsBaseUrlInterceptor = LocalsBaseUrlInterceptor(appConfigHolder)
        }
        return localsBaseUrlInterceptor as LocalsBaseUrlInterceptor

    }

    fun getChuckerInterceptor(): ChuckerInterceptor {
        if (chuckerInterceptor == null) {
            // The collector reads appConfigHolder.isChuckerEnabled() once, when the interceptor is
            // first built, so a later change of that flag does not reach the cached interceptor.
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
