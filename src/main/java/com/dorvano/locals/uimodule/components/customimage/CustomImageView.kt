package com.dorvano.locals.uimodule.components.customimage

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * An image view that loads its picture from a URL with Glide.
 */
class CustomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * None keeps the image's own size and the view's scale type.
     */
    enum class ScaleType { None }

    /**
     * A corner radius above 0 rounds the loaded image's corners by that many pixels.
     */
    fun loadImage(url: String?, cornerRadius: Int = 0, scaleType: ScaleType = ScaleType.None) {
        var request = Glide.with(this).load(url)
        if (cornerRadius > 0) request = request.transform(RoundedCorners(cornerRadius))
        request.into(this)
    }

    /**
     * A placeholder of 0 shows nothing while the image loads.
     */
    fun loadImageFromUrl(url: String?, @DrawableRes placeholder: Int = 0, scaleType: ScaleType = ScaleType.None) {
        var request = Glide.with(this).load(url)
        if (placeholder != 0) request = request.placeholder(placeholder)
        request.into(this)
    }
}
