/*
 * Provides one app-wide ResourceProvider built from the Application, so every injected class
 * shares the same instance.
 */
package app.di

import android.app.Application
import app.resource.ResourceProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ConfigModule {

    @Provides
    @Singleton
    fun provideConfigRepository(application: Application): ResourceProvider {
        return ResourceProvider(application)
    }
}
