/*
 * Returns the fully qualified WebViewViewModel class name as a fixed string.
 */
package app.webview;

public final class WebViewViewModelClassName {
  public static String getClassName() {
    return "com.dorvano.locals.core.base.webview.WebViewViewModel";
  }
}
