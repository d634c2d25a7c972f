/*
 * Constructs a new LoginViewModel on each call, passing the two use cases, the ShopProfile and the
 * local data source to its constructor in the order received.
 */
package app.navigation;

import app.domain.SelectShopUseCase;
import app.remote.ShopProfile;
import com.dorvano.locals.domain.usecase.LoginUseCase;
import com.dorvano.locals.ui.fragment.login.LoginViewModel;
import local.LocalDataSource;

public final class LoginViewModelFactory {
  public static LoginViewModel provideViewModel(LoginUseCase loginUseCase,
      SelectShopUseCase selectedShopUseCase,
      ShopProfile userRepository,
      LocalDataSource localDataSource) {
    return new LoginViewModel(loginUseCase, selectedShopUseCase, userRepository, localDataSource);
  }
}
