package imagebutton

import android.graphics.drawable.Drawable

/**
 * What an ImageButton shows: a URL wins over a drawable, which wins over a resource id (-1 is none).
 */
data class ImageButtonData(
    val imageUrl: String? = null,
    val imageDrawable: Drawable? = null,
    val imageResourceId: Int = -1,
    val isEnabled: Boolean = true,
    val onClick: (() -> Unit)? = null
)
