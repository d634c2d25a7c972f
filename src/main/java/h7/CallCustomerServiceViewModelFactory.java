/*
 * Creates a new CallCustomerServiceViewModel on each call and hands it the ArtisanApi repository.
 */
package h7;

import app.remote.ArtisanApi;
import com.dorvano.locals.ui.fragment.callcustomer.CallCustomerServiceViewModel;

public final class CallCustomerServiceViewModelFactory {
  public static CallCustomerServiceViewModel provideViewModel(ArtisanApi artisanRepository) {
    return new CallCustomerServiceViewModel(artisanRepository);
  }
}
