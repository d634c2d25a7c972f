package app.cancel2;

import dagger.internal.Preconditions;

public final class MissingProductCancelViewModelKey {
    public static String getKey() {
        // A literal name: it must match the view model's fully qualified name.
        return Preconditions.checkNotNullFromProvides("com.dorvano.locals.ui.fragment.cancel.secondary.MissingProductCancelViewModel");
    }
}
