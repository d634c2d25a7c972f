/*
 * Holds typed references to the child views of one form layout, so callers reach them through
 * final fields instead of repeated id lookups. inflate builds the view tree from
 * LayoutIds.autoCompleteForm, optionally adds it to a parent, and hands the root to bind. bind
 * resolves every child through ViewFinder and only then calls the private constructor. The root
 * must be a ConstraintLayout, because bind casts it. Apart from these view references the class
 * keeps no state.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorvano.locals.uimodule.components.buttons.containerbutton.ContainerButton;
import com.dorvano.locals.uimodule.components.buttons.textbutton.TextButton;
import com.dorvano.locals.uimodule.components.inputview.InputAutoCompleteView;
import com.dorvano.locals.uimodule.components.inputview.InputView;
import com.dorvano.locals.uimodule.components.termsconfidential.TermsConfidentialView;

import binding.LayoutBinding;
import binding.ViewFinder;

import res.LayoutIds;
import res.ViewIds;

public final class AutoCompleteFormBinding implements LayoutBinding {

    /**
     * The view given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;

    public final Guideline guidelineLeft;

    public final Guideline guidelineRight;


    public final Guideline guidelineBottom;

    public final ConstraintLayout contentContainer;

    public final InputAutoCompleteView autoCompleteInput;

    public final InputView inputView;


    public final ContainerButton primaryButton;

    public final ContainerButton secondaryButton;


    public final TextButton textButton;

    public final TermsConfidentialView termsView;


    public final TextView descriptionText;

    public final View divider;

    /**
     * Private, so instances come only from bind, which calls it after every child lookup has
     * returned non-null; no child field is null.
     */
    private AutoCompleteFormBinding(
            ConstraintLayout rootView, 
            Guideline guidelineLeft,
            Guideline guidelineRight,
            
            Guideline guidelineBottom,
            ConstraintLayout contentContainer,
            InputAutoCompleteView autoCompleteInput,
            
            InputView inputView,
            ContainerButton primaryButton,
            ContainerButton secondaryButton,
            
            TextButton textButton,
            TermsConfidentialView termsView,
            TextView descriptionText,
            
            View divider
    ) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineBottom = guidelineBottom;
        this.contentContainer = contentContainer;
        this.autoCompleteInput = autoCompleteInput;
        this.inputView = inputView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.textButton = textButton;
        this.termsView = termsView;
        this.descriptionText = descriptionText;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AutoCompleteFormBinding inflate(LayoutInflater inflater) {
        // With no parent, inflation gets no parent layout params and the root stays detached.
        return inflate(inflater, null, false);
    }

    public static AutoCompleteFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false because with true the inflater returns the parent
        // instead of the new root, and bind needs the root; attaching is done by addView below.
        View root = inflater.inflate(LayoutIds.autoCompleteForm, parent, false);
        if (attachToParent) {
            // A parent must be supplied whenever attachToParent is true, since addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    // looks up every child view; throws naming the first id that is missing
    public static AutoCompleteFormBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a break it still holds the id that failed
        // and the error below reports that one.
        int id = ViewIds.guidelineLeft;
        // Leaving this block by break skips the return and falls through to the exception.
        missingId:
        {
            // Each cast assumes the view under that id has the declared class; a different class
            // throws ClassCastException, not the missing-view error.
            Guideline guidelineLeft = (Guideline) ViewFinder.findChildView(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = ViewIds.guidelineRight;
            Guideline guidelineRight = (Guideline) ViewFinder.findChildView(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = ViewIds.guidelineBottom;
            Guideline guidelineBottom = (Guideline) ViewFinder.findChildView(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = ViewIds.contentContainer;
            ConstraintLayout contentContainer = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ViewIds.autoCompleteInput;
            InputAutoCompleteView autoCompleteInput = (InputAutoCompleteView) ViewFinder.findChildView(rootView, id);
            if (autoCompleteInput == null) {
                break missingId;
            }

            // The field inputView is filled from the id autoCompleteInputView.
            id = ViewIds.autoCompleteInputView;
            InputView inputView = (InputView) ViewFinder.findChildView(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = ViewIds.primaryButton;
            ContainerButton primaryButton = (ContainerButton) ViewFinder.findChildView(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.secondaryButton;
            ContainerButton secondaryButton = (ContainerButton) ViewFinder.findChildView(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ViewIds.textButton;
            TextButton textButton = (TextButton) ViewFinder.findChildView(rootView, id);
            if (textButton == null) {
                break missingId;
            }

            id = ViewIds.autoCompleteTermsView;
            TermsConfidentialView termsView = (TermsConfidentialView) ViewFinder.findChildView(rootView, id);
            if (termsView == null) {
                break missingId;
            }

            id = ViewIds.descriptionText;
            TextView descriptionText = (TextView) ViewFinder.findChildView(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.divider;
            // The divider stays a plain View, so it needs no cast.
            View divider = ViewFinder.findChildView(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root of another class fails
            // here even when every child exists.
            return new AutoCompleteFormBinding((ConstraintLayout) rootView, guidelineLeft, guidelineRight, guidelineBottom, contentContainer, autoCompleteInput, inputView, primaryButton, secondaryButton, textButton, termsView, descriptionText, divider);
        }
        // Turns the numeric id into its resource name; for instance, if guidelineLeft exists but
        // guidelineRight does not, id holds ViewIds.guidelineRight at the break and that name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
