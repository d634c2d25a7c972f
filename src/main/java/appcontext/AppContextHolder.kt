package appcontext

import android.content.Context

/**
 * The application context, for code that is not handed one. Set once when the app starts.
 */
object AppContextHolder {
    lateinit var instance: Context
}
