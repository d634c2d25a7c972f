/*
 * Wraps the artisan activity layout and holds typed references to its bottom navigation, toolbar
 * and navigation host container. Both inflate overloads end in bind. bind finds the three children
 * and throws with the missing one's resource name if any is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvano.locals.R;
import com.dorvano.locals.uimodule.components.extranettoolbar.ExtranetToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityArtisanBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BottomNavigationView bottomNavigationArtisan;

  public final ExtranetToolbar extranetToolbar;

  public final FragmentContainerView navHostFragment;

  private ActivityArtisanBinding(ConstraintLayout rootView,
      BottomNavigationView bottomNavigationArtisan, ExtranetToolbar extranetToolbar,
      FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomNavigationArtisan = bottomNavigationArtisan;
    this.extranetToolbar = extranetToolbar;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityArtisanBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityArtisanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_artisan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityArtisanBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup break to the shared error below while id still
    // holds the failing id. For example, a missing toolbar reports the resource name of the
    // extranetToolbar id.
    missingId: {
      id = R.id.bottomNavigationArtisan;
      BottomNavigationView bottomNavigationArtisan = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationArtisan == null) {
        break missingId;
      }
      id = R.id.extranetToolbar;
      ExtranetToolbar extranetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (extranetToolbar == null) {
        break missingId;
      }
      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }
      // Reached only when all three views were found. The root is cast to ConstraintLayout, so a
      // root of another type throws ClassCastException.
      return new ActivityArtisanBinding((ConstraintLayout) rootView, bottomNavigationArtisan,
          extranetToolbar, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
