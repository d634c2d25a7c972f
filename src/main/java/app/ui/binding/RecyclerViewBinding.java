/*
 * Binds a layout whose content is merged into a caller-supplied parent. The parent becomes the
 * binding's root, and the RecyclerView inside it is looked up by id. bind throws if that id is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

public final class RecyclerViewBinding implements ViewBinding {
  private final View root;

  public final RecyclerView recyclerView;

  private RecyclerViewBinding(View root, RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * parent is required: with no separate root view, there is nothing else to inflate into or bind
   * against.
   */
  @NonNull
  public static RecyclerViewBinding inflateIntoParent(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's children are added straight into the parent, which becomes the root.
    inflater.inflate(LayoutIds.recycler_view, parent);
    // The root is parent itself, so getRoot() returns the caller's container, not a view created
    // by this layout.
    return bind(parent);
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.recycler_view;
      // Searched below the root, not on it. A view with this id but another class throws
      // ClassCastException.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // root is typed as View because it is whatever was passed in, such as the parent from
      // inflateIntoParent.
      return new RecyclerViewBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
