package app.webview;

import lg.d_2;

public final class WebViewViewModelKey implements yh.a_2 {
  /**
   * The key comes from the class name string, so renaming the view model class means updating that
   * string.
   */
  public static String getKey() {
    return d_2.d(WebViewViewModelClassName.getClassName());
  }
}
