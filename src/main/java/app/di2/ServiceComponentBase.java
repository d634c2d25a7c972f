package app.di2;

import com.dorvano.locals.core.base.service.ActiveOrderSocketServiceInjector;
import com.dorvano.locals.core.base.service.notification.ExtranetFirebaseMessagingServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's service component, written by hand: it injects the app's two services. */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent,
    ActiveOrderSocketServiceInjector, ExtranetFirebaseMessagingServiceInjector {
}
