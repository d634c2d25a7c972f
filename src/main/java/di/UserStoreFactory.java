/*
 * Supplies UserStore from ArtisanDataModule's provideFirebaseRepository over the session store,
 * and rejects a null result.
 */
package di;

import app.api.service.SessionStore;
import app.remote.UserStore;
import dagger.internal.Preconditions;

public final class UserStoreFactory {
  public static UserStore provideUserStore(SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(ArtisanDataModule.INSTANCE.provideFirebaseRepository(sessionStore));
  }
}
