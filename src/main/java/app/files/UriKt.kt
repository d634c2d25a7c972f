package app.files

import android.net.Uri
import java.io.File

/**
 * Converts a [Uri] with the "file" scheme to a [File].
 *
 * Throws [IllegalArgumentException] if the scheme isn't "file"
 * or the path is null.
 */
fun Uri.uriToFile(): File {
    // Uri.getPath() can return null, so that case is rejected instead of building a File.
    require(scheme == "file") { "Uri lacks 'file' scheme: $this" }
    val uriPath = path ?: throw IllegalArgumentException("Uri path is null: $this")
    return File(uriPath)
}
