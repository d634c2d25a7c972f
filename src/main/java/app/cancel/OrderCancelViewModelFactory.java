/*
 * Builds an OrderCancelViewModel from its options-fetch use case, cancel use case and masked-call
 * controller, creating a new instance on every call.
 */
package app.cancel;

import maskedcall.MaskedCallController;

import com.dorvano.locals.domain.usecase.OrderCancelOptionsUseCase;
import com.dorvano.locals.domain.usecase.OrderCancelUseCase;
import com.dorvano.locals.ui.fragment.cancel.OrderCancelViewModel;

public final class OrderCancelViewModelFactory {
    public static OrderCancelViewModel provideViewModel(OrderCancelOptionsUseCase fetch, OrderCancelUseCase cancel, MaskedCallController actions) {
        return new OrderCancelViewModel(fetch, cancel, actions);
    }
}
