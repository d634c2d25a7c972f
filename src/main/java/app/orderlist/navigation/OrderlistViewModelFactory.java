/*
 * Constructs a new OrderlistViewModel on each call from ten dependencies, handed to the
 * constructor in the order received, with nothing cached between calls.
 */
package app.orderlist.navigation;

import app.resource.ResourceProvider;
import app.token.AuthStorage;
import com.dorvano.locals.domain.usecase.CourierSwitchUseCase;
import com.dorvano.locals.domain.usecase.FirebaseTokenUseCase;
import com.dorvano.locals.domain.usecase.OrderDeliverUseCase;
import com.dorvano.locals.domain.usecase.OrderHandoverUseCase;
import com.dorvano.locals.domain.usecase.OrderVerifyUseCase;
import com.dorvano.locals.domain.usecase.ShopSwitchUseCase;
import com.dorvano.locals.domain.usecase.WorkingHoursUseCase;
import com.dorvano.locals.ui.fragment.orderlist.OrderlistViewModel;
import local.LocalDataSource;

public final class OrderlistViewModelFactory {
  /**
   * The AuthStorage arrives as baseLocalDataSource and sits third, between the LocalDataSource and
   * the seven use cases.
   */
  public static OrderlistViewModel provideViewModel(ResourceProvider resourceProvider,
      LocalDataSource localDataSource,
      AuthStorage baseLocalDataSource,
      WorkingHoursUseCase workingHoursUseCase,
      CourierSwitchUseCase courierSwitchUseCase,
      ShopSwitchUseCase shopSwitchUseCase,
      OrderVerifyUseCase orderVerifyUseCase,
      OrderDeliverUseCase orderDeliverUseCase,
      OrderHandoverUseCase orderHandoverUseCase,
      FirebaseTokenUseCase firebaseTokenUseCase) {
    // Every argument has a distinct type, so an order that disagrees with the constructor's fails
    // to compile instead of swapping values.
    return new OrderlistViewModel(resourceProvider, localDataSource, baseLocalDataSource, workingHoursUseCase, courierSwitchUseCase, shopSwitchUseCase, orderVerifyUseCase, orderDeliverUseCase, orderHandoverUseCase, firebaseTokenUseCase);
  }
}
