/*
 * Shows one image inside a FrameLayout and loads it through Coil from a URL, a Drawable or a
 * drawable resource id. Construction reads the XML attributes into the fields. It then builds the
 * child ImageView with the stored size and padding, loads whichever source is set and applies the
 * enabled state. setImageButtonData later overwrites every source and the enabled flag and reruns
 * the same steps, while the single setters load one source directly. Loads are enqueued, so the
 * picture appears after the call returns.
 */
package com.dorvano.locals.uimodule.components.buttons.imagebutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ext.ifNotEmptyOrNull
import app.ext.isNotEmptyText
import imagebutton.ImageButtonData
import app.ui.resources.DimenResources
import app.ui.resources.ImageButtonStyleable
import coil.Coil
import coil.request.ImageRequest

class ImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    /**
     * These fields sit above the init block because Kotlin runs property initializers and init
     * blocks in textual order; declared below it, they would reset the values readAttributes has
     * just assigned.
     */
    private var imageUrl: String? = null
    private var imageDrawable: Drawable? = null
    /**
     * The starting -1 is the same fallback that getResourceId gets below, so updateImage treats a
     * missing attribute as no resource.
     */
    private var imageResourceId: Int? = -1
    private var imageWidth: Int = -1
    private var imageHeight: Int = -1
    private var imagePadding: Float = -1f
    private var enabledState: Boolean = true
    private val imageView = ImageView(context)
    
    init {
        // readAttributes has to run first, because initView reads the size, padding and enabled
        // state that it fills in.
        readAttributes(context, attrs)
        initView()
    }
    
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let { safeAttrs ->
            context.obtainStyledAttributes(safeAttrs, ImageButtonStyleable.IMAGE_BUTTON).apply {
                imageUrl = getString(ImageButtonStyleable.IMAGE_URL)
                imageResourceId =
                    getResourceId(ImageButtonStyleable.IMAGE_RESOURCE_ID, -1)
                // A resource id from XML is turned into a Drawable here, so updateImage takes the
                // drawable branch for it.
                imageResourceId?.let { resourceId ->
                    if (resourceId != -1) {
                        imageDrawable = ContextCompat.getDrawable(context, resourceId)
                    }
                }
                // getDimension returns pixels as a float, and toInt truncates it, so 47.9 px
                // becomes 47.
                imageWidth =
                    getDimension(ImageButtonStyleable.IMAGE_WIDTH,
                        context.resources.getDimension(DimenResources.IMAGE_WIDTH)).toInt()
                imageHeight =
                    getDimension(ImageButtonStyleable.IMAGE_HEIGHT,
                        context.resources.getDimension(DimenResources.IMAGE_HEIGHT)).toInt()
                imagePadding =
                    getDimension(ImageButtonStyleable.IMAGE_PADDING,
                        context.resources.getDimension(DimenResources.IMAGE_PADDING))
                enabledState =
                    getBoolean(ImageButtonStyleable.ENABLED, true)
                recycle()
            }
        } ?: run {
            // Without an AttributeSet only the size and padding get defaults; the image sources
            // stay unset and the button starts enabled.
            imageWidth = context.resources.getDimension(DimenResources.IMAGE_WIDTH).toInt()
            imageHeight = context.resources.getDimension(DimenResources.IMAGE_HEIGHT).toInt()
            imagePadding = context.resources.getDimension(DimenResources.IMAGE_PADDING)
        }
    }
    
    private fun initView() {
        imageView.layoutParams = LayoutParams(imageWidth, imageHeight)
        // The same padding goes on all four sides, truncated to whole pixels.
        imageView.setPadding(imagePadding.toInt(), imagePadding.toInt(), imagePadding.toInt(),
            imagePadding.toInt())
        addView(imageView)
        updateImage()
        if (enabledState) enable() else disable()
    }
    
    fun disable() {
        isClickable = false
        isEnabled = false
        alpha = 0.5f
    }
    
    fun enable() {
        isClickable = true
        isEnabled = true
        alpha = 1.0f
    }
    
    // The URL wins over the drawable, which wins over the resource id
    private fun updateImage() {
        // When no source is set, no branch matches and the ImageView keeps what it showed before.
        when {
            imageUrl.isNotEmptyText() -> setImageUrl(imageUrl!!)
            imageDrawable != null -> setImageResource(imageDrawable!!)
            imageResourceId != -1 -> setImageResourceId(imageResourceId)
        }
    }
    
    /**
     * A null argument leaves the button unchanged. Otherwise every source field is overwritten,
     * nulls included, so sources from an earlier call don't carry over.
     */
    fun setImageButtonData(viewData: ImageButtonData?) {
        viewData?.let { safeViewData ->
            setOnClickListener {
                safeViewData.onClick?.let { onClickAction -> onClickAction() }
            }
            imageUrl = safeViewData.imageUrl
            imageDrawable = safeViewData.imageDrawable
            imageResourceId = safeViewData.imageResourceId
            enabledState = safeViewData.isEnabled
            updateImage()
            if (enabledState) enable() else disable()
        }
    }
    
    /**
     * Coil sets the drawable on the ImageView when the request completes.
     */
    fun setImageResource(drawable: Drawable?) {
        imageDrawable = drawable
        imageView.context.let {
            Coil.imageLoader(it).enqueue(
                ImageRequest.Builder(it)
                    .data(drawable)
                    .target(imageView)
                    .build()
            )
        }
    }
    
    fun setImageResourceId(@DrawableRes imageResourceId: Int?) {
        // null and -1 are ignored, which keeps the earlier id and image.
        if (imageResourceId != null && imageResourceId != -1) {
            this.imageResourceId = imageResourceId
            imageView.context.let {
                Coil.imageLoader(it).enqueue(
                    ImageRequest.Builder(it)
                        .data(imageResourceId)
                        .target(imageView)
                        .build()
                )
            }
        }
    }

    fun setImageUrl(imageUrl: String?) {
        // The stored URL changes only when this block runs, so a rejected value keeps the earlier
        // URL.
        imageUrl.ifNotEmptyOrNull {
            this@ImageButton.imageUrl = imageUrl
            imageView.let {
                it.context.let { imageViewContext ->
                    Coil.imageLoader(imageViewContext)
                        .enqueue(
                            ImageRequest.Builder(imageViewContext)
                                .data(imageUrl)
                                .target(it)
                                .build()
                        )
                }
            }
        }
    }
    
}
