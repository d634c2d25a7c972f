/*
 * Supplies the web view model's class name as a key, throwing if the value is null.
 */
package app.webview;

import dagger.internal.Preconditions;

public final class WebViewViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(WebViewViewModelClassName.getClassName());
  }
}
