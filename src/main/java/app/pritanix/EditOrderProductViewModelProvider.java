/*
 * Builds an EditOrderProductViewModel directly through its constructor, passing the three use
 * cases, the resource provider and the API client in the constructor's order.
 */
package app.pritanix;

import app.resource.ResourceProvider;

import com.dorvano.locals.domain.usecase.FirebaseUseCase;
import com.dorvano.locals.domain.usecase.GetDorsaTixUseCase;
import com.dorvano.locals.domain.usecase.SearchShopProductsForAlternativeProductsUseCase;
import com.dorvano.locals.ui.fragment.editorderproduct.EditOrderProductViewModel;

import app.remote.ArtisanApi;

public final class EditOrderProductViewModelProvider {
  public static EditOrderProductViewModel newInstance(SearchShopProductsForAlternativeProductsUseCase searchShopProductsForAlternativeProductsUseCase, GetDorsaTixUseCase getDorsaTixUseCase, FirebaseUseCase firebaseUseCase, ResourceProvider resourceProvider, ArtisanApi artisanApi) {
    // Arguments go through as given, with no null check, unlike the module-backed providers.
    return new EditOrderProductViewModel(searchShopProductsForAlternativeProductsUseCase, getDorsaTixUseCase, firebaseUseCase, resourceProvider, artisanApi);
  }
}
