/*
 * Builds a new DorsaTixViewModel from a GetProductDetailUseCase on every call, keeping no instance
 * between calls.
 */
package app.dorsatix;

import com.dorvano.locals.domain.usecase.GetProductDetailUseCase;
import com.dorvano.locals.ui.detail.DorsaTixViewModel;

public final class DorsaTixViewModelFactory {
  public static DorsaTixViewModel provide(GetProductDetailUseCase getProductDetailUseCase) {
    return new DorsaTixViewModel(getProductDetailUseCase);
  }
}
