/*
 * Binds the card layout's five child views. inflate inflates the layout without attaching it, adds
 * it to the parent when asked, and hands the root to bind. bind looks each child up by id and
 * builds the binding, or throws a NullPointerException naming the first id it could not find. The
 * root view must be a CardView, because bind casts it to that type.
 */
package binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import res.LayoutIds;
import res.ViewIds;

public final class CardBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; the public fields are its descendants.
   */
  private final CardView rootView;

  public final @NonNull MaterialButton negativeButton;

  public final @NonNull MaterialButton positiveButton;

  public final @NonNull AppCompatImageView cardImage;

  public final @NonNull AppCompatTextView message;

  public final @NonNull AppCompatTextView text;

  private CardBinding(@NonNull CardView rootView, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull AppCompatImageView cardImage,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.cardImage = cardImage;
    this.message = message;
    this.text = text;
  }

  @Override
  public @NonNull CardView getRoot() {
    return rootView;
  }

  public static @NonNull CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; adding happens explicitly on the next line.
    View root = inflater.inflate(LayoutIds.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  public static @NonNull CardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the failing id, so
    // the code after the block can name it. Success returns from inside the block.
    missingId: {
      // The lookup order decides which id is reported. If both negative_button and text are
      // missing, negative_button is named.
      id = ViewIds.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ViewIds.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ViewIds.cardImage;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = ViewIds.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a CardView.
      return new CardBinding((CardView) rootView, negativeButton, positiveButton, cardImage,
          message, text);
    }
    // getResourceName returns the "package:type/entry" form, which makes the message readable
    // instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
