package app.webview;

import com.dorvano.locals.core.base.webview.WebViewViewModel;

public final class WebViewViewModelFactory implements yh.a_2 {
  /**
   * This builds a new view model on every call and never caches it.
   */
  public static WebViewViewModel newInstance() {
    return new WebViewViewModel();
  }
}
