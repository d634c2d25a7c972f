/*
 * Inflates a layout of four images and two texts into a given parent and collects all six as
 * public fields. inflate demands a non-null parent, attaches the new views there and binds against
 * the parent, which getRoot then returns. bind checks the images first, then the texts, and builds
 * the holder only when all six are present.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.resources.LayoutIds;
import app.ui.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
    private final View rootView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final TextView firstText;

    public final TextView secondText;

    private ImageTextBinding(View rootView2, ImageView firstImage2, ImageView secondImage2,
            ImageView thirdImage2, ImageView fourthImage2, TextView firstText2, TextView secondText2
    ) {
        this.rootView = rootView2;
        this.firstImage = firstImage2;
        this.secondImage = secondImage2;
        this.thirdImage = thirdImage2;
        this.fourthImage = fourthImage2;
        this.firstText = firstText2;
        this.secondText = secondText2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(LayoutIds.imageText, parent);
            // Because the two-argument inflate attaches to parent, its result is the parent
            // itself, so binding parent directly reaches the same views.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static ImageTextBinding bind(View rootView2) {
        // i holds the id being looked up so the error can name the missing view
        int i = ViewIds.imageTextFirstImage;
        ImageView firstImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
        if (firstImage2 != null) {
            i = ViewIds.imageTextSecondImage;
            ImageView secondImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
            if (secondImage2 != null) {
                i = ViewIds.imageTextThirdImage;
                ImageView thirdImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                if (thirdImage2 != null) {
                    i = ViewIds.imageTextFourthImage;
                    ImageView fourthImage2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                    if (fourthImage2 != null) {
                        i = ViewIds.imageTextFirstText;
                        TextView firstText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                        if (firstText2 != null) {
                            i = ViewIds.imageTextSecondText;
                            TextView secondText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                            if (secondText2 != null) {
                                // Arguments follow the lookup and field order: images one to four,
                                // then texts one and two. Same-typed views sit side by side, so a
                                // swap would compile and silently exchange two images or the two
                                // texts.
                                return new ImageTextBinding(rootView2, firstImage2, secondImage2, thirdImage2, fourthImage2, firstText2, secondText2
                                );
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView2.getResources()
                        .getResourceName(i)
                )
        );
    }
}
