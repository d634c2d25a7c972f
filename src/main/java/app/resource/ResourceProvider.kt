package app.resource

import android.app.Application
import androidx.annotation.StringRes

/** Strings for code that holds no Context (mappers, use cases, view models). */
class ResourceProvider(private val application: Application) {

    fun getString(@StringRes id: Int): String = application.getString(id)
}
