package app.cancel;

import actions.OrderCancelActions;

import com.dorvano.locals.domain.usecase.OrderCancelOptionsUseCase;
import com.dorvano.locals.domain.usecase.OrderCancelUseCase;
import com.dorvano.locals.ui.fragment.cancel.OrderCancelViewModel;

public final class OrderCancelViewModelFactory {
    /**
     * Builds a fresh view model on every call, passing the arguments to the constructor in the
     * same order.
     */
    public static OrderCancelViewModel provideViewModel(OrderCancelOptionsUseCase fetch, OrderCancelUseCase cancel, OrderCancelActions actions) {
        return new OrderCancelViewModel(fetch, cancel, actions);
    }
}
