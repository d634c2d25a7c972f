/*
 * Builds a new ProductMenuViewModel on each call from the shelf, product-list, infinity, status,
 * price and delete use cases, plus the ArtisanApi repository.
 */
package f8;

import app.domain.DeleteProductUseCase;
import app.domain.UpdateProductPriceUseCase;
import app.domain.UpdateProductStatusUseCase;
import app.remote.ArtisanApi;
import com.dorvano.locals.domain.usecase.GetInfinityUseCase;
import com.dorvano.locals.domain.usecase.GetMerchantShelvesUseCase;
import com.dorvano.locals.domain.usecase.GetProductListUseCase;
import com.dorvano.locals.ui.menu.ProductMenuViewModel;

public final class ProductMenuViewModelFactory {
  public static ProductMenuViewModel provideViewModel(GetMerchantShelvesUseCase getMerchantShelvesUseCase,
      GetProductListUseCase getProductListUseCase,
      UpdateProductStatusUseCase updateProductStatusUseCase,
      GetInfinityUseCase getInfinityUseCase,
      UpdateProductPriceUseCase updateProductPriceUseCase,
      DeleteProductUseCase deleteProductUseCase,
      ArtisanApi artisanRepository) {
    // The constructor is positional, so the argument order here must stay in step with
    // ProductMenuViewModel's parameter list.
    return new ProductMenuViewModel(getMerchantShelvesUseCase, getProductListUseCase, updateProductStatusUseCase, getInfinityUseCase, updateProductPriceUseCase, deleteProductUseCase, artisanRepository);
  }
}
