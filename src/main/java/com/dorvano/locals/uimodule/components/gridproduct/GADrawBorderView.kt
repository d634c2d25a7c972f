/*
 * Draws a rounded-rectangle border as two open paths that both start near the top-right corner and
 * end at the bottom-left, and can trace them in or erase them over FULL_ANIM_DURATION_MS. Size,
 * radius and width changes only mark the paths dirty, and onDraw rebuilds them lazily. animateIn
 * or animateOut clears the path measures and resets the timestamp. Each later onDraw then advances
 * both paths by the elapsed time and invalidates again until both report done. showImmediately
 * skips the animation and draws the full border, while a finished erase leaves the view filled
 * with the background color.
 */
package com.dorvano.locals.uimodule.components.gridproduct

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.resources.ColorResources

class GADrawBorderView constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint()
    /**
     * True while the border is shown or being traced in, and false while it is being erased; it
     * selects both the animation direction and what drawBorder paints.
     */
    private var isForward = false
    /**
     * Set only by showImmediately; while it is true, onDraw paints the static border and ignores
     * any running animation.
     */
    private var isFilled = false
    private var isAnimating = false

    private var leftPath: Path? = Path()
    private var rightPath: Path? = Path()
    private var leftAnimPath: Path? = null
    private var rightAnimPath: Path? = null
    private var leftMeasure: PathMeasure? = null
    private var rightMeasure: PathMeasure? = null
    /**
     * Distance already drawn along each measured path. Tracing in, it grows from 0 to the path
     * length; erasing, it shrinks to 0.
     */
    private var leftOffset = 0f
    private var rightOffset = 0f

    private var viewWidth = 0
    private var viewHeight = 0
    private var pathsDirty = true
    private var leftPathLength = 0f
    private var rightPathLength = 0f

    /**
     * Wall-clock time of the last advanced frame, used to turn the gap between frames into path
     * distance.
     */
    private var lastFrameTime = 0L

    private var borderWidth = 0f
    private var borderRadius = 0f
    private var backgroundColor: Int = 0

    init {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.color = ContextCompat.getColor(context, ColorResources.borderDefault)
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND

        backgroundColor = ContextCompat.getColor(context, ColorResources.borderBackground)
    }

    private fun buildPaths() {
        val border = borderWidth
        val left = 0 + border.toInt()
        val top = 0 + border.toInt()
        val right = viewWidth - border.toInt()
        val bottom = viewHeight - border.toInt()

        // The radius is scaled by the inner size over the full size. For example, width 200,
        // border 2 and radius 20 give (196 * 20) / 200 = 19.6.
        val roundRadiusX = (viewWidth - border * 2) * borderRadius / viewWidth
        val roundRadiusY = (viewHeight - border * 2) * borderRadius / viewHeight

        val l = left.toFloat()
        val t = top.toFloat()
        val r = right.toFloat()
        val b = bottom.toFloat()

        leftPath?.reset()
        rightPath?.reset()
        // Left path: right-edge anchor going counterclockwise (up, left, down, right)
        leftPath?.moveTo(r, roundRadiusY)
        leftPath?.quadTo(r, t, r - roundRadiusX, t)
        leftPath?.lineTo(roundRadiusX, t)
        leftPath?.quadTo(l, t, l, roundRadiusY)
        leftPath?.lineTo(l, b - roundRadiusY)
        leftPath?.quadTo(l, b, roundRadiusX, b)

        // Right path: top-right anchor going clockwise (right, down, left, up)
        rightPath?.moveTo(r - roundRadiusX, t)
        rightPath?.quadTo(r, t, r, roundRadiusY)
        rightPath?.lineTo(r, b - roundRadiusY)
        rightPath?.quadTo(r, b, r - roundRadiusX, b)
        rightPath?.lineTo(roundRadiusX, b)
        rightPath?.quadTo(l, b, l, b - roundRadiusY)
    }

    /**
     * Each frame covers deltaMs / 600 of the path length, so 16 ms on a 600 px path moves 16 px.
     * Tracing in, the slice from the old offset to the new one is appended to leftAnimPath, with a
     * moveTo only on the first slice so later slices join it. Erasing, the path is rewound and
     * rebuilt from 0 to the smaller offset. getSegment pins distances to 0..length, so an
     * overshooting last slice stops at the end. Returns false once the end is reached, with the
     * offset clamped.
     */
    private fun advanceLeftBorder(deltaMs: Long): Boolean {
        if (isForward) {
            val advance = (deltaMs.toFloat() / FULL_ANIM_DURATION_MS) * (leftMeasure?.length ?: 0f)
            val newOffset = leftOffset + advance
            val startWithMoveTo = leftOffset == 0f
            leftMeasure?.getSegment(leftOffset, newOffset, leftAnimPath, startWithMoveTo)
            return if (newOffset > (leftMeasure?.length ?: 0f)) {
                leftOffset = leftPathLength; false
            } else {
                leftOffset = newOffset; true
            }
        } else {
            val newOffset = leftOffset - (deltaMs.toFloat() / FULL_ANIM_DURATION_MS) * (leftMeasure?.length ?: 0f)
            leftAnimPath?.rewind()
            leftMeasure?.getSegment(0f, newOffset, leftAnimPath, true)
            return if (newOffset <= 0f) {
                leftOffset = 0f; false
            } else {
                leftOffset = newOffset; true
            }
        }
    }

    /**
     * Mirrors advanceLeftBorder for the right path, using its own measure and offset.
     */
    private fun advanceRightBorder(deltaMs: Long): Boolean {
        if (isForward) {
            val advance = (deltaMs.toFloat() / FULL_ANIM_DURATION_MS) * (rightMeasure?.length ?: 0f)
            val newOffset = rightOffset + advance
            val startWithMoveTo = rightOffset == 0f
            rightMeasure?.getSegment(rightOffset, newOffset, rightAnimPath, startWithMoveTo)
            return if (newOffset > (rightMeasure?.length ?: 0f)) {
                rightOffset = rightPathLength; false
            } else {
                rightOffset = newOffset; true
            }
        } else {
            val newOffset = rightOffset - (deltaMs.toFloat() / FULL_ANIM_DURATION_MS) * (rightMeasure?.length ?: 0f)
            rightAnimPath?.rewind()
            rightMeasure?.getSegment(0f, newOffset, rightAnimPath, true)
            return if (newOffset <= 0f) {
                rightOffset = 0f; false
            } else {
                rightOffset = newOffset; true
            }
        }
    }

    /**
     * Builds a measure only after animateIn or animateOut has cleared it. It gives a fresh empty
     * animation path and starts the offset at 0 when tracing in, or at the full length when
     * erasing.
     */
    private fun ensureMeasures() {
        if (leftMeasure == null) {
            leftMeasure = PathMeasure(leftPath, false)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) leftMeasure?.nextContour()
            leftAnimPath = Path()
            leftPathLength = leftMeasure?.length ?: 0f
            leftOffset = if (isForward) 0f else leftPathLength
        }
        if (rightMeasure == null) {
            rightMeasure = PathMeasure(rightPath, false)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) rightMeasure?.nextContour()
            rightAnimPath = Path()
            rightPathLength = rightMeasure?.length ?: 0f
            rightOffset = if (isForward) 0f else rightPathLength
        }
    }

    private fun drawPath(canvas: Canvas, path: Path?) {
        path?.let { canvas.drawPath(it, paint) }
    }

    /**
     * A frame in the same millisecond advances nothing but still redraws. The trailing invalidate
     * also runs on the frame that finishes, so the next onDraw sees isAnimating false and paints
     * the final static state.
     */
    private fun drawAnimated(canvas: Canvas) {
        ensureMeasures()
        val now = System.currentTimeMillis()
        val deltaMs = now - lastFrameTime
        if (deltaMs > 0) {
            lastFrameTime = now
            val leftDone = !advanceLeftBorder(deltaMs)
            val rightDone = !advanceRightBorder(deltaMs)
            if (leftDone && rightDone) isAnimating = false
        }
        drawPath(canvas, leftAnimPath)
        drawPath(canvas, rightAnimPath)
        invalidate()
    }

    /**
     * Tracing in draws the complete paths; otherwise the whole canvas is filled with the
     * background color instead of any stroke.
     */
    fun drawBorder(canvas: Canvas) {
        if (isForward) {
            drawPath(canvas, leftPath)
            drawPath(canvas, rightPath)
        } else canvas.drawColor(backgroundColor)
    }

    fun showImmediately() {
        isFilled = true
        isForward = true
        invalidate()
    }

    fun animateOut() {
        // Does nothing before the view has a size, because the paths are built from viewWidth and
        // viewHeight.
        if (viewWidth == 0 || viewHeight == 0) return
        isFilled = false
        isForward = false
        isAnimating = true
        leftMeasure = null
        rightMeasure = null
        lastFrameTime = System.currentTimeMillis()
        invalidate()
    }

    fun animateIn() {
        if (viewWidth == 0 || viewHeight == 0) return
        isFilled = false
        isForward = true
        isAnimating = true
        leftMeasure = null
        rightMeasure = null
        lastFrameTime = System.currentTimeMillis()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Paths are rebuilt here rather than in the setters, so several changes before one frame
        // cost a single rebuild.
        if (pathsDirty) { pathsDirty = false; buildPaths() }
        if (isFilled) drawBorder(canvas)
        else if (isAnimating) drawAnimated(canvas)
        else drawBorder(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w; viewHeight = h
        pathsDirty = true
    }

    fun setBorderColor(color: Int) {
        paint.color = color
    }

    fun setBorderRadius(radius: Float) {
        borderRadius = radius
        pathsDirty = true
    }

    fun setBorderWidth(width: Float) {
        borderWidth = width
        paint.strokeWidth = width
        pathsDirty = true
    }

    companion object {
        private const val FULL_ANIM_DURATION_MS = 600f
    }

}
