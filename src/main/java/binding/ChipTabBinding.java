/*
 * Binds the chip-tab layout's nine child views. inflate delegates to inflateWithParent with no
 * parent. inflateWithParent inflates the layout, adds it to a parent when asked, and passes the
 * root to bind. bind finds each child by id in a fixed order and builds the binding from them, or
 * throws a NullPointerException naming the first id that is missing. The root must be a
 * ConstraintLayout.
 */
package binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvano.locals.uimodule.components.miniprogressview.MiniProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import res.LayoutIds;
import res.ViewIds;

public final class ChipTabBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the public fields are views found inside it.
   */
  private final ConstraintLayout rootView;

  public final @NonNull MaterialButton button;

  public final @NonNull ChipGroup chipGroup;

  /**
   * loadingView and progressView are both MiniProgressView, so passing them in swapped order still
   * compiles but binds the wrong views.
   */
  public final @NonNull MiniProgressView loadingView;

  public final @NonNull ImageView image;

  public final @NonNull MiniProgressView progressView;

  public final @NonNull RecyclerView recyclerView;

  public final @NonNull HorizontalScrollView scroll;

  public final @NonNull TabLayout tabLayout;

  public final @NonNull EditText editText;

  /**
   * The parameter order differs from the field order: scroll comes before image, and editText
   * before tabLayout. Any call has to follow this signature, not the field list.
   */
  private ChipTabBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView scroll, @NonNull ImageView image,
      @NonNull MiniProgressView progressView, @NonNull MiniProgressView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull EditText editText,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.button = button;
    this.chipGroup = chipGroup;
    this.loadingView = loadingView;
    this.image = image;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
    this.tabLayout = tabLayout;
    this.editText = editText;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull ChipTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no ViewGroup to build layout params for,
    // so the caller must set them when adding the view.
    return inflateWithParent(inflater, null, false);
  }

  public static @NonNull ChipTabBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching is a separate, explicit step so that bind runs on the
    // same root in both cases.
    View root = inflater.inflate(LayoutIds.chipTab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  public static @NonNull ChipTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // A failed lookup leaves its id in id and breaks out of the block. The code after the block
    // turns that id into a resource name for the exception.
    missingId: {
      // The checks run in this order, so if button and tabLayout are both missing, only button is
      // reported.
      id = ViewIds.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.progressView;
      MiniProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      MiniProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Note scroll before image and editText
      // before tabLayout. The cast fails if the root is not a ConstraintLayout.
      return new ChipTabBinding((ConstraintLayout) rootView, button, chipGroup, scroll,
          image, progressView, loadingView, recyclerView, editText, tabLayout);
    }
    // Resolves the numeric id to its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
