/*
 * Binds the activity_main layout to a typed holder that exposes its root ConstraintLayout and the
 * navigation FragmentContainerView. Both inflate overloads inflate the layout, optionally add it
 * to the parent, and then call bind, which finds the container by ID and throws a
 * NullPointerException naming the missing resource if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvano.locals.R;

public final class ActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView navigationContainer;

  private ActivityMainBinding(ConstraintLayout rootView,
      FragmentContainerView navigationContainer) {
    this.rootView = rootView;
    this.navigationContainer = navigationContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than the
    // parent, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attaching; the one-argument overload passes null with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // A successful lookup returns inside the block, while a break falls through to the error path
    // with id still holding the ID that was not found.
    missingId: {
      id = R.id.local_navigation_fragment_container;
      FragmentContainerView navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root throws a
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, navigationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
