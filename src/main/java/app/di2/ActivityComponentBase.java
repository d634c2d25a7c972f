/*
 * The hilt-android entry-point methods here only forward to abstract getters that the concrete
 * component implements. getHiltInternalFactoryFactory returns getViewModelFactories, and
 * getViewModelComponentBuilder returns viewModelComponentBuilder.
 */
package app.di2;

import com.dorvano.locals.ui.ArtisanActivityInjector;
import com.dorvano.locals.ui.landing.LandingPageActivityInjector;
import com.dorvano.locals.ui.main.MainActivityInjector;

import java.util.Set;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's activity component, written by hand: it injects the three activities and hands the
 * ViewModel factories and the fragment component builder to hilt-android.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
    MainActivityInjector, ArtisanActivityInjector, LandingPageActivityInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {

  /**
   * Implemented by the concrete component; getHiltInternalFactoryFactory is the route hilt-android
   * uses to reach it.
   */
  public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelFactories();

  /**
   * Declared for the concrete component to supply; no method in this class reads it.
   */
  public abstract Set<String> getViewModelKeys();

  public abstract ViewModelComponentBuilder viewModelComponentBuilder();

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getViewModelFactories();
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return viewModelComponentBuilder();
  }
}
