/*
 * Inflates or wraps the default message dialog layout and holds typed references to its title,
 * subtitle and two buttons. inflate creates the view and hands it to bind. bind looks up each
 * child in turn and fails with the missing view's resource name if any is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvano.locals.R;

/**
 * Binding for dialog_default_message: a title, a subtitle and two buttons.
 */
public final class DialogDefaultMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final @NonNull TextView title;

  public final @NonNull TextView subtitle;

  public final @NonNull Button positiveButton;

  public final @NonNull Button negativeButton;

  private DialogDefaultMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull Button positiveButton, @NonNull Button negativeButton) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull DialogDefaultMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards, so the parent can still
    // supply layout params. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_default_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull DialogDefaultMessageBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails the error below names exactly
    // that view. For example, if title is found but subtitle is not, the message names subtitle.
    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title != null) {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle != null) {
        id = R.id.positiveButton;
        Button positiveButton = ViewBindings.findChildViewById(rootView, id);
        if (positiveButton != null) {
          id = R.id.negativeButton;
          Button negativeButton = ViewBindings.findChildViewById(rootView, id);
          if (negativeButton != null) {
            // The root is cast to LinearLayout, so binding a root of another type throws
            // ClassCastException.
            return new DialogDefaultMessageBinding((LinearLayout) rootView, title, subtitle,
                positiveButton, negativeButton);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
