/*
 * Binds the product_card layout into a parent that the caller supplies. inflate requires a
 * non-null parent, inflates the layout into it and then binds that parent, so getRoot returns the
 * parent and every field is a view found beneath it by id. bind walks twenty-six required children
 * in a fixed order and stops with a NullPointerException naming the first missing one, so that
 * order is also the order in which errors are reported. The fields hold nothing but these view
 * references and are set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.dorvano.locals.uimodule.components.buttons.orderbutton.OrderButton;
import com.dorvano.locals.uimodule.components.customprogress.CustomProgress;
import com.dorvano.locals.uimodule.components.deliverytype.DeliveryTypeView;

/**
 * Instances come only from bind, because the constructor is private, and each one is tied to the
 * view it was built from.
 */
public final class ProductCardBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final DeliveryTypeView deliveryType;

    /**
     * guideline1 through guideline9 each map to the id with the same name and are looked up in
     * numeric order, right after deliveryType.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final Guideline guideline7;

    @NonNull
    public final Guideline guideline8;

    @NonNull
    public final Guideline guideline9;

    /**
     * iconLeft and iconRight are the eleventh and twelfth lookups, checked after all nine
     * guidelines and before any progress view.
     */
    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    /**
     * The three OrderButton fields are declared here, but they are the last children bind looks up
     * and the last constructor parameters. A missing order button is therefore reported only when
     * every other child resolves.
     */
    @NonNull
    public final OrderButton orderButton;

    @NonNull
    public final OrderButton orderButtonSecond;

    @NonNull
    public final OrderButton orderButtonThird;

    /**
     * The three CustomProgress views are resolved in first, second, third order, between the icons
     * and the text views.
     */
    @NonNull
    public final CustomProgress progressFirst;

    @NonNull
    public final CustomProgress progressSecond;

    @NonNull
    public final CustomProgress progressThird;

    /**
     * text1 through text8 share the TextView type. Passing them to the constructor in the wrong
     * order compiles without error and silently swaps which field refers to which view, so keep
     * the numeric order.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView text8;

    /**
     * The parameter order differs from the field order, because the order buttons come last, after
     * text8. Many parameters share a type (nine Guidelines, eight TextViews, three CustomProgress
     * views and three OrderButtons), so only position ties each argument to its field.
     */
    private ProductCardBinding(@NonNull View rootView,
                               @NonNull DeliveryTypeView deliveryType,
                               @NonNull Guideline guideline1,
                               @NonNull Guideline guideline2,
                               @NonNull Guideline guideline3,
                               @NonNull Guideline guideline4,
                               @NonNull Guideline guideline5,
                               @NonNull Guideline guideline6,
                               @NonNull Guideline guideline7,
                               @NonNull Guideline guideline8, @NonNull Guideline guideline9,
                               @NonNull ImageView iconLeft,
                               @NonNull ImageView iconRight,
                               @NonNull CustomProgress progressFirst,
                               @NonNull CustomProgress progressSecond,
                               @NonNull CustomProgress progressThird,
                               @NonNull TextView text1,
                               @NonNull TextView text2,
                               @NonNull TextView text3, @NonNull TextView text4,
                               @NonNull TextView text5, @NonNull TextView text6,
                               @NonNull TextView text7, @NonNull TextView text8,
                               @NonNull OrderButton orderButton,
                               @NonNull OrderButton orderButtonSecond,
                               @NonNull OrderButton orderButtonThird) {
        // Each assignment is by name, so the difference between parameter order and field order
        // has no effect here; only the call in bind must follow the parameter order.
        this.rootView = rootView;
        this.deliveryType = deliveryType;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guideline9 = guideline9;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.progressThird = progressThird;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.orderButton = orderButton;
        this.orderButtonSecond = orderButtonSecond;
        this.orderButtonThird = orderButtonThird;
    }

    @NonNull
    public static ProductCardBinding bind(@NonNull View rootView) {
        // id always holds the id of the current lookup, so when any lookup returns null the chain
        // falls through with id still naming that child. Worked example: if progressSecond and
        // text5 are both absent, lookups stop at progressSecond, the fourteenth check, and the
        // message names R.id.progressSecond; text5 is never tried.
        int id = R.id.delivery_type;
        // findChildViewById is generic, so a child with the right id but a different class fails
        // with ClassCastException at this assignment rather than with the missing-view message.
        // The same holds for each lookup below.
        DeliveryTypeView deliveryType = ViewBindings.findChildViewById(rootView, id);
        if (null != deliveryType) {
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (null != guideline1) {
                id = R.id.guideline2;
                Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
                if (null != guideline2) {
                    id = R.id.guideline3;
                    Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
                    if (null != guideline3) {
                        id = R.id.guideline4;
                        Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
                        if (null != guideline4) {
                            id = R.id.guideline5;
                            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
                            if (null != guideline5) {
                                id = R.id.guideline6;
                                Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
                                if (null != guideline6) {
                                    id = R.id.guideline7;
                                    Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
                                    if (null != guideline7) {
                                        id = R.id.guideline8;
                                        Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
                                        if (null != guideline8) {
                                            id = R.id.guideline9;
                                            Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
                                            if (null != guideline9) {
                                                id = R.id.iconLeft;
                                                ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
                                                if (null != iconLeft) {
                                                    id = R.id.iconRight;
                                                    ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
                                                    if (null != iconRight) {
                                                        // progressFirst is the thirteenth lookup; by this
                                                        // point deliveryType, the nine guidelines and both
                                                        // icons have all resolved.
                                                        id = R.id.progressFirst;
                                                        CustomProgress progressFirst = ViewBindings.findChildViewById(rootView, id);
                                                        if (null != progressFirst) {
                                                            id = R.id.progressSecond;
                                                            CustomProgress progressSecond = ViewBindings.findChildViewById(rootView, id);
                                                            if (null != progressSecond) {
                                                                id = R.id.progressThird;
                                                                CustomProgress progressThird = ViewBindings.findChildViewById(rootView, id);
                                                                if (null != progressThird) {
                                                                    // text1 is the sixteenth lookup, and the eight text
                                                                    // views are checked back to back before any order
                                                                    // button.
                                                                    id = R.id.text1;
                                                                    TextView text1 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (null != text1) {
                                                                        id = R.id.text2;
                                                                        TextView text2 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (null != text2) {
                                                                            id = R.id.text3;
                                                                            TextView text3 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (null != text3) {
                                                                                id = R.id.text4;
                                                                                TextView text4 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (null != text4) {
                                                                                    id = R.id.text5;
                                                                                    TextView text5 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (null != text5) {
                                                                                        id = R.id.text6;
                                                                                        TextView text6 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (null != text6) {
                                                                                            id = R.id.text7;
                                                                                            TextView text7 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (null != text7) {
                                                                                                id = R.id.text8;
                                                                                                TextView text8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (null != text8) {
                                                                                                    // The order buttons are checked last, matching their
                                                                                                    // place at the end of the constructor's parameter
                                                                                                    // list rather than their place among the fields.
                                                                                                    id = R.id.orderButton;
                                                                                                    OrderButton orderButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (null != orderButton) {
                                                                                                        id = R.id.orderButtonSecond;
                                                                                                        OrderButton orderButtonSecond = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (null != orderButtonSecond) {
                                                                                                            id = R.id.orderButtonThird;
                                                                                                            OrderButton orderButtonThird = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (null != orderButtonThird) {
                                                                                                                // The arguments follow the constructor's parameter
                                                                                                                // order exactly. Adding or removing a child means
                                                                                                                // changing the field, the parameter, this argument
                                                                                                                // and a lookup step in the chain together.
                                                                                                                return new ProductCardBinding(rootView, deliveryType, guideline1, guideline2, guideline3, guideline4, guideline5, guideline6, guideline7, guideline8, guideline9, iconLeft, iconRight, progressFirst, progressSecond, progressThird, text1, text2, text3, text4, text5, text6, text7, text8, orderButton, orderButtonSecond, orderButtonThird);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName converts the stored id into
        // its full resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public static ProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent is required because the layout is inflated into it and the parent itself is then
        // bound. A null parent fails here with a NullPointerException whose message is "parent".
        if (null == parent) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater.inflate attaches the inflated
        // views to parent. Its return value is ignored because bind searches parent instead.
        inflater.inflate(R.layout.product_card, parent);
        // Binding parent means getRoot returns the caller's ViewGroup, not a view created by this
        // inflation.
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the view passed to bind, which after inflate is the parent ViewGroup.
        return rootView;
    }
}
