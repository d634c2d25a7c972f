/*
 * Creates a new SelectShopViewModel on each call from four collaborators: the shops use case, the
 * shop profile, ArtisanApi and the analytics helper. They are passed straight to the constructor
 * in that order, and nothing is cached between calls.
 */
package app.selectshop;

import app.domain.GetShopsUseCase;
import app.remote.ArtisanApi;
import app.remote.ShopProfile;

import com.dorvano.locals.analytics.ArtisanAnalyticsHelper;
import com.dorvano.locals.ui.fragment.selectShop.SelectShopViewModel;

public final class SelectShopViewModelFactory {
  public static SelectShopViewModel provide(GetShopsUseCase getShopsUseCase, ShopProfile shopProfile, ArtisanApi artisanApi, ArtisanAnalyticsHelper analyticsHelper) {
    return new SelectShopViewModel(getShopsUseCase, shopProfile, artisanApi, analyticsHelper);
  }
}
