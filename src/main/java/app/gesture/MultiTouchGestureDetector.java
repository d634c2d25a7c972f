/*
 * Turns a stream of Android touch events into scale, drag and fling callbacks on a
 * GestureListener. Each event passed to onTouchEvent goes first to a ScaleGestureDetector, which
 * reports pinch scaling. It then goes to processTouchEvent, which follows one active pointer by id
 * and reports movement past the touch slop as drags. On release, processTouchEvent reports a fling
 * when the tracked velocity is high enough. The last touch position, the dragging flag, the active
 * pointer id and index, and the VelocityTracker carry over from one event to the next, so events
 * must arrive in order, starting with a DOWN.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class MultiTouchGestureDetector {
    private final ScaleGestureDetector scaleDetector;
    /**
     * This is in pixels per second, scaled for the display. UP compares it against the larger of
     * the absolute x and y velocities.
     */
    private final float minFlingVelocity;
    /**
     * This is the distance in pixels that the pointer must move from the stored last position
     * before drag callbacks start.
     */
    private final float touchSlop;
    private GestureListener listener;
    private float lastTouchX;
    private float lastTouchY;
    private VelocityTracker velocityTracker;
    private boolean dragging;
    /**
     * A value of -1 means there is no active pointer, and index lookups then fall back to pointer
     * id 0.
     */
    private int activePointerId = -1;
    /**
     * This is recomputed after every event and on MOVE. findPointerIndex gives -1 for an absent
     * id, which makes getX throw so that getActiveX falls back.
     */
    private int activePointerIndex = 0;

    MultiTouchGestureDetector(Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration
                .get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener onScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                final float scaleFactor = detector.getScaleFactor();
                // For a NaN or infinite factor, returning false makes the scale detector keep
                // measuring from its previous span instead of resetting it.
                if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
                    // A negative factor is consumed without a callback.
                    if (scaleFactor >= 0) {
                        listener.onScale(scaleFactor,
                                detector.getFocusX(),
                                detector.getFocusY());
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {

                // Returning true lets the detector go on with the scale gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };
        scaleDetector = new ScaleGestureDetector(context, onScaleGestureListener);
    }

    /**
     * If the stored index is invalid (-1, or out of range after a pointer left), the coordinate of
     * the first pointer is used.
     */
    private float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    private float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    private boolean processTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);

                // A fresh tracker is obtained for each gesture, and UP or CANCEL recycles it.
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }

                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                dragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                // Indices can shift as other pointers go down or up while ids stay stable, so the
                // index is resolved again here.
                activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastTouchX, dy = y - lastTouchY;

                if (!dragging) {
                    // Example: with a touchSlop of 8, dx = 6 and dy = 6 give a distance of about
                    // 8.49, so dragging starts and this first delta goes to onDrag.
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    listener.onDrag(dx, dy);
                    // The position is stored only while dragging, so moves made before the slop is
                    // passed are measured from the DOWN position.
                    lastTouchX = x;
                    lastTouchY = y;

                    // The tracker receives the DOWN event and only the moves made while dragging.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = -1;
                if (dragging) {
                    if (velocityTracker != null) {

                        // This uses the index computed at the end of the previous event.
                        lastTouchX = getActiveX(ev);
                        lastTouchY = getActiveY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        // Passing 1000 as the unit makes getXVelocity and getYVelocity return
                        // pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity is at least minFlingVelocity, perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // The velocities are negated and the fling starts at the release
                            // point. Example: a finger moving right at 1200 px/s yields velocityX
                            // = -1200.
                            listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                        }
                    }
                }

                // The tracker is released on every UP, whether or not a fling was sent. The
                // dragging flag stays as it is until the next DOWN.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            // Cancel drops the tracker without reporting a fling.
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = MotionEventHelper.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                // When the active pointer lifts, tracking moves to index 1 if index 0 left, and to
                // index 0 otherwise. The last position is reset to that pointer so the next MOVE
                // delta does not jump.
                if (pointerId == activePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
            }
        }
        // Recomputing here means the next event's getActiveX reads the current id's index. With no
        // active id, the index of pointer id 0 is used.
        activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        return true;
    }

    /**
     * This is true once the slop has been exceeded since the last DOWN.
     */
    public boolean isDragging() {
        return dragging;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    /**
     * The scale detector sees every event before drag handling. An IllegalArgumentException from
     * either step is swallowed, and the method always returns true.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            scaleDetector.onTouchEvent(ev);
            return processTouchEvent(ev);
        } catch (IllegalArgumentException e) {

        }
        return true;
    }
}
