package app.cancel;

public final class ViewModelClassNameProvider {
public static String provideName() {
// The fixed class name goes through Preconditions.checkNotNullFromProvides on each call.
return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelClassName.getClassName());
}
}
