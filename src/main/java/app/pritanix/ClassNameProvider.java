package app.pritanix;

import dagger.internal.Preconditions;

public final class ClassNameProvider {
  public static String provide() {
    // Returns the name string from EditOrderProductViewModelClassName, passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(EditOrderProductViewModelClassName.provide());
  }
}
