/*
 * Callbacks through which a gesture detector reports pinch scaling, flings and drag deltas.
 */
package app.gesture;

interface GestureListener {
    void onScale(float scaleFactor, float focusX, float focusY);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onDrag(float dx, float dy);
}
