package app.cancel;

public final class ViewModelClassNameProvider implements yh.a_2 {
public static String provideName() {
// The fixed class name goes through lg.d_2.d on each call.
return lg.d_2.d(ViewModelClassName.getClassName());
}
}
