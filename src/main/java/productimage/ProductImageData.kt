package productimage

import com.dorvano.locals.ui.view.customview.productimage.BadgePosition

/**
 * What a ProductImageView shows: the image and an optional badge over it.
 */
data class ProductImageData(
    val imageUrl: String?,
    val badge: Badge? = null
) {
    /**
     * Colours are colour resource ids; a null stroke colour keeps the default stroke.
     */
    data class Badge(
        val text: String?,
        val position: BadgePosition,
        val textColor: Int? = null,
        val backgroundColor: Int? = null,
        val strokeColor: Int? = null
    )
}
