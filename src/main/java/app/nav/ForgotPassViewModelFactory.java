/*
 * Builds a new ForgotPassViewModel from the given use case on each call; nothing here caches or
 * scopes it.
 */
package app.nav;

import com.dorvano.locals.domain.usecase.ForgotPassUseCase;
import com.dorvano.locals.ui.fragment.forgotPass.ForgotPassViewModel;

public final class ForgotPassViewModelFactory {
  public static ForgotPassViewModel provideViewModel(ForgotPassUseCase forgotPassUseCase) {
    return new ForgotPassViewModel(forgotPassUseCase);
  }
}
