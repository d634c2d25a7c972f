/*
 * Shows a product image with an optional text badge and a colored outline. A Badge goes into
 * titleText when its position is TOP and into subtitleText when it is BOTTOM. setBadge and
 * setBadgeBottom are called as a pair with the same badge, and each hides its own view when the
 * badge belongs to the other. The outline is repainted on the image's own GradientDrawable
 * background, using the badge's strokeColor or a default. Badges come either from bound
 * ProductImageData or from a BadgeType mapped by createBadge.
 */
package com.dorvano.locals.ui.view.customview.productimage

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.extensions.hide
import app.extensions.setVisible
import app.extensions.show
import app.resids.ColorResources
import app.resids.StringIds
import app.ui.binding.ImageTextBinding
import com.dorvano.locals.uimodule.common.extension.dpToPx
import com.dorvano.locals.uimodule.components.base.BaseShimmerComponent
import com.dorvano.locals.uimodule.components.customimage.CustomImageView
import productimage.ProductImageData

class ProductImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : BaseShimmerComponent<ProductImageData, ImageTextBinding>(context, attrs, defStyleAttr) {

    override var shimmerLayoutId: Int? = null
    override var mViewBinding: ImageTextBinding = ImageTextBinding.inflate(LayoutInflater.from(context), this)

    override fun bindViews() {
        // Without bound data, neither the image nor the badges are touched.
        mViewData?.also { data ->
            mViewBinding.image.loadImage(
                data.imageUrl,
                cornerRadius = 0,
                scaleType = CustomImageView.ScaleType.None
            )
            setBadge(data.badge)
            setBadgeBottom(data.badge)
        }
    }

    fun hideBadge() {
        // Only the top badge view is hidden; a bottom badge in subtitleText and the current stroke
        // stay as they are.
        mViewBinding.titleText.hide()
    }

    fun setBadge(badgeType: BadgeType) {
        // Here it is a Badge, so these calls resolve to the private overloads rather than
        // recursing into this one.
        createBadge(badgeType).also {
            setBadge(it)
            setBadgeBottom(it)
        }
    }

    fun setIsEnabled(isEnabled: Boolean) {
        mViewBinding.divider.setVisible(!isEnabled)
    }

    private fun setBadge(badge: ProductImageData.Badge?) {
        mViewBinding.titleText.run {
            if (badge != null) {
                // Bottom badges are drawn by setBadgeBottom, which also sets the stroke
                if (badge.position == BadgePosition.BOTTOM) {
                    hide()
                    // This return leaves setBadge itself, so the setStroke step below is skipped
                    // for bottom badges.
                    return
                }
                show()
                text = badge.text
                badge.textColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
                // A badge without backgroundColor is hidden right after show(), though its text
                // and stroke are still applied. A missing textColor keeps the previous text color.
                badge.backgroundColor?.let { backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, it))
                } ?: hide()
            } else {
                // With no badge, both views hide and both calls reset the stroke to
                // colorDefaultStroke.
                hide()
            }
            setStroke(badge)
        }
    }

    private fun setBadgeBottom(badge: ProductImageData.Badge?) {
        mViewBinding.subtitleText.run {
            if (badge != null) {
                // Top badges are drawn by setBadge, which also sets the stroke
                if (badge.position == BadgePosition.TOP) {
                    hide()
                    return
                }
                show()
                text = badge.text
                badge.textColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
                badge.backgroundColor?.let { backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, it))
                } ?: hide()
            } else {
                hide()
            }
            setStroke(badge)
        }
    }

    private fun setStroke(badge: ProductImageData.Badge?) {
        val colorResId = badge?.strokeColor ?: ColorResources.colorDefaultStroke
        mViewBinding.image.background = createStrokeDrawable(colorResId)
    }

    private fun createStrokeDrawable(colorRes: Int): Drawable {
        // The image's background must already be a GradientDrawable, or this cast throws. mutate()
        // keeps the stroke change from reaching other drawables that share the same loaded state.
        return (mViewBinding.image.background as GradientDrawable).apply {
            mutate()
            // The width is 1 dp converted to pixels, so the outline looks the same thickness
            // across screen densities.
            setStroke(1.dpToPx(), ContextCompat.getColor(context, colorRes))
        }
    }

    /**
     * Only INACTIVE maps to a bottom badge with its own stroke color. ALTERNATIVE and REMOVED go
     * on top and, having no strokeColor, get the default outline.
     */
    private fun createBadge(type: BadgeType) = when (type) {
        BadgeType.ALTERNATIVE ->
            ProductImageData.Badge(
                    text = context.getString(StringIds.badgeAlternative),
                    position = BadgePosition.TOP,
                    textColor = ColorResources.colorBadgeText,
                    backgroundColor = ColorResources.colorAlternative
            )
        BadgeType.REMOVED -> {
            ProductImageData.Badge(
                    text = context.getString(StringIds.badgeRemoved),
                    position = BadgePosition.TOP,
                    textColor = ColorResources.colorBadgeText,
                    backgroundColor = ColorResources.colorNegative
            )
        }
        BadgeType.INACTIVE -> {
            ProductImageData.Badge(
                    text = context.getString(StringIds.badgeInactive),
                    position = BadgePosition.BOTTOM,
                    textColor = ColorResources.colorBadgeText,
                    backgroundColor = ColorResources.colorNegative,
                    strokeColor = ColorResources.colorNegative
            )
        }
    }

    enum class BadgeType {
        ALTERNATIVE, REMOVED, INACTIVE
    }
}
