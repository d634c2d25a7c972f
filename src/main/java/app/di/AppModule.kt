/*
 * Hilt module that builds the app's singleton services and wires them into one graph. The
 * unqualified PreferenceStore backs two things: AuthStorage, through PreferenceAuthStorage, and
 * AnalyticsHelper. Those two are then shared. DeeplinkHandler gets both. NotificationHelper gets
 * AnalyticsHelper. TokenRepository gets AuthStorage. Every provider is @Singleton, so all these
 * consumers receive the same AuthStorage and AnalyticsHelper instances for the life of the
 * application. The two @Named encrypted stores are separate bindings and are never handed to the
 * unqualified PreferenceStore parameters here.
 */
package app.di

import android.app.Application
import listener.ActionListener
import notification.NotificationHelper
import app.prefs.EncryptedPreferenceStore
import app.prefs.PreferenceStore
import app.session2.TokenRepository
import app.socket.SocketManager
import app.token.AuthStorage
import app.token.PreferenceAuthStorage
import com.dorvano.locals.core.base.analytics.AnalyticsHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import deeplink.DeeplinkHandler
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideAnalyticsHelper(application: Application, preferenceProvider: PreferenceStore): AnalyticsHelper {
        return AnalyticsHelper(application, preferenceProvider)
    }

    @Provides
    @Singleton
    @Named("DevOptionsPreferences")
    fun provideDevOptionsPreferences(application: Application): PreferenceStore {
        // Callers must ask for this store with the exact @Named string above; an unqualified
        // PreferenceStore request does not resolve to it.
        return EncryptedPreferenceStore(application, "getir-artisan-devoptions-pref")
    }

    @Provides
    @Singleton
    @Named("ExtranetPreferences")
    fun provideExtranetPreferences(application: Application): PreferenceStore {
        // Given a different store name from the dev-options store, so the two encrypted stores
        // keep their values apart.
        return EncryptedPreferenceStore(application, "getir-extranet-pref")
    }

    @Provides
    @Singleton
    fun provideAnalyticsRepository(
        baseLocalDataSource: AuthStorage,
        analyticsHelper: AnalyticsHelper
    ): DeeplinkHandler {
        return DeeplinkHandler(baseLocalDataSource, analyticsHelper)
    }

    @Provides
    @Singleton
    fun provideBaseLocalDataSource(preferenceProvider: PreferenceStore): AuthStorage {
        // This single AuthStorage is shared by DeeplinkHandler and TokenRepository, so data
        // written through one is seen by the other.
        return PreferenceAuthStorage(preferenceProvider)
    }

    @Provides
    @Singleton
    fun provideTrackingService(application: Application, analyticsHelper: AnalyticsHelper): NotificationHelper {
        return NotificationHelper(application, analyticsHelper)
    }

    @Provides
    @Singleton
    fun provideDeviceInfoHelper(): SocketManager{
        return SocketManager()
    }

    @Provides
    @Singleton
    fun provideSessionStore(baseLocalDataSource: AuthStorage): ActionListener {
        // Bound as ActionListener, so injection sites receive TokenRepository only through that
        // interface type.
        return TokenRepository(baseLocalDataSource)
    }
}
