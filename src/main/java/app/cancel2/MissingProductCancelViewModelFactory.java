/*
 * Builds a new MissingProductCancelViewModel on each call, handing the order-cancel use case and
 * the masked-call controller straight to its constructor.
 */
package app.cancel2;

import com.dorvano.locals.domain.usecase.OrderCancelUseCase;
import com.dorvano.locals.ui.fragment.cancel.secondary.MissingProductCancelViewModel;

import maskedcall.MaskedCallController;

public final class MissingProductCancelViewModelFactory {
    public static MissingProductCancelViewModel provideViewModel(OrderCancelUseCase cancel, MaskedCallController maskedCallController) {
        return new MissingProductCancelViewModel(cancel, maskedCallController);
    }
}
