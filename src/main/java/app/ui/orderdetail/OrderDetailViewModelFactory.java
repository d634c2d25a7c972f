/*
 * Builds an OrderDetailViewModel by passing all nine of its dependencies straight to the
 * constructor. Each call creates a new instance, and no arguments are checked or cached.
 */
package app.ui.orderdetail;

import app.resource.ResourceProvider;

import com.dorvano.locals.domain.usecase.GetPritaNixProvisionLimitsUseCase;
import com.dorvano.locals.domain.usecase.OrderDeliverUseCase;
import com.dorvano.locals.domain.usecase.OrderHandoverUseCase;
import com.dorvano.locals.domain.usecase.OrderPrepareUseCase;
import com.dorvano.locals.domain.usecase.OrderVerifyUseCase;
import com.dorvano.locals.ui.fragment.detail.OrderDetailViewModel;
import com.dorvano.locals.ui.mapper.OrderDetailRVDataMapper;

import maskedcall.MaskedCallController;

import orderlist.mapper.ArtisanOrderMapper;

public final class OrderDetailViewModelFactory {
  public static OrderDetailViewModel provideViewModel(ResourceProvider resourceProvider,
      OrderDetailRVDataMapper orderDetailMapper, ArtisanOrderMapper artisanOrderMapper,
      OrderVerifyUseCase verifyUseCase, OrderPrepareUseCase prepareUseCase,
      OrderDeliverUseCase deliverUseCase, OrderHandoverUseCase handoverUseCase,
      GetPritaNixProvisionLimitsUseCase getPritaNixProvisionLimitsUseCase,
      MaskedCallController dispatcherProvider) {
    // The argument order must match the constructor exactly. Several of the parameters are
    // distinct use case types, and the parameter named dispatcherProvider is a
    // MaskedCallController that is passed last.
    return new OrderDetailViewModel(resourceProvider, orderDetailMapper, artisanOrderMapper, verifyUseCase, prepareUseCase, deliverUseCase, handoverUseCase, getPritaNixProvisionLimitsUseCase, dispatcherProvider);
  }
}
