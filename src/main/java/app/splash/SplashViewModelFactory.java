/*
 * Builds the splash screen's view model by passing its three dependencies straight to the
 * constructor; a new instance is created on each call.
 */
package app.splash;

import app.devoptions.DevOptionsCoordinator;
import app.token.AuthStorage;

import com.dorvano.locals.domain.usecase.FirebaseUseCase;
import com.dorvano.locals.ui.splash.SplashViewModel;

public final class SplashViewModelFactory {
  public static SplashViewModel provideViewModel(FirebaseUseCase firebaseUseCase,
      AuthStorage authStorage, DevOptionsCoordinator devOptionsCoordinator) {
    return new SplashViewModel(firebaseUseCase, authStorage, devOptionsCoordinator);
  }
}
