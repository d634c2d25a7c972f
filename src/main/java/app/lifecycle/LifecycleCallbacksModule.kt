/*
 * Supplies one shared CustomActivityLifecycleCallbacks, built with no arguments, so every
 * injection site receives the same callbacks object for the application's lifetime.
 */
package app.lifecycle

import com.dorvano.locals.ui.callback.CustomActivityLifecycleCallbacks
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LifecycleCallbacksModule {

    @Provides
    @Singleton
    fun provideCustomActivityLifecycleCallbacks(): CustomActivityLifecycleCallbacks {
        return CustomActivityLifecycleCallbacks()
    }
}
