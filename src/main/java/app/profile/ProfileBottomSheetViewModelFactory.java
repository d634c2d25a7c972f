/*
 * Builds a ProfileBottomSheetViewModel directly from its three dependencies: a logout use case, a
 * shop profile and a local data source. They are passed to the constructor in that order.
 */
package app.profile;

import com.dorvano.locals.domain.usecase.LogoutUseCase;
import com.dorvano.locals.ui.fragment.profile.ProfileBottomSheetViewModel;

import local.LocalDataSource;
import app.remote.ShopProfile;

public final class ProfileBottomSheetViewModelFactory {
  public static ProfileBottomSheetViewModel newInstance(LogoutUseCase logoutUseCase,
      ShopProfile shopProfile, LocalDataSource localDataSource) {
    return new ProfileBottomSheetViewModel(logoutUseCase, shopProfile, localDataSource);
  }
}
