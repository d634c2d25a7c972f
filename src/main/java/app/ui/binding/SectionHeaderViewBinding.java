/*
 * Gives typed access to a layout whose root is a SectionHeaderView. inflate builds it from
 * LayoutIds.section_header_view and passes it to bind, which casts the root. root and
 * sectionHeader end up as the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resids.LayoutIds;
import com.dorvano.locals.uimodule.components.sectionheader.SectionHeaderView;

public final class SectionHeaderViewBinding implements ViewBinding {
  private final SectionHeaderView root;

  public final SectionHeaderView sectionHeader;

  private SectionHeaderViewBinding(SectionHeaderView root, SectionHeaderView sectionHeader) {
    this.root = root;
    this.sectionHeader = sectionHeader;
  }

  /**
   * The narrowed return type exposes the SectionHeaderView without a cast.
   */
  @Override
  public SectionHeaderView getRoot() {
    return root;
  }

  @NonNull
  public static SectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; addView below attaches it. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.section_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderViewBinding bind(@NonNull View rootView) {
    // Annotations do not stop null at runtime, so this check names the bad argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other class fails here with a ClassCastException.
    SectionHeaderView sectionHeader = (SectionHeaderView) rootView;
    return new SectionHeaderViewBinding((SectionHeaderView) rootView, sectionHeader);
  }
}
