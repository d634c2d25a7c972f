/*
 * An OkHttp interceptor that rebuilds each outgoing request with extra headers and passes it down
 * the chain. The token and shopId headers are added only when AuthStorage returns non-null values,
 * and deviceId is added on every request. Fixed app version and platform values follow, along with
 * the device model and OS release.
 */
package network

import android.os.Build
import app.token.AuthStorage
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(baseLocalDataSource: AuthStorage) : Interceptor {

    private val localDataSource: AuthStorage = baseLocalDataSource


    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        localDataSource.getArtisanToken()?.let { token ->
            builder.addHeader("token", token)
        }

        builder.addHeader("deviceId", localDataSource.getDeviceId())

        localDataSource.getUserLastShop()?.let {
            builder.addHeader("shopId", it)
        }

        builder.addHeader("appVersion", "1.2.92")
        // Manufacturer and model are joined with no separator between them.
        builder.addHeader("deviceModel", Build.MANUFACTURER + Build.MODEL)
        builder.addHeader("deviceOS", Build.VERSION.RELEASE)
        builder.addHeader("deviceType", "Android")
        builder.addHeader("platform", "android")

        val request = builder.build()
        return chain.proceed(request)

    }


}
