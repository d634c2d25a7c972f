/*
 * Shows a small looping progress indicator as an image view that starts hidden and animates only
 * while visible. The constructor reads a tint color from styled attributes, then picks the
 * animation: a spinner drawable turned by the rotate animation on API 23 exactly, or a frame
 * AnimationDrawable elsewhere. The overridden setVisibility starts and stops the animations, so
 * showing and hiding the view is all a caller does. The tint and background can be changed later
 * from color resource ids.
 */
package com.dorvano.locals.uimodule.components.miniprogressview

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import resources.ColorRes
import resources.DrawableRes
import resources.ImageButtonStyleable

class MiniProgressView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * Property initializers run in declaration order along with init blocks, so these fields must
     * stay above init; placed below it, their initial values would overwrite what init sets.
     */
    private var progressColor: Int? = null
    private var frameAnimation: AnimationDrawable? = null
    var rotate: RotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )

    init {
        readAttributes(context, attrs)
        initView(context)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, ImageButtonStyleable.MiniProgressView)
            // Falls back to the primary color when the attribute is absent; with no attrs at all,
            // progressColor stays null and no tint is applied.
            progressColor = attributes.getColor(ImageButtonStyleable.MiniProgressView_progressColor, ContextCompat.getColor(context, ColorRes.primary))
            attributes.recycle()
        }
    }

    private fun initView(context: Context) {
        visibility = View.INVISIBLE
        // API 23 uses a rotating image instead of the frame animation
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.progressSpinner))

            // One full turn takes 1200 ms, repeats without end at constant speed, and pivots on
            // the view's centre because both pivots are 0.5 relative to self.
            rotate.duration = 1200
            rotate.repeatCount = Animation.INFINITE
            rotate.interpolator = LinearInterpolator()
        } else {
            frameAnimation = ContextCompat.getDrawable(context, DrawableRes.progressAnimation) as AnimationDrawable?
            setImageDrawable(frameAnimation)
        }
        setBackgroundColor(ContextCompat.getColor(context, ColorRes.progressBackground))
        progressColor?.let { setColorFilter(it, PorterDuff.Mode.SRC_IN) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    fun setBackground(backgroundColor: Int) {
        setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
    }

    fun setProgressColor(color: Int) {
        progressColor = ContextCompat.getColor(context, color)
        progressColor?.let { setColorFilter(it, PorterDuff.Mode.SRC_IN) }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            // A running frame animation is stopped first, so each show restarts it.
            frameAnimation?.let {
                if (it.isRunning) it.stop()
                it.start()
            }

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                startAnimation(rotate)
            }
        } else {
            if (frameAnimation != null && frameAnimation?.isRunning == true) {
                frameAnimation?.stop()
            }
            clearAnimation()
        }
    }

}
