/*
 * Builds the two network API objects and the config holder they share. Each provider passes the
 * application, the auth storage and the config holder to a generator, then wraps the service it
 * creates in an implementation class. Callers therefore get only the interface type, ArtisanApi or
 * ProductApi.
 */
package di

import android.app.Application
import app.api.ArtisanApi
import app.api.ProductApi
import com.dorvano.locals.data.remote.api.ArtisanApiServiceImpl
import com.dorvano.locals.data.remote.api.ArtisanServiceGenerator
import com.dorvano.locals.data.remote.api.LocalsApiServiceImpl
import com.dorvano.locals.data.remote.api.LocalsServiceGenerator
import config.AppConfigHolder
import app.token.AuthStorage

object ApiServiceModule {

    fun provideArtisanApiService(
        application: Application,
        baseLocalDataSource: AuthStorage,
        appConfigHolder: AppConfigHolder
    ): ArtisanApi {
        return ArtisanApiServiceImpl(
            ArtisanServiceGenerator(
                application,
                baseLocalDataSource,
                appConfigHolder
            )
                .createService()
        )
    }

    /**
     * Returns a new holder on each call. To share one config, keep this instance and pass it to
     * both API providers.
     */
    fun provideDefaultConfig(): AppConfigHolder {
        return AppConfigHolder()
    }

    fun provideLocalsApiService(
        application: Application,
        baseLocalDataSource: AuthStorage,
        appConfigHolder: AppConfigHolder
    ): ProductApi {
        return LocalsApiServiceImpl(
            LocalsServiceGenerator(
                application,
                baseLocalDataSource,
                appConfigHolder
            )
                .createService()
        )
    }
}
