/*
 * Holds one deeplink Uri, which may be null, as a value.
 */
package deeplink

import android.net.Uri

data class DeeplinkEvent(
    val deeplink: Uri?
)
