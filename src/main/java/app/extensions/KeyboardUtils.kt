/*
 * Hides or shows the soft keyboard through InputMethodManager. The Fragment helpers delegate to
 * the Activity helpers, which use either the focused window or a given view's window token. Every
 * call swallows any exception, so a failure leaves the keyboard as it was and the caller is never
 * told.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * requireActivity throws when the fragment is not attached, which is outside the try in the
 * Activity helper.
 */
fun Fragment.hideFragmentKeyboard(){
    this.requireActivity().hideActivityKeyboard()
}

fun Fragment.hideFragmentKeyboardInView(view:View){
    this.requireActivity().hideActivityKeyboardInView(view)
}

fun Activity.hideActivityKeyboard(){
    val inputMethodManager = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    try {
        // With no focused view the token is null, and the call has no window to hide the keyboard
        // from.
        inputMethodManager.hideSoftInputFromWindow((this.currentFocus)?.windowToken, 0)
    }
    catch (e: Exception){}
}

fun Activity.hideActivityKeyboardInView(view: View){
    // Uses the view's context, not the Activity, to get the service.
    val inputMethodManager: InputMethodManager = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    try {
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    } catch (e: Exception) { }
}

fun View.hideKeyboard() {
    try {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // If the cast yields null, !! throws and the catch swallows it, so nothing happens.
        inputManager!!.hideSoftInputFromWindow(windowToken, 0)
    } catch (e: Exception) {
    }
}

fun View.showKeyboard() {
    try {
        // Focus is requested first so the input method has this view as its target when
        // showSoftInput runs.
        requestFocus()
        var inputManager: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } catch (e: Exception) {
    }
}
