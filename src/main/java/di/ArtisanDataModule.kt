/*
 * Wires up the data layer by turning preferences, config and the two API objects into data sources
 * and repositories. The parameters fix the build order: first the API services, then the remote,
 * local and Firebase sources, and last the repositories that take those sources. Each function
 * builds a new object on every call, so the caller decides what is shared.
 */
package di

import android.app.Application
import app.api.ArtisanApi
import app.api.ProductApi
import com.dorvano.locals.analytics.ArtisanAnalyticsHelper
import com.dorvano.locals.data.remote.datasource.FirebaseDataSourceImpl
import com.dorvano.locals.data.remote.datasource.RemoteDataSourceImpl
import com.dorvano.locals.data.repository.ArtisanRepositoryImpl
import config.AppConfigHolder
import app.api.service.ArtisanApi as RemoteDataSource
import app.api.service.SessionStore
import local.LocalDataSource
import local.LocalDataSourceImpl
import app.prefs.PreferenceStore as PreferenceProvider
import app.remote.ArtisanApi as ArtisanRepository
import app.remote.ShopProfile
import app.remote.UserStore
import app.session.FirebaseSessionRepository
import app.session.LocalSessionRepository

object ArtisanDataModule {

    fun provideArtisanAnalyticsHelper(
        application: Application,
        preferenceProvider: PreferenceProvider
    ): ArtisanAnalyticsHelper {
        return ArtisanAnalyticsHelper(application, preferenceProvider)
    }

    fun provideFirebaseDataSource(appConfigHolder: AppConfigHolder): SessionStore {
        return FirebaseDataSourceImpl(appConfigHolder)
    }

    fun provideFirebaseRepository(firebaseDataSource: SessionStore): UserStore {
        return FirebaseSessionRepository(firebaseDataSource)
    }

    fun provideLocalDataSource(preferenceProvider: PreferenceProvider): LocalDataSource {
        return LocalDataSourceImpl(preferenceProvider)
    }

    /**
     * This repository and provideFirebaseRepository both take a SessionStore. Passing them the
     * same instance keeps both on one session source.
     */
    fun provideArtisanRepository(
        localDataSource: LocalDataSource,
        remoteDataSource: RemoteDataSource,
        firebaseDataSource: SessionStore
    ): ArtisanRepository {
        return ArtisanRepositoryImpl(localDataSource, remoteDataSource, firebaseDataSource)
    }

    fun provideRemoteDataSource(
        artisanApiService: ArtisanApi,
        localsApiService: ProductApi
    ): RemoteDataSource {
        return RemoteDataSourceImpl(artisanApiService, localsApiService)
    }

    /**
     * Returns the local session repository typed as ShopProfile, backed only by the given local
     * data source.
     */
    fun provideShopProfile(localDataSource: LocalDataSource): ShopProfile {
        return LocalSessionRepository(localDataSource)
    }
}
