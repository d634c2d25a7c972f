/*
 * Binds the web screen layout, which has a placeholder view and a WebView under a ConstraintLayout
 * root. inflate creates the layout unattached, adds it to the parent only when asked, and then
 * calls bind. bind looks up both children by ID and throws a NullPointerException naming the first
 * one missing.
 */
package app.binding.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import webres.WebIds;
import webres.WebLayouts;

public final class WebViewBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final View placeholder;

  public final WebView webView;

  private WebViewBinding(ConstraintLayout rootView, View placeholder,
      WebView webView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(WebLayouts.webScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    int id = WebIds.placeholder;
    // The placeholder is kept as a plain View, so no cast is applied and any view type with this
    // ID is accepted.
    View placeholder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (placeholder != null) {
      id = WebIds.webView;
      WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView != null) {
        // The root must be a ConstraintLayout for this cast to succeed.
        return new WebViewBinding((ConstraintLayout) rootView, placeholder, webView);
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
