/*
 * Builds a SearchPritaNixViewModel from the search use case and the Firebase use case. Each call
 * to provideViewModel constructs a new instance rather than reusing one.
 */
package b8;

import com.dorvano.locals.domain.usecase.FirebaseUseCase;
import com.dorvano.locals.domain.usecase.SearchShopProductsForAlternativeProductsUseCase;
import com.dorvano.locals.ui.fragment.searchalternative.SearchPritaNixViewModel;

public final class SearchPritaNixViewModelFactory {
  public static SearchPritaNixViewModel provideViewModel(
      SearchShopProductsForAlternativeProductsUseCase searchUseCase,
      FirebaseUseCase firebaseUseCase) {
    return new SearchPritaNixViewModel(searchUseCase, firebaseUseCase);
  }
}
