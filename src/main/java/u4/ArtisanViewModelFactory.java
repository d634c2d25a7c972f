/*
 * Builds an ArtisanViewModel from its eight dependencies. The factory stores nothing, so each call
 * returns a new view model.
 */
package u4;

import app.domain.SelectShopUseCase;
import app.remote.ShopProfile;
import com.dorvano.locals.ArtisanViewModel;
import com.dorvano.locals.domain.usecase.LogoutUseCase;
import com.dorvano.locals.domain.usecase.RefreshActiveOrdersUseCase;
import com.dorvano.locals.domain.usecase.RefreshCompletedOrdersUseCase;
import com.dorvano.locals.domain.usecase.ShopInfoUseCase;
import config.AppConfigHolder;
import listener.ActionListener;

public final class ArtisanViewModelFactory {
  public static ArtisanViewModel provideViewModel(ActionListener tokenRepository,
      RefreshActiveOrdersUseCase refreshActiveOrdersUseCase,
      RefreshCompletedOrdersUseCase refreshCompletedOrdersUseCase,
      ShopInfoUseCase shopInfoUseCase,
      AppConfigHolder appConfigHolder,
      ShopProfile userRepository,
      SelectShopUseCase selectedShopUseCase,
      LogoutUseCase logoutUseCase) {
    // Each argument is passed straight through in the order received. The ActionListener named
    // tokenRepository comes first and the ShopProfile named userRepository comes sixth.
    return new ArtisanViewModel(tokenRepository, refreshActiveOrdersUseCase, refreshCompletedOrdersUseCase, shopInfoUseCase, appConfigHolder, userRepository, selectedShopUseCase, logoutUseCase);
  }
}
