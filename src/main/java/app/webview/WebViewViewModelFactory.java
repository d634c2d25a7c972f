/*
 * Creates a new WebViewViewModel with its no-argument constructor on each call.
 */
package app.webview;

import com.dorvano.locals.core.base.webview.WebViewViewModel;

public final class WebViewViewModelFactory {
  public static WebViewViewModel newInstance() {
    return new WebViewViewModel();
  }
}
