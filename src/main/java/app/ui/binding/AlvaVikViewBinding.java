/*
 * Gives typed access to a switch layout whose root view is an AlvaVikView. inflate builds the tree
 * from LayoutIds.section_switch_view and hands it to bind, which casts the root and stores it in
 * both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resids.LayoutIds;
import com.dorvano.locals.uimodule.components.alvavik.AlvaVikView;

/**
 * The layout's root is the switch view itself, so root and alvaVik are one and the same
 * object.
 */
public final class AlvaVikViewBinding implements ViewBinding {
  private final AlvaVikView root;

  public final AlvaVikView alvaVik;

  private AlvaVikViewBinding(AlvaVikView root, AlvaVikView alvaVik) {
    this.root = root;
    this.alvaVik = alvaVik;
  }

  /**
   * The narrowed return type lets callers use the AlvaVikView API on the root without casting.
   */
  @Override
  public AlvaVikView getRoot() {
    return root;
  }

  @NonNull
  public static AlvaVikViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. Attaching is done below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.section_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlvaVikViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails here with a ClassCastException.
    AlvaVikView alvaVik = (AlvaVikView) rootView;
    return new AlvaVikViewBinding((AlvaVikView) rootView, alvaVik);
  }
}
