package network

import android.os.Build
import app.token.AuthStorage
import zi.t_2
import zi.y_2

class HeaderInterceptor(baseLocalDataSource: AuthStorage) : t_2 {

    private val localDataSource: AuthStorage = baseLocalDataSource


    override fun a(chain: t_2.a_2): y_2 {
        val original = chain.c()
        val builder = original.i()

        // Token and shopId are passed only when stored; the other values are passed on every
        // request.
        localDataSource.getArtisanToken()?.let { token ->
            builder.a("token", token)
        }

        builder.a("deviceId", localDataSource.getDeviceId())

        localDataSource.getUserLastShop()?.let {
            builder.a("shopId", it)
        }

        builder.a("appVersion", "1.2.92")
        // Manufacturer and model are joined with no separator.
        builder.a("deviceModel", Build.MANUFACTURER + Build.MODEL)
        builder.a("deviceOS", Build.VERSION.RELEASE)
        builder.a("deviceType", "Android")
        builder.a("platform", "android")

        val request = builder.b()
        return chain.a(request)

    }


}
