/*
 * Binds a search page layout under a ConstraintLayout root: four guidelines, a divider, a text
 * view, a shimmer container, a section prompt, a RecyclerView and a search view. inflate inflates
 * the search page layout and passes its root to bind. bind looks up the ten required children by
 * id in a fixed order and throws on the first one not found. The binding only holds references and
 * sets no listeners or state on the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorvano.locals.uimodule.components.searchview.SearchView;
import com.dorvano.locals.uimodule.components.sectionprompt.SectionPromptView;

public final class SearchPageBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind fills it with the view it was given, after the cast.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final View searchDivider;

    @NonNull
    public final TextView emptyText;

    /**
     * The container comes from the Facebook Shimmer library. The binding only exposes it and does
     * not start or stop its animation.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final SectionPromptView sectionPrompt;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    /**
     * Private, and bind is the only caller, so every field is non-null once an instance exists.
     */
    private SearchPageBinding(
            @NonNull ConstraintLayout root,
            @NonNull Guideline startGuideline,
            @NonNull Guideline centerGuideline,
            @NonNull Guideline topGuideline,
            @NonNull Guideline bottomGuideline,
            @NonNull View searchDivider,
            @NonNull TextView emptyText,
            @NonNull ShimmerFrameLayout shimmer,
            @NonNull SectionPromptView sectionPrompt,
            @NonNull RecyclerView recyclerView,
            @NonNull SearchView searchView
    ) {
        this.root = root;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.searchDivider = searchDivider;
        this.emptyText = emptyText;
        this.shimmer = shimmer;
        this.sectionPrompt = sectionPrompt;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchPageBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. On a null result the nested ifs fall through with id
        // unchanged, so the error path can name that view.
        int id;
        // The guidelines are checked first, so a layout missing both a guideline and the search
        // view reports only the guideline.
        id = ResourceIds.startGuideline;
        Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
        if (startGuideline != null) {
            id = ResourceIds.centerGuideline;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline != null) {
                id = ResourceIds.topGuideline;
                Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
                if (topGuideline != null) {
                    id = ResourceIds.bottomGuideline;
                    Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
                    if (bottomGuideline != null) {
                        id = ResourceIds.searchDivider;
                        View searchDivider = ViewBindings.findChildViewById(rootView, id);
                        if (searchDivider != null) {
                            id = ResourceIds.emptyText;
                            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                            if (emptyText != null) {
                                id = ResourceIds.shimmer;
                                ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
                                if (shimmer != null) {
                                    id = ResourceIds.sectionPrompt;
                                    SectionPromptView sectionPrompt = ViewBindings.findChildViewById(rootView, id);
                                    if (sectionPrompt != null) {
                                        id = ResourceIds.recyclerView;
                                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerView != null) {
                                            id = ResourceIds.searchView;
                                            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
                                            if (searchView != null) {
                                                // rootView is cast only here, after all ten children
                                                // have resolved. A root of another type then fails
                                                // with ClassCastException.
                                                return new SearchPageBinding((ConstraintLayout) rootView, startGuideline, centerGuideline, topGuideline, bottomGuideline, searchDivider, emptyText, shimmer, sectionPrompt, recyclerView, searchView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the resource name of the id that missed. For example, if
        // everything up to shimmer resolves and shimmer does not, the shimmer resource is named,
        // and sectionPrompt, recyclerView and searchView are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment. With no parent to generate them, the root's XML
        // layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false even when attaching is wanted, so parent, if given, only supplies
        // layout params. addView below does the attaching, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.searchPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the newly inflated root, not on parent, so only views inside this layout
        // are searched.
        return bind(root);
    }
}
