package app.di2;

import com.dorvano.locals.application.App;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * What Hilt would generate as the application component's interface, written by hand: the entry
 * points hilt-android's component managers look up on the application's component, and the App
 * injection. AppComponent implements it.
 */
public abstract class AppComponentBase implements GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {

  public abstract ActivityRetainedComponentBuilder activityRetainedComponentBuilder();

  public abstract void inject(App app);

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return activityRetainedComponentBuilder();
  }
}
