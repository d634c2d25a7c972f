/*
 * Binds the child views of a form layout with a logo, an image, an input, a button and a terms
 * area to typed final fields. inflate builds the tree from LayoutIds.containerForm without
 * attaching it, adds it with addView when asked, and passes the root to bind. bind finds each
 * child by id in a fixed order, starting with the barrier, and calls the private constructor only
 * when none is missing.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvano.locals.uimodule.components.buttons.containerbutton.ContainerButton;
import com.dorvano.locals.uimodule.components.inputview.InputView;
import com.dorvano.locals.uimodule.components.termsconfidential.TermsConfidentialView;

import binding.LayoutBinding;
import binding.ViewFinder;

import res.LayoutIds;
import res.ViewIds;

public final class ContainerFormBinding implements LayoutBinding {
    
    /**
     * Root passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    private final ConstraintLayout rootView;
    
    public final Barrier barrier;

    public final ImageView imageView;
    
    public final ContainerButton containerButton;
    
    public final ConstraintLayout formContainer;
    
    public final InputView inputView;

    public final ImageView logoImage;
    
    public final ConstraintLayout termsContainer;
    
    public final TermsConfidentialView termsView;
    
    public final TextView titleText;

    /**
     * Reached only from bind, once all nine children are non-null.
     */
    private ContainerFormBinding(
            ConstraintLayout rootView, 
            Barrier barrier,
            ImageView imageView,
            
            ContainerButton containerButton,
            ConstraintLayout formContainer,
            InputView inputView,

            ImageView logoImage,
            ConstraintLayout termsContainer,
            TermsConfidentialView termsView,
            TextView titleText
    ) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.imageView = imageView;
        this.containerButton = containerButton;
        this.formContainer = formContainer;
        this.inputView = inputView;
        this.logoImage = logoImage;
        this.termsContainer = termsContainer;
        this.termsView = termsView;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ContainerFormBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    public static ContainerFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root rather than
        // the parent, which bind relies on.
        View root = inflater.inflate(LayoutIds.containerForm, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    // looks up every child view; throws naming the first id that is missing
    public static ContainerFormBinding bind(View rootView) {
        // Holds the id being checked and is updated before each lookup, so the message after the
        // block names the lookup that failed.
        int id = ViewIds.barrier;
        // A break jumps past the return to the throw at the end.
        missingId:
        {
            // Casts fail with ClassCastException if the id points to a view of another class; only
            // absence leads to the missing-view message.
            Barrier barrier = (Barrier) ViewFinder.findChildView(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.imageView;
            ImageView imageView = (ImageView) ViewFinder.findChildView(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.containerButton;
            ContainerButton containerButton = (ContainerButton) ViewFinder.findChildView(rootView, id);
            if (containerButton == null) {
                break missingId;
            }

            id = ViewIds.formContainer;
            ConstraintLayout formContainer = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            // Several ids differ from their field names: inputView uses formInputView, termsView
            // uses formTermsView and titleText uses formTitleText.
            id = ViewIds.formInputView;
            InputView inputView = (InputView) ViewFinder.findChildView(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            id = ViewIds.logoImage;
            ImageView logoImage = (ImageView) ViewFinder.findChildView(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ViewIds.termsContainer;
            ConstraintLayout termsContainer = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
            if (termsContainer == null) {
                break missingId;
            }

            id = ViewIds.formTermsView;
            TermsConfidentialView termsView = (TermsConfidentialView) ViewFinder.findChildView(rootView, id);
            if (termsView == null) {
                break missingId;
            }

            id = ViewIds.formTitleText;
            TextView titleText = (TextView) ViewFinder.findChildView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast last, after all lookups succeed.
            return new ContainerFormBinding((ConstraintLayout) rootView, barrier, imageView, containerButton, formContainer, inputView, logoImage, termsContainer, termsView, titleText);
        }
        // Example: if every view through formContainer is present but formInputView is not, id
        // equals ViewIds.formInputView here and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
