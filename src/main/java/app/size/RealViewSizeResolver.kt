/*
 * Pairs a view with a padding flag for coil's ViewSizeResolver.
 */
package app.size

import android.view.View
import coil.size.ViewSizeResolver

internal data class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewSizeResolver<T>
