package app.gesture;

import android.view.MotionEvent;

/**
 * Stands in for PhotoView's Util.getPointerIndex (PhotoView is not served): the pointer index
 * packed into a MotionEvent action.
 */
final class MotionEventHelper {

    static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
