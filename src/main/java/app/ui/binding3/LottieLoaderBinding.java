/*
 * Binds the lottie_loader layout, a ConstraintLayout root holding one Lottie animation view. Both
 * inflate entry points inflate detached, optionally attach to parent, and then bind the tree's
 * root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLoaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LottieAnimationView loaderView;

    private LottieLoaderBinding(ConstraintLayout rootView, LottieAnimationView loaderView) {
        this.rootView  = rootView;
        this.loaderView  = loaderView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With one child there is no chain. A missing loaderView throws an exception naming it;
     * otherwise the root is cast to ConstraintLayout.
     */
    public static LottieLoaderBinding bind(View rootView) {
        int i = R.id.loaderView;
        LottieAnimationView loaderView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
        if (loaderView == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LottieLoaderBinding((ConstraintLayout) rootView, loaderView);
    }

    public static LottieLoaderBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, so the inflated tree gets no parent layout params
        // and stays unattached.
        return inflateWithParent(inflater, null, false);
    }

    public static LottieLoaderBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.lottie_loader, parent, false);
        // parent is used only when attachToParent is true, and it must then be non-null.
        if (attachToParent) parent.addView(rootView);
        return bind(rootView);
    }
}
