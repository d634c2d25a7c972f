package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding of the layoutbinding package: typed references to one layout's views.
 */
public interface LayoutBinding extends ViewBinding {
    @Override
    View getRoot();
}
