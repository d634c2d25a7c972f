package resolver

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Resolves the deep link an intent carries (its data URI); no link resolves to null.
 */
object ResolverFactory {

    class Resolution(val deeplink: Uri?)

    class Resolver {
        fun resolve(intent: Intent): Result<Resolution?> = runCatching {
            intent.data?.let { Resolution(it) }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun create(context: Context): Resolver = Resolver()
}
