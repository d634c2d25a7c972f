package app.base;

import app.token.AuthStorage;

import com.dorvano.locals.core.base.ui.BaseFragment;

/** The members injector AppComponent uses for the fragments' BaseFragment fields. */
public final class BaseFragmentInjector {
  private BaseFragmentInjector() {
  }

  public static void injectAuthStorage(BaseFragment<?, ?> instance, AuthStorage authStorage) {
    instance.setViewModelFactory(authStorage);
  }
}
