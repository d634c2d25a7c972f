/*
 * Binds the fragment_splash layout, whose only bound view is its root. Because of that, rootView
 * and rootLayout refer to the same ConstraintLayout. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent if asked, and then call bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvano.locals.R;

public final class FragmentSplashBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout rootLayout;

  private FragmentSplashBinding(ConstraintLayout rootView,
      ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSplashBinding bind(View rootView) {
    // The explicit check reports a null root with the message "rootView" instead of failing later
    // on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view object is cast twice here; a root that is not a ConstraintLayout throws a
    // ClassCastException.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    return new FragmentSplashBinding((ConstraintLayout) rootView, rootLayout);
  }
}
