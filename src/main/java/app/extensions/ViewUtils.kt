/*
 * Shorthands for View visibility, where hide uses GONE so the view takes no layout space.
 */
package app.extensions

import android.view.View

fun View.hide() {
    visibility = View.GONE
}
fun View.isVisible(): Boolean {
  // INVISIBLE and GONE both count as not visible.
  return this.visibility == View.VISIBLE
}
fun View.setVisible(visible:Boolean) {
    if(visible)
        show()
    else
        hide()
}
fun View.show() {
    visibility = View.VISIBLE
}
