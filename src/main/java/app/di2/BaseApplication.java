package app.di2;

import android.app.Application;

import com.dorvano.locals.application.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt generates as the application's base class, written by hand: it builds AppComponent
 * and injects App at the start of onCreate, before App reads what was injected.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> AppComponent.builder().applicationContextModule(new ApplicationContextModule(this)).build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    ((AppComponentBase) generatedComponent()).inject(UnsafeCasts.<App>unsafeCast(this));
    super.onCreate();
  }
}
