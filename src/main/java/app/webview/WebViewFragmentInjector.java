/*
 * Injection entry point that HiltWebViewFragment calls once through its generated component.
 */
package app.webview;

import com.dorvano.locals.core.base.webview.WebViewFragment;

public interface WebViewFragmentInjector {
    public void injectWebViewFragment(WebViewFragment webViewFragment);
}
