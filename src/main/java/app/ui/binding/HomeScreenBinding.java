/*
 * Gives typed references to the home screen layout's twenty child views, including a nested
 * OrderProductBinding for the bottom bar. inflate builds the tree from LayoutIds.home_screen,
 * optionally attaches it, and calls bind. bind walks the required ids in one fixed sequence,
 * casting each view to its field type, and throws on the first id not found. The root is a
 * ConstraintLayout; the CoordinatorLayout, app bar and scroll view are children located by id, not
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ResourceIds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorvano.locals.uimodule.components.buttons.generalbutton.GeneralButtonWithPrice;
import com.dorvano.locals.uimodule.components.searchview.SearchView;
import com.dorvano.locals.uimodule.components.sectionheader.SectionHeaderView;
import com.dorvano.locals.uimodule.components.sectionprompt.SectionPromptView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class HomeScreenBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final SectionPromptView promptTop;

  public final SectionHeaderView headerTop;

  public final SectionPromptView promptBottom;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final GeneralButtonWithPrice priceButton;

  /**
   * A child found by id, not the root. getRoot() returns the enclosing ConstraintLayout.
   */
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so
   * showing or hiding content through it overrides changes made to those views one by one.
   */
  public final Group contentGroup;

  public final NestedScrollView scrollView;

  public final View headerDivider;

  public final FrameLayout contentFrame;

  /**
   * The first of two independent lists. Each RecyclerView needs its own adapter and layout
   * manager, or it shows nothing.
   */
  public final RecyclerView itemsRecycler;

  /**
   * ShimmerFrameLayout draws an animated shimmer over its children. It is a separate view from the
   * recyclers, so showing it and hiding them is up to the caller.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public final SearchView searchView;

  public final LinearLayout filterLayout;

  public final SectionHeaderView footerHeader;

  /**
   * Separate from itemsRecycler. Setting an adapter on one does not affect the other.
   */
  public final RecyclerView secondRecycler;

  public final View bottomDivider;

  public final View bottomSpacer;

  /**
   * Nested binding for the included bottom bar, created from the view with ResourceIds.bottom_bar.
   */
  public final OrderProductBinding bottomBar;

  private HomeScreenBinding(ConstraintLayout root, SectionPromptView promptTop,
      SectionHeaderView headerTop, SectionPromptView promptBottom, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, GeneralButtonWithPrice priceButton,
      CoordinatorLayout coordinatorLayout, Group contentGroup, NestedScrollView scrollView,
      View headerDivider, FrameLayout contentFrame, RecyclerView itemsRecycler,
      ShimmerFrameLayout shimmerLayout, SearchView searchView, LinearLayout filterLayout,
      SectionHeaderView footerHeader, RecyclerView secondRecycler, View bottomDivider,
      View bottomSpacer, OrderProductBinding bottomBar) {
    this.root = root;
    this.promptTop = promptTop;
    this.headerTop = headerTop;
    this.promptBottom = promptBottom;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.priceButton = priceButton;
    this.coordinatorLayout = coordinatorLayout;
    this.contentGroup = contentGroup;
    this.scrollView = scrollView;
    this.headerDivider = headerDivider;
    this.contentFrame = contentFrame;
    this.itemsRecycler = itemsRecycler;
    this.shimmerLayout = shimmerLayout;
    this.searchView = searchView;
    this.filterLayout = filterLayout;
    this.footerHeader = footerHeader;
    this.secondRecycler = secondRecycler;
    this.bottomDivider = bottomDivider;
    this.bottomSpacer = bottomSpacer;
    this.bottomBar = bottomBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no parent to produce params, and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the separate addView does the attaching.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so when a lookup breaks out, id is exactly the view that was
    // missing.
    int id;
    missingId: {
      id = ResourceIds.prompt_top;
      // findChildViewById looks below rootView, not at rootView itself. A found view of another
      // class throws ClassCastException here instead of the missing-id exception.
      SectionPromptView promptTop = (SectionPromptView) ViewBindings.findChildViewById(rootView, id);
      if (promptTop == null) {
        break missingId;
      }

      id = ResourceIds.header_top;
      SectionHeaderView headerTop = (SectionHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerTop == null) {
        break missingId;
      }

      id = ResourceIds.prompt_bottom;
      SectionPromptView promptBottom = (SectionPromptView) ViewBindings.findChildViewById(rootView, id);
      if (promptBottom == null) {
        break missingId;
      }

      id = ResourceIds.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.collapsing_toolbar;
      // Each lookup is independent of the others. This code does not check whether the toolbar
      // sits inside appBar; only the ids matter.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ResourceIds.price_button;
      GeneralButtonWithPrice priceButton = (GeneralButtonWithPrice) ViewBindings.findChildViewById(rootView, id);
      if (priceButton == null) {
        break missingId;
      }

      id = ResourceIds.coordinator_layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ResourceIds.content_group;
      Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = ResourceIds.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.items_recycler;
      RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = ResourceIds.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ResourceIds.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ResourceIds.filter_layout;
      LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = ResourceIds.footer_header;
      SectionHeaderView footerHeader = (SectionHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (footerHeader == null) {
        break missingId;
      }

      id = ResourceIds.second_recycler;
      RecyclerView secondRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      // The id is home_bottom_divider even though the field is bottomDivider. The id must match
      // the layout, not the field name.
      id = ResourceIds.home_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ResourceIds.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = ResourceIds.bottom_bar;
      // The bottom bar is found by its include id and bound as a whole. The ids inside it are not
      // searched in this method.
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }
      OrderProductBinding bottomBar = OrderProductBinding.bind(bottomBarView);

      // Reached only when all twenty lookups succeed. The argument order must follow the
      // constructor, because several parameters share a type, such as the two SectionHeaderViews,
      // two RecyclerViews and several Views, and a swap would still compile.
      return new HomeScreenBinding((ConstraintLayout) rootView, promptTop, headerTop, promptBottom,
          appBar, collapsingToolbar, priceButton, coordinatorLayout, contentGroup, scrollView,
          headerDivider, contentFrame, itemsRecycler, shimmerLayout, searchView, filterLayout,
          footerHeader, secondRecycler, bottomDivider, bottomSpacer, bottomBar);
    }
    // For example, if prompt_top through content_frame, eleven ids, are found but items_recycler
    // is not, id is ResourceIds.items_recycler and its full resource name goes into the message.
    // Any later missing id stays hidden until that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
